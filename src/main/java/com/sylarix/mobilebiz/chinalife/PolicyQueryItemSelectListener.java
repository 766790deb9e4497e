package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobilebiz.chinalife.bean.PolicyQueryHistory;

class PolicyQueryItemSelectListener implements AmountInputListener{

	final PolicyQueryStep1 step;

	PolicyQueryItemSelectListener(PolicyQueryStep1 policyQueryStep1){
		step = policyQueryStep1;
	}

	/**
	 * Refills the form from the history entry at index i; the query type is set first so that
	 * initViews shows the right inputs.
	 */
	public void onSelected(int i, String code, String name)
    {
        PolicyQueryHistory history = step.policyList.get(i);
        step.queryTypeInput.getSelectView().setSelectedKey(history.getQueryTypeCode());
        step.updateInputVisibility();
        // The policy number is always filled, whatever the query type.
        step.policyNoInput.setText(history.getPolicyNo());
        // only fill in the inputs that are shown for the selected query type
        step.insuredNameInput.setText(step.insuredNameInput.getVisibility() == View.VISIBLE ? history.getInsureName() : "");
        // A hidden input is cleared so no value left from an earlier entry remains.
        step.identityNoInput.setText(step.identityNoInput.getVisibility() == View.VISIBLE ? history.getInsIdentifyNumber() : "");
        step.cardNoInput.setText(step.cardNoInput.getVisibility() == View.VISIBLE ? history.getCardNo() : "");
    }
	
}
