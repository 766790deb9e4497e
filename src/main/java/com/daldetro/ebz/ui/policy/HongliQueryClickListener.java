/*
 * Guards the historical dividend query screen. A click either opens PolicyHongliQueryActivity or
 * shows one of two refusal toasts. The choice depends on the activity's no-login flag, the
 * policy's customer type, and the level of the user held in AppContext.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.ui.policy.change.PolicyHongliQueryActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.model3.UserInfo;

class HongliQueryClickListener implements View.OnClickListener {
	
	final PolicyDetailMessageActivity activity;
	
	HongliQueryClickListener(PolicyDetailMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
    	// activity.policy must be set before any click, because the customer type is read before
    	// the no-login check.
    	String custType = activity.policy.getCustType();
    	UserInfo user = AppContext.getUserInfo();
    	// A no-login session is always refused, whatever the customer type.
    	if(activity.noLoginFlag != null && activity.noLoginFlag.equals("yes")) {
    	    ToastUtils.show(activity, "您选定的保单无法使用历史红利查询功能，请确认登录且身份认证后重试。",
                    ResultType.WRONG);
        } else {
    	    // Only customer types "1" and "3" qualify, and only for a user whose getLevel is at
    	    // least 3.
    	    if(("1".equals(custType)|| "3".equals(custType)) && user!=null &&user.getLevel()>=3){
                Intent i = new Intent(activity, PolicyHongliQueryActivity.class);
                // Only the index is passed, under the key "policyIndex"; the policy itself is not
                // put in the intent.
                i.putExtra("policyIndex", activity.policyIndex);
                activity.startActivity(i);
            } else if("1".equals(custType)|| "3".equals(custType)){
                ToastUtils.show(activity, "您选定的保单无法使用历史红利查询功能，请确认登录且身份认证后重试。",
                        ResultType.WRONG);
            }else {
    	        ToastUtils.show(activity, "仅投保人能使用历史红利查询功能。",
                        ResultType.WRONG);
            }
        }
    }
}
