/*
 * Collects and checks the rest of the pension account-opening details, then submits them as
 * request 0 of PensionAction openaccount. onCreate binds the input views, fills the identity
 * fields from the CustomerInfo held by the application object and locks them, and issues
 * dictionary requests 1 and 2. The results of those requests fill the country and referral
 * province pickers. nextstep runs its checks in a fixed order, shows only the first failure, and
 * sends the form only when every check passes. onDataLoaded routes each response by its request
 * id, and a successful submission opens a confirm/cancel dialog about binding a bank card.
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

public class PensionOpenAccountStep2 extends BaseActivity {

	private InputViewNew realName;
	private InputViewNew certType;
	private InputViewNew certNo;
	private InputViewNew validDate;
	private InputViewNew reservedInfo;
	private InputViewNew gender;
	private InputViewNew tradePassword;
	private InputViewNew confirmPassword;
	private InputViewNew telephone;
	private InputViewNew email;
	private InputViewNew mobile;
	private InputViewNew postcode;
	private InputViewNew address;
	private InputViewNew birthday;
	private InputViewNew country;
	private InputViewNew referralCode;
	private InputViewNew referralProvince;
	private CustomApplication app;
	/**
	 * Taken from the application object in onCreate. nextstep writes the trade password and mobile
	 * number into it just before submitting.
	 */
	private CustomerInfo customerInfo;

	private String[][] countryOptions = new String[][] { { "156", "中国" },
			{ "392", "日本" }, { "250", "法国" } };
	/**
	 * Each row is a {key, label} pair. The key is what getSelectedKey returns and what is sent as
	 * certificatetype. Key 01 is the only type whose number nextstep validates as an ID card.
	 */
	private String[][] certTypeOptions = new String[][] {
			{ "01", "居民身份证" }, { "02", "居民户口薄" }, { "03", "驾驶证" },
			{ "04", "军官证" }, { "05", "士兵证" }, { "06", "军官离退休证" },
			{ "07", "中国因公护照" }, { "08", "中国因私护照" }, { "09", "签证" },
			{ "10", "港澳通行证" }, { "11", "外国护照" }, { "12", "旅行证" },
			{ "13", "回乡证" }, { "14", "在华居住证" }, { "15", "其他个人证件" },
			{ "16", "台胞证" }, { "17", "香港身份证" }, { "30", "工商登记证" },
			{ "31", "税务登记证" }, { "32", "营业执照" }, { "33", "其他团体证件" },
			{ "99", "其他" } };

	/**
	 * Keys 1 and 2 match the sex value that nextstep derives from the label text when it builds
	 * the request.
	 */
	private String[][] genderOptions = new String[][] { { "1", "男" },
			{ "2", "女" } };
	
	@Override
	public void onDataLoaded(int api, ApiResult result) {
		super.onDataLoaded(api, result);
		if (!result.isSuccess()) {
			DialogUtils.showError(this, result.getError());
		} else {
			// Request 0 is the openaccount submission issued from nextstep.
			if (api == 0) {
				DialogUtils.showConfirmCancel(PensionOpenAccountStep2.this, "资料补充完毕，是否去绑定银行卡？", 
						new OpenBankCardFromStep2Listener(PensionOpenAccountStep2.this),
				        new FinishStep2SecondListener(PensionOpenAccountStep2.this));
			}else if(api==1){
				try {
					JSONArray data = result.getData();
					// A null data array gives zero options instead of an exception. Each element
					// becomes one {code, name} row.
					int length = data == null ? 0 : data.length();
					String[][] codeToDescCountry = new String[length][2];
					for (int i = 0; i < length; i++) {
						JSONObject obj = data.getJSONObject(i);
						codeToDescCountry[i][0] = obj.optString("code");
						codeToDescCountry[i][1] = obj.optString("name");
					}
					country.getSelectView().setSelectOptions(codeToDescCountry);
					// The selection is reset to key 156 every time this list loads, so a
					// nationality is always preselected.
					country.getSelectView().setSelectedKey("156");
				} catch (Exception e) {
					// A malformed element stops the loop before setSelectOptions runs, so the
					// picker keeps its previous options.
					e.printStackTrace();
				}
			}else if(api==2){
				try {
					JSONArray data = result.getData();
					int length = data == null ? 0 : data.length();
					String[][] codeToDescPro = new String[length][2];
					for (int i = 0; i < length; i++) {
						JSONObject obj = data.getJSONObject(i);
						codeToDescPro[i][0] = obj.optString("code");
						codeToDescPro[i][1] = obj.optString("name");
					}
					// Unlike the country list, no default selection is set here. The province's
					// text is what nextstep sends as referralprovince.
					referralProvince.getSelectView().setSelectOptions(codeToDescPro);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	// Drops the separators at positions 4 and 7 of a date such as yyyy-MM-dd
	public String formatDate(String date) {
		// Input must have at least 8 characters, or substring throws
		// StringIndexOutOfBoundsException. Whatever sits at index 4 and index 7 is dropped without
		// being checked, so yyyy/MM/dd also becomes yyyyMMdd.
		return date.substring(0, 4) + date.substring(5, 7) + date.substring(8);
	}

	public void nextstep(View view) {

		// Checks run from top to bottom and stop at the first one that fails, which shows its
		// message. The request is sent only from the final else.
		if (TextUtils.isEmpty(realName.getText())) {
			DialogUtils.showError(this, "真实姓名不能为空。");
		} else if (TextUtils.isEmpty(certType.getText())) {
			DialogUtils.showError(this, "请选择证件类型。");
		} else if ("01".equals(certType.getSelectView().getSelectedKey())
        		&& !"".equals(InputValidator.checkIdCard(certNo.getText()))) {
			DialogUtils.showError(this, "请正确填写身份证号码。");
		} else if (TextUtils.isEmpty(validDate.getText())) {
			DialogUtils.showError(this, "请输入证件有效期。");
		} else if (TextUtils.isEmpty(country.getText())) {
			DialogUtils.showError(this, "请输入国籍。");
		} else if (TextUtils.isEmpty(reservedInfo.getText())) {
			DialogUtils.showError(this, "请输入预留信息。");
		} else if (TextUtils.isEmpty(email.getText())) {
			DialogUtils.showError(this, "请输入邮箱。");
		} else if (!InputValidator.isEmail(email.getText())) {
			DialogUtils.showError(this, "请正确输入邮箱。");
		} else if (TextUtils.isEmpty(mobile.getText())) {
			DialogUtils.showError(this, "请输入手机号码。");
		} else if (!InputValidator.isMobile(mobile.getText())) {
			DialogUtils.showError(this, "请正确输入手机号码。");
		} else if (TextUtils.isEmpty(address.getText())) {
			DialogUtils.showError(this, "请输入通讯地址。");
		} else if (TextUtils.isEmpty(postcode.getText())
				|| !InputValidator.isPostcode(postcode.getText())) {
			DialogUtils.showError(this, "邮政编码不能为空或邮政编码错误。");
		} else if (TextUtils.isEmpty(gender.getText())) {
			DialogUtils.showError(this, "请选择性别。");
		} else if (TextUtils.isEmpty(tradePassword.getText())) {
			DialogUtils.showError(this, "请输入交易密码。");
		} else if (TextUtils.isEmpty(confirmPassword.getText())) {
			DialogUtils.showError(this, "请再次输入交易密码。");
		} else if (!tradePassword.getText().equals(confirmPassword.getText())) {
			DialogUtils.showError(this, "两次密码输入不一致。");
		} else if (tradePassword.getText().toString().length()<6
		        || confirmPassword.getText().toString().length()<6 ) {
            DialogUtils.showError(this, "交易密码长度应为6-16位。");
        } else if (!InputValidator.isAlphanumeric(tradePassword.getText().toString())
                || !InputValidator.isAlphanumeric(confirmPassword.getText().toString()) ) {
            DialogUtils.showError(this, "密码必须为数字或字母。");
        } else if (referralCode.getText().length() != 10
                    && referralCode.getText().length() != 14
                    && referralCode.getText().length() != 18 
                    && !"".equals(referralCode.getText())) {
            DialogUtils.showError(this, "推荐人代码必须为10位，14位或者18位。");
        } else {
			// These values are stored on the customer object before the request runs, so they stay
			// there even if the submission fails.
			customerInfo.setTradePassword(tradePassword.getText());
			customerInfo.setMobilePhone(mobile.getText());
			// Dates pass through formatDate to drop their separators. sex is 1 only when the
			// gender text is exactly 男 and 2 otherwise. isreferral is N for an empty referral code
			// and Y for any accepted code.
			runTableRequest(
					0,
					"PensionAction",
					"openaccount",
					new String[][] {
							{ "CustomerID", customerInfo.getCustomerId() },
							{ "custfullname", realName.getText() },
							{ "certificatetype",
									certType.getSelectView().getSelectedKey() },
							{ "certificateno", certNo.getText() },
							{ "vailddate", formatDate(validDate.getText()) },
							{ "premessage", reservedInfo.getText() },
							{ "sex", "男".equals(gender.getText()) ? "1" : "2" },
							{ "telno", telephone.getText() },
							{ "email", email.getText() },
							{ "mobileno", mobile.getText() },
							{ "postcode", postcode.getText() },
							{ "address", address.getText() },
							{ "investorsbirthday",
									formatDate(birthday.getText()) },
							{ "country", 
							        country.getSelectView().getSelectedKey() },
							{ "isreferral",  "".equals(referralCode.getText())?"N":"Y"},
							{ "referralcode", referralCode.getText() },
							{ "referralprovince", referralProvince.getText() },
							{ "tpasswd", tradePassword.getText() } });
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewNoTitle(R.layout.ins_pension_account_open_step2);
		app = (CustomApplication) getApplication();
		customerInfo = app.getPolicyInfo();

		((RelativeLayout) findViewById(R.id.submit))
				.setOnClickListener(new FinishStep2Listener(this));
		// Both dictionary lists come back through onDataLoaded with ids 1 and 2, which fill
		// country and referralProvince.
		runTableRequest(1, "PensionAction", "dictionarycode",
		        new String[][] { { "dictionarycode", "110049" } });// 国籍
		runTableRequest(2, "PensionAction", "dictionarycode",
				new String[][] { { "dictionarycode", "120010" } });

		realName = (InputViewNew) findViewById(R.id.name);
		certType = (InputViewNew) findViewById(R.id.cert_type);
		certType.getSelectView().setSelectOptions(certTypeOptions);
		certNo = (InputViewNew) findViewById(R.id.cert_no);

		validDate = (InputViewNew) findViewById(R.id.valid_date);
		reservedInfo = (InputViewNew) findViewById(R.id.reserved_info);
		gender = (InputViewNew) findViewById(R.id.gender);
		gender.getSelectView().setSelectOptions(genderOptions);
		tradePassword = (InputViewNew) findViewById(R.id.trade_password);
		// The cap of 16 pairs with the minimum length check in nextstep.
		tradePassword.setVerify(8);
        tradePassword.setMaxLength(16);
		
		confirmPassword = (InputViewNew) findViewById(R.id.confirm_password);
		confirmPassword.setVerify(8);
		confirmPassword.setMaxLength(16);
		telephone = (InputViewNew) findViewById(R.id.telephone);
		email = (InputViewNew) findViewById(R.id.email);
		// Email and mobile are prefilled from the customer but stay editable, unlike the identity
		// fields below.
		email.setText(customerInfo.getEmailAddress());

		mobile = (InputViewNew) findViewById(R.id.mobile);
		mobile.setMaxLength(11);
		mobile.setText(customerInfo.getMobilePhone());

		postcode = (InputViewNew) findViewById(R.id.postcode);
		postcode.setMaxLength(6);
		address = (InputViewNew) findViewById(R.id.address);
		birthday = (InputViewNew) findViewById(R.id.birthday);

		country = (InputViewNew) findViewById(R.id.country);

		referralCode = (InputViewNew) findViewById(R.id.referral_code);
		referralProvince = (InputViewNew) findViewById(R.id.referral_city);

        // Name, certificate type and number, gender and birthday come from the customer object and
        // are locked. nextstep still validates them and sends them as shown.
        realName.setText(customerInfo.getName());
		realName.setEditAble(false);
		certType.getSelectView().setSelectedKey(
		        customerInfo.getCertificateType());
		certType.setEditAble(false);
		certNo.setEditAble(false);
		certNo.setText(customerInfo.getIdNo());
		gender.getSelectView().setSelectedKey(customerInfo.getGender());
		gender.setEditAble(false);
		birthday.setText(customerInfo.getBirthdate());
		birthday.setEditAble(false);
	}

}
