/*
 * Gates the loan button and starts LoanTrialTask with JieKuanResultCallback. Only customer type
 * "3" proceeds. It then needs account level 4 or above, and both policy type "L" and a state equal
 * to PolicyContract.kType; otherwise a refusal message is shown.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task2.LoanTrialTask;

/**
 * 
 * 借款按钮事件处理;
 *
 */

class LoanClickListener implements View.OnClickListener {
	
	final PolicyChargeAboutActivity activity;

	LoanClickListener(PolicyChargeAboutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		
		// Every other customer type, including null, takes the final else branch.
		if("3".equals(activity.custType)) {
			if(activity.account.getLevel() >= 4) {
				// Both equals calls are on fields, so null polType or state throws.
				if(activity.polType.equals("L") && activity.state.equals(PolicyContract.kType)) {
					
					new LoanTrialTask(activity, new JieKuanResultCallback(this))
						.execute(new String[] { activity.policyNo, new StringBuilder(String.valueOf(activity.policyIndex)).toString() });
				} else {
					activity.showMessage("您选定的保单无法申请借款，如有疑问请致电95519");
				}
			}else {
				activity.showMessage("您暂时不能自助办理保单借款业务，如需办理，请前往我公司柜面申请相应的权限。");
			}
		} else {
			activity.showMessage("投保人与被保险人不是同一人，无法自助办理保单借款业务。仍有疑问，请咨询95519。");
		}
	}

}
