/*
 * A raw AsyncTask skeleton: doInBackground casts its parameters to a String array for query, which
 * returns null here. onPostExecute then casts the outcome to ApiResult and passes it to
 * deliverResult.
 */
package com.daldetro.ebz.charge.task;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;

public class ChargeQueryTaskBase extends AsyncTask {

	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
	}

	protected ApiResult query(String...param) {
		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return this.query((String[])params);
	}
	@Override
	protected void onPostExecute(Object result) {
		this.deliverResult((ApiResult) result);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
