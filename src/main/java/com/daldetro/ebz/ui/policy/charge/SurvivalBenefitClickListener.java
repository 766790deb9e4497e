/*
 * Gates the survival-benefit button and starts ShengcunjinTrialTask with
 * SurvivalBenefitRequestCallback. Customer type "1" is refused. Types "2" and "3" with an account
 * of level 4 or above go on. A null account, or any other type, gets the permission message.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task2.ShengcunjinTrialTask;

/**
 * 
 * 生存金按钮事件处理；
 *
 */
class SurvivalBenefitClickListener implements View.OnClickListener {
	
	/**
	 * Hosting screen supplying customer type, policy type, state and account.
	 */
	final PolicyChargeAboutActivity activity;
	
	SurvivalBenefitClickListener(PolicyChargeAboutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		
		if("1".equals(activity.custType)) {
			activity.showMessage("您选定的保单无法申请领取生存金，如有疑问请致电95519。");
			
		}else if((("2".equals(activity.custType))||("3".equals(activity.custType)))&&(activity.account!=null && activity.account.getLevel()>=4)){
			
			// state.equals is called first, so a null state throws here.
			if(activity.state.equals(PolicyContract.kType) && activity.polType.equals("L")) {
				//生存金领取试算
				new ShengcunjinTrialTask(activity, new SurvivalBenefitRequestCallback(this))
					.execute(new String[] { activity.policyNo, new StringBuilder(String.valueOf(activity.policyIndex)).toString() });
			}else{
				// Reached when either the state is not PolicyContract.kType or the policy type is
				// not "L".
				activity.showMessage("您选定的保单无法申请领取生存金，如有疑问请致电95519。");
			}
		}else{
			
			activity.showMessage("您暂时不能自助办理生存金领取业务，如需办理，请前往我公司柜面申请相应的权限。");
		}
	}
}
