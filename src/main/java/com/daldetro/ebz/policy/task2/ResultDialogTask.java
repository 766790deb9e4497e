/*
 * Serves as a base for background requests that show a loading dialog from DialogUtils and report
 * through GenericResultCallback. Subclasses override load, and the ApiResult it returns is passed
 * to the callback. When load returns null, the callback gets the empty ApiResult held in the
 * result field instead.
 */
package com.daldetro.ebz.policy.task2;

import android.content.Context;
import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.dialog.RatingDialog;

@SuppressWarnings("rawtypes")
public class ResultDialogTask extends AsyncTask{
	
	private GenericResultCallback callback;		//页面响应回调接口
	private ApiResult result = new ApiResult();		//接口返回结果
	private RatingDialog dialog;
	
	public ResultDialogTask(Context context,GenericResultCallback callback){
		this.callback = callback;
		//请求过程进度条
		dialog = DialogUtils.createLoadingDialog(context, null);
	}
	
	
	/**
	 * Returns null here, so without an override the callback always receives the empty default
	 * result.
	 */
	protected ApiResult load(String... params){
		return null;
	}
	
	protected void deliverResult(ApiResult result){
		super.onPostExecute(result);
		dialog.dismiss();
		// Prefers the value returned by load and falls back to the field only when it is null.
		callback.onResult(result != null ? result : this.result);
	}
	
	protected void updateProgress(Integer... args){
		super.onProgressUpdate(args);
	}
	
	@Override
	protected ApiResult doInBackground(Object... args) {
		return load(java.util.Arrays.copyOf(args, args.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ApiResult)result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}

	@Override
	protected void onProgressUpdate(Object... args) {
		updateProgress((Integer[]) args);
	}
}
