/*
 * Gates the repayment button and starts RepayTrialTask with the policy and branch numbers; the
 * result goes to RepaymentRequestCallback. Customer type "2" is refused at once. Types "1" and "3"
 * need an account of level 3 or above, policy type "L" and a state equal to PolicyContract.kType.
 * Any other type gets the permission message.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task2.RepayTrialTask;

/**
 * 
 * 还款按钮事件处理；
 *
 */
class RepaymentClickListener implements View.OnClickListener {

	final PolicyChargeAboutActivity activity;

	RepaymentClickListener(PolicyChargeAboutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		
		if("2".equals(activity.custType)) {
		
			activity.showMessage("被保险人无法自助办理保单还款业务。仍有疑问，请咨询95519。");
			
		} else if("1".equals(activity.custType)||"3".equals(activity.custType)) {
			
			// A null account is treated like a low level. The threshold here is 3, lower than the
			// 4 used by the other buttons in this package.
			if(activity.account!=null && activity.account.getLevel()>=3) {
				
				// Comparisons put the literal first, so null polType or state falls to the
				// refusal messages.
				if("L".equals(activity.polType)) {
					
					if(PolicyContract.kType.equals(activity.state)) {
						
						//还款试算
						new RepayTrialTask(activity, new RepaymentRequestCallback(this))
							.execute(new String[] { activity.policyNo, activity.branchNo });
					} else {
						activity.showMessage("您选定的保单无法申请保单还款，如有疑问请致电95519。");
					}
					
				} else {
					activity.showMessage("您选定的保单无法申请保单还款，如有疑问请致电95519。");
				}
			} else {
				activity.showMessage("您暂时不能自助办理保单还款业务，如需办理，请前往我公司柜面申请相应的权限。");
			}
		} else {
			activity.showMessage("您暂时不能自助办理保单还款业务，如需办理，请前往我公司柜面申请相应的权限。");
		}
	}
}
