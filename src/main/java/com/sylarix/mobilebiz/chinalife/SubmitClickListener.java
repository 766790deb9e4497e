/*
 * Checks the form in a fixed order and shows only the first failure: code requested, code entered,
 * address picked, name entered. It then sends the apply request with a SubmitCallback.
 */
package com.sylarix.mobilebiz.chinalife;

import android.app.Activity;
import android.view.View;

import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;

class SubmitClickListener implements View.OnClickListener {

	final InsuranceApplyPopup popup;
	private final Activity activity;

	SubmitClickListener(InsuranceApplyPopup insuranceApplyPopup,
			Activity activity) {
		popup = insuranceApplyPopup;
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!popup.codeSent) {
			DialogUtils.showError(activity, "请先获取验证码");
			return;
		}
		if ("".equals(popup.codeInput.getText())) {
			DialogUtils.showError(activity, "请输入验证码");
			return;
		}
		// AddressPickListener sets the key only on a pick with no further level, so null means no
		// address was completed.
		if (popup.addressSelect.getSelectedKey() == null) {
			DialogUtils.showError(activity, "请选择常驻地");
			return;
		}
		if ("".equals(popup.nameInput.getText())) {
			DialogUtils.showError(activity, "请输入姓名");
			return;
		}
		// Worked: a top-level pick with code A leaves key and parentCode both A, so ParentCode
		// goes out empty; a child B under A sends ParentCode A.
		String key = popup.addressSelect.getSelectedKey();
		String mobile = popup.phoneInput.getText();
		String name = popup.nameInput.getText();
		// 选中的是一级地址时清空上级代码
		AppConfig.request(activity, "accidentTSAction", "OpenInsurance", new String[][]{
		        {"Verificationcode", popup.codeInput.getText()}, 
		        {"ParentCode", popup.parentCode.equals(key) ? (popup.parentCode = "") : popup.parentCode}, 
		        {"ComCode", key}, 
		        {"Name", name},
		        {"MobilePhone", mobile}, 
		        {"Remark", popup.remarkInput.getText()}}, new SubmitCallback(this, activity, activity));

	}
}
