/*
 * Submits the verification code. An empty code is rejected, a "YB" flag hands off to
 * PaymentTransition with target "5", and any other flag queries payment status directly.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.util.DialogUtils;

class PaymentCodeSubmitListener implements View.OnClickListener {

	final PaymentCheck owner;
	
	PaymentCodeSubmitListener(PaymentCheck activity){
		this.owner = activity;
	}
	
	@Override
	public void onClick(View view) {
		/*  验证码非空验证 */
		if (("").equals(owner.checkCodeInput.getText().toString())) {
			DialogUtils.showError(owner, "验证码不能为空");
			/* 银行验证码发起验证验证码服务 */
		} else if (("YB").equals(owner.checkCodeFlag)) {
			Intent intent = new Intent(owner, PaymentTransition.class);
			intent.putExtra("target", "5");
			intent.putExtra("checkFlag", owner.checkFlag);
			intent.putExtra("CheckCode", owner.checkCodeInput.getText().toString());
			/* 再次支付保单 */
			if (("2").equals(owner.checkFlag)) {
				intent.putExtra("nopayProposalNo", owner.noPayProposalNo);
				intent.putExtra("nopayProposalNobz", owner.noPayProposalNoBz);
			}
			// This uses the same resource-id request code as CheckResultHandler, so the owner
			// handles both results in the same way.
			owner.startActivityForResult(intent, R.string.kill_check_activity_before_back_home);
			/* 其它支付发起验证验证码服务 */
		} else {
			// The request tag here is 1, unlike the 0 used by VerificationCodeRequestListener for
			// the code request.
			owner.runTableRequest(1, "insureJFD", "getPaymentQueryService", new String[][] { 
					{ "bankversion", "2.0" }, 
					{ "CheckCode", owner.checkCodeInput.getText().toString() } 
					});
		}
	}
}
