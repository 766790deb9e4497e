/*
 * Success screen for the policy charge flow, opened by PolicyStatusResultCallback and
 * PolicyChargeStepTwoActivity. Both of its buttons finish it and pass the step-one, step-two and
 * about activities to ActivityNavigator.openChain, just as the failure screen does; only the
 * layout differs.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.ui.policy.charge.PolicyChargeAboutActivity;

public class PolicyChargSucess extends SuperActivity implements View.OnClickListener {

	Button primaryButton;
	Button secondaryButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both cases run identical code, so the two buttons behave the same.
		case R.id.button_primary:
			finish();
			ActivityNavigator.openChain(this,
					PolicyChargeStepOneActivity.class,
					PolicyChargeStepTwoActivity.class,
					PolicyChargeAboutActivity.class);
			break;
		case R.id.button_2_secondary:
			finish();
			ActivityNavigator.openChain(this,
					PolicyChargeStepOneActivity.class,
					PolicyChargeStepTwoActivity.class,
					PolicyChargeAboutActivity.class);

			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_policycharge_sucess);
		primaryButton = (Button) findViewById(R.id.button_primary);
		secondaryButton = (Button) findViewById(R.id.button_2_secondary);

		// Clicks come back to onClick, which tells the buttons apart by view id.
		primaryButton.setOnClickListener(this);
		secondaryButton.setOnClickListener(this);
	}

}
