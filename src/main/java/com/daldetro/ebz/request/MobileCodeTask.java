/*
 * Asks the server to send an SMS verification code for an identity check, sending the mobile
 * number with the user's identity elements. doInBackground converts gender and ID type to
 * dictionary codes and stores the response in the result field, replacing a null response with a
 * network error. onPostExecute dismisses the dialog and always passes that field to
 * TestCodeIdentityActivity.onSmsResult.
 */
package com.daldetro.ebz.request;

import android.os.AsyncTask;

import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.usersettings.TestCodeIdentityActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MobileCodeTask extends AsyncTask<String, Integer, ApiResult> {
	private ApiResult result = new ApiResult();
	private TestCodeIdentityActivity activity;
	private RatingDialog dialog;

	public MobileCodeTask(TestCodeIdentityActivity activity) {
		super();

		// 视图和数据服务代理
		this.activity = activity;
		// 等待视图
		dialog = new RatingDialog(activity);

	}

	@Override
	protected ApiResult doInBackground(String... params) {

		// 手机号
		String mobile = params[0];
		// Positional arguments are mobile, birthday, gender, ID number, ID type and name. Gender
		// and ID type go through CodeDictionary; the rest are sent as given.
		String birthday = params[1];
		String gender = params[2];
		String idCode = params[3];
		String cardType = params[4];
		// 姓名
		String name = params[5];

		// 参数
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("mobile", mobile);
		param.put("birthDate", birthday);
		param.put("sex", CodeDictionary.getCode(DictType.JTGENDER, gender));
		param.put("idNo", idCode);
		param.put("idType", CodeDictionary.getCode(DictType.JTIDTYPE, cardType));
		param.put("name", name);
		// 请求服务
		try {
			result = RequestHelper.request("mobile/business/userinfo.do?method=identityMobileCode", param);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}

		// Ensures the activity never receives null, whether the request threw or returned nothing.
		if (result == null) {
			result = RequestHelper.createNetworkError();
		} else {
			result.isSuccess();
		}
		// onPostExecute reads the result field, so this null never reaches the activity.
		return null;
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
		// 隐藏等待视图
		dialog.dismiss();
		// 无论返回什么都回调
		activity.onSmsResult(this.result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 显示等待视图
		dialog.show();
	}

}
