/*
 * Opens PersonalInfoChange from the general-policy screen. It sends the same title and BindPolicy
 * extras as the life-policy listener; the only difference is BindTag, which is "General" here and
 * "Life" there.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class GeneralPolicyInfoClickListener implements View.OnClickListener {
	final MyGeneralInsurancePolicy owner;

	GeneralPolicyInfoClickListener(MyGeneralInsurancePolicy owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner, PersonalInfoChange.class);
		intent.putExtra("title", "个人资料修改");
		intent.putExtra("BindPolicy", true);
		intent.putExtra("BindTag", "General");
		owner.startActivity(intent);
	}

}
