/*
 * Reuses AnnuityPStep1_1, first copying the logged-in user's name into AnnuityState.customerName.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;

/**
 * 企业年金：个人用户已登录时直接进入，以当前登录用户查询个人计划证明号
 */
public class AnnuityEStepOtherEnter extends AnnuityPStep1_1 {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Needs a logged-in user, and runs before the parent's creation.
		AnnuityState.customerName = ((CustomApplication) getApplication()).getPolicyInfo().getName();
		super.onCreate(savedInstanceState);
	}
}
