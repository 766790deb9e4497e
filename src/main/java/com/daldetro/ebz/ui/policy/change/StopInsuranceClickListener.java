/*
 * Guards stopping a rider's auto-renewal. While selectedRecordId is still "-1", it only shows a
 * toast asking the user to choose a policy. Otherwise it opens a two-button confirmation dialog
 * wired to StopConfirmClickListener and StopCancelClickListener.
 */
package com.daldetro.ebz.ui.policy.change;

import android.view.View;

import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class StopInsuranceClickListener implements View.OnClickListener {
	final PolicyAddedStopActivity activity;

    StopInsuranceClickListener(PolicyAddedStopActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.selectedRecordId.equals("-1")){
			ToastUtils.show(activity, "请您选择保单", ResultType.WRONG);
		}else{
			View.OnClickListener confirmStop = new StopConfirmClickListener(this);
			View.OnClickListener cancelStop = new StopCancelClickListener(this);
			DialogUtils.showTwoButtonDialog(activity, "您是否终止选定的附加险保单自动续保？", confirmStop, cancelStop);
		}
		
		
	}
	

}
