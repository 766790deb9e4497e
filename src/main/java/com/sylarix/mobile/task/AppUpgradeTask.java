/*
 * Checks with the server whether a newer app build exists and drives the upgrade flow. runTask
 * sends the installed version code and, on success, posts a confirm dialog whose button starts
 * ApkDownloadListener, then returns null so onTaskResult does nothing further. The listener feeds
 * progress codes back, and onTaskProgress turns them into a download bar and finally an install
 * intent. Error results close that bar and show the message.
 */
package com.sylarix.mobile.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;

import java.io.File;

import org.json.JSONException;

public class AppUpgradeTask extends
		AsyncTaskBase<Object, Integer, ApiResult, Activity> {

	private ProgressDialog downloadDialog;

	public AppUpgradeTask(Activity target) {
		super(target);
	}

	public int getVersionCode(Activity target) {
		// Stays -1 when the package lookup fails, and that -1 is then sent to the server as the
		// version.
		int versionCode = -1;
		PackageManager packageManage = target.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManage
					.getPackageInfo(target.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}

	/**
	 * 供下载监听器发布下载进度
	 */
	void reportProgress(Integer... values) {
		publishProgress(values);
	}

	@Override
	protected ApiResult runTask(final Activity target, Object... params) {
		int versionCode = getVersionCode(target);
		ApiResult result = AppConfig.request(target, "checkVersion",
						"execute", new String[][] { {
								"AppVersion", String.valueOf(versionCode) } });
		if (!result.isSuccess()) {
			return ApiResult.fromError(result.getError());
		} else {
			try {
				// MSG is the dialog text and URL is the download address; a missing key throws
				// JSONException and yields a parse error result.
				final String strMsg = result.getDataObject().getString("MSG");
				final String AppUrl = result.getDataObject().getString("URL");

				// 对话框须在主线程建立
				target.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						AlertDialog.Builder descDialog = new AlertDialog.Builder(
								target);
						// 设置标题
						descDialog.setTitle("提示");
						// 填写自定义内容
						descDialog.setMessage(strMsg);
						// 建立确认button
						descDialog.setPositiveButton("确定",
								new ApkDownloadListener(AppUpgradeTask.this, AppUrl))
								.setCancelable(false)
								// 建立dialog
								.show();
					}
				});

			} catch (JSONException e) {
				return ApiResult.fromError("JSON解析失败！");
			}
			// The dialog appears asynchronously on the UI thread, so the task finishes without
			// waiting for the user's answer.
			return null;

		}
	}

	@Override
	protected void onTaskResult(Activity target, ApiResult result) {
		if (result == null) {
			// 升级提示已由 runTask 弹出
		} else if (result.isSuccess()) {
			try {
				final String strMsg = result.getDataObject().getString("MSG");
				DialogUtils.showConfirm(target, strMsg,
						new NoOpClickListener(this));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			if (downloadDialog != null) {
				downloadDialog.dismiss();
			}
			DialogUtils.showError(target, result.getError());
		}

	}

	@Override
	protected void onTaskProgress(Activity target, Integer... param) {
		// -1 arrives once, when the download starts: the checking dialog is closed and replaced by
		// a horizontal bar running from 0 to 100.
		if (param[0] == -1) {
			progressDialog.dismiss();
			downloadDialog = new ProgressDialog(target);
			downloadDialog.setMessage("Downloading file...");
			downloadDialog.setIndeterminate(false);
			downloadDialog.setMax(100);
			downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			downloadDialog.setCancelable(true);
			downloadDialog.show();
		} else if (param[0] == 101) {
			if (downloadDialog != null) {
				downloadDialog.dismiss();
			}

			// 安装apk
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(
					Uri.fromFile(new File(
							Environment.getExternalStorageDirectory(),
							"upgrade/upgrade.apk")),
					"application/vnd.android.package-archive");
			target.startActivity(intent);
		} else {
			// Percentages assume the -1 step has already created downloadDialog.
			downloadDialog.setProgress(param[0]);
		}
	}

}
