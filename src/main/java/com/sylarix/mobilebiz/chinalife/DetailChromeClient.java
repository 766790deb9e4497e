/*
 * Turns the page's JavaScript alert, confirm and prompt calls into native dialogs, and closes the
 * detail screen's loading dialog once a page finishes loading. Each dialog reports back through a
 * JsResult held by a small listener class. Returning true tells the WebView that this client
 * handled the call.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

class DetailChromeClient extends WebChromeClient {

	final MessageCenterDetail detail;

	DetailChromeClient(MessageCenterDetail detail) {

		this.detail = detail;
	}

	@Override
	public void onCloseWindow(WebView window) {

		super.onCloseWindow(window);
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean dialog,

	boolean userGesture, Message resultMsg) {

		return super.onCreateWindow(view, dialog, userGesture, resultMsg);

	}

	/**
	 * The alert is not cancelable and AlertKeyListener consumes every key, so only the OK button
	 * closes it.
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

	AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());

	b.setTitle("对话框").setMessage(message).setPositiveButton("确定", null);

	b.setOnKeyListener(new AlertKeyListener(this));

	b.setCancelable(false);

	b.create().show();

	// The result is confirmed right after the dialog is shown, so the page script resumes without
	// waiting for the user to tap OK.
	result.confirm();

	return true;

	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message,

	JsResult result) {

	return super.onJsBeforeUnload(view, url, message, result);

	}

	/**
	 * OK confirms the JsResult and Cancel cancels it. If the dialog itself is cancelled,
	 * JsConfirmDismissListener cancels the result too.
	 */
	@Override
	public boolean onJsConfirm(WebView view, String url, String message,

	final JsResult result) {

	AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());

	b.setTitle("对话框").setMessage(message).setPositiveButton("确定",

	new JsConfirmOkListener(this,result)).setNeutralButton("取消",

	new JsConfirmCancelListener(this, result));

	b.setOnCancelListener(new JsConfirmDismissListener(this,result));

	b.setOnKeyListener(new JsConfirmKeyListener(this));

	b.create().show();

	return true;

	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,

	String defaultValue, final JsPromptResult result) {

	AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());

	b.setTitle("对话框").setMessage(message);

	// Single-line field prefilled with the page's default value. Its text at OK time becomes the
	// prompt result.
	final EditText et = new EditText(view.getContext());

	et.setSingleLine();

	et.setText(defaultValue);

	b.setView(et).setPositiveButton("确定",

	new JsPromptOkListener(this, result, et)).setNeutralButton("取消",

	new JsPromptCancelListener(this, result));

	b.setOnKeyListener(new JsPromptKeyListener(this));

	// The prompt is not cancelable, so the page gets its answer only from the OK or Cancel button.
	b.setCancelable(false);

	b.create().show();

	return true;

	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {

		// Only a full load closes the dialog. Clearing the field lets DetailWebViewClient show a
		// fresh dialog on the next link.
		if (newProgress == 100) {

			if ((detail.loadingDialog != null)
					&& detail.loadingDialog.isShowing()) {

				detail.loadingDialog.dismiss();

				detail.loadingDialog = null;

			}

		}

	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {

		super.onReceivedIcon(view, icon);

	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

	@Override
	public void onRequestFocus(WebView view) {
		super.onRequestFocus(view);
	}
}
