/*
 * Maps each cover kind code to a three-digit code, filled once by the constructor; its keys match
 * CoverDescriptionMap, and any other key gives null.
 */
package com.sylarix.mobilebiz.chinalife;

import java.util.HashMap;

class CoverCodeMap extends HashMap<String, String>
{
    private static final long serialVersionUID = 1L;

    CoverCodeMap()
    {
        super();
        put("A", "301");
        put("B", "302");
        put("G", "306");
        put("D11", "303");
        put("D12", "305");
        put("Z", "307");
        put("L", "309");
        put("X1", "310");
    }
}
