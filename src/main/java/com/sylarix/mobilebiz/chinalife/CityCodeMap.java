/*
 * Fixed lookup from the city keys beijing and shenzhen to short label strings.
 */
package com.sylarix.mobilebiz.chinalife;

import java.util.HashMap;

class CityCodeMap extends HashMap<String, String> {

		CityCodeMap() {
			put("beijing", "京");
			put("shenzhen", "粤B");
		}	
	}
