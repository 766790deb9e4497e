/*
 * Runs a version check and then requests a login captcha in the background. On the UI thread it
 * shows the captcha image as the background of a TextView and passes the code to an optional
 * CodeCallback. fetchCaptcha stores the version-check response in the result field and returns the
 * captcha response. showCaptcha reads both, so the outcome of the version check decides whether
 * the captcha is shown at all.
 */
package com.daldetro.ebz.common.task;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.MyApplication;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.util.BitmapCodec;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** 取验证码任务 */
public class CaptchaTask extends AsyncTask {
	private CodeCallback callback = null;
	/**
	 * Version-check response, set by fetchCaptcha and checked in showCaptcha before the captcha
	 * response is used.
	 */
	private ApiResult result = null;
	private SuperActivity activity;
	TextView imageView;
	
	/** 构造函数 */
	public CaptchaTask(TextView imageView, CodeCallback callback, SuperActivity activity) {
		this.imageView = imageView;
		this.callback = callback;
		this.activity = activity;
	}
	/** 构造函数 */
	public CaptchaTask(TextView imageView, SuperActivity activity) {
		this.imageView = imageView;
		this.activity = activity;
	}

	protected ApiResult fetchCaptcha(String...params) {
		//获取版本号
		Integer versionCode;
		// MyApplication.defaultIndex caches the app's versionCode across tasks. -1 means it has
		// not been read yet, so PackageManager is queried only the first time.
		if(MyApplication.defaultIndex==-1)
		{
			PackageManager pm =  activity.getPackageManager();
			PackageInfo pInfo = null;
			try {
				pInfo = pm.getPackageInfo(activity.getPackageName(), -1);
				if(pInfo == null)
				{
					// 未取得包信息
					result = RequestHelper.createNetworkError();
					// The null return skips both requests; showCaptcha then sees the network-error
					// result stored here.
					return null;
				}
				
				versionCode = pInfo.versionCode;
				MyApplication.defaultIndex = pInfo.versionCode;
			} catch (PackageManager.NameNotFoundException e) 
			{
				e.printStackTrace();
			}
		}
		versionCode = MyApplication.defaultIndex;
		/*
		 * check版本号
		 */
		Map<String, Object> pa = new HashMap<String, Object>();
		// The version code is sent as a decimal string, so 12 becomes "12".
		String versionCodestr = versionCode + "";
		pa.put("appVersionCode", versionCodestr);
		
		try
		{
			result = RequestHelper.request("mobile/push/android.do?method=checkVersion", pa);
		}
		catch(IOException e)
		{
			// If the version check cannot reach the server, no captcha is requested and null is
			// returned.
			result = RequestHelper.createNetworkError();
			// 通讯中断的时候不作验证码的取得
			return null;
		}
		/*
		 * 获取验证码
		 */
		ApiResult codeResult;
		try
		{
			codeResult = RequestHelper.request("mobile/vCode.do?method=getVcode_login", null);
		}
		catch(IOException e)
		{
			// A failure here affects only the captcha response; result still holds the
			// version-check outcome.
			codeResult = RequestHelper.createNetworkError();
		}
		
		return codeResult;
	}

	protected void showCaptcha(ApiResult data){
		super.onPostExecute(data);

		// A failed version check goes to the activity's handleFailure and stops here. The
		// exception is an error message equal to the no_need_to_update string, which lets the
		// captcha through.
		if(result != null && !result.isSuccess() && !result.getErrorMessage().equals( activity.getString(R.string.no_need_to_update)) )
		{
			activity.handleFailure(result);
			return ;
		}
		// The response counts as a captcha only when it carries a verify code. The image is then
		// decoded from the Base64 text in the verifyImage entry.
		if(data != null && data.getVerifyCode() != null)
		{
			String verifyImage = (String) data.getData().get("verifyImage");
			String verifyCode = data.getVerifyCode();
			
			System.out.println("验证码字段"+verifyCode);
			Bitmap bitmap = BitmapCodec.decodeBase64Bitmap(verifyImage);
			
			BitmapDrawable drawable = new BitmapDrawable(bitmap);
			imageView.setBackgroundDrawable(drawable);
			// Clearing the text leaves only the captcha image visible.
			imageView.setText("");
			
			if (callback != null) callback.onCodeReceived(verifyCode);
		}
		else
		{
			imageView.setText("获取失败");
			imageView.setTextSize(16);
			imageView.setBackgroundResource(R.drawable.click_password);
			// Callers receive an empty string rather than null when no code was obtained.
			if (callback != null) callback.onCodeReceived("");
		}
	}
	
	protected void updateProgress(Integer...values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected Object doInBackground(Object...params) {

		String[] args = new String[params.length];
		for(int i = 0; i < args.length; i++)
		{
			args[i] =(String) params[i];
		}
		
		return this.fetchCaptcha(args);
	}

	@Override
	protected void onPostExecute(Object result) {
		
		ApiResult ar = (ApiResult)result;
		this.showCaptcha(ar);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Placeholder that stays until showCaptcha replaces it with the image or the failure text.
		imageView.setText("获取中...");
		imageView.setTextSize(16);
		imageView.setBackgroundResource(R.drawable.click_password);
	}

	@Override
	protected void onProgressUpdate(Object...values) {
		Integer[] args = new Integer[values.length];
		for(int i = 0; i < args.length; i++)
		{
			args[i] =(Integer) values[i];
		}
		
		this.updateProgress(args);
	}
	
}
