// Stand-in for the payment plugin's transaction starter: there is no payment server here, so a transaction
// is never sent and never completes; the user is told so.
package com.calsaro.core;

import android.content.Context;

import com.unionpay.upomp.lthj.plugin.ui.HomeActivity;

public class TransactionLauncher {
	public static void launch(Context context, HomeActivity home, String account, String credential, boolean remember) {
		DialogManager.getInstance().showMessage(context, "确定", "交易未完成");
	}

	public static void launchQuery(String text, String extra, int type, Context context, HomeActivity home, Object param) {
		DialogManager.getInstance().showMessage(context, "确定", "交易未完成");
	}
}
