/*
 * Maps the same cover kind codes as CoverCodeMap to their Chinese display labels, all filled by
 * the constructor; being a HashMap, it returns null for any other code.
 */
package com.sylarix.mobilebiz.chinalife;

import java.util.HashMap;

class CoverDescriptionMap extends HashMap<String, String>
{
    private static final long serialVersionUID = 1L;

    CoverDescriptionMap()
    {
        super();
        put("A", "不计免赔率险（车辆损失保险）");
        put("B", "不计免赔率险（第三者责任保险）");
        put("G", "不计免赔率险（全车盗抢保险）");
        put("D11", "不计免赔率险（车上人员责任保险-驾驶人））");
        put("D12", "不计免赔率险（车上人员责任保险-乘客）");
        put("Z", "不计免赔率险（自燃损失险）");
        put("L", "不计免赔率险（车身划痕损失险）");
        put("X1", "不计免赔率险（发动机涉水损失险）");
    }
}
