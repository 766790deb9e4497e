/*
 * A builder that configures one MessageDialog made up front instead of collecting parameters.
 * Every setter writes straight into that dialog, and string resources are resolved through the
 * context first. Each AlertDialog.Builder setter override forwards to the matching method here, so
 * callers of the standard builder API reach the custom dialog. create() returns the same instance
 * every time, so one builder yields a single dialog whose state reflects every call made so far.
 */
package com.sylarix.mobile.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MessageDialogBuilder extends AlertDialog.Builder {

	private MessageDialog dialog;
	private Context context;

	public MessageDialogBuilder(Context context) {
		super(context);
		// The dialog is created here, so it exists and can be changed before create is called.
		dialog = new MessageDialog(context);
		this.context = context;
	}

	public MessageDialog getDialog() {
		return dialog;
	}

	/**
	 * The resource id is resolved to a string at once, so an unknown id makes getString throw here
	 * rather than later.
	 */
	public MessageDialogBuilder setMessageRes(int resId) {
		dialog.setMessage(context.getResources().getString(resId));
		return this;
	}

	public MessageDialogBuilder setPositiveButtonRes(int resId, DialogInterface.OnClickListener listener) {
		dialog.setButton(context.getResources().getString(resId), listener);
		return this;
	}

	public MessageDialogBuilder setMessageText(CharSequence message) {
		dialog.setMessage(message);
		return this;
	}

	public MessageDialogBuilder setPositiveButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
		dialog.setButton(text, listener);
		return this;
	}

	public MessageDialogBuilder setTitleRes(int resId) {
		dialog.setTitle(context.getResources().getString(resId));
		return this;
	}

	public MessageDialogBuilder setNeutralButtonRes(int resId, DialogInterface.OnClickListener listener) {
		dialog.setButton2(context.getResources().getString(resId), listener);
		return this;
	}

	public MessageDialogBuilder setTitleText(CharSequence title) {
		dialog.setTitle(title);
		return this;
	}

	public MessageDialogBuilder setNeutralButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
		dialog.setButton2(text, listener);
		return this;
	}

	public MessageDialogBuilder setNegativeButtonRes(int resId, DialogInterface.OnClickListener listener) {
		dialog.setButton3(context.getResources().getString(resId), listener);
		return this;
	}

	public MessageDialogBuilder setNegativeButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
		dialog.setButton3(text, listener);
		return this;
	}
	
	/**
	 * Skips AlertDialog.Builder's own creation, so anything set only on the base builder, such as
	 * items or icons, is not applied to the returned dialog.
	 */
	@Override
	public AlertDialog create() {
		return getDialog();
	}

	/**
	 * The return type stays AlertDialog.Builder so chains keep working with the standard API; the
	 * object returned is still this builder.
	 */
	@Override
	public AlertDialog.Builder setMessage(int messageId) {
		return setMessageRes(messageId);
	}

	@Override
	public AlertDialog.Builder setMessage(CharSequence message) {
		return setMessageText(message);
	}

	@Override
	public AlertDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
		return setNegativeButtonRes(textId, listener);
	}

	@Override
	public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
		return setNegativeButtonText(text, listener);
	}

	@Override
	public AlertDialog.Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
		return setNeutralButtonRes(textId, listener);
	}

	@Override
	public AlertDialog.Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
		return setNeutralButtonText(text, listener);
	}

	@Override
	public AlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
		return setPositiveButtonRes(textId, listener);
	}

	@Override
	public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
		return setPositiveButtonText(text, listener);
	}

	@Override
	public AlertDialog.Builder setTitle(int titleId) {
		return setTitleRes(titleId);
	}

	@Override
	public AlertDialog.Builder setTitle(CharSequence text) {
		return setTitleText(text);
	}
	
	
	

}
