/*
 * Positive-button listener of the install dialog from checkPayPlugin. It asks UPPayAssistEx to
 * install the payment plugin. If that reports success, it requests the payment order just as
 * checkPayPlugin does for an installed plugin; otherwise it shows a failure toast.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.view.View;

import com.unionpay.UPPayAssistEx;
import com.daldetro.ebz.policy.task2.PaymentOrderTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class StepOnePluginInstallListener implements View.OnClickListener {

	final PolicyChargeStepOneActivity stepOneActivity;

	StepOnePluginInstallListener(PolicyChargeStepOneActivity activity) {
		this.stepOneActivity = activity;
	}
 
	@Override
	public void onClick(View v) {
		boolean installed = UPPayAssistEx.installUPPayPlugin(stepOneActivity);
		// installUPPayPlugin is called once; its return value decides the next step.
		if(installed){
			
			// Uses the same arguments as checkPayPlugin: the shown premium text and the policy
			// number.
			new PaymentOrderTask(stepOneActivity).execute(stepOneActivity.infoView.getText().toString(), stepOneActivity.policyNo);
		}else{
			ToastUtils.show(stepOneActivity, "安装未成功",ResultType.WRONG);
		}
	}

}
