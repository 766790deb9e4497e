/*
 * Lets the user choose SMS or email for the recovery code. It shows masked forms of the Mobile and
 * Email extras, keeps the choice in sendWay, and send opens AccidentGetPwd1 with the chosen
 * address. The text "无验证信息" in either extra marks that channel as unavailable: it is shown
 * unmasked, and send refuses it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.util.DialogUtils;

public class AccidentGetPwdSendWay extends BaseActivity {
	private String mobile;
	private String email;
	private LinearLayout mobileLayout;
	private LinearLayout emailLayout;
	ImageView mobileIcon;
	ImageView emailIcon;
	TextView mobileText;
	TextView emailText;
	/**
	 * 1：手机短信
	 * 2：电子邮箱
	 */
	int sendWay;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accident_sendway);

		setTitleBarLeft(true,"验证码发送方式");
		Intent intent = getIntent();
		mobile = intent.getStringExtra("Mobile");
		email = intent.getStringExtra("Email");
		mobileLayout = (LinearLayout) findViewById(R.id.mobile_send);
		emailLayout = (LinearLayout) findViewById(R.id.email_send);
		mobileIcon = (ImageView) findViewById(R.id.mobile_image);
		emailIcon = (ImageView) findViewById(R.id.email_image);
		mobileText = (TextView) findViewById(R.id.mobile_text);
		emailText = (TextView) findViewById(R.id.email_text);
		// Keeps the first three and the last three of eleven characters, so "13812345678" becomes
		// "138*****678". A shorter number makes substring throw StringIndexOutOfBoundsException,
		// and a null extra throws NullPointerException.
		String mTemp="";
		if("无验证信息".equals(mobile)){
			mTemp="无验证信息";
		}else{
		mTemp=mobile.substring(0, 3)+"*****"+mobile.substring(8, 11);
		}
		
		String temp ="";
		if("无验证信息".equals(email)){
			
		}else{
		int length = email.substring(0, email.lastIndexOf("@")).length();
		for(int i = 0;i<length -1;i++){
		temp += "*";
		}
		}
		String eTemp = "";
		if("无验证信息".equals(email)){
			eTemp = "无验证信息";
		}else{
		eTemp = email.substring(0, 1) + temp + email.substring(email.lastIndexOf("@"), email.length());
		}
		mobileText.setText(mTemp);
		emailText.setText(eTemp);
		mobileIcon.setImageResource(R.drawable.icon_mobile_send);
		emailIcon.setImageResource(R.drawable.email_send);
		// The initial display matches the default sendWay of 1: the mobile text is visible and the
		// email text is hidden.
		mobileText.setVisibility(View.VISIBLE);
		emailText.setVisibility(View.GONE);
		sendWay = 1;
		mobileLayout.setOnClickListener(new SendWayClickListener(this));
		emailLayout.setOnClickListener(new AccidentSendWayClickListener(this));
	}
	public void send(View v){
		// A sendWay other than 1 or 2 makes send do nothing.
		if(sendWay == 1){
			if("无验证信息".equals(mobile)){
				DialogUtils.showError(this, "该方式无验证信息，无法发送验证码");
			}else{
			Intent intent = new Intent(this,AccidentGetPwd1.class);
			intent.putExtra("mobilePhone", mobile);
			startActivity(intent);
			}
		}else if(sendWay ==2){
			if("无验证信息".equals(email)){
				DialogUtils.showError(this, "该方式无验证信息，无法发送验证码");
			}else{
			Intent intent = new Intent(this,AccidentGetPwd1.class);
			// Sends an empty mobilePhone together with the email, so AccidentGetPwd1 works in
			// email mode and sends an empty MobilePhone to the server.
			intent.putExtra("mobilePhone", "");
			intent.putExtra("email", email);
			startActivity(intent);
			}
		}
	}

}
