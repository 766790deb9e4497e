/*
 * Handles the result of binding step one and decides how step two runs. A null result does
 * nothing, and a failed one shows its error message. When the selected policy's term code is L,
 * the mobile on record for the account is looked up and compared with the logged-in user's mobile.
 * A match runs step two at once, a different non-empty number opens TestCodePolicyActivity to
 * verify it, and an empty one stops with a message. Any other term code runs step two directly
 * with empty mobile slots.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.text.TextUtils;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.policy.entity.record.PartyInfo;
import com.daldetro.ebz.policy.task.AddBindingStepTwoTask;
import com.daldetro.ebz.policy.task.StepOneCallback;
import com.daldetro.ebz.ui.policy.binding.TestCodePolicyActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.model3.FiveElements;

import java.util.List;

class BindingQueryCallback implements StepOneCallback {
	
	final BindingSubmitClickListener parent;
	
	BindingQueryCallback(BindingSubmitClickListener parent) {
		
		this.parent = parent;
	}

	@Override
	public void onResult(ApiResult result) {
		if (result != null) {
			if (result.isSuccess()) {
				if ("L".equals(SessionData.getPolicyStatus().getTermCode())) {			
					String accountMobile = "";
					String mobile = AppContext.getUser().getMobile();
					String contractType =  SessionData.getPolicyStatus().getCustType();
					// For cust type 2, the mobile comes from the first child party whose id number
					// equals the user's; if none matches, accountMobile stays empty.
					if (contractType != null && "2".equals(contractType)) {
						FiveElements elements = AppContext.getUser().getFiveElements();
						String idNo = elements.getIdNo();
						List<PartyInfo> parties = SessionData.getPolicyStatus().getChildren();
						for (int i=0; i<parties.size(); i++) {
							if (idNo.equals(parties.get(i).getIpsnIdNo())) {
								accountMobile = parties.get(i).getIpsnMobile();
								break;
							}
						}
					} else {
						accountMobile = SessionData.getPolicyStatus().getMobile();
					}
					
					// equals is called on the user's mobile, so that value must be non-null here.
					if (mobile.equals(accountMobile)) {
						FiveElements elements = AppContext.getUser().getFiveElements();
						String idNo = elements.getIdNo();
						String birthday = elements.getBirthday();
						String idType = elements.getIdType();
						String name = elements.getName();
						String gender = elements.getGender();
						String phone = "";
						String wrongCount = "Y";
						
						// Step two takes eight strings in this order: account mobile, phone, wrong
						// count, id number, birthday, id type, name, gender; the phone slot is
						// sent empty.
						String[] args = new String[]{accountMobile, phone, wrongCount, idNo, birthday, idType, name ,gender};
						AddBindingStepTwoTask stepTwoTask = new AddBindingStepTwoTask(parent.activity, new SameMobileBindingCallback(this));
						stepTwoTask.execute(args);
					} else {
						if (!TextUtils.isEmpty(accountMobile)) {
							Intent intent = new Intent(parent.activity, TestCodePolicyActivity.class);
							intent.putExtra("mobile", accountMobile);
							parent.activity.startActivity(intent);
						} else {
							ToastUtils.show(parent.activity, "保单上未留存手机号码，无法绑定保单，请携带有效身份证件前往柜面办理",ResultType.WRONG);
						}
						
					}
				} else {
					FiveElements elements = AppContext.getUser().getFiveElements();
					String idNo = elements.getIdNo();
					String birthday = elements.getBirthday();
					String idType = elements.getIdType();
					String name = elements.getName();
					String gender = elements.getGender();
					String accountMobile = SessionData.getPolicyStatus().getMobile();
					String mobile = "";
					String wrongCount = "Y";
					
					// Here both mobile slots are sent empty, and the reply goes to
					// NewMobileBindingCallback instead of SameMobileBindingCallback.
					String[] args = new String[]{mobile, "", wrongCount,idNo, birthday, idType, name, gender};
					AddBindingStepTwoTask stepTwoTask = new AddBindingStepTwoTask(parent.activity, new NewMobileBindingCallback(this));
					stepTwoTask.execute(args);
				}				
			} else {
				ToastUtils.show(parent.activity, result.getErrorMessage(),ResultType.WRONG);
			}
		}
		
		
	}

}
