package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobilebiz.chinalife.bean.PolicyQueryHistory;

// 理赔查询1_数据的状态监听
class ClaimStep1SelectListener implements AmountInputListener {

	final ClaimQueryStep1 activity;

	ClaimStep1SelectListener(ClaimQueryStep1 claimquerystep1) {
		activity = claimquerystep1;
	}

	@Override
	public void onSelected(int i, String s, String s1) {
		// The position i is used as an index into historyList, so the two must stay in the same
		// order.
		PolicyQueryHistory policyqueryhistory = activity.records
				.get(i);
		activity.queryTypeView.getSelectView().setSelectedKey(policyqueryhistory.getQueryTypeCode());
		// initViews runs after the query type is set and before the fields are filled, so the
		// visibility checks below match that type.
		activity.initViews();
		activity.policyNoView.setText(policyqueryhistory.getPolicyNo());
		activity.insuredNameView
				.setText(activity.insuredNameView.getVisibility() != View.VISIBLE ? "" : policyqueryhistory
						.getInsureName());
		activity.idNumberView
				.setText(activity.idNumberView.getVisibility() != View.VISIBLE ? "" : policyqueryhistory
						.getInsIdentifyNumber());
		activity.cardNoView
				.setText(activity.cardNoView.getVisibility() != View.VISIBLE ? "" : policyqueryhistory
						.getCardNo());
	}
}
