/*
 * Holds one driver's details as seven strings that travel two ways: to and from JSON through
 * fromJson and toJson, and between processes through writeToParcel and the CustomPilotCreator held
 * in CREATOR. The JSON keys mix capitalised and camel-case spellings, and fromJson reads the same
 * keys that toJson writes, so a pilot survives a round trip. Every field starts as an empty string
 * rather than null.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户信息对象
 *
 */
public class CustomPilot implements Parcelable {

	/**
	 * 客户性别
	 */
	private String sex = "";

	/**
	 * 客户名字
	 */
	private String driverName = "";

	/**
	 * 客户年龄
	 */
	private String age = "";

	/**
	 * 驾照类型
	 */
	private String drivingLicenseType = "";

	/**
	 * 证件号
	 */
	private String carIdentifyNumber = "";

	/**
	 * 初次日期
	 */
	private String acceptLicenseDate = "";
	
	/**
	 * 驾驶员标志
	 */
	private String carDriverFlag = "";

	/**
	 * Returns null for a null object. Otherwise optString fills any missing key with an empty
	 * string, so {"Sex":"M"} gives sex "M" and six empty fields.
	 */
	public static CustomPilot fromJson(JSONObject jsonObj) {
		CustomPilot customPilot = new CustomPilot();
		if (jsonObj != null) {
			customPilot.setSex(jsonObj.optString("Sex"));
			customPilot.setDriverName(jsonObj.optString("DriverName"));
			customPilot.setAge(jsonObj.optString("Age"));
			customPilot.setDrivingLicenseType(jsonObj
					.optString("drivingLicenseType"));
			customPilot.setCarIdentifyNumber(jsonObj
					.optString("carIdentifyNumber"));
			customPilot
					.setAcceptLicenseDate(jsonObj.optString("AcceptLicenseDate"));
			customPilot.setCarDriverFlag(jsonObj
					.optString("carDriverFlag"));

		} else {
			customPilot = null;
		}
		return customPilot;
	}

	/**
	 * Sex and drivingLicenseType become an empty string when null. For the other five fields a
	 * null value goes to put, which leaves that key out of the result.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("Sex", getSex() == null ? "" : getSex());
		jsonObj.put("DriverName", getDriverName());
		jsonObj.put("Age", getAge());
		jsonObj.put("drivingLicenseType",
				getDrivingLicenseType() == null ? "" : getDrivingLicenseType());
		jsonObj.put("carIdentifyNumber", getCarIdentifyNumber());
		jsonObj.put("AcceptLicenseDate", getAcceptLicenseDate());
		// Reads the field directly instead of through its getter, which gives the same output.
		jsonObj.put("carDriverFlag", carDriverFlag);

		return jsonObj;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSex() {
		return sex;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getAge() {
		return age;
	}

	public void setDrivingLicenseType(String drivingLicenseType) {
		this.drivingLicenseType = drivingLicenseType;
	}

	public String getDrivingLicenseType() {
		return drivingLicenseType;
	}

	public void setCarIdentifyNumber(String carIdentifyNumber) {
		this.carIdentifyNumber = carIdentifyNumber;
	}

	public String getCarIdentifyNumber() {
		return carIdentifyNumber;
	}

	public void setAcceptLicenseDate(String acceptLicenseDate) {
		this.acceptLicenseDate = acceptLicenseDate;
	}

	public String getAcceptLicenseDate() {
		return acceptLicenseDate;
	}

	public static final Parcelable.Creator<CustomPilot> CREATOR = new CustomPilotCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes seven strings in this order, so the reader behind CREATOR must take them in the
		// same sequence.
		dest.writeString(sex);
		dest.writeString(driverName);
		dest.writeString(age);
		dest.writeString(drivingLicenseType);
		dest.writeString(carIdentifyNumber);
		dest.writeString(acceptLicenseDate);
		dest.writeString(carDriverFlag);
	}

	public void setCarDriverFlag(String carDriverFlag) {
		this.carDriverFlag = carDriverFlag;
	}

	public String getCarDriverFlag() {
		return carDriverFlag;
	}

} // CustomPilot 类定义结束
