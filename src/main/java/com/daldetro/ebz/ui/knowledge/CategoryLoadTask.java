/*
 * Loads the list of knowledge categories in the background for InsureKnowLedgeActivity, showing a
 * loading dialog in onPreExecute and dismissing it when the result arrives. loadCategories sends
 * the request and turns each raw "list" entry into a TripleHolder payload; showCategories then
 * hands that list to the activity and its adapter, or reports the error.
 */
package com.daldetro.ebz.ui.knowledge;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.model2.TripleHolder;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.daldetro.ebz.R;

class CategoryLoadTask extends AsyncTask {

	final InsureKnowLedgeActivity activity;
	private RatingDialog dialog = null;

	public CategoryLoadTask(InsureKnowLedgeActivity activity) {
		super();
		this.activity = activity;
		dialog = DialogUtils.createLoadingDialog(activity, null);
	}

	protected ApiResult loadCategories(Void avoid[]) {
		ApiResult apiResult;
		try {
			// No parameters are sent to getCategories; an IOException becomes a network-error
			// result instead of being thrown.
			apiResult = RequestHelper.request("mobile/knowledge.do?method=getCategories", null);
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
			apiResult = RequestHelper.createNetworkError();
		}
		if (apiResult != null && apiResult.isSuccess()) {
			List<TripleHolder> list = new ArrayList<TripleHolder>();
			for (Map<?, ?> item : (List<Map<?, ?>>) apiResult.getData()
					.get("list")) {
				// Holder values in order: id, name, createTime; ItemClickListener later reads the
				// id back with getFirst().
				list.add(new TripleHolder((String) item.get("id"), (String) item
						.get("name"), (String) item.get("createTime")));
			}

			apiResult.setPayload(list);
		}
		return apiResult;
	}

	/**
	 * A null result closes the activity after a network-error toast, while an unsuccessful one
	 * only shows the server's message.
	 */
	protected void showCategories(ApiResult apiResult) {
		super.onPostExecute(apiResult);
		dialog.dismiss();
		if (apiResult == null) {
			ToastUtils.show(activity, R.string.pub_network_error, ResultType.WRONG);
			activity.finish();
		} else if (apiResult.isSuccess()) {
			activity.categories = (List<TripleHolder>) apiResult.getPayload();
			activity.adapter.setItems(activity.categories);
		} else {
			ToastUtils.show(activity, apiResult.getErrorMessage(),
					ResultType.WRONG);
		}
	}

	@Override
	protected Object doInBackground(Object[] args) {
		return loadCategories((Void[]) args);
	}

	@Override
	protected void onPostExecute(Object result) {
		showCategories((ApiResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}

}
