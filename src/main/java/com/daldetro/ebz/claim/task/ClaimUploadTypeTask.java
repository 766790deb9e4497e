/*
 * Fetches the claim file types the server accepts and passes them to
 * ClaimFileUploadActivity.showFileTypeChooser as a JSONArray of name/code objects. The request
 * runs on the worker thread with no parameters and no dialog. Building the array from the reply's
 * claimRequireList happens in deliverResult on the main thread, and the activity receives the raw
 * response as well.
 */
package com.daldetro.ebz.claim.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.claim.ClaimFileUploadActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取文件类型Task
 */
public class ClaimUploadTypeTask extends AsyncTask {

	private ClaimFileUploadActivity activity;

	public ClaimUploadTypeTask(ClaimFileUploadActivity activity) {
		this.activity = activity;
	}

	/* gets called in worker thread */
	protected ApiResult fetchUploadTypes(String... args) {
		ApiResult result;
		try {
			// No parameters are sent with this request.
			result = RequestHelper.request("mobile/claimReport.do?method=claimUploadFileType", null);

		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	protected void deliverResult(final ApiResult response) {
		super.onPostExecute(response);
		// Stays null on a failed or null response, so the activity gets null types together with
		// the failed result. A successful reply with an empty or missing list gives an empty
		// JSONArray instead.
		JSONArray types = null;
		if (response != null && response.isSuccess()) {
			Map<String, Object> payload = response.getData();
			// Each element is expected to be a map with name and code strings.
			List<HashMap<String,String>> fileTypes=(List<HashMap<String,String>>) payload.get("claimRequireList");
			types=new JSONArray();
			if (fileTypes!=null && fileTypes.size() > 0) {
				for (int i = 0; i < fileTypes.size(); i++) {
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("name", fileTypes.get(i).get("name"));
						jsonObject.put("code", fileTypes.get(i).get("code"));
					} catch (JSONException e) {
						// A JSONException is only logged, and the object is still appended to the
						// array.
						e.printStackTrace();
					}
					types.put(jsonObject);
				}
			}
		}
		activity.showFileTypeChooser(response, types);
	}

	protected void updateProgress(Integer... args) {
		super.onProgressUpdate(args);
	}

	/* gets called in worker thread */
	@Override
	protected Object doInBackground(Object... args) {
		return fetchUploadTypes(java.util.Arrays.copyOf(args, args.length, String[].class));
	}

	/* gets called in main thread */
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Object... percentages) {
		// The cast requires that publishProgress was called with a real Integer[] array.
		updateProgress((Integer[]) percentages);
	}
}
