package com.daldetro.ebz.claim.task;

import android.os.AsyncTask;

import com.daldetro.ebz.claim.model.CodeEntry;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.claim.ClaimServeQueryActivity;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.util.List;

/**
 * 
 * background delivery of the serve list to the query screen.
 *
 */
public class ClaimServeSaveTask extends AsyncTask<String, Void, ApiResult> {

	private ClaimServeQueryActivity activity;

	private RatingDialog dialog;

	private ApiResult result;

	private List<CodeEntry> serveList;

	/**
	 * The dialog is bound to the activity, so the activity must still be alive when onPreExecute
	 * runs.
	 */
	public ClaimServeSaveTask(ClaimServeQueryActivity activity, List<CodeEntry> serveList) {
		this.activity = activity;
		this.serveList = serveList;
		dialog = new RatingDialog(activity);
	}

	/**
	 * wrap the serve list in a successful result
	 */
	protected ApiResult saveServeList(String... inputs) {

		result = new ApiResult();
		result.setSuccess(true);
		result.setList(serveList);
		return null;
	}

	/**
	 * render UI leveraging the result
	 */
	protected void deliverResult(ApiResult backgroundResult) {
		super.onPostExecute(backgroundResult);
		dialog.dismiss();
		// The activity receives the field set in the background step, not the null parameter.
		activity.handleQueryResult(result);
	}

	/**
	 * Automatically executed in the background thread.
	 */
	@Override
	protected ApiResult doInBackground(String... params) {
		return saveServeList(params);
	}

	/**
	 * Automatically executed upon completion of doInBackground in the UI
	 * thread.
	 */
	@Override
	protected void onPostExecute(ApiResult result) {
		deliverResult(result);
	}

	/**
	 * Automatically executed in the UI thread before execution of
	 * doInBackground.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}
}
