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
	 * Hosting screen supplying product type, plan fields and account.
	 */
	final PolicyChargeAboutActivity activity;
	
	SurvivalBenefitClickListener(PolicyChargeAboutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		
		if("1".equals(activity.productName)) {
			activity.showMessage("您选定的保单无法申请领取生存金，如有疑问请致电95519。");
			
		}else if((("2".equals(activity.productName))||("3".equals(activity.productName)))&&(activity.account!=null && activity.account.getLevel()>=4)){
			
			// planName.equals is called first, so a null planName throws here.
			if(activity.planName.equals(PolicyContract.kType) && activity.planCode.equals("L")) {
				//生存金领取试算
				new ShengcunjinTrialTask(activity, new SurvivalBenefitRequestCallback(this))
					.execute(new String[] { activity.policyNo, new StringBuilder(String.valueOf(activity.policyIndex)).toString() });
			}else{
				activity.showMessage("您选定的保单无法申请领取生存金，如有疑问请致电95519。");
			}
		}else{
			
			activity.showMessage("您暂时不能自助办理生存金领取业务，如需办理，请前往我公司柜面申请相应的权限。");
		}
	}
}
