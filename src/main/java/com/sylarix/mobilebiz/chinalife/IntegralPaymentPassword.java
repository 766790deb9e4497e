/*
 * Status screen for the e分宝 payment password. It reads the "paypwdFlag" extra and switches the
 * image, text and button label between the already-set state ("1") and the not-set state ("2").
 * The button hands off to PaymentPasswordModifyListener.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;

public class IntegralPaymentPassword extends BaseActivity {
	private ImageView statusImage;
	private TextView statusText;
	private Button actionButton;
	String payFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integral_payment_password);
		setTitleBarLeft(true, "e分宝支付密码");
		this.payFlag = getIntent().getStringExtra("paypwdFlag");
		this.statusImage = (ImageView) findViewById(R.id.statusImage);
		this.statusText = (TextView) findViewById(R.id.statusText);
		this.actionButton = (Button) findViewById(R.id.actionButton);
		actionButton
				.setOnClickListener(new PaymentPasswordModifyListener(this));
		// Any other flag value, including null, leaves the layout's default image and texts in
		// place.
		if ("1".equals(payFlag)) {
			statusImage.setImageResource(R.drawable.integral_password_set);
			statusText.setText("您已设置e分宝支付密码");
			actionButton.setText("修改密码");
		} else if ("2".equals(payFlag)) {
			statusImage.setImageResource(R.drawable.integral_password);
			statusText.setText("您还未设置e分宝支付密码");
			actionButton.setText("立即设置");
		}
	}

}
