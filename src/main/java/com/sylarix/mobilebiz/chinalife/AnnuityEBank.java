/*
 * Reuses EditTextActivity1 as the company-name input screen by seeding its intent extras.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;

/**
 * 企业年金：选择缴费/支付企业。输入关键字后点“完成”按客户号查询下属企业，
 * 选中的企业以 key(企业代码)/value(企业名称) 返回给 AnnuityEStep2_2
 */
public class AnnuityEBank extends EditTextActivity1 {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so they are in place when the parent's creation runs.
		getIntent().putExtra("title", "企业名称").putExtra("text", "");
		super.onCreate(savedInstanceState);
	}
}
