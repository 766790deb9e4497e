/*
 * Fixed lookup from keys "1" to "5" to Chinese section titles for AnnuityPStep2: personal plan
 * info, account balance, account transactions, current investments and fund price history.
 */
package com.sylarix.mobilebiz.chinalife;

import java.util.HashMap;

class AnnuityPStep2LabelMap extends HashMap<String, String> {

	private static final long serialVersionUID = 1L;
	final AnnuityPStep2 step;

	AnnuityPStep2LabelMap(AnnuityPStep2 step) {
		this.step = step;
		put("1", "个人计划基本信息");
		put("2", "个人账户余额信息");
		put("3", "账户流水信息");
		put("4", "当前账户投资信息");
		put("5", "基金历史价格查询");
	}

}
