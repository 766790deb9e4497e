/*
 * Handles the reply to a HomeActivity request. Both an error callback and a reply with no response
 * code or code "0000" go on to launch the transaction with the activity's account text and
 * credential value. Any other code shows a dialog with the code followed by its description. Only
 * responseCallBack skips replies once the activity is finishing.
 */
package com.calsaro.core;

import com.unionpay.upomp.lthj.plugin.ui.HomeActivity;
import com.unionpay.upomp.lthj.plugin.ui.UIResponseListener;

public class HomeResponseListener implements UIResponseListener {
	final HomeActivity activity;

	public HomeResponseListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	public void errorCallBack(String s) {
		TransactionLauncher.launch(activity, activity, HomeActivity.getAccountText(activity).toString(), HomeActivity.getCredential(activity).getValue(), true);
	}

	public void responseCallBack(BaseRequest baserequest) {
		if (!activity.isFinishing())
			if (baserequest != null && baserequest.getRespCode() != null && !"0000".equals(baserequest.getRespCode()))
				DialogManager.getInstance().showMessage(activity, "\u786E\u5B9A", (new StringBuilder(String.valueOf(baserequest.getRespCode()))).append(baserequest.getRespDesc()).toString());
			else
				TransactionLauncher.launch(activity, activity, HomeActivity.getAccountText(activity).toString(), HomeActivity.getCredential(activity).getValue(), true);
	}
}
