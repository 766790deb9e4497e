/*
 * Handles the FundDetail WebView's page-progress and JavaScript dialog callbacks. When progress
 * reaches 100, it closes the loading dialog that FundDetailWebViewClient opens on navigation; the
 * two classes share detail.loadingDialog. The page's alert, confirm and prompt calls become native
 * AlertDialogs, and their buttons settle the pending JsResult. The remaining overrides only
 * delegate to WebChromeClient.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

class FundDetailChromeClient extends WebChromeClient {

    final FundDetail detail;

    FundDetailChromeClient(FundDetail detail) {
        this.detail = detail;
    }

    //页面加载进度
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100 && detail.loadingDialog != null && detail.loadingDialog.isShowing()) {
            detail.loadingDialog.dismiss();
            // Setting the field back to null matters, because FundDetailWebViewClient only creates
            // a loading dialog when it finds null. That way the next navigation gets a fresh one.
            detail.loadingDialog = null;
        }
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             final JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
        b.setTitle("对话框").setMessage(message)
                .setPositiveButton("确定", null);
        b.setOnKeyListener(new JsAlertKeyListener(this));
        // 禁止响应按back键的事件
        b.setCancelable(false);
        b.create().show();
        // The result is confirmed right after show, so the page's alert() returns at once instead
        // of waiting for the user to press 确定.
        result.confirm();
        // Returning true tells the WebView that this client handles the dialog, so the WebView
        // does not show its own.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url,
                               String message, final JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
        b.setTitle("对话框").setMessage(message)
                .setPositiveButton("确定", new JsConfirmPositiveListener(this, result))
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
        // Covers a dialog cancelled without a button press, so the JsResult is still answered with
        // cancel.
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        // Consuming every key, back included, keeps the dialog open until a button is pressed.
        b.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);
                return true;
            }
        });
        b.create().show();
        // Returning true leaves the page's confirm() pending until one of the listeners above
        // calls confirm or cancel on the result.
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url,
                              String message, String defaultValue, final JsPromptResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
        b.setTitle("对话框").setMessage(message);
        final EditText et = new EditText(view.getContext());
        et.setSingleLine();
        et.setText(defaultValue);
        b.setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text in the single-line field, prefilled with defaultValue, becomes
                        // the page's prompt() value; 取消 cancels the result instead.
                        result.confirm(et.getText().toString());
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
        // As in onJsConfirm, every key is consumed, so only the buttons close the dialog.
        b.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                Log.v("onJsPrompt", "keyCode==" + keyCode + "event=" + event);
                return true;
            }
        });
        b.create().show();
        return true;

    }


    /**
     * This override and the ones below add nothing to WebChromeClient's default behaviour.
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message,
                                    JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog,
                                  boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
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
