/*
 * Fixed map from deductible-waiver kind codes such as "A" or "D11" to their description; get
 * returns null for any other code.
 */
package com.sylarix.mobilebiz.chinalife;

import java.util.HashMap;

/**
 * 不计免赔险种的描述
 */
class KindDescMap extends HashMap<String, String> {
	private static final long serialVersionUID = 1L;

	KindDescMap() {
		put("A", "车辆损失保险事故中应由您承担的免赔金额由保险公司赔付");
		put("B", "第三者责任保险事故中应由您承担的免赔金额由保险公司赔付");
		put("G", "全车盗抢保险事故中应由您承担的免赔金额由保险公司赔付");
		put("D11", "驾驶人责任事故中应由您承担的免赔金额由保险公司赔付");
		put("D12", "乘客责任事故中应由您承担的免赔金额由保险公司赔付");
		put("Z", "自燃损失事故中应由您承担的免赔金额由保险公司赔付");
		put("L", "车身划痕事故中应由您承担的免赔金额由保险公司赔付");
		put("X1", "发动机涉水事故中应由您承担的免赔金额由保险公司赔付");
	}
}
