package com.daldetro.ebz.ui.policy.charge;

import android.view.View;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task2.TrialNianjinTask;

/**
 * 
 * 处理年金按钮事件；
 *
 */
class AnnuityClickListener implements View.OnClickListener {

	/**
	 * Hosting screen whose customer type, policy type, state and account fields drive the checks below.
	 */
	final PolicyChargeAboutActivity activity;

	AnnuityClickListener(PolicyChargeAboutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		
		// Type "1" is compared null-safely here, but the next branch calls equals on custType
		// and throws if it is null.
		if ("1".equals(activity.custType)) {
			
			activity.showMessage("您选定的保单无法申请领取年金，如有疑问请致电95519。");
			
		}else if(activity.custType.equals("2") || (activity.custType.equals("3") && (activity.account!=null && activity.account.getLevel()>=4))) {
			
			//==========================================================================
			if(activity.polType.equals("L") ) {
				
				// kType is the receiver, so a null state falls to the refusal message instead
				// of throwing.
				if(PolicyContract.kType.equals(activity.state)) {			
					
					// 年金试算
					new TrialNianjinTask(activity,new AnnuityRequestCallback(this))
						.execute(new String[] { Integer.toString(activity.policyIndex), activity.policyNo, activity.polCode,activity.branchNo });
				} else {
					activity.showMessage("您选定的保单无法申请领取年金，如有疑问请致电95519。");
				}
			}
			else{
				activity.showMessage("您选定的保单无法申请领取年金，如有疑问请致电95519。");
			}
			//==========================================================================

			
		} else {
			activity.showMessage("您暂时不能自助办理年金领取业务，如需办理，请前往我公司柜面申请相应的权限。");
		}
		
	}
}
