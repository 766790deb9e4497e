/*
 * Base callback whose no-op onSuccess overloads are overridden to suit the request variant, with
 * or without columns. onFailure shows the message through DialogUtils unless overridden;
 * showProgress is read by AppConfig.run.
 */
package com.sylarix.mobile.net;

import android.content.Context;

import com.sylarix.mobile.util.DialogUtils;

/**
 * 异步请求 ({@link AppConfig}) 的回调，在主线程调用；进度框由 AppConfig 显示与关闭
 */
public class BaseHttpCallback {
	protected Context context;
	/** 请求期间是否显示进度框 */
	boolean showProgress;

	public BaseHttpCallback(Context context) {
		// Shows the progress dialog during the request by default.
		this(context, true);
	}

	public BaseHttpCallback(Context context, boolean showProgress) {
		this.context = context;
		this.showProgress = showProgress;
	}

	/** 服务端返回成功 (Flag 以 Y 开头) */
	public void onSuccess(Object tag, ApiResult result) {
	}

	/** 按列取出的结果行（带 columns 的请求） */
	public void onSuccess(Object tag, String[][] rows) {
	}

	/** 通信失败或服务端返回失败：默认显示错误信息 */
	public void onFailure(Object tag, String message) {
		DialogUtils.showError(context, message);
	}
}
