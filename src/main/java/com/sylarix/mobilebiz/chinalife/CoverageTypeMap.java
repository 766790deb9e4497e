/*
 * Maps six coverage codes to the positions 0 to 5, filled by an instance initializer at
 * construction.
 */
package com.sylarix.mobilebiz.chinalife;

import java.util.HashMap;

class CoverageTypeMap extends HashMap<String, Integer> {
	private static final long serialVersionUID = 1L;
	{
		put("A", 0);
		put("B", 1);
		put("D11", 2);
		put("D12", 3);
		put("L", 4);
		put("G", 5);
	}
}
