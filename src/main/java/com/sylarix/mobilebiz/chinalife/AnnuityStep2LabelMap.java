/*
 * Fixed lookup from keys "1" to "6" to Chinese menu titles for AnnuityEStep2: plan info, payments,
 * benefit payments, fund net value, fund price history and acceptance progress.
 */
package com.sylarix.mobilebiz.chinalife;

import java.util.HashMap;

class AnnuityStep2LabelMap extends HashMap<String, String> {

	private static final long serialVersionUID = 1L;
	final AnnuityEStep2 step2;

	AnnuityStep2LabelMap(AnnuityEStep2 step2) {
		this.step2 = step2;
		put("1", "计划信息查询");
		put("2", "缴费信息查询");
		put("3", "待遇支付信息查询");
		put("4", "基金净值查询");
		put("5", "基金历史价格查询");
		put("6", "受理进度查询");
	}

}
