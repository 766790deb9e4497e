/*
 * On the condition tab, the end and start dates are parsed as yyyy-MM-dd. If the range is not
 * reversed, it opens ClaimAfterLoginByOpsnActviity with the injured person's details from
 * policyProduct, the date range and a query count of 10. The keyword tab instead opens
 * ClaimInforQueryActivity with the report number, the keyword and flag 1.
 */
package com.daldetro.ebz.ui.claim;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.util.DateUtils;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

/**
 * Submits whichever tab is visible, once validateInput passes.
 */
class SearchSubmitClickListener implements View.OnClickListener{
	final ClaimSearchAfterLoginActivity activity;
	SearchSubmitClickListener(ClaimSearchAfterLoginActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.validateInput()){
			// Which tab counts as visible depends only on conditionLayout, which
			// TabFirstClickListener and TabSecondClickListener set.
			if(activity.conditionLayout.getVisibility() == View.VISIBLE){
				long end = DateUtils.parseDateMillis(activity.endTime, "yyyy-MM-dd");
				long start = DateUtils.parseDateMillis(activity.startTime, "yyyy-MM-dd");
				// Equal days pass, because only an end strictly before the start is rejected.
				if(end < start){
					ToastUtils.show(activity, "结束时间不能小于开始时间", ResultType.WRONG);
				}else{
					Intent intent = new Intent(activity,ClaimAfterLoginByOpsnActviity.class);
					intent.putExtra("opsnName", activity.insuredName);
					// policyProduct must have been picked beforehand, or these calls dereference
					// null.
					intent.putExtra("opsnSex", activity.policyProduct.getGender());
					intent.putExtra("opsnBirthDay", activity.policyProduct.getBirthday());
					intent.putExtra("opsnIdType", activity.policyProduct.getIdType());
					intent.putExtra("opsnIdNo", activity.policyProduct.getInsuredName());
					intent.putExtra("startDate", activity.startTime);
					intent.putExtra("endDate", activity.endTime);
					intent.putExtra("queryCount", "10");
					activity.startActivity(intent);
				}
			}else{
				Intent intent = new Intent(activity,ClaimInforQueryActivity.class);
				intent.putExtra("claimNo", activity.reportNo);
				intent.putExtra("opsnName",activity.keyword);
				intent.putExtra("flag", 1);
				activity.startActivity(intent);
			}
		}
	}
}
