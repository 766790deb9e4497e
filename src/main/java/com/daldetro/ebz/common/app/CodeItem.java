/*
 * Mutable row of the area table, filled field by field in AppContext.readCodeItems.
 */
package com.daldetro.ebz.common.app;

/**
 * 地区代码项：type 1 省、2 市、3 区县，parentId 为上级的 id
 */
public class CodeItem {
    public long id;
    public long parentId;
    public int type;
    public String code;
    public String name;
}
