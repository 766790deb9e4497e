/*
 * Fills the claim query form from the saved record at the picked index: it selects that record's
 * query type, then copies the policy number and, only into fields still visible, the stored name,
 * ID number or card number.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobilebiz.chinalife.bean.PolicyQueryHistory;

// 理赔查询1_数据的状态监听
class ClaimStep1SelectListener implements AmountInputListener {

	final ClaimQueryStep1 activity;

	ClaimStep1SelectListener(ClaimQueryStep1 claimQueryStep1) {
		activity = claimQueryStep1;
	}

	@Override
	public void onSelected(int i, String code, String name) {
		PolicyQueryHistory history = activity.records
				.get(i);
		activity.queryTypeView.getSelectView().setSelectedKey(history.getQueryTypeCode());
		// Rebuilding first lets the visibility checks below reflect the newly selected type;
		// hidden fields get empty text.
		activity.initViews();
		activity.policyNoView.setText(history.getPolicyNo());
		activity.insuredNameView
				.setText(activity.insuredNameView.getVisibility() != View.VISIBLE ? "" : history
						.getInsureName());
		activity.idNumberView
				.setText(activity.idNumberView.getVisibility() != View.VISIBLE ? "" : history
						.getInsIdentifyNumber());
		activity.cardNoView
				.setText(activity.cardNoView.getVisibility() != View.VISIBLE ? "" : history
						.getCardNo());
	}
}
