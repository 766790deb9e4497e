/*
 * Decides whether the policy shown in PolicyDetailMessageActivity may use the balance query. If it
 * may, the listener starts WanNengAccountTask with the policy and branch numbers, and the result
 * goes to WannengAccountCallback. A missing policy shows a toast and finishes the activity. Each
 * refusal shows its own toast: one for access, one for the policy.
 */
package com.daldetro.ebz.ui.policy;

import android.view.View;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task.WanNengAccountTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.model3.UserInfo;

class WannengBalanceClickListener implements View.OnClickListener {
	
	private UserInfo user;
	
	final PolicyDetailMessageActivity activity;
	
	WannengBalanceClickListener(PolicyDetailMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The user is read again on every click, so a sign-in or a level change between clicks is
		// taken into account.
		user=AppContext.getUserInfo();
		if(null == activity.policy) {
			ToastUtils.show(activity, R.string.msg_data_not_set, ResultType.WRONG);
			activity.finish();
		} else {
			String custType = activity.policy.getCustType();
			
			String polType = activity.policy.getPolType();
			String state = activity.policy.getState();
			String wannengFlag = activity.policy.getWannengFlag();

			String polNo=activity.policy.getPolicyNo();
			String branchNo=activity.policy.getBranchNo();
			// The same access rule as the dividend query: customer type "1" or "3" and a level of at
			// least 3.
			if(("1".equals(custType)|| "3".equals(custType)) && user!=null &&user.getLevel()>=3){
				 // The policy must also match kType on state, have polType "L", and a
				 // wannengFlag that parses to true.
				 if (PolicyContract.kType.equals(state) && "L".equals(polType)
		                    && Boolean.valueOf(wannengFlag)) {
		            	// Reached only when Boolean.valueOf found "true", in any letter case; a
		            	// null flag or any other text falls through to the refusal below.
		            	WanNengAccountTask task = new WanNengAccountTask(activity,
		                        new WannengAccountCallback(this));
		                task.execute(polNo,branchNo);
		            	return;

		            }else {
		                ToastUtils.show(activity, "您选定的保单无法使用万能余额查询功能，如有疑问请致电555-0100。",
		                        ResultType.WRONG);
		            }
            }
			else{
                // This refusal covers a wrong customer type, no signed-in user, and a level below
                // 3 alike.
                ToastUtils.show(activity, "您暂时不能自助使用万能余额查询功能，如需办理，请前往我公司柜面申请相应的权限。", ResultType.WRONG);

            }
        }
    }
}
