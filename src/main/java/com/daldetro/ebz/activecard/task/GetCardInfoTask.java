/*
 * Asynchronously asks the server for card info, using the session card's number and password.
 * onPreExecute shows a loading dialog, and doInBackground calls fetchCardInfo to build and send
 * the request. onPostExecute hands the result to showResult, which dismisses the dialog and passes
 * the result to CardStepOneActivity.handleCardData. The password goes out in the same upper-cased
 * MD5 form that ActivateCardTask uses.
 */
package com.daldetro.ebz.activecard.task;

import android.os.AsyncTask;

import com.daldetro.ebz.activecard.entiies.CardActivationData;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.gevey.CardStepOneActivity;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 获得《卡信息》
 *
 */
public class GetCardInfoTask extends AsyncTask<Void, Void, ApiResult> {

	private CardStepOneActivity activity;
	private RatingDialog progressDialog;

	public GetCardInfoTask(CardStepOneActivity activity) {
		this.activity = activity;
		progressDialog = DialogUtils.createLoadingDialog(activity, null);
	}

	protected ApiResult fetchCardInfo(Void... params) {

		CardActivationData currentCard = SessionData.getActiveCard();

		Map<String, Object> bizContent = new HashMap<String, Object>();
		bizContent.put("cardNo", currentCard.request.cardNo);

		// 密码需要用md5加密，大写
		try {
			// If no MD5 algorithm is available, the exception is only printed and the request is
			// sent without a cardPwd key.
			String md5 = Md5Utils.md5(currentCard.request.cardPwd);
			String phwd = md5.toUpperCase();
			bizContent.put("cardPwd", phwd);
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}

		ApiResult result;
		try {
			result = RequestHelper.request("mobile/jihuoka.do?method=getCardInfo", bizContent);
		} catch (IOException e) {
			// A network failure becomes the result of createNetworkError, so the dialog is still
			// dismissed and handleCardData is still called.
			result = RequestHelper.createNetworkError();
		}

		return result;
	}

	protected void showResult(ApiResult result) {
		super.onPostExecute(result);

		progressDialog.dismiss();

		activity.handleCardData(result);
	}

	@Override
	protected ApiResult doInBackground(Void... params) {
		return fetchCardInfo(params);
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

}
