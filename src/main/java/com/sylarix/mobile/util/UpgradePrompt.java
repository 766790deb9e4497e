/*
 * Shows an update dialog with the given message; the positive button sends url in an ACTION_VIEW
 * intent to whichever app handles it, and the negative button only dismisses.
 */
package com.sylarix.mobile.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 版本升级提示：显示服务端的说明，确定后到 url 下载新版本
 */
public class UpgradePrompt {

	public static void handleUpgrade(final Activity activity, String flag, final String url, String msg) {
		new AlertDialog.Builder(activity).setTitle("版本更新").setMessage(msg)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				}).setNegativeButton("以后再说", null).show();
	}
}
