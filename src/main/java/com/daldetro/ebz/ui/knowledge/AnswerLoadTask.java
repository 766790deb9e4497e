/*
 * Fetches the answers of one knowledge category in the background and hands them to the answer
 * screen's adapter. A loading dialog is shown before the request and dismissed when the result
 * arrives. doInBackground and onPostExecute only forward to loadAnswers and showAnswers, which do
 * the work; on success the raw "list" maps become QuintupleHolder objects stored as the result's
 * payload.
 */
package com.daldetro.ebz.ui.knowledge;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.model2.QuintupleHolder;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.daldetro.ebz.R;

class AnswerLoadTask extends AsyncTask {

	final InsureKnowLedageAnsweraActivity activity;
	private RatingDialog dialog;

	public AnswerLoadTask(InsureKnowLedageAnsweraActivity activity) {
		super();
		this.activity = activity;
		dialog = DialogUtils.createLoadingDialog(activity, null);
	}

	/**
	 * Runs on the background thread and sends the activity's categoryId as cateId to the getList
	 * endpoint; an IOException becomes a network-error result instead of being thrown.
	 */
	protected ApiResult loadAnswers(Void avoid[]) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cateId", activity.categoryId);
		ApiResult apiResult;
		try {
			apiResult = RequestHelper.request(
					"mobile/knowledge.do?method=getList", map);
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
			apiResult = RequestHelper.createNetworkError();
		}
		if (apiResult != null && apiResult.isSuccess()) {
			List<QuintupleHolder> list = new ArrayList<QuintupleHolder>();
			// Each entry's cateId, content, createTime, id and title become the holder's five
			// values in that order.
			for (Map<?, ?> item : (List<Map<?, ?>>) apiResult.getData()
					.get("list")) {
				list.add(new QuintupleHolder((String) item.get("cateId"),
						(String) item.get("content"), (String) item.get("createTime"),
						(String) item.get("id"), (String) item.get("title")));
			}

			apiResult.setPayload(list);
		}
		return apiResult;
	}

	/**
	 * Runs on the main thread: a null result closes the screen after a network-error toast, while
	 * an unsuccessful one keeps the screen and shows the server's error message.
	 */
	protected void showAnswers(ApiResult apiResult) {
		super.onPostExecute(apiResult);
		dialog.dismiss();
		if (apiResult == null) {
			ToastUtils.show(activity, R.string.pub_network_error, ResultType.WRONG);
			activity.finish();
		} else if (apiResult.isSuccess()) {
			// The payload here is the holder list set in loadAnswers, which is only set for
			// successful results.
			activity.answers = (List<QuintupleHolder>) apiResult.getPayload();
			activity.adapter.setItems(activity.answers);
		} else {
			ToastUtils.show(activity, apiResult.getErrorMessage(),
					ResultType.WRONG);
		}
	}

	@Override
	protected Object doInBackground(Object[] args) {
		return loadAnswers((Void[]) args);
	}

	@Override
	protected void onPostExecute(Object result) {
		showAnswers((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}

}
