/*
 * Creates a payment order for a policy and returns the server's order info to
 * PolicyChargeStepOneActivity via onPayResult. createOrder builds the request from an amount and a
 * policy number and, unlike the sibling tasks, returns the ApiResult, which AsyncTask passes to
 * onPostExecute and on to finish. A loading dialog covers the request.
 */
package com.daldetro.ebz.policy.task2;

import android.os.AsyncTask;

import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.ui.chargebypolicy.PolicyChargeStepOneActivity;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PaymentOrderTask extends AsyncTask {

	/**
	 * amount and policyNo keep the arguments of the last createOrder call.
	 */
	private String amount;
	private String policyNo;
	private PolicyChargeStepOneActivity callback;
	private RatingDialog dialog;

	public PaymentOrderTask(PolicyChargeStepOneActivity callback) {
		
		this.callback = callback;
		dialog = DialogUtils.createLoadingDialog(callback, null);
		
	}

	@SuppressWarnings("unchecked")
	protected ApiResult createOrder(String... params) {
		
		amount = params[0];
		policyNo = params[1];
		

		Map<String, Object> data = new HashMap<String, Object>();
		
		ApiResult result = null;

		// amount is sent in cents
		int iamount = (int) Math.round(Double.parseDouble(amount) * 100);

		// For "12.34" the product 1234.0 is rounded to 1234 and sent as the string "1234".
		data.put("orderAmount", iamount + "");

		data.put("polNo", policyNo);

		try {
			result = RequestHelper.request("mobile/business/payment.do?method=order", data);
		} catch (IOException e) {
			result = RequestHelper.createNetworkError();
		}
		
		if (result == null) {
			return null;
		} 
		else if (!result.isSuccess()) {
			// A failed result is returned without extras so the activity can read its error.
			return result;
		} else {
			// On success the order info string is copied into the extras under "tn".
			String tn = (String) result.getData().get("orderInfo");
			result.putExtra("tn", tn);
		}

		return result;
	}

	protected void finish(ApiResult result) {
		
		super.onPostExecute(result);
		dialog.dismiss();
		callback.onPayResult(result);
		
	}

	protected void updateProgress(Integer... values) {
		
		super.onProgressUpdate(values);
		
	}

	@Override
	protected void onPreExecute() {
		
		super.onPreExecute();
		dialog.show();
		
	}

	@Override
	protected Object doInBackground(Object... params) {
		
		// All arguments are copied, but createOrder uses only the first two.
		String[] args = new String[params.length];
		
		for (int i = 0; i < args.length; i++) {
			
			args[i] = (String) params[i];
			
		}
		
		return createOrder(args);
		
	}

	@Override
	protected void onPostExecute(Object result) {
		
		finish((ApiResult) result);
		
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		
		updateProgress((Integer[]) values);
		
	}

}
