/*
 * Refreshes the progress dialog's message when sent what 0, recomputing the (done/total) count
 * from PolicyMtnHldCustInfoStepOneActivity the same way ProgressDialog2.onCreate does; other codes
 * are ignored.
 */
package com.daldetro.ebz.ui.dialog;

import android.os.Handler;
import android.os.Message;

import com.daldetro.ebz.ui.policy.PolicyMtnHldCustInfoStepOneActivity;

class TextHandler extends Handler {
	final ProgressDialog2 dialog;

	TextHandler(ProgressDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void dispatchMessage(Message m) {

		int step = m.what;
		if (step == 0) {
			
			int codeStep = PolicyMtnHldCustInfoStepOneActivity.codeStep;
			if (PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries != null && PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries.size() > 0 && codeStep != 1) {
				String detailString = "("
						+ (codeStep - PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries
								.size()) + "/" + codeStep + ")";
				dialog.messageView.setText("联系信息变更中..."+detailString);
			} else {
				// This fallback uses fixed loading text, not the message the dialog was
				// constructed with.
				dialog.messageView.setText("正在努力为您加载， 请稍候..."+"");
				
			}
		}
	}
}
