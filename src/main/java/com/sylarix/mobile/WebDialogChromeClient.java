/*
 * Replaces the web view's JavaScript alert, confirm and prompt boxes with native dialogs, and
 * closes the owning activity's loading dialog once a page finishes loading. Each dialog gets
 * listeners built with the page's JsResult, and the button or cancel listeners settle that result.
 * The remaining overrides only call through to the base client.
 */
package com.sylarix.mobile;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

class WebDialogChromeClient extends WebChromeClient{
	final BaseWebViewActivity activity;
	
	WebDialogChromeClient(BaseWebViewActivity owner){
		super();
		this.activity = owner;
	}
	
	@Override
	public void onCloseWindow(WebView window) {
		super.onCloseWindow(window);
	}

	@Override
	public boolean onCreateWindow(WebView view,
			boolean isDialog, boolean isUserGesture, Message resultMsg) {
		return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
		b.setTitle("对话框");
		b.setMessage(message).setPositiveButton("确定",
				null);
		b.setOnKeyListener(new JsAlertKeyListener(this));
		// The alert cannot be cancelled and JsAlertKeyListener consumes every key, so only OK
		// closes it.
		b.setCancelable(false);
		b.create().show();
		// The result is confirmed right after show(), so the page's script continues without
		// waiting for the OK tap.
		result.confirm();
		return true;
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message,
			final JsResult result) {
		return super.onJsBeforeUnload(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
		b.setTitle("对话框").setMessage(message)
				.setPositiveButton("确定", new JsConfirmOkListener(this,result))
				.setNeutralButton("取消", new JsConfirmCancelListener(this,result));
		// Dismissing the confirm dialog without pressing a button still settles the result through
		// JsCancelListener.
		b.setOnCancelListener(new JsCancelListener(this,result));
		b.setOnKeyListener(new JsDialogKeyListener(this));
		b.create().show();
		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, final JsPromptResult result) {
		AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
		b.setTitle("对话框").setMessage(message);
		final EditText et = new EditText(view.getContext());
		et.setSingleLine();
		et.setText(defaultValue);
		b.setView(et).setPositiveButton("确定",new JsPromptConfirmListener(this,result, et))
				.setNeutralButton("取消", new JsPromptCancelListener(this,result));
		// JsPromptKeyListener consumes Back, so the prompt can only be closed through its buttons.
		b.setOnKeyListener(new JsPromptKeyListener(this));
		b.create().show();
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// 如果整个页面已经加载完毕，则取消加载对话框
		if (newProgress == 100 && this.activity.loadingDialog !=null
				&& this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
            // Clearing the field lets WebPageClient create a new loading dialog on the next
            // navigation.
            this.activity.loadingDialog = null;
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
