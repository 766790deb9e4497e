/*
 * Opens PersonalInfoChange from the life-policy screen. The extras match the general-policy
 * listener except for BindTag, which is "Life" here.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class LifePolicyInfoClickListener implements View.OnClickListener {
	final MyLifeInsurancePolicy owner;

	LifePolicyInfoClickListener(MyLifeInsurancePolicy owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner, PersonalInfoChange.class);
		intent.putExtra("title", "个人资料修改");
		intent.putExtra("BindPolicy", true);
		intent.putExtra("BindTag", "Life");
		owner.startActivity(intent);
	}

}
