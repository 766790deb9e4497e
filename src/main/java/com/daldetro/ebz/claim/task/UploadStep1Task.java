/*
 * Sends the first step of a claim file upload, a claim number and an area id, and hands the
 * server's reply to ClaimReportFinishActivity.handleResult. A loading dialog is shown meanwhile.
 * The call runs on the worker thread through RequestHelper, with an IOException turned into a
 * network-error result. The dialog is dismissed on the main thread before the activity is called.
 */
package com.daldetro.ebz.claim.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.claim.ClaimReportFinishActivity;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UploadStep1Task extends AsyncTask {

	private ClaimReportFinishActivity activity;
	private RatingDialog loadingDialog;

	private String claimNo;
	private String areaId;

	public UploadStep1Task(ClaimReportFinishActivity activity) {
		this.activity = activity;
		this.loadingDialog = DialogUtils.createLoadingDialog(this.activity, null);
	}

	/* gets called in worker thread */
	protected ApiResult uploadStep1(String... args) {
		// Needs at least two arguments, the claim number first and then the area id.
		this.claimNo = args[0];
		this.areaId = args[1];
		ApiResult result;
		Map<String, Object> params = new HashMap<String, Object>();
		// The claim number goes out under the key unCpnstNo, not claimNo.
		params.put("unCpnstNo", claimNo);
		params.put("areaId", areaId);
		try {
			result = RequestHelper.request("mobile/claimReport.do?method=uploadClaimFileStep1", params);

		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		return result;
	}

	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
		loadingDialog.dismiss();
		activity.handleResult(result);
	}

	/**
	 * Only forwards to the base method, so progress updates have no visible effect for this task.
	 */
	protected void updateProgress(Integer... args) {
		super.onProgressUpdate(args);
	}

	/* gets called in worker thread */
	@Override
	protected Object doInBackground(Object... args) {
		return this.uploadStep1(java.util.Arrays.copyOf(args, args.length, String[].class));
	}

	/* gets called in main thread */
	@Override
	protected void onPostExecute(Object result) {
		this.deliverResult((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		loadingDialog.show();
	}

	@Override
	protected void onProgressUpdate(Object... percentages) {
		this.updateProgress((Integer[]) percentages);
	}
}
