/*
 * Checks that the app's package info can be read, requests a captcha code, and then starts an
 * EncryptedLoginTask with the stored user name, password and that code. checkAppAndRequestCode
 * runs in the background and returns the captcha response. It records a network error in the
 * result field only when package info is missing. onCheckResult uses that field on the UI thread
 * to decide whether to continue.
 */
package com.daldetro.ebz.common.task;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.Toast;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.register.EncryptedLoginTask;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;

public class StartupCheckTask extends AsyncTask {
	
	/**
	 * Assigned only when package info is missing. While it stays null, onCheckResult goes on to
	 * the login step.
	 */
	private ApiResult result = null;
	private String verifyCode;
	private String userName, password;
	private SuperActivity activity;
	private RatingDialog progressDialog;
	public StartupCheckTask(String userName, 
			String password,
			SuperActivity activity) 
	{
		this.userName = userName;
		this.password = password;
		this.activity = activity;
		progressDialog = new RatingDialog(activity);
	}
	
	/**
	 * AsyncTask的生命周期起始方法 启动检测
	 * doInBackground执行前执行。
	 * */
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

	/**
	 * AsyncTask的生命周期核心方法 启动(包信息及验证码)检测
	 * @param values 未使用
	 * */	
	protected ApiResult checkAppAndRequestCode(String...values) {
		ApiResult codeResult = null;
		 
		// 取得版本号
		PackageManager pm =  activity.getPackageManager();
		try {
			PackageInfo pInfo = pm.getPackageInfo(activity.getPackageName(), -1);
			System.out.println("activity.getPackageName()"+ activity.getPackageName().toString());
			if(pInfo == null)
			{
				// 未取得包信息
				result = RequestHelper.createNetworkError();
				// Returning null skips the captcha request altogether.
				return null;
			}
			
			int versionCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			
			e.printStackTrace();
		}
		
		try 
		{
			// An IOException becomes a network-error result instead of propagating.
			codeResult = RequestHelper.request("mobile/vCode.do?method=getVcode", null);
		}
		catch(IOException e) 
		{
			codeResult = RequestHelper.createNetworkError();
		}
		return codeResult;
	}
	
	/**
	 * AsyncTask的生命周期结束方法 启动检测结果处理
	 * 在doInBackground完成后执行
	 * @param result doInBackground的返回值
	 * */
	public void onCheckResult(ApiResult result) {
		// Receives the captcha response, while this.result separately holds the package-check
		// outcome. The login path runs when that outcome is null, successful, or carries the
		// no_need_to_update message.
		super.onPostExecute(result);
		
		// 不需要升级
		if(this.result == null 
				|| this.result.isSuccess() 
				|| this.result.getErrorMessage().equals(activity.getString(R.string.no_need_to_update)))
		{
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
			
			// The placeholder string doubles as the failure flag, so failure is detected by
			// comparing against it. On failure the user is asked to restart and no login starts;
			// otherwise the login receives user name, password and code in that order.
			if(this.verifyCode.equals("获取失败"))
			{
				Toast.makeText(activity, "启动不成功，请重新启动！", Toast.LENGTH_SHORT)
				.show();
				return;
			}
			
			// 登录
			new EncryptedLoginTask(activity, null).execute(this.userName, this.password, this.verifyCode);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		
		String[] args = new String[params.length];
		for(int i = 0; i < args.length; i++)
		{
			args[i] =(String) params[i];
		}
		return checkAppAndRequestCode(args);
	}

	@Override
	public void onPostExecute(Object result) {

		ApiResult ar = (ApiResult)result;
		onCheckResult(ar);
	}
}
