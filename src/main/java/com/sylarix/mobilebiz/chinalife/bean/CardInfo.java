/*
 * Holds one card's data: number and password, card type and product, sum insured, premium, period
 * and payment details, activation date, three flags, validity and beneficiary type. It also holds
 * a holder CardCustom and lists of insureds, beneficiaries, contacts, CardAmnt amounts and
 * CardRemark remarks. toRequestMap reads a subset of this into a new map: some scalars as plain
 * values, the holder as a JSONObject, and the insured, beneficiary, contact and remark lists as
 * JSONArrays under fixed keys. It modifies nothing on the object. writeToParcel flattens the
 * strings first, then the remarks, holder, insureds, beneficiaries, contacts and amounts, in that
 * order.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardInfo implements Parcelable {
	private String cardNo;
	private String password;
	private String cardTypeCode;
	private String cardTypeName;
	private String productCode;
	private String productName;
	private String sumInsured;
	private String premium;
	private String periodUnitCode;
	private String periodValue;
	private String periodTotal;
	private String paymentMode;
	private String activeDate;
	private String renewalFlag;
	private String contactFlag;
	private String remarkFlag;
	private String validity;
	private String bnfType;
	
	/**
	 * The holder and every list start non-null, so a fresh CardInfo can be turned into a request
	 * map or a parcel without setup. The setters replace these references as given.
	 */
	private ArrayList<CardRemark> remarks = new ArrayList<CardRemark>();
	private CardCustom holder = new CardCustom() ;
	private ArrayList<CardCustom>  insureds = new ArrayList<CardCustom>();
	private ArrayList<CardCustom> beneficiaries = new ArrayList<CardCustom>();
	private ArrayList<CardCustom> contacts = new ArrayList<CardCustom>();
	private ArrayList<CardAmnt> amounts = new ArrayList<CardAmnt>();

	/**
	 * Sends only part of the object. Card type, product, sum insured, premium, period, payment
	 * mode, validity and amounts never reach the map. Top-level values go straight into a HashMap,
	 * so a null field stays as a null entry. Inside the JSON objects, org.json's put removes a key
	 * whose value is null, so a person with no email simply has no email key there. JSONException
	 * is declared because JSONObject.put declares it.
	 */
	public Map<String, Object> toRequestMap() throws JSONException {
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put("CardNo", this.cardNo);
		map.put("PassWord", this.password);
		map.put("ActiveDate", this.activeDate);
		map.put("IsRenewal", this.renewalFlag);
		map.put("IsContact", this.contactFlag);
		map.put("IsRemark", this.remarkFlag);
		map.put("BnfType", this.bnfType);
		
		JSONObject holderObject = new JSONObject();
		// The holder is dereferenced without a null check, so after setHolder(null) this throws
		// NullPointerException. ID type and gender are sent as codes, not labels.
		holderObject.put("HLDName", this.holder.getCustomName());
		holderObject.put("HLDBirthDate", this.holder.getBirthDate());
		holderObject.put("HLDIDNO", this.holder.getIdNo());
		holderObject.put("HLDIDType", this.holder.getIdTypeCode());
		holderObject.put("HLDGender", this.holder.getGenderCode());
		holderObject.put("HLDEmail", this.holder.getEmail());
		holderObject.put("HLDMobile", this.holder.getMobile());
		holderObject.put("HLDAddress", this.holder.getAddress());
		holderObject.put("HLDTelephone", this.holder.getTelephone());
		
		map.put("Holder", holderObject);
		
		JSONArray insuredsArray = new JSONArray();
		// A null insureds list still yields an empty array under "Insureds" rather than a missing
		// key. Each entry becomes one object in list order, with the relation code under
		// ReltoHLDR.
		if(insureds != null) {
			int count = insureds.size();
			for(int i = 0; i < count; ++i) {
				JSONObject insuredObject = new JSONObject();
				// Entries must be non-null, since their getters are called directly. The same
				// holds in the beneficiary, contact and remark loops below.
				CardCustom insured = insureds.get(i);
				insuredObject.put("ReltoHLDR", insured.getRelationCode());
				insuredObject.put("ISRName", insured.getCustomName());
				insuredObject.put("ISRBirthDate", insured.getBirthDate());
				insuredObject.put("ISRIDNO", insured.getIdNo());
				insuredObject.put("ISRIDType", insured.getIdTypeCode());
				insuredObject.put("ISRGender", insured.getGenderCode());
				insuredObject.put("ISREmail", insured.getEmail());
				insuredObject.put("ISRMobile", insured.getMobile());
				insuredObject.put("ISRAddress", insured.getAddress());
				insuredObject.put("ISRTelephone", insured.getTelephone());
				insuredsArray.put(insuredObject);
			}
		}
		map.put("Insureds", insuredsArray);
		
		JSONArray beneficiariesArray = new JSONArray();
		if(beneficiaries != null) {
			int count = beneficiaries.size();
			for(int i = 0; i < count; ++i) {
				JSONObject beneficiaryObject = new JSONObject();
				CardCustom beneficiary = beneficiaries.get(i);
				// Beneficiaries put the relation code under RELtoIPSN instead of ReltoHLDR. They
				// also carry one extra key, befrType, taken from getBeneficiaryRelation.
				beneficiaryObject.put("RELtoIPSN", beneficiary.getRelationCode());
				beneficiaryObject.put("BENName", beneficiary.getCustomName());
				beneficiaryObject.put("BENBirthDate", beneficiary.getBirthDate());
				beneficiaryObject.put("BENIDNO", beneficiary.getIdNo());
				beneficiaryObject.put("BENIDType", beneficiary.getIdTypeCode());
				beneficiaryObject.put("BENGender", beneficiary.getGenderCode());
				beneficiaryObject.put("BENEmail", beneficiary.getEmail());
				beneficiaryObject.put("BENMobile", beneficiary.getMobile());
				beneficiaryObject.put("BENAddress", beneficiary.getAddress());
				beneficiaryObject.put("BENTelephone", beneficiary.getTelephone());
				beneficiaryObject.put("befrType", beneficiary.getBeneficiaryRelation());
				beneficiariesArray.put(beneficiaryObject);
			}
		}
		map.put("Beneficiary", beneficiariesArray);
		
		JSONArray contactsArray = new JSONArray();

		// Contacts follow the same pattern with Con-prefixed keys. As with the other lists, a null
		// list gives an empty array.
		if(contacts != null) {
			int count = contacts.size();
			for(int i = 0; i < count; ++i) {
				JSONObject contactObject = new JSONObject();
				CardCustom contact = contacts.get(i);
				contactObject.put("ConRelation", contact.getRelationCode());
				contactObject.put("ConName", contact.getCustomName());
				contactObject.put("ConBirthDate", contact.getBirthDate());
				contactObject.put("ConIDNO", contact.getIdNo());
				contactObject.put("ConIDType", contact.getIdTypeCode());
				contactObject.put("ConGender", contact.getGenderCode());
				contactObject.put("ConEmail", contact.getEmail());
				contactObject.put("ConMobile", contact.getMobile());
				contactObject.put("ConAddress", contact.getAddress());
				contactObject.put("ConTelePhone", contact.getTelephone());
				contactsArray.put(contactObject);
			}
		}
		
		map.put("Contacts", contactsArray);
		
		JSONArray remarksArray = new JSONArray();
		// Each remark contributes three keys: its id, its name and its content.
		if(remarks != null) {
			int count = remarks.size();
			for(int i = 0; i < count; ++i) {
				JSONObject remarkObject = new JSONObject();
				CardRemark remark = remarks.get(i);
				remarkObject.put("CARD_REMARK_ID",remark.getRemarkId());
				remarkObject.put("RemarkName", remark.getRemarkName());
				remarkObject.put("RemarkContext", remark.getRemarkContent());
				remarksArray.put(remarkObject);
			}
		}
		
		map.put("Reamrks", remarksArray);
		// A new map is built on every call, and this object keeps no reference to it.
		return map;
	}
	public void setHolder(CardCustom holder) {
		this.holder = holder;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public void setRemarks(ArrayList<CardRemark> remarks) {
		this.remarks = remarks;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setInsureds(ArrayList<CardCustom> insureds) {
		this.insureds = insureds;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getPassword() {
		return password;
	}
	public void setBeneficiaries(ArrayList<CardCustom> beneficiaries) {
		this.beneficiaries = beneficiaries;
	}
	public void setCardTypeCode(String cardTypeCode) {
		this.cardTypeCode = cardTypeCode;
	}
	public String getCardTypeCode() {
		return cardTypeCode;
	}
	public void setContacts(ArrayList<CardCustom> contacts) {
		this.contacts = contacts;
	}
	public void setCardTypeName(String cardTypeName) {
		this.cardTypeName = cardTypeName;
	}
	/**
	 * String fields stay null. The holder and the lists come from the field initializers.
	 */
	public CardInfo() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getCardTypeName() {
		return cardTypeName;
	}

	public void setAmounts(ArrayList<CardAmnt> amounts) {
		this.amounts = amounts;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductName() {
		return productName;
	}

	public void setSumInsured(String sumInsured) {
		this.sumInsured = sumInsured;
	}

	public String getSumInsured() {
		return sumInsured;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getPremium() {
		return premium;
	}

	public void setPeriodUnitCode(String periodUnitCode) {
		this.periodUnitCode = periodUnitCode;
	}

	/**
	 * Uses the same mapping as CardDefine: D, M and Y give fixed day, month and year labels, and
	 * anything else, null included, comes back unchanged.
	 */
	public String getPeriodUnitLabel() {
		if("D".equals(periodUnitCode))
			return "天";
		else if("M".equals(periodUnitCode))
			return "月";
		else if("Y".equals(periodUnitCode))
			return "年";
		return periodUnitCode;
	}

	public void setPeriodValue(String periodValue) {
		this.periodValue = periodValue;
	}

	public String getPeriodValue() {
		return periodValue;
	}

	public void setPeriodTotal(String periodTotal) {
		this.periodTotal = periodTotal;
	}

	public String getPeriodTotal() {
		return periodTotal;
	}

	public void setPaymentMode(String value) {
		this.paymentMode = value;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setActiveDate(String activeDate) {
		this.activeDate = activeDate;
	}

	public String getActiveDate() {
		return activeDate;
	}

	public void setRenewalFlag(String renewalFlag) {
		this.renewalFlag = renewalFlag;
	}

	public String getRenewalFlag() {
		return renewalFlag;
	}

	public void setContactFlag(String contactFlag) {
		this.contactFlag = contactFlag;
	}

	public String getContactFlag() {
		return contactFlag;
	}

	public void setRemarkFlag(String remarkFlag) {
		this.remarkFlag = remarkFlag;
	}

	public String getRemarkFlag() {
		return remarkFlag;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public String getValidity() {
		return validity;
	}

	public void setBnfType(String bnfType) {
		this.bnfType = bnfType;
	}
	
	public String getBnfType() {
		return this.bnfType;
	}
	
	public ArrayList<CardRemark> getRemarks() {
		return this.remarks;
	}
	
	public CardCustom getHolder() {
		return this.holder;
	}
	
	public ArrayList<CardCustom> getInsureds() {
		return this.insureds;
	}
	
	public ArrayList<CardCustom> getBeneficiaries() {
		return this.beneficiaries;
	}
	
	/**
	 * Android reads this field by name to rebuild a CardInfo. Its creator must read in exactly the
	 * sequence writeToParcel writes.
	 */
	public static final Parcelable.Creator<CardInfo> CREATOR = new CardInfoCreator();

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Writes 18 strings, then the remarks, holder, insureds, beneficiaries, contacts and
		// amounts. Any change to this sequence must be mirrored on the reading side.
		parcel.writeString(this.cardNo);
		parcel.writeString(this.password);
		parcel.writeString(this.cardTypeCode);
		parcel.writeString(this.cardTypeName);
		
		parcel.writeString(this.productCode);
		parcel.writeString(this.productName);
		parcel.writeString(this.sumInsured);
		parcel.writeString(this.premium);
		parcel.writeString(this.periodUnitCode);
		parcel.writeString(this.periodValue);
		parcel.writeString(this.periodTotal);
		parcel.writeString(this.paymentMode);
		
		parcel.writeString(this.activeDate);
		parcel.writeString(this.renewalFlag);
		parcel.writeString(this.contactFlag);
		parcel.writeString(this.remarkFlag);
		parcel.writeString(this.validity);
		parcel.writeString(this.bnfType);
		
		// writeTypedList writes the size, then each element's own parcel data without class names,
		// or -1 for a null list.
		parcel.writeTypedList(this.remarks);
		// writeParcelable also records the holder's class name before its data. A null holder is
		// written as a null marker rather than throwing.
		parcel.writeParcelable(this.holder, 0);
		parcel.writeTypedList(this.insureds);
		parcel.writeTypedList(this.beneficiaries);
		parcel.writeTypedList(this.contacts);
		parcel.writeTypedList(this.amounts);
	}
	/**
	 * Returns the live list, so edits made through it affect later request maps and parcels.
	 */
	public ArrayList<CardCustom> getContacts() {
		return this.contacts;
	}
	public ArrayList<CardAmnt> getAmounts() {
		return this.amounts;
	}

	private String isSpecialAgreement, specialAgreement;// 特别约定

	public void setIsSpecialAgreement(String v) { isSpecialAgreement = v; }
	public void setSpecialAgreement(String v) { specialAgreement = v; }
}
