/*
 * Fixed lookup from three-digit codes to comma-separated lists of ID type codes. Every listed code
 * is a key of IdTypeNameMap.
 */
package com.sylarix.mobilebiz.chinalife;

import java.util.HashMap;

class CardTypeRelationMap extends HashMap<String, String> {

  private static final long serialVersionUID = 1L;
  
  CardTypeRelationMap() {
    this.put("007", "01,07,08");
    this.put("008", "01,04,05");
    this.put("009", "01,04,05,07,08,14");
    this.put("010", "01,04,05,07,08,14");
    this.put("011", "01,04,05,07,08,14");
    this.put("012", "01,04,05,07,08,14");
    this.put("013", "01,04,05,07,08,14");
    this.put("014", "01,04,05,07,08,14");
    
    this.put("015", "01,04,05");
    this.put("023", "01,03,04,11,13");
    this.put("026", "01,07,08,04,02");
    // "000" lists all twenty IdTypeNameMap codes. Values keep their written order; for example,
    // "026" is not sorted.
    this.put("000", "01,02,03,04,05,06,07,08,09,10,11,12,13,14,15,30,31,32,33,99");
  }

}
