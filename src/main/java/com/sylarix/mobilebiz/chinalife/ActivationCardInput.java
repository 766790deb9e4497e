/*
 * Runs the card activation form: it builds the form from the JSON card definition passed in the
 * intent, copies the filled-in widgets into a CardInfo on submit, checks the holder's and
 * insureds' ages and relations, and then sends an activeCard request. loadCardDefine must fill
 * cardDefine before onCreate configures the views, because every show/hide and date rule reads its
 * flags. In nextStep, initViews must run before the checks, because they read from cardInfo. The
 * card number and password come from the static fields that ActivationCardLogin sets before this
 * screen opens. The server's answer arrives in onDataLoaded, which shows either an error or a
 * confirmation.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DateUtil;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.CardCustom;
import com.sylarix.mobilebiz.chinalife.bean.CardDefine;
import com.sylarix.mobilebiz.chinalife.bean.CardInfo;
import com.sylarix.mobilebiz.chinalife.bean.CardRemark;
import com.sylarix.mobilebiz.chinalife.widget.ActivationCardCustom;
import com.sylarix.mobilebiz.chinalife.widget.ActivationCardListener;
import com.calnenix.mobile.analytics.b_2;
import com.calnenix.mobile.analytics.n;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivationCardInput extends BaseActivity {
	/**
	 * Captured once when the activity is built; every date bound and the fixed effective date
	 * derive from it, so a form left open past midnight keeps the earlier day.
	 */
	private String today = DateUtil.getCurrentDate();
	View addButton;
	LinearLayout insuredContainer;
	private LinearLayout remarkContainer;
	private LinearLayout agreeContainer;
	private InputView agreeInput;
	private List<InputView> remarkViews = new ArrayList<InputView>();
	InputView dateInput;
	private ActivationCardCustom selfCustom;
	private ActivationCardCustom applicantCustom;
	private ActivationCardCustom beneficiaryCustom;
	/**
	 * Panels in display order; nextStep pairs index i here with index i of cardInfo's insured
	 * list, so this list and the list built in initViews must stay in the same order.
	 */
	ArrayList<ActivationCardCustom> insuredCustoms=new ArrayList<ActivationCardCustom>();	
	
	CardInfo cardInfo;
	CardDefine cardDefine;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		n.a(this);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activation_card_input);
		setTitleBarLeft(true, "激活卡激活");
		Intent intent = getIntent();
		cardInfo=new CardInfo();		
		cardDefine=new CardDefine();		
		try {
			// If the extra is not valid JSON, the exception is only printed and onCreate continues
			// with whatever cardDefine already holds.
			loadCardDefine(new JSONObject(intent.getStringExtra("CardInfo")));
		} catch (JSONException e) {
			e.printStackTrace();
		}		
		String channel=cardDefine.getChannel();
		agreeContainer = (LinearLayout) findViewById(R.id.activation_card_input_agree_layout);
		agreeInput = (InputView) findViewById(R.id.activation_card_input_agree);
		// getIssuer holds the Isrenewal value: "1" prefills the agree field with Y, which
		// initViews turns into renewal flag "1"; any other value hides the field and its title.
		if ("1".equals(cardDefine.getIssuer())) {
			agreeInput.setText("Y");
		} else {
			agreeContainer.setVisibility(View.GONE);
			((TextView)findViewById(R.id.activation_card_input_agree_title)).setVisibility(View.GONE);
		}
		insuredContainer=(LinearLayout)findViewById(R.id.activation_card_input_insured_layout);
		addButton= findViewById(R.id.activation_card_input_add);	   
		addButton.setOnClickListener(new ActivationCardInputAddClick(this));

		selfCustom = (ActivationCardCustom) findViewById(R.id.activation_card_input_self);
		selfCustom.setIsIDCard(channel);
		applicantCustom = (ActivationCardCustom) findViewById(R.id.activation_card_input_applicant);
		// getStartDate holds the IsBen value, the beneficiary type, which is also sent as bnfType
		// in initViews.
		applicantCustom.applyBeneficiaryType(cardDefine.getStartDate(), true);
		applicantCustom.setIsIDCard(channel);

		// getEndDate holds IsMoreInsured: "0" gives a single insured panel with the relation
		// choice and hides the add button; otherwise the first panel is reset to self and a click
		// on the add button is simulated at once, running ActivationCardInputAddClick.
		if ("0".equals(cardDefine.getEndDate())) {			
			addInsured(true);
			addButton.setVisibility(View.GONE);
		} else {
			addInsured(false);
			addButton.performClick();
		}

		// getValidDays holds IsContact; on "0", beneficiaryCustom stays null, and initViews reads
		// it only when this same flag is not "0".
		if ("0".equals(cardDefine.getValidDays())) {
			findViewById(R.id.activation_card_input_beneficiary_layout).setVisibility(
					View.GONE);
		} else {
			beneficiaryCustom = (ActivationCardCustom) findViewById(R.id.activation_card_input_beneficiary);
			beneficiaryCustom.setIsIDCard(channel);
		}

		remarkContainer = (LinearLayout) findViewById(R.id.activation_card_input_remark_layout);
		ArrayList<CardRemark> cardRemarks = cardDefine.getRemarks();
		if (cardRemarks==null||cardRemarks.size() == 0) {
			remarkContainer.setVisibility(View.GONE);
			((TextView) findViewById(R.id.activation_card_input_remark_title))
					.setVisibility(View.GONE);
		} else {
			int len = cardRemarks.size();
			for (int i = 0; i < len; i++) {
				CardRemark cardRemark = cardRemarks.get(i);
				InputView remarkInput = new InputView(this, 1);
				// Row position codes: a lone row gets 0, the first gets 1, the last gets 3 and the
				// middle rows get 2; for example, three remarks get 1, 2, 3.
				if (len == 1) {
					remarkInput.setPosition(0);
				} else if (len > 1 && i == 0) {
					remarkInput.setPosition(1);
				} else if (len > 1 && i == len - 1) {
					remarkInput.setPosition(3);
				} else {
					remarkInput.setPosition(2);
				}
				remarkInput.setLableText(cardRemark.getRemarkName());
				// Rows are inserted at index i so that child order matches the remark list, which
				// initViews relies on when it reads the children by index.
				remarkInput.setTag(cardRemark.getRemarkId());
				remarkContainer.addView(remarkInput,i);
				remarkViews.add(remarkInput);
			}
		}
		dateInput = (InputView) findViewById(R.id.activation_card_input_date);
		// getDefineName holds IsRealtime; "1" fixes the effective date to today and makes it
		// read-only.
		if ("1".equals(cardDefine.getDefineName())) {
			dateInput.setText(today);
			dateInput.setEditAble(false);
		}else{
			// getTypeName holds EffectiveDate as "a-b" day offsets: min = today + a − 1 and max =
			// today + b, so "1-30" allows today through today + 30. Both parts must parse as
			// integers or parseInt throws.
			String dateRule=cardDefine.getTypeName();
			String dateRules[]=dateRule.split("-");
			String min=DateUtil.addDays(today, Integer.parseInt(dateRules[0])-1);
			String max=DateUtil.addDays(today, Integer.parseInt(dateRules[1]));
			// The "2-2" rule skips the picker and fixes the date to tomorrow, read-only.
			if ("2-2".equals(dateRule)) {
				dateInput.setText(DateUtil.addDays(today,1));
				dateInput.setEditAble(false);
				((TextView)findViewById(R.id.activation_card_input_date_hint_text)).setText("注意：本卡保险期间为"+cardDefine.getPeriodUnitName()+cardDefine.getPeriodUnitLabel()+",保单生效日是"+DateUtil.addDays(today, 1)+"日");
			}else{
				dateInput.getTimePicker().setOnTimeChangeListener(new ActivationCardInputDateCallback(this,min,max));
				((TextView)findViewById(R.id.activation_card_input_date_hint_text)).setText("注意：本卡保险期间为"+cardDefine.getPeriodUnitName()+cardDefine.getPeriodUnitLabel()+",保险合同生效日不能早于投保激活日之后"+dateRules[0]+"日(即："+min+"),且不能晚于投保激活日之后的"+dateRules[1]+"日(即:"+max+")");
			}
		}
	}
	/**
	 * A field initializer, so it exists before onCreate calls addInsured; all insured panels share
	 * this one listener.
	 */
	private ActivationCardListener insuDeleteListener = new ActivationCardInputRemoveCallback(this);
	/**
	 * Numbers the new panel as the current count plus one. Passing false resets its relation to
	 * self. The panel is appended to both the container and insuredCustoms, keeping their orders
	 * equal.
	 */
	void addInsured(boolean showRelationChoise) {
		ActivationCardCustom insuredCustom = new ActivationCardCustom(this,2);
		if (!showRelationChoise) {
			insuredCustom.resetRelationToSelf();
		}
		insuredCustom.setInsuNo(insuredCustoms.size()+1);
		insuredCustom.setIsIDCard(cardDefine.getChannel());
		insuredCustom.setOnInsuDeleteListener(insuDeleteListener);
		insuredContainer.addView(insuredCustom, insuredContainer.getChildCount());
		insuredCustoms.add(insuredCustom);
	}

	@Override
	public void onDataLoaded(int requestCode, ApiResult result) {
		super.onDataLoaded(requestCode, result);
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
		}else{			
			// On success, a confirmation is shown and CardInputOpenListener handles its button;
			// failures show the server's error text.
			DialogUtils.showConfirm(this, "激活成功", new CardInputOpenListener(this));
		}
	}
	/**
	 * Each JSON key is stored through a CardDefine setter with an unrelated name (IsMoreInsured
	 * goes to endDate, MinInsurAge to agent, and so on), so later getters must be read through
	 * this mapping. A missing required key throws, shows an error dialog, and leaves the fields
	 * after it unset. The four type keys use optString, so their absence raises no exception.
	 */
	public void loadCardDefine(JSONObject json){
		try {
			if (json != null) {
				cardDefine.setDefineCode(json.getString("EffectiveType"));
				cardDefine.setDefineName(json.getString("IsRealtime"));
				cardDefine.setTypeCode(json.getString("IsEffective"));
				cardDefine.setTypeName(json.getString("EffectiveDate"));
				cardDefine.setQuantityText(json.getString("MaxInsurCount"));
				cardDefine.setBeginAge(json.getString("Isminor"));
				cardDefine.setEndAge(json.getString("RelInsureToHLR"));
				cardDefine.setPremium(json.getString("RelConToHLR"));
				cardDefine.setCurrency(json.getString("RelBnfrToISR"));
				cardDefine.setStartDate(json.getString("IsBen"));
				cardDefine.setEndDate(json.getString("IsMoreInsured"));
				cardDefine.setValidDays(json.getString("IsContact"));
				cardDefine.setStatus(json.getString("IsRemark"));
				cardDefine.setIssuer(json.getString("Isrenewal"));
				cardDefine.setChannel(json.getString("IsIDCard"));
				cardDefine.setBranch(json.getString("IsName"));
				cardDefine.setAgent(json.getString("MinInsurAge"));
				cardDefine.setNote1(json.getString("MaxInsurAge"));
				cardDefine.setNote2(json.getString("MinHolderAge"));
				cardDefine.setNote3(json.getString("MaxHolderAge"));
				cardDefine.setPeriodUnitCode(json.getString("periodUnit"));
				cardDefine.setPeriodUnitName(json.getString("period"));				
				cardDefine.setNote6(json.optString("MinHolderType"));
				cardDefine.setPeriodValue(json.optString("MaxHolderType"));
				cardDefine.setNote4(json.optString("MinInsureType"));
				cardDefine.setNote5(json.optString("MaxInsureType"));
				// RemarkNames is required; each entry supplies a remark id and a display name.
				JSONArray remarkJArray = json.getJSONArray("RemarkNames");
				int len = remarkJArray.length();
				JSONObject remarkJson;
				CardRemark cardRemark;
				ArrayList<CardRemark> remarks=new ArrayList<CardRemark>();
				for (int i = 0; i < len; i++) {
					remarkJson = remarkJArray.getJSONObject(i);
					cardRemark=new CardRemark();					
					cardRemark.setRemarkId(remarkJson.getString("CARD_REMARK_ID"));
					cardRemark.setRemarkName(remarkJson.getString("RemarkName"));
					remarks.add(cardRemark);
				}
				cardDefine.setRemarks(remarks);
			}
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showError(this, "json解析异常");
		}
	}
	/**
	 * Copies the current form state into cardInfo; nextStep calls it first, so every check sees
	 * fresh values.
	 */
	public void initViews() {
		cardInfo.setCardNo(ActivationCardLogin.cardNo);
		cardInfo.setPassword(ActivationCardLogin.cardPassword);
		cardInfo.setActiveDate(dateInput.getText());
		if ("Y".equals(agreeInput.getText())) {
			cardInfo.setRenewalFlag("1");
		} else {
			cardInfo.setRenewalFlag("0");
		}
		cardInfo.setContactFlag(cardDefine.getValidDays());
		cardInfo.setRemarkFlag(cardDefine.getStatus());
		cardInfo.setBnfType(cardDefine.getStartDate());
		cardInfo.setHolder(selfCustom.getCardCustom());
		ArrayList<CardCustom> insureds=new ArrayList<CardCustom>();
		int iLen = insuredCustoms.size();
		CardCustom insured;
		for (int i = 0; i < iLen; i++) {
			insured = insuredCustoms.get(i).getCardCustom();
			// Relation code "5" means the holder: that insured's panel data is replaced by the
			// holder's panel data.
			if("5".equals(insured.getRelationCode())){
				insured = selfCustom.getCardCustom();
				insured.setRelationCode("5");// 将关联人该为本人
				insureds.add(insured);
			}else{
				insureds.add(insured);
			}
		}
		cardInfo.setInsureds(insureds);
		ArrayList<CardCustom> beneficiaries=new ArrayList<CardCustom>();
		CardCustom beneficiary;
		String bnfType = cardDefine.getStartDate();// 此处为受益人类型级别定义的字段
		if ("0".equals(bnfType)) {
			beneficiary = applicantCustom.getCardCustom();
			beneficiaries.add(beneficiary);
		} else {
			// Otherwise the first insured object itself becomes the beneficiary, so
			// setBeneficiaryRelation also changes that same entry in the insureds list.
			if (insureds != null && insureds.size() > 0) {
				beneficiary = insureds.get(0);
				beneficiary.setBeneficiaryRelation(cardDefine.getStartDate());
				beneficiaries.add(beneficiary);
			}
		}
		cardInfo.setBeneficiaries(beneficiaries);
		
		ArrayList<CardCustom> contacts=new ArrayList<CardCustom>();
		CardCustom contact;
		// Mirrors the IsContact test in onCreate, which is the only place beneficiaryCustom is
		// assigned.
		if (!"0".equals(cardDefine.getValidDays())) {
			contact = beneficiaryCustom.getCardCustom();
			contacts.add(contact);
		}
		cardInfo.setContacts(contacts);
		ArrayList<CardRemark> remarks = cardDefine.getRemarks();
		if (remarks != null && remarks.size() > 0) {
			// Children are matched to remarks by index, and the values are written into the
			// CardRemark objects held by cardDefine.
			int rLength = remarkContainer.getChildCount();
			for (int i = 0; i < rLength; i++) {
				InputView remarkInput=(InputView)remarkContainer.getChildAt(i);
				CardRemark cardRemark=remarks.get(i);				
				cardRemark.setRemarkValue(remarkInput.getText());
			}
			cardInfo.setRemarks(remarks);
		}
	}

	/**
	 * Checks run in a fixed order: holder minimum age, holder maximum age, required fields of the
	 * self and applicant panels, then each insured's required fields, ages and relations, and
	 * finally the spouse count. The first failure shows a dialog and returns, so nothing is sent.
	 */
	public void nextStep(View view) {
		initViews();
		String effectiveDate=dateInput.getText();
		// Holder bounds come from MinHolderAge/MaxHolderAge, with units from
		// MinHolderType/MaxHolderType; non-numeric ages make parseInt throw.
		int minAge=Integer.parseInt(cardDefine.getNote2());
		int maxAge=Integer.parseInt(cardDefine.getNote3());
		String minAgeUnit=cardDefine.getNote6();
		String maxAgeUnit=cardDefine.getPeriodValue();
		String holderBirthday=cardInfo.getHolder().getBirthDate();
		String holderName=cardInfo.getHolder().getCustomName();
		int mi = 0;
		// The unit picks how minAge is added to the birthday: Y adds years, M months, D days. Any
		// other unit skips this bound.
		if ("Y".equals(minAgeUnit)) {
			mi = DateUtil.diffByFormat(DateUtil.addYears(holderBirthday, minAge),effectiveDate);
			// A negative difference between the shifted birthday and the effective date raises the
			// minimum-age error.
			if(mi < 0){
				DialogUtils.showError(this, "投保人"+holderName+"须年满"+Math.abs(minAge)+"岁！");
				return;
			}
		}else if ("M".equals(minAgeUnit)) {
			mi = DateUtil.diffByFormat(DateUtil.addMonths(holderBirthday, minAge),effectiveDate);
			if(mi < 0){
				DialogUtils.showError(this, "投保人"+holderName+"须年满"+Math.abs(minAge)+"月！");
				return;
			}
		}else if ("D".equals(minAgeUnit)) {
			mi = DateUtil.diffByFormat(DateUtil.addDays(holderBirthday, minAge),effectiveDate);
			if(mi < 0){
				DialogUtils.showError(this, "投保人"+holderName+"须年满"+Math.abs(minAge)+"日！");
				return;
			}
		}
		
		int mx ;
		if ("Y".equals(maxAgeUnit)) {
			mx = DateUtil.diffByFormat(DateUtil.addYears(holderBirthday, maxAge),effectiveDate);
			// For the maximum bound, it is a positive difference that raises the error.
			if(mx > 0){
				DialogUtils.showError(this, "投保人"+holderName+"不得超过"+Math.abs(maxAge)+"岁！");
				return;
			}
		}else if ("M".equals(maxAgeUnit)) {
			mx = DateUtil.diffByFormat(DateUtil.addMonths(holderBirthday, maxAge),effectiveDate);
			if(mx > 0){
				DialogUtils.showError(this, "投保人"+holderName+"不得超过"+Math.abs(maxAge)+"月！");
				return;
			}
		}else if ("D".equals(maxAgeUnit)) {
			mx = DateUtil.diffByFormat(DateUtil.addDays(holderBirthday, maxAge),effectiveDate);
			if(mx > 0){
				DialogUtils.showError(this, "投保人"+holderName+"不得超过"+Math.abs(maxAge)+"日！");
				return;
			}
		}
		// The same checks are reused for insureds with MinInsureType/MaxInsureType units and
		// MinInsurAge/MaxInsurAge values.
		minAgeUnit=cardDefine.getNote4();
		maxAgeUnit=cardDefine.getNote5();
		minAge=Integer.parseInt(cardDefine.getAgent());
		maxAge=Integer.parseInt(cardDefine.getNote1());
		// Both the self and applicant panels must pass required-field validation against the
		// IsName flag before any insured is checked.
		if ((selfCustom == null || selfCustom.validateRequiredFields(cardDefine.getBranch()))&&
				(applicantCustom == null || applicantCustom.validateRequiredFields(cardDefine.getBranch()))) {

			ArrayList<CardCustom> insureds=cardInfo.getInsureds();
			ActivationCardCustom insuredCustom;
			CardCustom insured;
			String birthdayStr;
			boolean selfRelation = false;
			int spouseCount = 0;
			int len = insureds.size();
			for (int i = 0; i < len; i++) {
				// For a self insured, the panel validated here is its own, while the data checked
				// for age is the holder's, copied in initViews.
				insuredCustom = insuredCustoms.get(i);
				if (!insuredCustom.validateRequiredFields(cardDefine.getBranch())) {
					return;
				}
				insured=insureds.get(i);
				birthdayStr = insured.getBirthDate();				
				boolean iRelation = true;
				if ("Y".equals(minAgeUnit)) {
					iRelation = DateUtil.diffByFormat(DateUtil.addYears(birthdayStr, minAge),effectiveDate)<0;
					if(iRelation){
						DialogUtils.showError(this, "被保险人" + insured.getCustomName() + "须年满"+Math.abs(minAge)+"岁！");
						return;
					}
				}else if ("M".equals(minAgeUnit)) {
					iRelation = DateUtil.diffByFormat(DateUtil.addMonths(birthdayStr, minAge),effectiveDate)<0;
					if(iRelation){
						DialogUtils.showError(this, "被保险人" + insured.getCustomName() + "须年满"+Math.abs(minAge)+"月！");
						return;
					}
				}else if ("D".equals(minAgeUnit)) {
					iRelation = DateUtil.diffByFormat(DateUtil.addDays(birthdayStr, minAge),effectiveDate)<0;
					if(iRelation){
						DialogUtils.showError(this, "被保险人" + insured.getCustomName() + "须年满"+Math.abs(minAge)+"日！");
						return;
					}
				}
				if ("Y".equals(maxAgeUnit)) {
					iRelation = DateUtil.diffByFormat(DateUtil.addYears(birthdayStr, maxAge),effectiveDate)>0;
					if(iRelation){
						DialogUtils.showError(this, "被保险人" + insured.getCustomName() + "不得超过"+Math.abs(maxAge)+"岁！");
						return;
					}
				}else if ("M".equals(maxAgeUnit)) {
					iRelation = DateUtil.diffByFormat(DateUtil.addMonths(birthdayStr, maxAge),effectiveDate)>0;
					if(iRelation){
						DialogUtils.showError(this, "被保险人" + insured.getCustomName() + "不得超过"+Math.abs(maxAge)+"月！");
						return;
					}
				}else if ("D".equals(maxAgeUnit)) {
					iRelation = DateUtil.diffByFormat(DateUtil.addDays(birthdayStr, maxAge),effectiveDate)>0;
					if(iRelation){
						DialogUtils.showError(this, "被保险人" + insured.getCustomName() + "不得超过"+Math.abs(maxAge)+"日！");
						return;
					}
				}
				String pDesc = null;
				// Only one insured may have relation "5"; selfRelation remembers whether one has
				// been seen.
				if ("5".equals(insured.getRelationCode())) {
					if (selfRelation) {
						pDesc = "被保人最多只能有一个本人";
						DialogUtils.showError(this, pDesc);
						return;
					} else {
						selfRelation = true;
					}
				}
				// Relation "1" counts as a spouse; M with M or F with F is rejected, and any other
				// pair of codes passes.
				if ("1".equals(insured.getRelationCode())) {
					spouseCount++;
					if ("M".equals(selfCustom.getCardCustom().getGenderCode()) && "M".equals(insured.getGenderCode())) {
						pDesc = "被保人与投保人性别不符";
						DialogUtils.showError(this, pDesc);
						return;
					} else if ("F".equals(selfCustom.getCardCustom().getGenderCode()) && "F".equals(insured.getGenderCode())) {
						pDesc = "被保人与投保人性别不符";
						DialogUtils.showError(this, pDesc);
						return;
					}
				}
			}
			// This check runs only after every insured has passed, so one over-count error comes
			// after all per-insured errors.
			if (spouseCount > 1) {
				DialogUtils.showError(this, "投保人最多只能有一个配偶");
				return;
			}
			
			b_2.e();
			
			try {
				// Request code 0; the reply comes back through onDataLoaded, and a JSONException
				// from building the map only shows an error.
				runMapRequest(0, "selfcard", "activeCard", cardInfo.toRequestMap());
			} catch (JSONException e) {
				DialogUtils.showError(this, "json解析失败！");
			}
		}
	}
}
