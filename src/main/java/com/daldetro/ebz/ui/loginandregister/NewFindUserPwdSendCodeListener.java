/*
 * Sends a verification code for the active tab. On the email tab it checks the address, then
 * queries registration info, and that query's callback sends the code. On the ID-number and
 * user-name tabs it sends straight to the address found by the earlier account lookup, which is
 * stored in codeType.
 */
package com.daldetro.ebz.ui.loginandregister;

import android.text.TextUtils;
import android.view.View;

import com.daldetro.ebz.recover.QueryRegisterInfoTask;
import com.daldetro.ebz.recover.SendVerifyCodeTask;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

class NewFindUserPwdSendCodeListener implements View.OnClickListener {
	final NewFindUserPwdActivity activity;

	// 构造器
	NewFindUserPwdSendCodeListener(NewFindUserPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A query type other than email, idNo or userName makes the click do nothing.
		if (activity.queryType.equals("email")) {

			activity.emailAddress = activity.emailEdit.getText().toString();
			if (TextUtils.isEmpty(activity.emailAddress)) {
				ToastUtils.show(activity, "请填写邮箱",ResultType.WRONG);
			} else {
				// 验证邮箱
				if (!PhoneValidator.isValidEmail(activity.emailAddress)) {
					ToastUtils.show(activity, "您填写的电子邮箱不正确",ResultType.WRONG);
				} else {
					// The query is given two empty strings, the address, the query type and
					// "email". Its callback chains the actual send.
					new QueryRegisterInfoTask(activity,
							new NewFindUserPwdEmailSendCallback(this)).execute(
									"", "", activity.emailAddress, activity.queryType,
									"email");
				}
			}
		} else if (activity.queryType.equals("idNo")
				|| activity.queryType.equals("userName")) {
			System.out.println("手机号" + activity.codeType);
			if (TextUtils.isEmpty(activity.codeEdit.getText().toString())) {
				ToastUtils.show(activity, "请填写用户名或身份证号，获取验证邮箱或手机",ResultType.WRONG);
			} else {
				// The flag is set by a successful lookup and cleared by a failed one or a new
				// lookup request, so an empty field and a failed lookup give the same prompt.
				if(!activity.sendingFlag){
					ToastUtils.show(activity, "请填写用户名或身份证号，获取验证邮箱或手机",ResultType.WRONG);
				}else{
					new SendVerifyCodeTask(activity,
							new NewFindUserPwdMobileVerifyCallback(this)).execute(
									activity.verifyType, activity.codeType);
				}
				
			}
		}
	}

}
