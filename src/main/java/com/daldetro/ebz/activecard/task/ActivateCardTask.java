/*
 * Submits the card activation held in the session card to the server on a background thread.
 * onPreExecute shows the loading dialog, and doInBackground calls activateCard. activateCard turns
 * the card number, hashed password, inforce date, beneficiary type, holder, insureds and
 * beneficiary into nested maps and posts them to the activeCard method. onPostExecute then goes
 * through showResult, which dismisses the dialog and passes the result to
 * CardStepTwoActivity.onSubmitResult. The request is read from SessionData when the task runs, so
 * it must be complete before execute is called.
 */
package com.daldetro.ebz.activecard.task;

import android.os.AsyncTask;

import com.daldetro.ebz.activecard.entiies.CardActivationData;
import com.daldetro.ebz.activecard.entiies.InsuredEntry;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.result.RequestHelper;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.Md5Utils;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.gevey.CardStepTwoActivity;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 激活卡
 *
 */
public class ActivateCardTask extends AsyncTask<Void, Void, ApiResult> {

	CardStepTwoActivity activity;

	/**
	 * One dialog per task: it is built with the activity as context, shown before the work starts
	 * and dismissed when the result arrives.
	 */
	RatingDialog progressDialog;

	public ActivateCardTask(CardStepTwoActivity activity) {
		this.activity = activity;
		progressDialog = DialogUtils.createLoadingDialog(activity, null);
	}

	protected ApiResult activateCard(Void... params) {

		// request and request.holder must be non-null here, since their fields are read without
		// checks; insureds starts as an empty list in the request's constructor.
		CardActivationData currentCard = SessionData.getActiveCard();

		Map<String, Object> bizContent = new HashMap<String, Object>();
		bizContent.put("cardNo", currentCard.request.cardNo);

		try {
			// The digest is upper-cased, as in GetCardInfoTask; if MD5 is unavailable, the cardPwd
			// key is simply missing and the request still goes out.
			String md5 = Md5Utils.md5(currentCard.request.cardPwd);
			String phwd = md5.toUpperCase();
			bizContent.put("cardPwd", phwd);
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}

		// 生效时间
		bizContent.put("inforceDate", currentCard.request.inforceDate);
		// 受益人类型
		bizContent.put("bnfrType", currentCard.request.bnfrType);

		bizContent.put("cardNo", currentCard.request.cardNo);

		// 保单持有人信息
		Map<String, Object> holder = new HashMap<String, Object>();
		holder.put("name", currentCard.request.holder.name);
		holder.put("idType", currentCard.request.holder.idType);
		holder.put("idNo", currentCard.request.holder.idNo);
		holder.put("gender", currentCard.request.holder.gender);
		holder.put("birthday", currentCard.request.holder.birthday);
		holder.put("mobile", currentCard.request.holder.mobile);

		bizContent.put("holder", holder);

		// 被保险人信息
		List<Object> insuredList = new ArrayList<Object>();
		List<InsuredEntry> insureds = currentCard.request.insureds;
		// One map is built per insured, in list order; with no insureds, the server gets an empty
		// insureds list.
		for (int i = 0; i < insureds.size(); i++) {
			InsuredEntry insured = insureds.get(i);
			Map<String, Object> insuredMap = new HashMap<String, Object>();
			// relToHldr is sent as whatever CodeDictionary.getCode returns for the stored relation
			// under DictType.RELATIONSHIP.
			insuredMap.put("relToHldr", CodeDictionary.getCode(DictType.RELATIONSHIP,
					insured.relation));
			insuredMap.put("name", insured.name);
			insuredMap.put("idType", insured.idType);
			insuredMap.put("idNo", insured.idNo);
			insuredMap.put("gender", insured.gender);
			insuredMap.put("birthday", insured.birthday);
			insuredMap.put("mobile", insured.mobile);
			insuredList.add(insuredMap);
		}
		bizContent.put("insureds", insuredList);

		// 受益人信息
		List<Object> beneficiaryInfo = new ArrayList<Object>();

		if (currentCard.request.beneficiary != null) {
			Map<String, Object> beneficiary = new HashMap<String, Object>();
			beneficiary.put("relToIpsn", CodeDictionary.getCode(DictType.RELATIONSHIP,
					currentCard.request.beneficiary.relation));
			beneficiary.put("name", currentCard.request.beneficiary.name);
			beneficiary.put("idType", currentCard.request.beneficiary.idType);
			beneficiary.put("idNo", currentCard.request.beneficiary.idNo);
			beneficiary.put("gender", currentCard.request.beneficiary.gender);
			beneficiary.put("birthday", currentCard.request.beneficiary.birthday);
			beneficiary.put("mobile", currentCard.request.beneficiary.mobile);
			beneficiaryInfo.add(beneficiary);
		} else {
			// With no beneficiary an empty map is still added, so beneficiarys always holds
			// exactly one element: either one filled map or one empty map.
			beneficiaryInfo.add(new HashMap<String, Object>());
		}

		bizContent.put("beneficiarys", beneficiaryInfo);

		ApiResult result;
		try {
			result = RequestHelper.request("mobile/jihuoka.do?method=activeCard", bizContent);
		} catch (IOException e) {
			// An IOException is turned into the result of createNetworkError, so onSubmitResult
			// runs on failure as well.
			result = RequestHelper.createNetworkError();
		}

		return result;
	}

	protected void showResult(ApiResult result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		activity.onSubmitResult(result);
	}

	@Override
	protected ApiResult doInBackground(Void... params) {
		return activateCard(params);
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
