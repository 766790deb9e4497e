/*
 * Checks in the background whether a fixed payment-plugin package is installed, showing a loading
 * dialog meanwhile. doInBackground runs the pm shell command to list packages and scans its output
 * line by line. onPostExecute dismisses the dialog and passes the answer to the activity's
 * checkPayPlugin.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class UnionPayCheckTask extends AsyncTask<String, Integer, Boolean> {
	final PolicyChargeStepOneActivity activity;
	private RatingDialog loadingDialog = null;

	public UnionPayCheckTask(PolicyChargeStepOneActivity activity) {
		this.activity = activity;
		this.loadingDialog = DialogUtils.createLoadingDialog(activity, null);
	}

	protected Boolean doInBackground(String... params) {
		return this.isUnionPayInstalled(params);
	}

	protected Boolean isUnionPayInstalled(String... params) {
		String line = "";
		boolean installed = false;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("pm list packages")
					.getInputStream()));
			while (true) {
				line = reader.readLine();
				// An empty or null line ends the scan, so a blank line in the output stops it
				// early and the result is false.
				if (TextUtils.isEmpty(line)) {
					reader.close();
					break;
				}
				// Only an exact line match counts, including the package: prefix that pm prints.
				if (line.equals("package:com.unionpay.uppay")) {
					installed = true;
					break;
				}
			}
		} catch (IOException e) {
			// An IOException from exec or from reading is logged, and the result stays false.
			e.printStackTrace();
		}
		return Boolean.valueOf(installed);
	}

	protected void onCheckDone(Boolean installed) {
		super.onPostExecute(installed);
		loadingDialog.dismiss();
		this.activity.checkPayPlugin(installed.booleanValue());
	}

	protected void onPostExecute(Boolean result) {
		onCheckDone(result);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		this.loadingDialog.show();
	}

	protected void onProgress(Integer... values) {
		super.onProgressUpdate(values);
	}

	protected void onProgressUpdate(Integer... values) {
		onProgress(values);
	}
}
