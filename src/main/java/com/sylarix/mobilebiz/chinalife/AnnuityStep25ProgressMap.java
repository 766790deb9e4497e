/*
 * Fixed lookup from keys "1" to "4" to Chinese progress-query titles for AnnuityEStep2_5: payment
 * acceptance, benefit payment, information change and plan setup.
 */
package com.sylarix.mobilebiz.chinalife;

import java.util.HashMap;

class AnnuityStep25ProgressMap extends HashMap<String, String> {

	private static final long serialVersionUID = 1L;
	final AnnuityEStep2_5 step2;

	AnnuityStep25ProgressMap(AnnuityEStep2_5 step2) {
		this.step2 = step2;
		put("1", "缴费受理进度查询");
		put("2", "待遇支付进度查询");
		put("3", "信息变更进度查询");
		put("4", "计划订立进度查询");
	}

}
