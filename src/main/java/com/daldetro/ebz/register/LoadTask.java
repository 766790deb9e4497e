/*
 * Base task that shows a RatingDialog before work and dismisses it before passing the result to
 * deliverResult. doRequest returns null here and deliverResult only calls the AsyncTask hook, so
 * subclasses must override both for any effect.
 */
package com.daldetro.ebz.register;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Arrays;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.ui.dialog.RatingDialog;

public class LoadTask extends AsyncTask{
	private static final int CONNECT_TIMEOUT = 60000;
	private static final int READ_TIMEOUT = 40000;
	
	private RatingDialog dialog;
	@SuppressWarnings("unused")
	private ApiResult result;
	
	public LoadTask(Context context){
		dialog = new RatingDialog(context);
	}
	
	protected ApiResult doRequest(String... params){
		return null;
	}
	
	protected void deliverResult(ApiResult result) {
		super.onPostExecute(result);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// The Object varargs are copied into a String[], and a non-String element throws
		// ArrayStoreException.
		return doRequest(Arrays.copyOf(params, params.length, String[].class));
	}
	
	@Override
	protected void onPostExecute(Object result) {
		this.dialog.dismiss();
		deliverResult((ApiResult)result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.dialog.show();
	}
}
