/*
 * Turns the payment query result into what ClaimResultActiivty shows. On success the payload is
 * read as a list of status codes, and those codes decide which layouts are visible. Payment info
 * is then shown, and one item is added for each record in the CaseRecord registry. A null result
 * closes the screen, while failures and empty lists only show a toast.
 */
package com.daldetro.ebz.ui.claim;

import com.daldetro.ebz.R;

import android.view.View;

import com.daldetro.ebz.claim.model.CaseRecord;
import com.daldetro.ebz.claim.task.ClaimPayListener;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.List;

class ClaimResultQueryListener implements ClaimPayListener{
	final ClaimResultActiivty activity;
	ClaimResultQueryListener(ClaimResultActiivty activity){
		this.activity = activity;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void onResult(ApiResult result) {
		if(result == null){
			ToastUtils.show(activity, 
					R.string.message_server_down, 
					ResultType.WRONG);
			activity.finish();
		}else{
			if(result.isSuccess()){
				List<String> claimStatus = (List<String>)result.getPayload();
				if(null!=claimStatus && claimStatus.size()>0){
					//任一状态为 N 时显示结果区，否则显示进度区
					for(int index = 0; index < claimStatus.size(); index ++){
						Object code = claimStatus.get(index);
						// For codes [Y, N], the first pass hides summary and items and shows
						// bottom, and the second pass reverses that and breaks. For [Y, Y] the
						// last pass leaves only the bottom layout visible.
						if("N".equals(code)){
							activity.summaryLayout.setVisibility(View.VISIBLE);
							activity.itemsLayout.setVisibility(View.VISIBLE);
							activity.bottomLayout.setVisibility(View.GONE);
							break;
						}else{
							activity.summaryLayout.setVisibility(View.GONE);
							activity.itemsLayout.setVisibility(View.GONE);
							activity.bottomLayout.setVisibility(View.VISIBLE);
						}
					}
					activity.showPaymentInfo();
					// claimRecords is replaced from the registry first, so the indexes given to
					// addClaimItem run from 0 to size-1 of this freshly fetched list.
					activity.claimRecords = CaseRecord.getRegistry();
					for(int index = 0; index < activity.claimRecords.size(); index ++){
						activity.addClaimItem(index);
					}
				}else{
					ToastUtils.show(activity, "未查询到相关信息", ResultType.WRONG);
				}
			} 
			else {
				ToastUtils.show(activity, result.getErrorMessage(), ResultType.WRONG);
			}
		}
	}
	
}
