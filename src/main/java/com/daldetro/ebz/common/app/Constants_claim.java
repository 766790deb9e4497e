/*
 * Holds one shared array that AppContext.setBankList replaces and getRegionList returns.
 */
package com.daldetro.ebz.common.app;

import org.json.JSONArray;

/**
 * 理赔用的开户行列表 (name, code)，由银行列表请求填入
 */
public class Constants_claim {
    static JSONArray regionList = new JSONArray();

    public static JSONArray getRegionList() {
        return regionList;
    }
}
