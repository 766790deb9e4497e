/*
 * Lets a signed-in customer review and complete their profile. onCreate fills the nationality
 * options from a JSON array passed in the intent extra "json", makes the identity fields
 * read-only, and sends request 1 for the referrer-province dictionary. onDataLoaded chains request
 * 1 into request 3, which queries the customer record and fills the form, and it confirms a save
 * on request 2. nextstep checks the fields in a fixed order and shows only the first failure. It
 * then sends request 2 with the form values, identity data from the application-held CustomerInfo,
 * and three values kept from the request 3 reply.
 */
package com.sylarix.mobilebiz.chinalife;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.widget.InputViewNew;

import org.json.JSONArray;
import org.json.JSONObject;

public class PensionPerfectData extends BaseActivity {
	private InputViewNew customerName;
	private InputViewNew certificateType;
	private InputViewNew certificateNo;
	private InputViewNew validDate;
	private InputViewNew reservedMessage;
	private InputViewNew country;
	private InputViewNew vocation;
	private InputViewNew mobileNo;
	private InputViewNew address;
	private InputViewNew postCode;
	private InputViewNew email;
	private InputViewNew sex;
	private InputViewNew birthDate;
	private InputViewNew telNo;
	private InputViewNew fax;
	private InputViewNew education;
	private InputViewNew referralCode;//推荐人代码
	private InputViewNew referralProvince;//推荐人省代码
	/**
	 * annualIncome, backMessage and referralTelNo have no input on the form; they are copied from
	 * the request 3 reply and sent back unchanged in the modifyuser request, so they are still
	 * null if a save happens before that reply arrives.
	 */
	private String annualIncome;
	private String backMessage;
	private String referralTelNo;
	private CustomApplication application;
	/**
	 * Taken from the application in onCreate; supplies the customer id for the query and save, and
	 * the name, certificate type and number that the save sends.
	 */
	private CustomerInfo customerInfo;
	/**
	 * Each row is a code and a display name, the same two-column shape that the server-built
	 * country and province option arrays use.
	 */
	private String[][] certificateTypes = { { "01", "居民身份证" },
			{ "02", "居民户口薄" }, { "03", "驾驶证" }, { "04", "军官证" }, { "05", "士兵证" },
			{ "06", "军官离退休证" }, { "07", "中国因公护照" }, { "08", "中国因私护照" },
			{ "09", "签证" }, { "10", "港澳通行证" }, { "11", "外国护照" }, { "12", "旅行证" },
			{ "13", "回乡证" }, { "14", "在华居住证" }, { "15", "其他个人证件" },
			{ "16", "台胞证" }, { "17", "香港身份证" }, { "30", "工商登记证" },
			{ "31", "税务登记证" }, { "32", "营业执照" }, { "33", "其他团体证件" },
			{ "99", "其他" } };
	private String[][] sexOptions = { { "1", "男" }, { "2", "女" } };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewNoTitle(R.layout.pension_perfect);
		RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.pension_perfect_back);
		backLayout.setOnClickListener(new FinishPerfectDataListener(this));
		// Expected to be a JSON array of objects with "code" and "name" keys, used only as the
		// nationality options.
		String json = getIntent().getStringExtra("json");
		// Both are bound before request 1 is sent, because its reply fills the referralProvince
		// options and the later query reply selects a saved country.
		referralProvince = (InputViewNew) findViewById(R.id.pension_referral_province);
		country = (InputViewNew) findViewById(R.id.pension_country);
		try {
			// A missing or malformed extra throws here and is caught below, which leaves the
			// country list without options while the rest of onCreate still runs.
			JSONArray jsonArray = new JSONArray(json);
			int length = jsonArray == null ? 0 : jsonArray.length();
			// One row per entry, so three countries give a 3x2 array; optString turns a missing
			// key into an empty string instead of failing.
			String[][] options = new String[length][2];

			for (int i = 0; i < length; i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				options[i][0] = jsonObject.optString("code");
				options[i][1] = jsonObject.optString("name");
			}
			country.getSelectView().setSelectOptions(options);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Id 1 routes the reply to the province branch of onDataLoaded, which then sends request
		// 3; the user query therefore always waits for the dictionary.
		runTableRequest(1, "PensionAction", "dictionarycode", new String[][] { { "dictionarycode", "120010" } });
		customerName = (InputViewNew) findViewById(R.id.pension_name);
		certificateType = (InputViewNew) findViewById(R.id.pension_certicate_type);
		certificateType.getSelectView().setSelectOptions(certificateTypes);
		certificateNo = (InputViewNew) findViewById(R.id.pension_certicate_no);
		validDate = (InputViewNew) findViewById(R.id.pension_validate_date);
		reservedMessage = (InputViewNew) findViewById(R.id.pension_reserve_message);
		sex = (InputViewNew) findViewById(R.id.pension_sex);
		sex.getSelectView().setSelectOptions(sexOptions);
		telNo = (InputViewNew) findViewById(R.id.pension_tel_no);
		email = (InputViewNew) findViewById(R.id.pension_email);
		mobileNo = (InputViewNew) findViewById(R.id.pension_mobile_phone_no);
		mobileNo.setMaxLength(11);
		postCode = (InputViewNew) findViewById(R.id.pension_post_code);
		postCode.setMaxLength(6);
		address = (InputViewNew) findViewById(R.id.pension_detail_address);
		birthDate = (InputViewNew) findViewById(R.id.pension_birthday);
		referralCode = (InputViewNew) findViewById(R.id.pension_recommend_person);
		vocation = (InputViewNew) findViewById(R.id.pension_vocation);
		fax = (InputViewNew) findViewById(R.id.pension_fax);
		education = (InputViewNew) findViewById(R.id.pension_education);
		application = (CustomApplication) getApplication();
		customerInfo = application.getPolicyInfo();
		// These fields can only be viewed: the save takes name, certificate type and number from
		// customerInfo, not from these views, while birthDate's text is still sent.
		customerName.setEditAble(false);
		certificateType.setEditAble(false);
		certificateNo.setEditAble(false);
		sex.setEditAble(false);
		birthDate.setEditAble(false);

	}

	@Override
	public void onDataLoaded(int id, ApiResult result) {
		super.onDataLoaded(id, result);
		if (result.isSuccess()) {
			// 1: 推荐人省份字典，随后查询用户资料
			if (id == 1) {
				try {
					JSONArray jsonArray = result.getData();
					int length = jsonArray == null ? 0 : jsonArray.length();
					String[][] options = new String[length][2];

					for (int i = 0; i < length; i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						options[i][0] = jsonObject.optString("code");
						options[i][1] = jsonObject.optString("name");
					}
					referralProvince.getSelectView().setSelectOptions(options);
					// Sent only after the province options are set, so the options exist before
					// the query reply tries to select the saved province; if parsing throws, the
					// query is never sent and the form stays empty.
					runTableRequest(3, "PensionAction", "queryuser", new String[][] { { "CustomerID", customerInfo.getCustomerId() } });
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (id == 2) {
				// 2: 资料提交成功
				DialogUtils.showConfirm(this, "资料完善成功。", new FinishPerfectDataSecondListener(this));
			} else if(id == 3) {
				// 3: 用户资料回填
				JSONObject jsonObject = result.getDataObject();
				customerName.setText(jsonObject.optString("custfullname"));
				certificateType.getSelectView().setSelectedKey(jsonObject.optString("certificatetype"));
				// The field shows the "certificatenojm" value from the reply, but the save sends
				// customerInfo.getIdNo() as the certificate number, not this text.
				certificateNo.setText(jsonObject.optString("certificatenojm"));
				validDate.setText(jsonObject.optString("vailddate"));
				reservedMessage.setText(jsonObject.optString("premessage"));
				country.getSelectView().setSelectedKey(jsonObject.optString("countrycode"));
				vocation.getSelectView().setSelectedKey(jsonObject.optString("vocationcode"));
				mobileNo.setText(jsonObject.optString("mobileno"));
				postCode.setText(jsonObject.optString("postcode"));
				address.setText(jsonObject.optString("address"));
				email.setText(jsonObject.optString("email"));
				sex.getSelectView().setSelectedKey(jsonObject.optString("sex"));
				birthDate.setText(jsonObject.optString("birthdate"));
				telNo.setText(jsonObject.optString("telno"));
				fax.setText(jsonObject.optString("fax"));
				education.getSelectView().setSelectedKey(jsonObject.optString("educationlevelcode"));
				referralCode.setText(jsonObject.optString("referralcode"));
				referralProvince.getSelectView().setSelectedKey(jsonObject.optString("referralprovince"));
				// These three values are stored but not shown; nextstep sends them back as they
				// were received.
				annualIncome = jsonObject.optString("annualincome");
				backMessage = jsonObject.optString("backmessage");
				referralTelNo = jsonObject.optString("referraltelno");
			}
		} else {
			DialogUtils.showError(this, result.getMessage());
		}

	}

	/**
	 * Checks run top to bottom and stop at the first failure, with one error dialog per attempt;
	 * request 2 is sent only when every check passes and the referral code length is accepted.
	 */
	public void nextstep(View v) {
		
		if(TextUtils.isEmpty(customerName.getText())) {
			DialogUtils.showError(this, "真实姓名不能为空。");
		} else if(TextUtils.isEmpty(certificateType.getText())) {
			DialogUtils.showError(this, "请选择证件类型。");
		} else if(TextUtils.isEmpty(country.getText())) {
			DialogUtils.showError(this, "请输入国籍。");
		} else if(TextUtils.isEmpty(reservedMessage.getText())) {
			DialogUtils.showError(this, "请输入预留信息。");
		} else if(TextUtils.isEmpty(email.getText())) {
			DialogUtils.showError(this, "请输入邮箱。");
		} else if(!InputValidator.isEmail(email.getText())) {
			DialogUtils.showError(this, "请正确输入邮箱。");
		} else if(TextUtils.isEmpty(mobileNo.getText())) {
			DialogUtils.showError(this, "请输入手机号码。");
		} else if(!InputValidator.isMobileNo(mobileNo.getText())) {
			DialogUtils.showError(this, "请正确输入手机号码。");
		} else if(TextUtils.isEmpty(address.getText())) {
			DialogUtils.showError(this, "请输入通讯地址。");
		} else if(TextUtils.isEmpty(postCode.getText()) || !InputValidator.isPostCode(postCode.getText())) {
			DialogUtils.showError(this, "邮政编码不能为空或邮政编码错误。");
		} else if(TextUtils.isEmpty(sex.getText())) {
			DialogUtils.showError(this, "请选择性别。");
		} else if(referralCode.getText().length() == 10 || referralCode.getText().length() == 14 || referralCode.getText().length() == 18 || ("").equals(referralCode.getText())){
			runTableRequest(
					2,
					"PensionAction",
					"modifyuser",
					new String[][] {
							{ "CustomerID", customerInfo.getCustomerId() },  /** 客户号					 */
							{ "custfullname", customerInfo.getName() },	     /** 客户真实名称			 */
							{ "certificatetype", customerInfo.getCertificateType() }, /** 证件类型			 */
							{ "certificateno", customerInfo.getIdNo() },  /** 证件号码			 */
							{ "vailddate", validDate.getText() },
							{ "premessage", reservedMessage.getText() },  /** 预留信息						 */
							{ "countrycode", country.getSelectView().getSelectedKey() }, /** 国家		 */
							{ "vocationcode", vocation.getSelectView().getSelectedKey() == null ? "" : vocation.getSelectView().getSelectedKey() },  /** 职业代码   			 */
							{ "mobileno", mobileNo.getText().toString() },  /** 手机号码	 	 */
							{ "postcode", postCode.getText().toString() },  /** 邮政编码				 */
							{ "address", address.getText().toString()}, /** 住址		 		 */
							{ "email", email.getText().toString()}, /** 投资人的Email地址				 */
							{ "sex", sex.getSelectView().getSelectedKey()}, /** 性别		 */
							{ "investorsbirthday", birthDate.getText()}, /** 投资人出生日期		 */
							{ "telno", telNo.getText().toString()}, /** 电话号码		 */
							{ "fax", fax.getText().toString()}, /** 传真号码		 */
							{ "educationlevelcode", education.getSelectView().getSelectedKey() == null ? "" : education.getSelectView().getSelectedKey() }, /** 学历代码		 */
							{ "annualincome", annualIncome}, /** 投资人年收入		 */
							{ "backmessage", backMessage },
							{ "isreferral", "".equals(referralCode.getText()) ? "N" : "Y"}, /** 是否有推荐人   			 */
							{ "referralcode", referralCode.getText() }, /** 推荐人代码   			 */
							{ "referraltelno", referralTelNo }, /** 推荐人电话   			 */
							{ "referralprovince", referralProvince.getSelectView().getSelectedKey()}, /** 推荐人省份		 */
				});
		} else {
			DialogUtils.showError(this, "推荐人代码必须为10位，14位或者18位。");
		}


	}
}
