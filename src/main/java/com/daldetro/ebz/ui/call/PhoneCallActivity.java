/*
 * Screen holding one call button whose clicks go to CallClickListener.
 */
package com.daldetro.ebz.ui.call;

import android.os.Bundle;
import android.widget.Button;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;

public class PhoneCallActivity extends SuperActivity {

	private Button callButton;

	private void bindViews() {
		this.callButton = (Button) findViewById(R.id.button_call);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so SuperActivity's onCreate already runs with
		// the content view in place.
		setContentView(R.layout.activity_phonecall);

		super.onCreate(savedInstanceState);

		// Must follow setContentView, or findViewById finds no button and the next line fails.
		bindViews();

		callButton.setOnClickListener(new CallClickListener(this));
	}
}
