/*
 * Shows the saved details of an activated card from the "CardInfo" JSON extra. parseCardInfo
 * copies the JSON into a CardInfo bean with its amounts, holder, insureds, beneficiaries, contacts
 * and remarks. onCreate then fills fixed views and adds one display widget per person or remark.
 * Sections are hidden according to the flag fields. The card number shown comes from
 * ActivationCardLogin.cardNo, not from the JSON.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.TileListView;
import com.sylarix.mobilebiz.chinalife.bean.CardAmnt;
import com.sylarix.mobilebiz.chinalife.bean.CardCustom;
import com.sylarix.mobilebiz.chinalife.bean.CardInfo;
import com.sylarix.mobilebiz.chinalife.bean.CardRemark;
import com.sylarix.mobilebiz.chinalife.widget.ActivationCardCustomShow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivationCardQuery extends BaseActivity {

	private ChoiceAdapter amountAdapter;
	private TileListView listView;
	private CardInfo cardInfo;

	/**
	 * 解析cardInfo
	 */
	private CardInfo parseCardInfo(String infoJson) {
		// Every key listed below is read with getString or getJSONArray, so a missing key throws.
		// The catch shows an error and returns the partly filled bean, so this method never
		// returns null.
		CardInfo cardInfo = new CardInfo();
		try {
			JSONObject jsonObject = new JSONObject(infoJson);

			// Several keys land in setters with different names. For example, cardStatus goes to
			// setCardTypeCode, and isPremium goes to setSumInsured. The display code below reads
			// these values back through the matching getters.
			cardInfo.setProductName(jsonObject.getString("cardName"));
			cardInfo.setCardTypeCode(jsonObject.getString("cardStatus"));
			cardInfo.setPaymentMode(jsonObject.getString("activationChannel"));
			cardInfo.setCardTypeName(jsonObject.getString("saleDept"));
			cardInfo.setActiveDate(jsonObject.getString("activationDate"));
			cardInfo.setValidity(jsonObject.getString("cardEffectiveDate"));

			cardInfo.setSumInsured(jsonObject.getString("isPremium"));
			cardInfo.setPremium(jsonObject.getString("premium"));

			cardInfo.setRenewalFlag(jsonObject.getString("isRenewal"));
			cardInfo.setPeriodUnitCode(jsonObject.getString("periodUnit"));
			cardInfo.setPeriodValue(jsonObject.getString("period"));

			cardInfo.setIsSpecialAgreement(jsonObject.getString("isSpecialAgreement"));
			cardInfo.setSpecialAgreement(jsonObject.getString("specialAgreement"));
			cardInfo.setContactFlag(jsonObject.getString("IsContact"));
			cardInfo.setRemarkFlag(jsonObject.getString("IsRemark"));

			// 保存的保额组
			JSONArray amountJsonArray = jsonObject.getJSONArray("insuredAmounts");
			int amountCount = amountJsonArray.length();
			ArrayList<CardAmnt> amounts = new ArrayList<CardAmnt>();
			for (int i = 0; i < amountCount; i++) {
				JSONObject amountJsonObject = amountJsonArray.getJSONObject(i);
				CardAmnt amt = new CardAmnt();
				amt.setCardAmount(amountJsonObject.getString("AmountName"));
				amt.setSharingType(amountJsonObject.getString("AmountType"));
				// The "Amount" value is stored through setStartDate and "days" through setEndDate.
				// showAmounts reads the amount back with getStartDate.
				amt.setStartDate(amountJsonObject.getString("Amount"));
				amt.setEndDate(amountJsonObject.getString("days"));
				amounts.add(amt);
			}
			cardInfo.setAmounts(amounts);

			// 保存的投保人
			CardCustom holder = new CardCustom();
			holder.setCustomName(jsonObject.getString("appName"));
			holder.setIdTypeCode(jsonObject.getString("appIDType"));
			holder.setIdNo(jsonObject.getString("appIDNo"));
			holder.setGenderCode(jsonObject.getString("appSex"));
			holder.setBirthDate(jsonObject.getString("appBirthday"));
			holder.setEmail(jsonObject.getString("appEmail"));
			holder.setMobile(jsonObject.getString("appMobile"));
			holder.setAddress(jsonObject.getString("appAddress"));
			holder.setTelephone(jsonObject.getString("appTelephone"));
			cardInfo.setHolder(holder);

			JSONArray insuredJsonArray = jsonObject.getJSONArray("insureds");
			int insuredCount = insuredJsonArray.length();
			ArrayList<CardCustom> insureds = new ArrayList<CardCustom>();
			for (int i = 0; i < insuredCount; i++) {
				JSONObject insuredJsonObject = insuredJsonArray.getJSONObject(i);
				CardCustom insured = new CardCustom();
				// Insureds carry a relation to the holder but no customer type.
				insured.setRelationCode(insuredJsonObject.getString("insuRelationToApp"));
				insured.setCustomName(insuredJsonObject.getString("insuName"));
				insured.setIdTypeCode(insuredJsonObject.getString("insuIDType"));
				insured.setIdNo(insuredJsonObject.getString("insuIDNo"));
				insured.setGenderCode(insuredJsonObject.getString("insuSex"));
				insured.setBirthDate(insuredJsonObject.getString("insuBirthday"));
				insured.setEmail(insuredJsonObject.getString("insuEmail"));
				insured.setMobile(insuredJsonObject.getString("insuMobile"));
				insured.setAddress(insuredJsonObject.getString("insuAddress"));
				insured.setTelephone(insuredJsonObject.getString("insuTelephone"));
				insureds.add(insured);
			}
			cardInfo.setInsureds(insureds);

			JSONArray bnfJsonArray = jsonObject.getJSONArray("bnfs");
			int bnfCount = bnfJsonArray.length();
			ArrayList<CardCustom> bnfs = new ArrayList<CardCustom>();
			for (int i = 0; i < bnfCount; i++) {
				JSONObject bnfJsonObject = bnfJsonArray.getJSONObject(i);
				CardCustom bnf = new CardCustom();
				// Beneficiaries also carry a type, and their relation is to the insured.
				bnf.setCustomType(bnfJsonObject.getString("bnfType"));
				bnf.setRelationCode(bnfJsonObject.getString("bnfRelationToInsu"));
				bnf.setCustomName(bnfJsonObject.getString("bnfName"));
				bnf.setIdTypeCode(bnfJsonObject.getString("bnfIDType"));
				bnf.setIdNo(bnfJsonObject.getString("bnfIDNo"));
				bnf.setGenderCode(bnfJsonObject.getString("bnfSex"));
				bnf.setBirthDate(bnfJsonObject.getString("bnfBirthday"));
				bnf.setEmail(bnfJsonObject.getString("bnfEmail"));
				bnf.setMobile(bnfJsonObject.getString("bnfMobile"));
				bnf.setAddress(bnfJsonObject.getString("bnfAddress"));
				bnf.setTelephone(bnfJsonObject.getString("bnfTelephone"));
				bnfs.add(bnf);
			}
			cardInfo.setBeneficiaries(bnfs);

			JSONArray contJsonArray = jsonObject.getJSONArray("contacts");
			int contCount = contJsonArray.length();
			ArrayList<CardCustom> conts = new ArrayList<CardCustom>();
			for (int i = 0; i < contCount; i++) {
				JSONObject contJsonObject = contJsonArray.getJSONObject(i);
				CardCustom cont = new CardCustom();
				// Contacts carry no gender and no relation.
				cont.setCustomName(contJsonObject.getString("contName"));
				cont.setIdTypeCode(contJsonObject.getString("contIDType"));
				cont.setIdNo(contJsonObject.getString("contIDNo"));
				cont.setBirthDate(contJsonObject.getString("contBirthday"));
				cont.setEmail(contJsonObject.getString("contEmail"));
				cont.setMobile(contJsonObject.getString("contMobile"));
				cont.setAddress(contJsonObject.getString("contAddress"));
				cont.setTelephone(contJsonObject.getString("contTelephone"));
				conts.add(cont);
			}
			cardInfo.setContacts(conts);

			JSONArray remarkJsonArray = jsonObject.getJSONArray("remarks");
			int remarkCount = remarkJsonArray.length();
			ArrayList<CardRemark> remarks = new ArrayList<CardRemark>();
			for (int i = 0; i < remarkCount; i++) {
				JSONObject remarkJsonObject = remarkJsonArray.getJSONObject(i);
				CardRemark remark = new CardRemark();
				remark.setRemarkName(remarkJsonObject.getString("remarkname"));
				remark.setRemarkContext(remarkJsonObject.getString("remarkcontext"));
				remarks.add(remark);
			}
			cardInfo.setRemarks(remarks);
		} catch (Exception e) {

			DialogUtils.showError(this, "json解析失败！");
		}
		return cardInfo;
	}

	/**
	 * 显示保额
	 */
	public void showAmounts(ArrayList<CardAmnt> amounts) {
		// Each row pairs the amount name with the amount plus "元". For example, AmountName "意外"
		// with Amount "10000" becomes the row {"意外", "10000元"}.
		List<String[]> list = new ArrayList<String[]>();
		int amountCount = amounts.size();
		for (int i = 0; i < amountCount; i++) {
			CardAmnt amt = amounts.get(i);
			list.add(new String[] { amt.getCardAmount(),
					amt.getStartDate() + "元" });
		}

		// Rows are set before the adapter is attached to the list.
		amountAdapter.setRowList(list);
		listView.setAdapter(amountAdapter);
	}

	@Override
	protected void onActionClick(int idx) {
		super.onActionClick(idx);

		// Action index 2 opens AcitvationCard. Other indexes get only the base class behaviour.
		if(idx == 2){
			Intent intent = new Intent(this, AcitvationCard.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_info);
		setTitleBarRightText(true, "激活卡投保查询", "完成");

		Intent intent = getIntent();
		String cardInfoJson = intent.getStringExtra("CardInfo");
		// With no JSON, the layout stays unfilled and the adapter is never created.
		if(cardInfoJson == null || "".equals(cardInfoJson)){
			DialogUtils.showError(this, "获取缓存信息失败！");
			return;
		}

		cardInfo = parseCardInfo(cardInfoJson);

		listView = ((TileListView) findViewById(R.id.list_view));

		amountAdapter = new ChoiceAdapter(this, R.layout.list_item);
		amountAdapter.setItemsEnabled(false);

		if(cardInfo == null){
			return ;
		}
		((TextView) findViewById(R.id.value1)).setText(ActivationCardLogin.cardNo);
		((TextView) findViewById(R.id.value2)).setText(cardInfo.getCardTypeCode());
		((TextView) findViewById(R.id.value3)).setText(cardInfo.getValidity());
		((TextView) findViewById(R.id.value4)).setText(cardInfo.getActiveDate());
		((TextView) findViewById(R.id.aci_base_content_product_code)).setText(cardInfo.getProductCode());
		((TextView) findViewById(R.id.aci_base_content_period)).setText(cardInfo.getPeriodValue() + cardInfo.getPeriodUnitLabel());

		TextView premium_value = ((TextView) findViewById(R.id.aci_base_content_premium));
		TextView premium = ((TextView) findViewById(R.id.aci_base_premium));
		// The premium is shown only when the value read from isPremium is "1" and the premium is
		// non-empty. For example, "1" and "200" display "200元". Otherwise the label and the value
		// are both hidden.
		if (!cardInfo.getSumInsured().equals("1") || "".equals(cardInfo.getPremium())) {
			premium.setVisibility(View.GONE);
			premium_value.setVisibility(View.GONE);
		} else {
			premium_value.setText(cardInfo.getPremium() + "元");
		}

		TextView paymentWay = ((TextView) findViewById(R.id.aci_base_content_renewal));
		TextView renewal = ((TextView) findViewById(R.id.aci_base_renewal));
		// Renewal flag "1" shows the payment text. Any other value hides both the label and the
		// value.
		if ("1".equals(cardInfo.getRenewalFlag())) {
			paymentWay.setText("通过网上支付方式");
		} else {
			renewal.setVisibility(View.GONE);
			paymentWay.setVisibility(View.GONE);
		}

		showAmounts(cardInfo.getAmounts());

		ActivationCardCustomShow holder = (ActivationCardCustomShow) findViewById(R.id.aci_holder);
		holder.setCustom(cardInfo.getHolder());

		LinearLayout insuredsDiv = (LinearLayout) findViewById(R.id.aci_insureds_div);
		ArrayList<CardCustom> insureds = cardInfo.getInsureds();
		int insuredCount = insureds.size();
		for (int i = 0; i < insuredCount; i++) {
			// Each insured widget is inserted at index i+1, after the div's existing first child,
			// so insureds keep their JSON order. The div must already hold at least one child.
			ActivationCardCustomShow insured = new ActivationCardCustomShow(this, 2);
			insured.setCustom(insureds.get(i));
			insuredsDiv.addView(insured, i+1);
		}

		LinearLayout beneficiaryDiv = (LinearLayout) findViewById(R.id.aci_beneficiary);
		ArrayList<CardCustom> beneficiarys = cardInfo.getBeneficiaries();
		// Only the first beneficiary is considered. An empty list, or a relation other than "0",
		// "1" or "2", leaves the section as laid out.
		if (beneficiarys.size() > 0) {
			CardCustom beneficiary = beneficiarys.get(0);
			String relation = beneficiary.getBeneficiaryRelation();
			// Relation "0" hides the section title and shows that beneficiary's details. Relations
			// "1" and "2" hide the whole section instead.
			if ("0".equals(relation)) {
				findViewById(R.id.aci_title_beneficiary).setVisibility(View.GONE);
				ActivationCardCustomShow bnf = new ActivationCardCustomShow(this, 3);
				bnf.setCustom(beneficiary);
				beneficiaryDiv.addView(bnf);
			} else if ("1".equals(relation)) {
				beneficiaryDiv.setVisibility(View.GONE);
			} else if ("2".equals(relation)) {
				beneficiaryDiv.setVisibility(View.GONE);
			}
		}

		LinearLayout contactDiv = (LinearLayout) findViewById(R.id.aci_contact);
		String isContact = cardInfo.getContactFlag();
		// Only the first contact is shown, and only when the contact flag is "1". Any other flag
		// hides the section.
		if ("1".equals(isContact)) {
			ArrayList<CardCustom> contacts = cardInfo.getContacts();
			if (contacts.size() > 0) {
				ActivationCardCustomShow contact = new ActivationCardCustomShow(this, 4);
				contact.setCustom(contacts.get(0));
				contactDiv.addView(contact);
			}
		} else {
			contactDiv.setVisibility(View.GONE);
		}

		LinearLayout remarksDiv = (LinearLayout) findViewById(R.id.aci_remark_conts);
		String isRemark = cardInfo.getRemarkFlag();
		// 投保人补充告知信息
		if ("1".equals(isRemark)) {
			ArrayList<CardRemark> remarks = cardInfo.getRemarks();
			if (remarks.size() > 0) {
				for (int i = 0; i < remarks.size(); i++) {
					CardRemark remark = remarks.get(i);
					View v = LayoutInflater.from(this).inflate(R.layout.list_remark_item, null);
					((TextView) v.findViewById(R.id.asr_remark_title)).setText(remark.getRemarkName() + ":");
					((TextView) v.findViewById(R.id.value1)).setText(remark.getRemarkContext());
					remarksDiv.addView(v);
				}
			}
		} else {
			remarksDiv.setVisibility(View.GONE);
		}

		LinearLayout productDiv = (LinearLayout) findViewById(R.id.aci_product);
		TextView productName = (TextView) productDiv.findViewById(R.id.aci_product_name);
		productName.setText(cardInfo.getProductName());
	}

}
