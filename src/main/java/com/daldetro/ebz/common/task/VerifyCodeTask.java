/*
 * Requests a login captcha code in the background and, once a code arrives, starts an
 * EncryptedLoginTask with the stored credentials, the code and the ContextCallback listener. A
 * RatingDialog covers the request. onVerifyCodeResult dismisses it and shows a toast instead of
 * logging in when the response is null or has no verify code.
 */
package com.daldetro.ebz.common.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.sylarix.mobilebiz.chinalife.widget.ContextCallback;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.register.EncryptedLoginTask;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;

/** 取验证码任务 */
public class VerifyCodeTask extends AsyncTask {
	
	private ApiResult result = null;
	private String verifyCode;
	private String userName, password;
	private Activity activity;
	
	private ContextCallback listener;
	private RatingDialog progressDialog;
	public VerifyCodeTask(String userName, 
			String password,
			Activity activity,
			ContextCallback listener) 
	{
		this.userName = userName;
		this.password = password;
		this.activity = activity;
		// Passed on to EncryptedLoginTask when the login starts.
		this.listener = listener;
		progressDialog = new RatingDialog(activity);
	}
	
	/**
	 * AsyncTask的生命周期起始方法 验证码获取
	 * doInBackground执行前执行。
	 * */
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

	/**
	 * AsyncTask的生命周期核心方法 取得登录验证码
	 * @param values 未使用
	 * */
	protected ApiResult requestVerifyCode(String...values) {
		try 
		{
			// An IOException is converted to a network-error result instead of propagating.
			result = RequestHelper.request("mobile/vCode.do?method=getVcode", null);
		}
		catch(IOException e) 
		{
			result = RequestHelper.createNetworkError();
		}
		return result;
	}
	
	/**
	 * AsyncTask的生命周期结束方法 验证码获取结果处理
	 * 在doInBackground完成后执行
	 * @param result doInBackground的返回值
	 * */
	public void onVerifyCodeResult(ApiResult result) {
		super.onPostExecute(result);
		
		if(result != null && result.getVerifyCode() != null)
		{
			// 取得验证码
			verifyCode = result.getVerifyCode().toString();
		}
		else
		{
			// 如果验证码获取失败，用该值标示
			this.verifyCode = "获取失败";
		}
		
		// 进度条消失 
		progressDialog.dismiss();
		
		// A null response gets the network-settings toast, and a response without a code gets the
		// captcha-failure toast. In both cases the method returns before the login.
		if(this.verifyCode.equals("获取失败"))
		{
			if(result == null) 
			{
				Toast.makeText(activity, "网络请求失败 \n 请检查手机网络设置。", Toast.LENGTH_SHORT)
				.show();
				return;
			}
			else if(result.getVerifyCode() == null) 
			{
				// 不去做登录，显示文字
				Toast.makeText(activity, "验证码获取失败", Toast.LENGTH_SHORT)
					.show();
				
				return;
			}
		}
		
		// 登录
		new EncryptedLoginTask(activity, listener).execute(this.userName, this.password, this.verifyCode);
	}

	@Override
	protected Object doInBackground(Object... params) {
		
		String[] args = new String[params.length];
		for(int i = 0; i < args.length; i++)
		{
			args[i] =(String) params[i];
		}
		return requestVerifyCode(args);
	}

	@Override
	public void onPostExecute(Object result) {

		ApiResult ar = (ApiResult)result;
		onVerifyCodeResult(ar);
	}

}
