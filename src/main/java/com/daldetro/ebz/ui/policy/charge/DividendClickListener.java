/*
 * Gates the dividend button by customer type, account level, policy type and state, then starts
 * PolicyBonusTrialTask, whose result goes to DividendRequestCallback. Type "2", and any type other
 * than "1" or "3", get refusal messages. Types "1" and "3" also need account level 4 or above,
 * policy type "L" and a state equal to PolicyContract.kType.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task2.PolicyBonusTrialTask;

/**
 * 
 * 红利领取按钮事件监听处理；
 *
 */
class DividendClickListener implements View.OnClickListener {
	
	final PolicyChargeAboutActivity activity;
	
	DividendClickListener(PolicyChargeAboutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		
		// Customer type "2" is refused outright, before any account level is read.
		if("2".equals(activity.custType)) {
			activity.showMessage("您选定的保单无法申请领取红利，如有疑问请致电95519。");
			
		}else if("1".equals(activity.custType)||"3".equals(activity.custType)) {
			
			// Level 3 or below gets the same permission message as an unrecognised customer type.
			if(activity.account.getLevel() >= 4) {	
				
				
				//==========================================================================
				if(activity.polType.equals("L")) {
					
					// The trial task receives the policy number first, then the policy index
					// converted to a string.
					if(PolicyContract.kType.equals(activity.state)) {			
						
						// 红利试算
						new PolicyBonusTrialTask(activity,new DividendRequestCallback(this))
							.execute(new String[] { activity.policyNo, new StringBuilder(String.valueOf(activity.policyIndex)).toString() });
					} else {
						activity.showMessage("您选定的保单无法申请领取红利，如有疑问请致电95519。");
					}
					
				} else {
					activity.showMessage("您选定的保单无法申请领取红利，如有疑问请致电95519。");
				}
				//==========================================================================
				
			} else {
				activity.showMessage("您暂时不能自助办理保单红利领取业务，如需办理，请前往我公司柜面申请相应的权限。");
			}
		} else {
			activity.showMessage("您暂时不能自助办理保单红利领取业务，如需办理，请前往我公司柜面申请相应的权限。");
		}
	}
}
