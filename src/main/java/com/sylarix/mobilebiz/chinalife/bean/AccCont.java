/*
 * Models one insurance order: product and period fields, an applicant, a list of insured people
 * and a list of duties. It turns these into the request parameter maps the server expects. Data
 * comes in through setters or through parseJson, which reads back a submit-style JSON string. Data
 * goes out through buildQuoteParams, which produces flat keys plus nested Applicant and Insured
 * objects, or through buildSubmitParams, which produces baseInfo, app, insured and duty sections
 * plus a History snapshot. Neither builder changes any field, so they can be called in any order
 * once the state is set. writeToParcel carries the whole order, including the nested AccAppnt and
 * AccInsured objects, between Android components.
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

public class AccCont implements Parcelable {
	/**
	 * Unit code read by getPeriodText: Y means years, M means months, and any other value,
	 * including null, means days.
	 */
	private String insuYearFlag;
	private String insurancePeriod;
	private String insuranceEndDate;
	private String effectStartDate;
	private String productCode;
	private String premium;
	private String copy;
    private String extraY;
	private String comPanyNo;
	private String cityNo;
	private String actionsId;
	private String insuredNum;
	private String statutoryBnf;
    private String extraX;
    private String extraS;
	private String bnfNum;
	private String registerIdType;
	private String registerIdNo;
	private String insuredInfo;

	private String noCarId;

	private String customerId;

	private String isLogin;

	/**
	 * Both ordering arrays are only stored, returned and parceled here; nothing in this class
	 * applies them to the lists.
	 */
	private int[] insuredOrder;
	private int[] dutyOrder;

	private AccAppnt applicant;
	/**
	 * Both lists start empty rather than null. The setters replace them with the passed reference,
	 * including null, and make no copy, so a caller holding that list sees later addInsured calls.
	 */
	private ArrayList<AccInsured> insuredList = new ArrayList<AccInsured>();
    private ArrayList<AccDuty> duties = new ArrayList<AccDuty>();

	/**
	 * insuredInfo and actionsId start as empty strings so that the Insured and ActionsId keys are
	 * always present in baseInfo; JSONObject.put removes a key when given null.
	 */
	public AccCont() {
		this.insuredInfo = "";
		this.actionsId = "";
	}

	/**
	 * Builds the flat quote request. It combines the caller's referral and user data, the
	 * order-level fields, a fixed one-year period, and the Applicant, Insured and ItemKindAddr
	 * JSON objects. Values in the returned HashMap may be null, whereas null fields inside the
	 * JSON objects are omitted.
	 */
	public Map<String, Object> buildQuoteParams(String referralCode,
			String recommendedType, String salesManId, String userType) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("ReferralCode", referralCode);
		params.put("RecommendedType", recommendedType);
		params.put("SalesManID", salesManId);
		params.put("UserType", userType);
		params.put("CustemID", customerId);

		params.put("CityCode", cityNo);
		params.put("ProductCode", productCode);

		params.put("TotalPremium", premium);
		params.put("StartDate", effectStartDate);
		params.put("EndDate", insuranceEndDate);
		params.put("NoCarID", noCarId);
		// InsPeriod is always the literal 1Y; insurancePeriod and insuYearFlag are not consulted
		// here.
		params.put("InsPeriod", "1Y");

		JSONObject appJson = new JSONObject();
		// Without an applicant, an empty JSON object is still put, so the Applicant key is always
		// present.
		if (applicant != null) {
			appJson.put("AppNo", applicant.getAppNo());
			appJson.put("AppliName", applicant.getAppName());
			appJson.put("Sex", applicant.getAppSex());

			appJson.put("Birthday", applicant.getAppBirthday());
			appJson.put("IdentifyType", applicant.getAppIdType());
			appJson.put("IdentifyNumber", applicant.getAppIdNo());
			appJson.put("Email", applicant.getAppEmail());
			appJson.put("AppTelephone", applicant.getAppTelephone());
			appJson.put("Mobile", applicant.getAppMobile());


			appJson.put("PostCode", applicant.getAppZipCode());
			appJson.put("AddressName", applicant.getAppAddress());

		}
		params.put("Applicant", appJson);

		// One insured object and one address object are reused across every pass of the loop
		// below.
		JSONObject insuredJson = new JSONObject();
		JSONObject itemKindAddrJson = new JSONObject();
		if (insuredList != null) {
			int insuredCount = insuredList.size();
			// Walks the list from last to first and overwrites the same keys on each pass, so the
			// first list entry's values are the ones left. For a list [A, B], the result holds A's
			// name, sex and so on, and Structure is also A's.
			for (int i = insuredCount - 1; i >= 0; i--) {
				AccInsured insured = insuredList.get(i);
				insuredJson.put("Relation", insured.getInsuRelationToApp());

				insuredJson.put("InsuredName", insured.getInsuName());
				insuredJson.put("Sex", insured.getInsuSex());
				insuredJson.put("Birthday", insured.getInsuBirthday());
				insuredJson.put("IdentifyType", insured.getInsuIdType());
				insuredJson.put("IdentifyNumber", insured.getInsuIdNo());
				insuredJson.put("Email", insured.getInsuEmail());
                insuredJson.put("DriveNo",insured.getInsuDriveNo());

				insuredJson.put("Mobile", insured.getInsuMobile());
                insuredJson.put("PostCode",insured.getInsuZipCode());
                insuredJson.put("AddressName",insured.getInsuAddress());
                itemKindAddrJson.put("Address",insured.getInsuAddressDetail());
                // A null structure is replaced with an empty string; otherwise the HashMap would
                // hold null under Structure.
                params.put("Structure", insured.getInsuStructure() == null ? "" : insured.getInsuStructure());
			}
		}
		params.put("Insured", insuredJson);

		params.put("ItemKindAddr", itemKindAddrJson);
		return params;
	}
	/**
	 * Builds the submit request. Caller data, the customer id and the login flag go at the top
	 * level, order fields go under baseInfo and the applicant under app. Each insured becomes its
	 * own object in the insured array, followed by History and duty. Key names differ from
	 * buildQuoteParams (AppName here, AppliName there), so the two maps are not interchangeable.
	 */
	public Map<String, Object> buildSubmitParams(String referralCode,
			String recommendedType, String salesManId, String userType) throws JSONException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ReferralCode", referralCode);
		params.put("RecommendedType", recommendedType);
		params.put("SalesManID", salesManId);
		params.put("UserType", userType);
		params.put("CustomerID", customerId);
		// isLogin is Y or N after setLoggedIn, but setIsLogin can store any string or null.
		params.put("isLogin", isLogin);
		JSONObject baseInfoJson = new JSONObject();
		baseInfoJson.put("ProductCode", productCode);
		baseInfoJson.put("EffectStartDate", effectStartDate);
		baseInfoJson.put("InsuranceEndDate", insuranceEndDate);
		baseInfoJson.put("InsurancePeriod", insurancePeriod);

		baseInfoJson.put("InsuYearFlag", insuYearFlag);
		baseInfoJson.put("Premium", premium);
		// insuredInfo is sent under the key Insured as a plain string, separate from the insured
		// array added below.
		baseInfoJson.put("Insured", insuredInfo);
		baseInfoJson.put("Copy", copy);

		baseInfoJson.put("ComPanyNo", comPanyNo);
		baseInfoJson.put("CityNo", cityNo);
		baseInfoJson.put("ActionsId", actionsId);
		baseInfoJson.put("InsuredNum", insuredNum);

		baseInfoJson.put("StatutoryBnf", statutoryBnf);
		baseInfoJson.put("BnfNum", bnfNum);
		baseInfoJson.put("RegisterIDType", registerIdType);
		baseInfoJson.put("RegisterIDNo", registerIdNo);

		params.put("baseInfo", baseInfoJson);

		JSONObject appJson = new JSONObject();
		if (applicant != null) {
			appJson.put("AppNo", applicant.getAppNo());
			appJson.put("AppName", applicant.getAppName());
			appJson.put("AppSex", applicant.getAppSex());
			appJson.put("AppBirthday", applicant.getAppBirthday());
			appJson.put("AppIDType", applicant.getAppIdType());
			appJson.put("AppIDNo", applicant.getAppIdNo());
			appJson.put("AppEmail", applicant.getAppEmail());
			appJson.put("AppTelephone", applicant.getAppTelephone());
			appJson.put("AppMobile", applicant.getAppMobile());
			appJson.put("AppZipCode", applicant.getAppZipCode());
			appJson.put("AppAddress", applicant.getAppAddress());
		}
		params.put("app", appJson);

		JSONArray insuredsJson = new JSONArray();
		if (insuredList != null) {
			int insuredCount = insuredList.size();
			// Reverse iteration puts the last added insured first in the array: a list [A, B]
			// becomes [B, A].
			for (int i = insuredCount - 1; i >= 0; i--) {
				JSONObject jsonObject = new JSONObject();
				AccInsured insured = insuredList.get(i);
				jsonObject.put("InsuNo", insured.getInsuNo());

				jsonObject.put("InsuRelationToApp", insured.getInsuRelationToApp());
				jsonObject.put("IsMainInsured", insured.getIsMainInsured());
				jsonObject.put("InsuName", insured.getInsuName());
				jsonObject.put("InsuSex", insured.getInsuSex());
				jsonObject.put("InsuBirthday", insured.getInsuBirthday());

				jsonObject.put("InsuIDType", insured.getInsuIdType());
				jsonObject.put("InsuIDNo", insured.getInsuIdNo());
				jsonObject.put("InsuEmail", insured.getInsuEmail());
				jsonObject.put("InsuTelephone", insured.getInsuTelephone());
				jsonObject.put("InsuMobile", insured.getInsuMobile());
				jsonObject.put("InsuZipCode", insured.getInsuZipCode());
				jsonObject.put("InsuAddress", insured.getInsuAddress());

				jsonObject.put("InsuOccBigCode", insured.getOccBigCode());
				jsonObject.put("InsuOccMediumCode", insured.getOccMediumCode());
				jsonObject.put("InsuOccSmallCode", insured.getOccSmallCode());

				jsonObject.put("InsuDestination", insured.getDestination());
				jsonObject.put("InsuDestinationadd", insured.getDestinationAdd());

				jsonObject.put("InsuTradeCoverage", insured.getTradeCoverage());

				insuredsJson.put(jsonObject);
			}

		}
		params.put("insured", insuredsJson);


        // FromType is put before the snapshot below so that it is included in History.
        params.put("FromType", "android");
		// Snapshot of all parameters collected so far
		JSONObject jb = new JSONObject(params);
		// History is taken before duty is added, so it holds every key except duty and History
		// itself; the JSONObject(Map) constructor copies the entries present at this moment.
		params.put("History",jb);

		JSONArray dutyJson = new JSONArray();
		if (duties != null) {
			int psize = duties.size();
			// Duties keep their list order, unlike insureds, and a null duties list yields an
			// empty duty array.
			for (int i = 0; i < psize; i++) {
				AccDuty pProposal = duties.get(i);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("RiskCode", pProposal.getRiskCode());

				jsonObject.put("DutyCode", pProposal.getDutyCode());
				jsonObject.put("DutyPremium", pProposal.getDutyPremium());
				jsonObject.put("DutyAmount", pProposal.getDutyAmount());

				dutyJson.put(jsonObject);
			}
		}
		params.put("duty", dutyJson);

		return params;
	}

	public void setApplicant(AccAppnt applicant) {
		this.applicant = applicant;
	}

	/**
	 * Appends without checking for duplicates; throws NullPointerException if setInsuredList
	 * stored null.
	 */
	public void addInsured(AccInsured accAppnt) {
		insuredList.add(accAppnt);
	}

	/**
	 * Reads a submit-style JSON string back into this order. Missing scalar keys become empty
	 * strings through optString. A missing app object or insureds array makes getJSONObject or
	 * getJSONArray throw JSONException, after the scalar fields have already been overwritten.
	 * Insureds are appended to the existing list, so parsing twice doubles them. Duties, the order
	 * arrays, noCarId, customerId and isLogin are left untouched.
	 */
	public void parseJson(String json) throws JSONException {
		JSONObject cInfoObj = new JSONObject(json);

		productCode = cInfoObj.optString("ProductCode");
		effectStartDate = cInfoObj.optString("EffectStartDate");
		insuranceEndDate = cInfoObj.optString("InsuranceEndDate");
		insurancePeriod = cInfoObj.optString("InsurancePeriod");


		insuYearFlag = cInfoObj.optString("InsuYearFlag");
		premium = cInfoObj.optString("Premium");
		insuredInfo = cInfoObj.optString("Insured");
		copy = cInfoObj.optString("Copy");


		comPanyNo = cInfoObj.optString("ComPanyNo");
		cityNo = cInfoObj.optString("CityNo");
		actionsId = cInfoObj.optString("ActionsId");
		insuredNum = cInfoObj.optString("InsuredNum");


		statutoryBnf = cInfoObj.optString("StatutoryBnf");
		bnfNum = cInfoObj.optString("BnfNum");
		registerIdType = cInfoObj.optString("RegisterIDType");
		registerIdNo = cInfoObj.optString("RegisterIDNo");

		JSONObject appJson = cInfoObj.getJSONObject("app");

		AccAppnt appnt = new AccAppnt();
		appnt.setAppNo(appJson.optString("AppNo"));
		appnt.setAppName(appJson.optString("AppName"));
		appnt.setAppSex(appJson.optString("AppSex"));
		appnt.setAppBirthday(appJson.optString("AppBirthday"));
		appnt.setAppIdType(appJson.optString("AppIDType"));
		appnt.setAppIdNo(appJson.optString("AppIDNo"));
		appnt.setAppEmail(appJson.optString("AppEmail"));
		appnt.setAppTelephone(appJson.optString("AppTelephone"));
		appnt.setAppMobile(appJson.optString("AppMobile"));
		appnt.setAppZipCode(appJson.optString("AppZipCode"));
		appnt.setAppAddress(appJson.optString("AppAddress"));
		// The applicant is always replaced with a fresh AccAppnt, so values held only by the
		// previous applicant, such as its extra slots, are dropped.
		this.setApplicant(appnt);

		// Reads the array under insureds in its stored order. The drive number, address detail and
		// structure are not read, so they keep the AccInsured constructor defaults: null for the
		// first, empty strings for the other two.
		JSONArray insuredJson = cInfoObj.getJSONArray("insureds");
		int insuredCount = insuredJson == null ? 0 : insuredJson.length();
		for (int i = 0; i < insuredCount; i++) {
			JSONObject insuJson = insuredJson.getJSONObject(i);

			AccInsured accIn = new AccInsured();
			accIn.setInsuNo(insuJson.optString("InsuNo"));

			accIn.setInsuRelationToApp(insuJson.optString("InsuRelationToApp"));
			accIn.setIsMainInsured(insuJson.optString("IsMainInsured"));
			accIn.setInsuName(insuJson.optString("InsuName"));

			accIn.setInsuSex(insuJson.optString("InsuSex"));
			accIn.setInsuBirthday(insuJson.optString("InsuBirthday"));

			accIn.setInsuIdType(insuJson.optString("InsuIDType"));
			accIn.setInsuIdNo(insuJson.optString("InsuIDNo"));
			accIn.setInsuEmail(insuJson.optString("InsuEmail"));
			accIn.setInsuTelephone(insuJson.optString("InsuTelephone"));
			accIn.setInsuMobile(insuJson.optString("InsuMobile"));
			accIn.setInsuZipCode(insuJson.optString("InsuZipCode"));
			accIn.setInsuAddress(insuJson.optString("InsuAddress"));

			accIn.setOccBigCode(insuJson.optString("InsuOccBigCode"));
			accIn.setOccMediumCode(insuJson.optString("InsuOccMediumCode"));
			accIn.setOccSmallCode(insuJson.optString("InsuOccSmallCode"));

			accIn.setDestination(insuJson.optString("InsuDestination"));
			accIn.setDestinationAdd(insuJson.optString("InsuDestinationadd"));

            accIn.setTradeCoverage((insuJson.optString("InsuTradeCoverage")));

			this.addInsured(accIn);
		}

	}

	public void setInsuredList(ArrayList<AccInsured> insuredList) {
		this.insuredList = insuredList;
	}

	/**
	 * Stores the flag as Y or N, the form that isLoggedIn tests and buildSubmitParams sends.
	 */
	public void setLoggedIn(boolean loggedIn) {
		isLogin = loggedIn ? "Y" : "N";
	}

	public void setInsuredOrder(int[] insuredOrder) {
		this.insuredOrder = insuredOrder;
	}

	public String getEffectStartDate() {
		return effectStartDate;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setDuties(ArrayList<AccDuty> duties) {
		this.duties = duties;
	}

	public void setDutyOrder(int[] dutyOrder) {
		this.dutyOrder = dutyOrder;
	}

	public String getInsuranceEndDate() {
		return insuranceEndDate;
	}

	public void setEffectStartDate(String effectStartDate) {
		this.effectStartDate = effectStartDate;
	}

	public String getInsurancePeriod() {
		return insurancePeriod;
	}

	public void setInsuranceEndDate(String insuranceEndDate) {
		this.insuranceEndDate = insuranceEndDate;
	}

    @Override
    public int describeContents() {
        return 0;
    }

	public String getInsuYearFlag() {
		return insuYearFlag;
	}

	public void setInsurancePeriod(String insurancePeriod) {
		this.insurancePeriod = insurancePeriod;
	}

	/**
	 * Joins the period number with a unit character: Y gives 年, M gives 月, and any other flag,
	 * including null, gives 天. For example, insurancePeriod 3 with flag M yields 3月, and a null
	 * period yields the text null followed by the unit.
	 */
	public String getPeriodText() {
		String periodName = "天";
		if ("Y".equals(insuYearFlag)) {
			periodName = "年";
		} else if ("M".equals(insuYearFlag)) {
			periodName = "月";
		}
		return new StringBuilder().append(insurancePeriod).append(periodName)
				.toString();
	}

	public void setInsuYearFlag(String insuYearFlag) {
		this.insuYearFlag = insuYearFlag;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getInsuredInfo() {
		return insuredInfo;
	}

	public void setInsuredInfo(String insuredInfo) {
		this.insuredInfo = insuredInfo;
	}

	public String getCopy() {
		return copy;
	}

	public void setCopy(String copy) {
		this.copy = copy;
	}

	public String getComPanyNo() {
		return comPanyNo;
	}

	public void setComPanyNo(String comPanyNo) {
		this.comPanyNo = comPanyNo;
	}

	public String getCityNo() {
		return cityNo;
	}

	public void setCityNo(String cityNo) {
		this.cityNo = cityNo;
	}

	public String getActionsId() {
		return actionsId;
	}

	public void setActionsId(String actionsId) {
		this.actionsId = actionsId;
	}

	public String getInsuredNum() {
		return insuredNum;
	}

	public void setInsuredNum(String insuredNum) {
		this.insuredNum = insuredNum;
	}

	public String getStatutoryBnf() {
		return statutoryBnf;
	}

	public void setStatutoryBnf(String statutoryBnf) {
		this.statutoryBnf = statutoryBnf;
	}

	public String getRegisterIdType() {
		return registerIdType;
	}

	public void setRegisterIdType(String registerIdType) {
		this.registerIdType = registerIdType;
	}

	public String getRegisterIdNo() {
		return registerIdNo;
	}

	public void setRegisterIdNo(String registerIdNo) {
		this.registerIdNo = registerIdNo;
	}

	public String getBnfNum() {
		return bnfNum;
	}

	public void setBnfNum(String bnfNum) {
		this.bnfNum = bnfNum;
	}

	public AccAppnt getApplicant() {
		return applicant;
	}

	public void setExtraS(String extraS) {
		this.extraS = extraS;
	}

	public ArrayList<AccInsured> getInsuredList() {
		return insuredList;
	}

	public void setIsLogin(String isLogin) {
		this.isLogin = isLogin;
	}

    public String getExtraS() {
        return extraS;
    }

    public void setExtraX(String extraX) {
        this.extraX = extraX;
    }

    public ArrayList<AccDuty> getDuties() {
        return duties;
    }

    public String getExtraY() {
        return extraY;
    }

    public void setExtraY(String extraY) {
        this.extraY = extraY;
    }

    public String getNoCarId() {
        return noCarId;
    }

    public void setNoCarId(String noCarId) {
        this.noCarId = noCarId;
    }

    public int[] getInsuredOrder() {
        return insuredOrder;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int[] getDutyOrder() {
        return dutyOrder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: fourteen strings, then the applicant, the insured list, extraS, the two
        // register fields, the duty list, both int arrays and five more strings. Each item must be
        // read back with the matching read call in this same order; writeTypedList and
        // writeIntArray record a length, or -1 for null.
        dest.writeString(this.productCode);
        dest.writeString(this.effectStartDate);
        dest.writeString(this.insuranceEndDate);
        dest.writeString(this.insurancePeriod);

        dest.writeString(this.insuYearFlag);
        dest.writeString(this.premium);
        dest.writeString(this.insuredInfo);
        dest.writeString(this.copy);

        dest.writeString(this.comPanyNo);
        dest.writeString(this.cityNo);
        dest.writeString(this.actionsId);
        dest.writeString(this.insuredNum);

        dest.writeString(this.statutoryBnf);
        dest.writeString(this.bnfNum);
        // writeParcelable records the class name before the contents, or a null marker when there
        // is no applicant.
        dest.writeParcelable(this.applicant, 0);
        dest.writeTypedList(this.insuredList);

        dest.writeString(this.extraS);
		dest.writeString(this.registerIdType);
		dest.writeString(this.registerIdNo);
		dest.writeTypedList(this.duties);

		dest.writeIntArray(this.insuredOrder);
		dest.writeIntArray(this.dutyOrder);
		dest.writeString(this.isLogin);
		dest.writeString(this.extraX);

        dest.writeString(this.extraY);
        dest.writeString(this.noCarId);
		dest.writeString(this.customerId);
	}

	/**
	 * Android finds this static field by name to rebuild instances; the reading logic is in
	 * AccContCreator.
	 */
	public static final Creator<AccCont> CREATOR = new AccContCreator();

	public String getIsLogin() {
		return isLogin;
	}

	/**
	 * True only for the exact string Y; null, N or any other value gives false.
	 */
	public boolean isLoggedIn() {
		return "Y".equals(isLogin);
	}

    public String getExtraX() {
        return extraX;
    }
}
