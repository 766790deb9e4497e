/*
 * Collects a card number and password, hands the next-button click to NextStepClickListener, and
 * turns a server reply into activation data. handleCardData copies the reply's card name, clause
 * list, effective-date fields and age and count limits into the applicant of the session's active
 * card, then opens CardClauseActivity. onCreate creates that active card through SessionData, so
 * it must run before any reply is handled.
 */
package com.daldetro.ebz.ui.gevey;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.daldetro.ebz.R;
import com.daldetro.ebz.activecard.entiies.CardActivationData;
import com.daldetro.ebz.activecard.entiies.CardCredentials;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardStepOneActivity extends SuperActivity
{
	EditText cardNoInput;
	EditText cardPwdInput;
	private Button nextButton;
	CardActivationData cardInfo;
	private void bindViews()
	{
	   nextButton = (Button) findViewById(R.id.nextButton);
	   cardNoInput = (EditText) findViewById(R.id.card_no_input);
	   cardPwdInput = (EditText) findViewById(R.id.card_password_input);
	}

	private void bindListeners()
	{
		nextButton.setOnClickListener(new NextStepClickListener(this));
	}
	public void handleCardData(ApiResult apiResult){
		// A null reply shows the generic server-load error string and a failed reply shows its own
		// error message; in both cases nothing is stored and no screen opens.
		if(apiResult == null || !apiResult.isSuccess()){
			if(apiResult == null){
				ToastUtils.show(this, AppContext.getInstance().getString(R.string.LOAD_SERVER_ERROR), ResultType.WRONG);
			}else{
				ToastUtils.show(this, apiResult.getErrorMessage(), ResultType.WRONG);
			}
			return;
		}
		Map<String, Object> result = (Map<String, Object>) apiResult.getData();

		cardInfo.applicant.cardName = (String) result.get("cardName");
		
		// The reply data must hold a cardClause map containing a clauses list, and each clause
		// entry must be a HashMap, or the casts below throw ClassCastException.
		Map<String, Object> cardClause = (Map<String, Object>) result.get("cardClause");
		cardInfo.applicant.tip=(String) cardClause.get("tip");
		List<Map<String, Object>> cardInfoList = (List<Map<String, Object>>) cardClause.get("clauses");
		for (int i = 0;i<cardInfoList.size();i++) {
			CardCredentials cardCredentials = new CardCredentials();
			String cardStrUrl =(String)((HashMap<String,Object>)cardInfoList.get(i)).get("link");
			String cardStrName = (String)((HashMap<String,Object>)cardInfoList.get(i)).get("name");
			// The clause link goes into cardNo and its name into cardPwd; entries are appended to
			// the same card object, so a second successful reply adds to the clauses already
			// stored.
			cardCredentials.cardNo = cardStrUrl;
			cardCredentials.cardPwd = cardStrName;
			cardInfo.applicant.clauses.add(cardCredentials);
		}
		
		cardInfo.applicant.effectDateRange = (String) result.get("effectiveDateRange");
		cardInfo.applicant.effectiveDateInterval = (String) result.get("effectiveDateInterval");
		cardInfo.applicant.effectDateType = (String) result.get("effectiveType");
		cardInfo.applicant.fixedEffectDate = (String) result.get("effectiveDate");
		cardInfo.applicant.expireDate = (String) result.get("expireDate");
		cardInfo.applicant.beneficiaryType = (String) result.get("isBen");
		cardInfo.applicant.isMinor = (String) result.get("isMinor");
		cardInfo.applicant.holderMaxAge = (Map<String,Object>)result.get("maxHolderAge");
		cardInfo.applicant.insuredMaxAge = (Map<String,Object>)result.get("maxInsuredAge");
		cardInfo.applicant.maxInsuredCount = (String) result.get("maxInsuredCount");
		cardInfo.applicant.holderMinAge = (Map<String,Object>)result.get("minHolderAge");
		cardInfo.applicant.insuredMinAge = (Map<String,Object>)result.get("minInsuredAge");
		
		startActivity(new Intent(this,CardClauseActivity.class));
		// Build.VERSION.SDK is the API level as a string; the fade transition is applied only from
		// level 5 up, where overridePendingTransition exists.
		if(Integer.valueOf(android.os.Build.VERSION.SDK) >= 5){
			this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.gevey_cards_one_forms);
		super.onCreate(savedInstanceState);
		bindViews();
		bindListeners();
		cardInfo=SessionData.createActiveCard();
	}
}
