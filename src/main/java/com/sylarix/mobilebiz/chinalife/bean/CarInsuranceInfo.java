/*
 * Keeps one car insurance application as a flat set of String fields and moves that set in and out
 * of storage and requests by reflection over the declared fields, so each Java field name is also
 * its preferences key and its JSON key. savePolicy writes every field plus a HasInsuringPolicy
 * marker into a BizPreferences store opened with comCode. loadPolicy rebuilds an instance only
 * while that marker is "Y", and clearPolicy sets it to "N" and drops the keys. toJson and fromJson
 * make the same round trip through JSON, while toMap and the two build methods rename selected
 * fields into request parameters.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.content.Context;

import com.sylarix.mobile.datastore.BizPreferences;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Every instance field is a String, the two Y/N flags included, because loadPolicy and fromJson
 * assign stored text straight into each field; a field of another type would make those reflective
 * sets throw.
 */
public class CarInsuranceInfo {
	private String recommendType;
	private String insuredEmail; //邮箱
	private String insuredMobile; //手机号
	private String salesmanLoginType;

	private String salesChannel;	//销售渠道名称

	private String seatCount;	//座位数

	private String vehicleType;
	private String brandCode;
	
	private String vehicleKind;
	
	/**
	 * The value "Y" under this key is what tells loadPolicy a saved policy exists. As a declared
	 * field it is also caught by the reflective loops, so savePolicy and toJson write its own name
	 * with this text as the value.
	 */
	private static final String hasPolicyKey = "HasInsuringPolicy";
	
	private String flag;
	
	private String insured;		//被保险人名称
	private String insuredName;
	private String insuredIdType;
	/**
	 * Starts as "" rather than null, so a new instance saved or serialized before this is set
	 * writes "" and not the text "null"; the same holds for the other fields given "" below.
	 */
	private String insuredIdNo = "";
	
	private String ownerIdType;
	private String ownerName;
	private String ownerIdNo = "";
	
	private String comCode;
	private String insurerName;
	
	private String operatorId = "";//工号
	private String busTeamCode = "";
	private String distributionId = "";
	private String serviceName = "";
	private String supplierCode = "";
	private String supplierName;
	private String policyStatus;
	private String policyNo = "";		//车险单号
	private String policyDate;		//投保日期
	private String areaFlag;
	private String districtCode;
	private String areaCode;
	private String agreeDriverFlag;
	private String carDriverData;
	private String cityCode = "";
	/**
	 * Defaults to "1", the same value both build methods fall back to when this is null or the
	 * text "null".
	 */
	private String argueSolution = "1";
	private String arbitBoardName = "";//仲裁委员会名称
	
	private String referralCode;//推荐人code
	private String regionCode;
	private String agentCode;	//人员代码
	private String agentName;
	private String agentRole;
	private String channelCode;//渠道代码
	private String channelName;//渠道名称
	private String bizType;//业务类别

	private String customerId;
	
	private String insuredCode;//被保人代码
	private String insuredAddress;//被保人地址
	
	private String policyType;
	private String ownerCode;//投保人代码
	private String paymentMode;//下单缴费方式
	//险种信息
	
	private String addonFlag;
	private String addonCount = "";	
	private String gmDate = "";

	/**
	 * Defaults to "N", but fromJson replaces it with null when its JSON has no renewFlag key.
	 */
	private String renewFlag = "N";//是否续保
	
	private String insuredPeriod;//保障天数
	private String insureRemark;
	private String extraCode;
	private String extraValue;
	private String insureSex;
	private String insureAge;
	private String sellerId;
	private String sellerType;

	private String licenseFlag = "";//新车标志

	// Restores the saved policy stored under the given company code, or returns null if none is stored
	public static CarInsuranceInfo loadPolicy(Context context, String comCode) throws IllegalAccessException {
		// Opened with the comCode argument, just as savePolicy opens the store with the instance's
		// comCode, so a load finds a policy only under the code it was saved with.
		BizPreferences biz = new BizPreferences(context, comCode);
		CarInsuranceInfo info;
		// After clearPolicy the marker reads "N", so a cleared store gives null here, as does a
		// store that never saw savePolicy.
		if (biz.contains(hasPolicyKey) && "Y".equals(biz.getString(hasPolicyKey))) {
			info = new CarInsuranceInfo();
			Field[] fields = info.getClass().getDeclaredFields();
			// The fields are private, so access checks are switched off for the whole array before
			// the reflective sets.
			AccessibleObject.setAccessible(fields, true);
			biz.beginEdit();
			for (Field f : fields) {
				// Each field gets back the text savePolicy wrote, so a field that was null at save
				// time now holds the four letters "null"; getters such as getInsuredIdNo and the
				// build methods map that text to a default.
				f.set(info, biz.getString(f.getName()));
			}
		} else {
			info = null;
		}
		return info;
	}

	public String getLastGetDay() {
		return lastGetDay;
	}

	public void setLastGetYear(String lastGetYear) {
		this.lastGetYear = lastGetYear;
	}

	public String getLastGetDate() {
		return lastGetDate;
	}

	public void setSeatCount(String string) {
		this.seatCount = string;
	}

	public String getLastGetYear() {
		return lastGetYear;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	public int getSeatCountInt() {
		// null or "" gives 0; otherwise the text must be a plain integer, e.g. "5" gives 5, and
		// anything else, "null" included, makes Integer.parseInt throw NumberFormatException.
		return seatCount==null||"".equals(seatCount)?0:Integer.parseInt(seatCount);
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleKind(String vehicleKind) {
		this.vehicleKind = vehicleKind;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getVehicleKind() {
		return vehicleKind;
	}

	public void setInsured(String insured) {
		this.insured = insured;
	}

	public String getFlag() {
		return flag;
	}

	public void setInsuredIdType(String insuredIdType) {
		this.insuredIdType = insuredIdType;
	}

	public String getInsured() {
		return insured;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getInsuredIdType() {
		return insuredIdType;
	}

	public void setInsuredIdNo(String insuredIdNo) {
		this.insuredIdNo = insuredIdNo;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredMobile(String insuredMobile) {
		this.insuredMobile = insuredMobile;
	}

	public String getInsuredIdNo() {
		// Maps both null and the text "null", which a reload of a null field produces, to "";
		// getOwnerIdNo, getInsuredEmail, getInsuredCode and getInsuredAddress follow the same
		// rule.
		return this.insuredIdNo==null||this.insuredIdNo.equals("null")?"":insuredIdNo;
	}

	public void setInsuredEmail(String insuredEmail){
		this.insuredEmail=insuredEmail;
	}
	
	public String getInsuredMobile() {
		// Only null is mapped to ""; the text "null" from a reload comes back unchanged.
		return insuredMobile==null?"":insuredMobile;
	}

	public void setOwnerIdType(String ownerIdType) {
		this.ownerIdType = ownerIdType;
	}
	
	public String getInsuredEmail() {
		return insuredEmail==null||this.insuredEmail.equals("null")?"":insuredEmail;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getOwnerIdType() {
		return ownerIdType;
	}

	public void setOwnerIdNo(String ownerIdNo) {
		this.ownerIdNo = ownerIdNo;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setComCode(String comCode) {
		this.comCode = comCode;
	}

	public String getOwnerIdNo() {
		return this.ownerIdNo==null||ownerIdNo.equals("null")?"":ownerIdNo;
	}

	public void setInsurerName(String insurerName) {
		this.insurerName = insurerName;
	}

	public String getComCode() {
		return comCode;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getInsurerName() {
		return insurerName;
	}

	public void setBusTeamCode(String busTeamCode) {
		this.busTeamCode = busTeamCode;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setDistributionId(String distributionId) {
		this.distributionId = distributionId;
	}

	public String getBusTeamCode() {
		return busTeamCode;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getDistributionId() {
		return distributionId;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setPolicyStatus(String policyStatus) {
		this.policyStatus = policyStatus;
	}

	public String getSupplierName() {
		return this.supplierName;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPolicyStatus() {
		return this.policyStatus;
	}

	public void setPolicyDate(String string) {
		this.policyDate = string;
	}

	public Map<String,Object> toMap(){
		// Keys are the request names, not the field names. Values are the fields as they stand, so
		// unset ones go in as null, while RequestType is always "1" and both CheckCode entries are
		// always empty.
		Map<String,Object> jsonMap = new HashMap();
		jsonMap.put("BZRealationFlag", bzRelationFlag);
		jsonMap.put("BussRealationFlag", busRelationFlag);
		jsonMap.put("BZStartDate", bzStartDate);
		jsonMap.put("BusStartDate", busStartDate);
		// For cityCode "3320100" the stored runMileRate is ignored and "28000" is sent instead;
		// any other city sends the field unchanged, null included.
		jsonMap.put("RunMileRate", "3320100".equals(cityCode)?"28000":this.runMileRate);
		jsonMap.put("CarOwner", carOwner);
		jsonMap.put("Mobile", mobile);
		jsonMap.put("BrandName", brandName);
		jsonMap.put("EngineNo", engineNo);
		jsonMap.put("LicenseNo", this.licenseNo);
		jsonMap.put("RegistDate", registDate);
		jsonMap.put("FZData", fzData);
		jsonMap.put("LastGetDate", lastGetDate);
		jsonMap.put("LastGetYear", lastGetYear);
		jsonMap.put("FrameNo", frameNo);
		jsonMap.put("OperatorID", this.operatorId);
		jsonMap.put("BusTeamCode", this.busTeamCode);
		jsonMap.put("DistributionID", this.distributionId);
		jsonMap.put("ServiceName", this.serviceName);
		jsonMap.put("ComCode", comCode);
		jsonMap.put("Flag", flag);
		jsonMap.put("Insured", this.insured);
		jsonMap.put("RequestType", "1");
		jsonMap.put("addonCount", addonCount);
		jsonMap.put("OwnerIDNo", ownerIdNo);
		jsonMap.put("CheckCodeBZ", "");
		// OwnerIDNo and InsuredIDNo take the raw fields rather than the getters, so a reloaded
		// "null" text is sent as it is.
		jsonMap.put("InsuredIDNo", this.insuredIdNo);
		jsonMap.put("CheckCodeBus", "");
		
		jsonMap.put("GMDate", gmDate);
		jsonMap.put("InsureAge", insureAge);
		jsonMap.put("InsureSex", insureSex);
		jsonMap.put("DistrictCode", districtCode);
		jsonMap.put("CustomerID", customerId);
		jsonMap.put("SalemanLoginType", salesmanLoginType);
		jsonMap.put("ReferralCode", referralCode);

		// area and driver flags are only sent for these city codes
		jsonMap.put("IsAreaCode", !"3210100".equals(cityCode)&&!"3460100".equals(cityCode)
				&&!"3610100".equals(cityCode)&&!"3140100".equals(cityCode)
				&&!"3210200".equals(cityCode)&&!"3330200".equals(cityCode) ?"":("Y".equals(areaFlag)?"1":"0"));
		jsonMap.put("AreaCode", areaCode);
		// Uses the same six-city test as IsAreaCode: cityCode "3210100" with agreeDriverFlag "Y"
		// gives "1" and with null gives "0", while cityCode "3320100" gives "" whatever the flag.
		jsonMap.put("agreeDriverFlag", !"3210100".equals(cityCode)&&!"3460100".equals(cityCode)
				&&!"3610100".equals(cityCode)&&!"3140100".equals(cityCode)
				&&!"3210200".equals(cityCode)&&!"3330200".equals(cityCode) ? "":("Y".equals(agreeDriverFlag)?"1":"0"));
		// Missing or empty driver data is still sent, as "", so the key is present on this path.
		if(carDriverData==null||"".equals(carDriverData)){
			jsonMap.put("CarDriverData", "");
		}else{
			try {
				// The stored text must be a JSON array; it goes in as a parsed JSONArray so it
				// nests in the request rather than travelling as a quoted string. If parsing
				// fails, the stack trace is printed and the CarDriverData key is left out of the
				// map altogether.
				JSONArray obj = new JSONArray(carDriverData);
				jsonMap.put("CarDriverData", obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonMap;
	}
	
	public void savePolicy(Context context) throws IllegalAccessException{
		// Writes every declared field under its Java name, so renaming a field changes its key,
		// and values saved under the old name are no longer read back by loadPolicy.
		Field[] fields = this.getClass().getDeclaredFields();
		AccessibleObject.setAccessible(fields, true);
		// The store is opened with this instance's comCode, so comCode must be set before saving,
		// and loadPolicy must be given that same code.
		BizPreferences biz = new BizPreferences(context,comCode);
		biz.beginEdit();
		// The marker is put inside the same beginEdit/commit span as the fields.
		biz.putString(hasPolicyKey, "Y");
		for(Field f:fields){
			// String.valueOf turns a null field into the text "null", which is why several getters
			// and the build methods check for that text.
			biz.putString(f.getName(), String.valueOf(f.get(this)));
		}
		biz.commit();
	}
	
	public void saveComCode(Context context,String comCode){
		// Opened without a company code, unlike the policy store, and stores the argument rather
		// than this instance's comCode; this call leaves that field unchanged.
		BizPreferences biz = new BizPreferences(context);
		biz.beginEdit();
		biz.putString("InsureComCode", comCode);		
		biz.commit();
	}

	public void fromJson(String json) throws JSONException {
			// Malformed JSON throws here, before any field is touched.
			JSONObject jsonObj = new JSONObject(json);
			Field[] fields = this.getClass().getDeclaredFields();
			AccessibleObject.setAccessible(fields, true);
			for(Field f:fields){
				try {
					// opt returns null for an absent key, so a missing key overwrites the field,
					// defaults included, with null. A value that is not a String, such as a JSON
					// number, makes set throw IllegalArgumentException, which is printed and
					// leaves that field as it was.
					f.set(this, jsonObj.opt(f.getName()));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		
	}

	private String lastGetYear;//上年保单年度
	
	public void setLastGetDay(String lastGetDay) {
		this.lastGetDay = lastGetDay;
	}

	private String lastGetDay;//上年保单日期
	
	public String getLastGetMonth() {
		return lastGetMonth;
	}

	public void setLastGetMonth(String lastGetMonth) {
		this.lastGetMonth = lastGetMonth;
	}

	private String lastGetMonth;//上年保单月份
	
	public void setLastGetDate(String lastGetDate) {
		this.lastGetDate = lastGetDate;
	}

	private String lastGetDate;
	
	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}

	public String getSeatNo() {
		return seatNo;
	}

	public void setVehicleValue(String vehicleValue) {
		this.vehicleValue = vehicleValue;
	}

	public String getVehicleValue() {
		return vehicleValue;
	}

	public void setVehicleCode(String vehicleCode) {
		this.vehicleCode = vehicleCode;
	}

	public String getVehicleCode() {
		return vehicleCode;
	}
	
	public void setVehicleModel(String vehicleModel) {
		this.vehicleModel = vehicleModel;
	}

	public String getVehicleModel() {
		return vehicleModel;
	}

	private String seatNo;//座位数
	
	private String vehicleValue;//新车购置价
	
	private String vehicleCode;//机动车种类_国家机动车种类代码
	
	private String vehicleModel;//车辆型号
	
	public void setFrameNo(String frameNo) {
		this.frameNo = frameNo;
	}

	public String getFrameNo() {
		return frameNo;
	}

	private String frameNo;//VIN码

	public void setTaxDate(String taxDate) {
		this.taxDate = taxDate;
	}

	public String getTaxDate() {
		return taxDate;
	}

	private String taxDate;//完税日期

	public void setFzData(String fzData) {
		this.fzData = fzData;
	}

	public String getFzData() {
		return fzData;
	}

	private String fzData;//发证日期

	public void setRegistDate(String registDate) {
		this.registDate = registDate;
	}

	public String getRegistDate() {
		return registDate;
	}
	
	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getLicenseNo() {
		return licenseNo;
	}
	
	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}

	public String getEngineNo() {
		return engineNo;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile() {
		return mobile;
	}

	public void setCarOwner(String carOwner) {
		this.carOwner = carOwner;
	}

	public String getCarOwner() {
		return carOwner;
	}

	public void setRunMileRate(String runMileRate) {
		this.runMileRate = runMileRate;
	}

	public String getRunMileRate() {
		return runMileRate;
	}

	public void setBusEndDate(String busEndDate) {
		this.busEndDate = busEndDate;
	}

	public String getBusEndDate() {
		return busEndDate;
	}

	public void setBusStartDate(String busStartDate) {
		this.busStartDate = busStartDate;
	}

	public String getBusStartDate() {
		return busStartDate;
	}

	public void setBzEndDate(String bzEndDate) {
		this.bzEndDate = bzEndDate;
	}

	public String getBzEndDate() {
		return bzEndDate;
	}
	
	public void setBzStartDate(String bzStartDate) {
		this.bzStartDate = bzStartDate;
	}

	public String getBzStartDate() {
		return bzStartDate;
	}

	public void setBusPolicyNo(String busPolicyNo) {
		this.busPolicyNo = busPolicyNo;
	}

	public String getBusPolicyNo() {
		return busPolicyNo;
	}

	public void setBusRelationFlag(String busRelationFlag) {
		this.busRelationFlag = busRelationFlag;
	}

	public String getBusRelationFlag() {
		return busRelationFlag;
	}

	public void setBzPolicyNo(String bzPolicyNo) {
		this.bzPolicyNo = bzPolicyNo;
	}

	public String getBzPolicyNo() {
		return bzPolicyNo;
	}
	
	public String getBzRelationFlag() {
		return bzRelationFlag;
	}
	
	public void setBzRelationFlag(String bzRealationFlag) {
		this.bzRelationFlag = bzRealationFlag;
	}

	private String bzRelationFlag;//与保监会联网标志

	private String bzPolicyNo;//交强险投保单号
	
	/**
	 * Stored as "Y"/"N" text rather than a boolean so the reflective save, load and JSON round
	 * trips treat it like the other String fields; isBzFlag is true only for "Y", so null or
	 * "null" read as false.
	 */
	public void setBzFlag(boolean bzFlag) {
		this.bzFlag = bzFlag?"Y":"N";
	}
	
	public boolean isBzFlag(){
		return "Y".equals(this.bzFlag);
	}

	private String busRelationFlag;//与保监会联网标志

	private String busPolicyNo;//商业险投保单号
	
	private String bzStartDate;//交强险起保日期
	
	private String bzEndDate;

	private String busStartDate;
	
	private String busEndDate;//商业险终保日期

	private String  runMileRate;//年行驶公里数
	
	private String carOwner;//车主或被保险人
	
	private String mobile;//被保险人电话
	
	private String brandName;//品牌名称
	
	private String engineNo;//发动机号
	
	private String licenseNo;//车牌号

	private String registDate;//初次登记日期

	/**
	 * The boolean setters below only ever write "Y" or "N" here, but a reload or fromJson can put
	 * any text in these fields.
	 */
	private String bzFlag;
	private String busFlag;
	
	/**
	 * Same "Y"/"N" encoding as setBzFlag; isBusFlag likewise reads anything other than "Y" as
	 * false.
	 */
	public void setBusFlag(boolean busFlag) {
		this.busFlag = busFlag?"Y":"N";;
	}
	
	public boolean isBusFlag(){
		return "Y".equals(this.busFlag);
	}
	
	/**
	 * Returns name/value rows. salesId and userType come from the caller, and History carries this
	 * object's whole toJson text. Only three rows are normalised: CustomerID null becomes "",
	 * ArgueSolution null or "null" becomes "1", and ArbitBoardName null or "null" becomes "".
	 * Every other value is the raw field and may be null or the text "null".
	 */
	public String[][] buildRequestParams(String salesId,String userType){
		return new String[][]{
				{"SalesManID",salesId},{"UserType",userType},
				{"ReferralCode",this.referralCode},{"RecommendedType",this.salesmanLoginType},
				{"Insured",this.insured},{"InsuredIDType",this.insuredIdType},
				{"InsuredIDNo",this.insuredIdNo}, {"InsuredMobile",this.insuredMobile},{"InsuredEMail",this.insuredEmail},
				{"Flag",this.flag},{"OwnerIDType",this.ownerIdType},
				{"OwnerIDNo",this.ownerIdNo}, 	{"SupplierCode",this.supplierCode},
				{"PolicyNo",this.policyNo},{"FromType","android"},{"History",toJson()},
				{"CustomerID", this.customerId==null ? "" : this.customerId},
				{"ArgueSolution",this.argueSolution != null && !"null".equals(this.argueSolution) ? this.argueSolution : "1"},
				{"ArbitBoardName",this.arbitBoardName != null && !"null".equals(this.arbitBoardName) ? this.arbitBoardName : ""},
		};
	}

	/**
	 * Same row shape as buildRequestParams, without the salesman, user type, referral and
	 * recommend rows. It adds InsuredAdd and InsuredCode straight from the fields rather than
	 * through their getters, so those two skip the "null"-to-"" mapping.
	 */
	public String[][] buildInsuredParams(){
		return new String[][]{
				{"Insured",this.insured},{"InsuredIDType",this.insuredIdType},
				{"InsuredIDNo",this.insuredIdNo}, {"InsuredMobile",this.insuredMobile},{"InsuredEMail",this.insuredEmail},
				{"InsuredAdd",this.insuredAddress},{"InsuredCode",this.insuredCode},
				{"Flag",this.flag},{"OwnerIDType",this.ownerIdType},
				{"OwnerIDNo",this.ownerIdNo}, 	{"SupplierCode",this.supplierCode},
				{"PolicyNo",this.policyNo},{"FromType","android"},{"History",toJson()},
				{"CustomerID", this.customerId==null ? "" : this.customerId},
				{"ArgueSolution",this.argueSolution != null && !"null".equals(this.argueSolution) ? this.argueSolution : "1"},
				{"ArbitBoardName",this.arbitBoardName != null && !"null".equals(this.arbitBoardName) ? this.arbitBoardName : ""},
		};
	}

	public String getRecommendType() {
		return recommendType;
	}

	public void setSalesmanLoginType(String salesmanLoginType) {
		this.salesmanLoginType = salesmanLoginType;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setSalesChannel(String salesChannel) {
		this.salesChannel = salesChannel;
	}

	public String getInsureSex() {
		return insureSex;
	}

	public void setAgentRole(String agentRole) {
		this.agentRole = agentRole;
	}

	public String getInsureAge() {
		return insureAge;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getSalesmanLoginType() {
		return salesmanLoginType;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getSalesChannel() {
		return salesChannel;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getAgentRole() {
		return agentRole;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setReferralCode(String referralCode) {
		this.referralCode = referralCode;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setInsuredCode(String insuredCode) {
		this.insuredCode = insuredCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setInsuredAddress(String insuredAddress) {
		this.insuredAddress = insuredAddress;
	}

	public String getReferralCode() {
		return referralCode;
	}

	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}

	public String getBizType() {
		return bizType;
	}

	public String getInsuredCode() {
		return this.insuredCode==null||this.insuredCode.equals("null")?"":insuredCode;
	}

	public String getInsuredAddress() {
		return this.insuredAddress==null||this.insuredAddress.equals("null")?"":insuredAddress;
	}

	public String getDistrictCode() {
		return districtCode;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyDate() {
		return policyDate;
	}

	public void setOwnerCode(String ownerCode) {
		this.ownerCode = ownerCode;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getOwnerCode() {
		return this.ownerCode == null ? "" : ownerCode;
	}

	public void setArgueSolution(String argueSolution) {
		this.argueSolution = argueSolution;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setArbitBoardName(String arbitBoardName) {
		this.arbitBoardName = arbitBoardName;
	}

	public void setAddonCount(String addonCount) {
		this.addonCount = addonCount;
	}

	public void setAddonFlag(String addonFlag) {
		this.addonFlag = addonFlag;
	}

	public String getArgueSolution() {
		return argueSolution;
	}

	public void setInsuredPeriod(String insuredPeriod) {
		this.insuredPeriod = insuredPeriod;
	}

	public String getArbitBoardName() {
		return arbitBoardName;
	}

	public void setInsureRemark(String insureRemark) {
		this.insureRemark = insureRemark;
	}

	public String getAddonCount() {
		return addonCount;
	}

	public void setGmDate(String gmDate) {
		this.gmDate = gmDate;
	}

	public String getAddonFlag() {
		return addonFlag;
	}

	public void setRenewFlag(String renewFlag) {
		this.renewFlag = renewFlag;
	}

	public String getInsuredPeriod() {
		return insuredPeriod;
	}

	public void setLicenseFlag(String licenseFlag) {
		this.licenseFlag = licenseFlag;
	}

	public String getInsureRemark() {
		return insureRemark;
	}

	public void setExtraCode(String extraCode) {
		this.extraCode = extraCode;
	}

	public String getGmDate() {
		return gmDate;
	}

	public void setExtraValue(String extraValue) {
		this.extraValue = extraValue;
	}

	public String getRenewFlag() {
		return renewFlag;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getLicenseFlag() {
		return licenseFlag;
	}

	public void setSellerType(String sellerType) {
		this.sellerType = sellerType;
	}

	public String getExtraCode() {
		return extraCode;
	}

	public void setAreaFlag(String areaFlag) {
		this.areaFlag = areaFlag;
	}

	public String getExtraValue() {
		return extraValue;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setAgreeDriverFlag(String agreeDriverFlag) {
		this.agreeDriverFlag = agreeDriverFlag;
	}

	public String getSellerType() {
		return sellerType;
	}

	public void setCarDriverData(String carDriverData) {
		this.carDriverData = carDriverData;
	}

	public String getAreaFlag() {
		return areaFlag;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getAgreeDriverFlag() {
		return agreeDriverFlag;
	}

	public void setRecommendType(String recommendType) {
		this.recommendType = recommendType;
	}

	public String getCarDriverData() {
		return carDriverData;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setInsureSex(String insureSex) {
		this.insureSex = insureSex;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setInsureAge(String insureAge) {
		this.insureAge = insureAge;
	}

	/**
	 * Opens the store with comCode like savePolicy does, sets the marker to "N" instead of
	 * removing it, and removes every field key in one edit, so a later loadPolicy with that code
	 * returns null.
	 */
	public void clearPolicy(Context context) {
		Field[] fields = this.getClass().getDeclaredFields();
		AccessibleObject.setAccessible(fields, true);
		BizPreferences biz = new BizPreferences(context,comCode);
		biz.beginEdit();
		biz.putString(hasPolicyKey, "N");
		for(Field f:fields){
			biz.remove(f.getName());
		}
		biz.commit();
	}
	

	/**
	 * Writes every declared field, the static marker-key constant included, as a string under its
	 * Java name, so null fields appear as "null" and fromJson can read the same names back. A
	 * field whose reflective read fails is skipped with its trace printed, and any JSONException
	 * returns "" instead of partial output.
	 */
	public String  toJson(){
		try {
			JSONStringer jsonObj = new JSONStringer().object();
			Field[] fields = this.getClass().getDeclaredFields();
			AccessibleObject.setAccessible(fields, true);
			for(Field f:fields){
				try {
					// Values always pass through String.valueOf, so the JSON holds only strings,
					// which is what lets fromJson's reflective set accept them on the way back.
					jsonObj.key(f.getName()).value(String.valueOf(f.get(this)));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
			jsonObj.endObject();
			return jsonObj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}
	}

	// 精确报价返回的车辆与保费信息
	private String areaName, configModel, userYear, ssProposalNo, purchasePrice, fuelType, vehicleWeight,
			exhaustCapacity, sumWeight, importFlag, gtFlag, vehicleBrand, color;
	/**
	 * No setter is declared for these four shares; within this class they are filled only by the
	 * reflective fromJson and loadPolicy.
	 */
	private String busTaxShare, busFeeShare, bzTaxShare, bzFeeShare;
	private String showKindFlag, lastPolicyNo, bzInsureFlag;

	/**
	 * These quote-detail fields have setters but no getters here, so they leave the object only
	 * through the reflective savePolicy and toJson, including the History row of the build
	 * methods.
	 */
	public void setAreaName(String v) { areaName = v; }
	public void setConfigModel(String v) { configModel = v; }
	public void setUserYear(String v) { userYear = v; }
	public void setSsProposalNo(String v) { ssProposalNo = v; }
	public void setPurchasePrice(String v) { purchasePrice = v; }
	public void setFuelType(String v) { fuelType = v; }
	public void setVehicleWeight(String v) { vehicleWeight = v; }
	public void setExhaustCapacity(String v) { exhaustCapacity = v; }
	public void setSumWeight(String v) { sumWeight = v; }
	public void setImportFlag(String v) { importFlag = v; }
	public void setGtFlag(String v) { gtFlag = v; }
	public void setVehicleBrand(String v) { vehicleBrand = v; }
	public void setColor(String v) { color = v; }
	public String getBusTaxShare() { return busTaxShare; }
	public String getBusFeeShare() { return busFeeShare; }
	public String getBzTaxShare() { return bzTaxShare; }
	public String getBzFeeShare() { return bzFeeShare; }
	public String getShowKindFlag() { return showKindFlag; }
	public void setShowKindFlag(String v) { showKindFlag = v; }
	public String getLastPolicyNo() { return lastPolicyNo; }
	public void setLastPolicyNo(String v) { lastPolicyNo = v; }
	public void setBzInsureFlag(String v) { bzInsureFlag = v; }
}
