/*
 * Every instance attaches a ContactClickListener to itself at construction, passing this view and
 * the context. sendMail uses ACTION_SENDTO with a mailto URI, so only apps that handle mail can
 * answer it.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 联系方式文本：type 为 "mail" 时点击可发邮件，"mobile"/"phone" 时点击可拨打电话
 */
public class CustomTextView extends TextView {
	/** 联系方式类型：mail、mobile 或 phone */
	String type;

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new ContactClickListener(this, context));
	}

	/** 用邮件应用给 address 写邮件 */
	public void sendMail(Context context, String address) {
		context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
	}
}
