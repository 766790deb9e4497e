/*
 * Complete lookup from two-digit ID type codes to display names, with twenty entries. The lists in
 * CardTypeRelationMap and the keys of CommonIdTypeNameMap all use these codes.
 */
package com.sylarix.mobilebiz.chinalife;

import java.util.HashMap;

/**
 * 证件类型映射
 */
class IdTypeNameMap extends HashMap<String, String> {

  private static final long serialVersionUID = 1L;

  /**
   * Codes are not contiguous (01 to 15, then 30 to 33, then 99), so they cannot be treated as a
   * numeric range.
   */
  IdTypeNameMap() {
    this.put("01", "居民身份证");
    this.put("02", "居民户口薄");
    this.put("03", "驾驶证");
    this.put("04", "军官证");
    this.put("05", "士兵证");
    this.put("06", "军官离退休证");
    this.put("07", "中国因公护照");
    this.put("08", "中国因私护照");
    this.put("09", "签证");
    this.put("10", "港澳通行证");
    this.put("11", "外国护照");
    this.put("12", "旅行证");
    this.put("13", "回乡证");
    this.put("14", "在华居住证");
    this.put("15", "其他个人证件");
    this.put("30", "工商登记证");
    this.put("31", "税务登记证");
    this.put("32", "营业执照");
    this.put("33", "其他团体证件");
    this.put("99", "其他");
  }
}
