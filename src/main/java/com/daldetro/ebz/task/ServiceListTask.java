/*
 * Loads the list of special services from the server and maps each entry into a ServiceItem. The
 * request sends an empty form. A loading dialog shows before the background step and is dismissed
 * in deliver, which then passes the ApiResult to the callback. A successful result carries the
 * items as its payload, a network failure carries the helper's error result, and a null response
 * reaches the callback as null.
 */
package com.daldetro.ebz.task;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.model.ServiceItem;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询特色服务列表。
 */
public class ServiceListTask extends AsyncTask<String, Integer, ApiResult> {

	private ServiceListCallback callback = null;

	private RatingDialog dialog = null;

	public ServiceListTask(Context context, ServiceListCallback callback) {
		this.callback = callback;
		dialog = DialogUtils.createLoadingDialog(context, null);
	}

	protected ApiResult query(String... params) {
		List<ServiceItem> services = new ArrayList<ServiceItem>();
		ApiResult result = null;
		Map<String, Object> form = new HashMap<String, Object>();
		// The form stays empty, so the request carries no parameters of its own.
		try {
			result = RequestHelper.request(
					"/mobile/querySpecialService.do?method=getServiceList",
					form);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
			e.printStackTrace();
		}
		if (result == null) {
			return null;
		} else {
			if (result.isSuccess()) {
				Map<String, Object> data = result.getData();
				// The data must hold a services list; each element is a map read by the server's
				// key names.
				List<Map> list = (List<Map>) data.get("services");
				for (Map m : list) {
					ServiceItem item = new ServiceItem();
					// Server keys map to bean fields: applicationID to id, applicationName to
					// name, description to description and proxyInternetUrl to url.
					item.setId((String) m.get("applicationID"));
					item.setName((String) m.get("applicationName"));
					item.setDescription((String) m.get("description"));
					item.setUrl((String) m.get("proxyInternetUrl"));
					services.add(item);
				}
				// The items keep the server's order.
				result.setPayload(services);
			}
		}
		return result;
	}

	protected void deliver(ApiResult response) {
		super.onPostExecute(response);
		dialog.dismiss();
		// Runs on the main thread after the dialog is dismissed.
		callback.onResult(response);
	}

	protected void reportProgress(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected ApiResult doInBackground(String... params) {
		return query(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		deliver(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		reportProgress(values);
	}
}
