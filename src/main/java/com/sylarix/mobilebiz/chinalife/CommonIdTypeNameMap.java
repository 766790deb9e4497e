/*
 * Five-entry subset of IdTypeNameMap with identical names. Its keys are exactly the codes listed
 * for "026" in CardTypeRelationMap.
 */
package com.sylarix.mobilebiz.chinalife;

import java.util.HashMap;

/**
 * 常用证件类型
 */
class CommonIdTypeNameMap extends HashMap<String, String> {

  private static final long serialVersionUID = 1L;

  CommonIdTypeNameMap() {
    this.put("01", "居民身份证");
    this.put("07", "中国因公护照");
    this.put("08", "中国因私护照");
    this.put("04", "军官证");
    this.put("02", "居民户口薄");
  }
}
