/*
 * Lets the user view and edit name, gender, birthday and identity document, backed by the
 * CustomerInfo cached in the application. When opened with isFund, BindPolicy or CompletionInfo,
 * it fills the form straight from the cache. Otherwise it first calls the server with request code
 * 0, whose reply either locks the form and shows the phone binding layout or unlocks the identity
 * fields. save() sends changes as request code 1. On success, onDataLoaded copies the form into
 * the cache, persists it through initViews, and then either requests a fund URL (code 15) or shows
 * the server's message.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.datastore.BizPreferences;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息管理
 */

public class PersonalInfoChange extends BaseActivity {

	private InputView nameInput;
	InputView genderInput, birthdayInput, idTypeInput, idNoInput;
	private Button bindButton, submitButton;
	private LinearLayout bindLayout;
	private EditText mobileEdit;
	private BizPreferences bizPreferences;
	CustomApplication app;
	CustomerInfo userInfo;
	private boolean fromFund;
	private boolean bindPolicy;
	private boolean completionInfo;
	String bindTag;
	/**
	 * These are {key, label} rows for the select views. The key is what gets compared with, and
	 * written to, the cached gender and certificate type.
	 */
	private String[][] genderOptions = new String[][] { { "1", "男" },
			{ "2", "女" } };
	private String[][] idTypeOptions = new String[][] {
			{ "01", "居民身份证" }, { "02", "居民户口薄" }, { "03", "驾驶证" },
			{ "04", "军官证" }, { "05", "士兵证" }, { "06", "军官离退休证" },
			{ "07", "中国因公护照" }, { "08", "中国因私护照" }, { "09", "签证" },
			{ "10", "港澳通行证" }, { "11", "外国护照" }, { "12", "旅行证" },
			{ "13", "回乡证" }, { "14", "在华居住证" }, { "15", "其他个人证件" },
			{ "16", "台胞证" }, { "17", "香港身份证" }, { "30", "工商登记证" },
			{ "31", "税务登记证" }, { "32", "营业执照" }, { "33", "其他团体证件" },
			{ "99", "其他" } };

	/**
	 * Serialises the cached customer, including a nested salesManInfo object, into JSON and writes
	 * it to BizPreferences under "UUserInfo", so the stored copy matches the in-memory one after
	 * an update.
	 */
	private void initViews() {
		JSONObject userInfoJson = new JSONObject();
		try {
			userInfoJson.put("CustomerID", userInfo.getCustomerId());
			userInfoJson.put("UserName", userInfo.getUserName());
			userInfoJson.put("EmailAddress", userInfo.getEmailAddress());
			userInfoJson.put("MobilePhone", userInfo.getMobilePhone());
			userInfoJson.put("Name", userInfo.getName());
			userInfoJson.put("Gender", userInfo.getGender());
			userInfoJson.put("Birthdate", userInfo.getBirthdate());
			userInfoJson.put("CertificateType", userInfo.getCertificateType());
			userInfoJson.put("IDNo", userInfo.getIdNo());
			userInfoJson.put("MaritalStatus", userInfo.getMaritalStatus());
			userInfoJson.put("HomePhone", userInfo.getHomePhone());
			userInfoJson.put("OfficePhone", userInfo.getOfficePhone());
			userInfoJson.put("LFUserLevel", userInfo.getLfUserLevel());
			userInfoJson.put("Address", userInfo.getAddress());
			userInfoJson.put("ZipCode", userInfo.getZipCode());
			userInfoJson.put("certificatenojm", userInfo.getCertificateNoJm());
			userInfoJson.put("IsOpenFunction", userInfo.getOpenFunction());
			userInfoJson.put("isElementFull", userInfo.getElementFull());

			JSONObject salesman = new JSONObject();
			salesman.put("IsHaveSalesMan", userInfo.getHaveSalesMan());
			salesman.put("salemanType", userInfo.getSalesmanType());
			salesman.put("salemanCode", userInfo.getSalesmanCode());
			salesman.put("teamCode", userInfo.getTeamCode());
			salesman.put("identNumber", userInfo.getIdentNumber());
			salesman.put("jobNum", userInfo.getJobNum());
			salesman.put("salemanName", userInfo.getSalesmanName());
			salesman.put("salemanSex", userInfo.getSalesmanSex());
			salesman.put("departmentNo", userInfo.getDepartmentNo());
			salesman.put("salesmanCode", "");
			userInfoJson.put("salesManInfo", salesman);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		bizPreferences.beginEdit();
		bizPreferences.putString("UUserInfo", userInfoJson.toString());
		bizPreferences.putString("Upassword", userInfo.getAppVersion());
		bizPreferences.commit();

	}

	@Override
	public void onDataLoaded(int requestCode, ApiResult result) {
		super.onDataLoaded(requestCode, result);
		try {
			// A failed first load (code 0) shows a confirm dialog wired to
			// PersonalInfoBackListener, while failures of later requests only show an error.
			if (!result.isSuccess()) {
				if (requestCode == 0) {
					DialogUtils.showConfirm(this, result.getError(),
							new PersonalInfoBackListener(this));
				} else {
					DialogUtils.showError(this, result.getError());
				}
			} else if (requestCode == 0) {

				// getString throws JSONException when a key is missing. The outer catch then
				// prints it, and the form stays as it was.
				if ("004".equals(result.getDataObject().getString("type"))) {
					// Type 004: lock the returned personal data and show the phone binding layout
					nameInput
							.setText(result.getDataObject().getString("name"));
					nameInput.setEditAble(false);
					genderInput.getSelectView().setSelectedKey(
							result.getDataObject().getString("sex"));
					genderInput.setEditAble(false);
					birthdayInput.setText(result.getDataObject().getString(
							"birthday"));
					birthdayInput.setEditAble(false);
					idTypeInput.setVisibility(View.GONE);
					idNoInput.setVisibility(View.GONE);
					bindLayout.setVisibility(View.VISIBLE);
					mobileEdit.setText(userInfo.getMobilePhone());
					bindButton.setOnClickListener(new PhoneChangeListener(
									this));
					submitButton.setVisibility(View.GONE);
				} else {
					// Any other type makes the identity fields visible, hides the binding layout
					// and shows the submit button, prefilled from the cache when one exists.
					idTypeInput.setVisibility(View.VISIBLE);
					idNoInput.setVisibility(View.VISIBLE);
					bindLayout.setVisibility(View.GONE);
					submitButton.setVisibility(View.VISIBLE);
					if (userInfo != null) {
						nameInput.setText(userInfo.getName());
						genderInput.getSelectView().setSelectedKey(
								userInfo.getGender());
						birthdayInput.setText(userInfo.getBirthdate());
						idTypeInput.getSelectView().setSelectedKey(
								userInfo.getCertificateType());
						idNoInput.setText(userInfo.getIdNo());
					}
				}

			} else if (requestCode == 1) {

				// Request 1 succeeded, so the cache is brought in line with what was sent. The
				// name is written to both Name and UserName.
				userInfo.setElementFull("0");
				userInfo.setName(nameInput.getText());
				userInfo.setUserName(nameInput.getText());
				userInfo.setGender(genderInput.getSelectView().getSelectedKey());
				userInfo.setBirthdate(birthdayInput.getText());
				userInfo.setCertificateType(idTypeInput.getSelectView()
						.getSelectedKey());
				userInfo.setIdNo(idNoInput.getText());
				
				// For document type 01, the stored masked number keeps the first 6 and last 4
				// characters with ten asterisks between them, so an 18-character number becomes 20
				// characters. Any other type is stored unmasked.
				if ("01".equals(idTypeInput.getSelectView()
				.getSelectedKey())) {
					String idNo = idNoInput.getText();
					String maskedIdNo = idNo.subSequence(0, 6)
					+ "**********"
					+ idNo.substring(idNo.length() - 4,idNo.length());
					userInfo.setCertificateNoJm(maskedIdNo);
				}else{
					userInfo.setCertificateNoJm(idNoInput.getText());
				} 
				
				// This must come after the cache updates above, so that the persisted JSON holds
				// the new values.
				initViews();
				// Only one follow-up runs, checked in this order: fund flow, policy binding,
				// information completion, then the plain edit.
				if (fromFund) {
					Intent intent = new Intent(PersonalInfoChange.this,
							FundDetail.class);
					
					
					// Type is derived from the certificate type: 01 gives 0, 07 or 08 gives 1, 04
					// gives 2, 05 gives 3, 02 gives 5, and anything else gives 7. For example, a
					// cached type 08 sends Type 1.
					runTableRequest(15, "FundAction", "getFundUrl", new String[][]{
							{"Type", "01".equals(userInfo.getCertificateType())?"0": "07".equals(userInfo.getCertificateType())||"08".equals(userInfo.getCertificateType())? "1":
								"04".equals(userInfo.getCertificateType())? "2":"05".equals(userInfo.getCertificateType())? "3":"02".equals(userInfo.getCertificateType())? "5":"7"},
			                		{"Num",userInfo.getIdNo()},{"Name",userInfo.getName()},{"Birthday",userInfo.getBirthdate()},{"Network","0"}
							
					});
				} else if (bindPolicy) {
					// The binding and completion flows both close with PersonalInfoResultListener,
					// while the plain edit uses PersonalInfoCancelListener.
					DialogUtils.showConfirm(this, result.getDataObject()
							.getString("message"),
							new PersonalInfoResultListener(this));
				} else if (completionInfo) {
					DialogUtils.showConfirm(this, result.getDataObject()
							.getString("message"),
							new PersonalInfoResultListener(this));
				} else {
					DialogUtils.showConfirm(this, result.getDataObject()
							.getString("message"),
							new PersonalInfoCancelListener(this));
				}

			} else if (requestCode == 15) {
				// The URL returned by request 15 is opened in FundDetail; a missing url key gives
				// an empty string.
				String url = result.getDataObject().optString("url");
				Intent intent = new Intent(this, FundDetail.class);
				intent.putExtra("url", url);
				startActivity(intent);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_info_change);
		setTitleBarLeft(true, getIntent().getStringExtra("title"));

		app = (CustomApplication) getApplication();
		userInfo = app.getPolicyInfo();
		bizPreferences = new BizPreferences(
				(CustomApplication) getApplication());
		Intent intent = getIntent();
		fromFund = intent.getBooleanExtra("isFund", false);
		bindPolicy = intent.getBooleanExtra("BindPolicy", false);
		bindTag = intent.getStringExtra("BindTag");
		completionInfo = intent.getBooleanExtra("CompletionInfo", false);

		nameInput = (InputView) findViewById(R.id.info_name);
		genderInput = (InputView) findViewById(R.id.info_sex);
		genderInput.getSelectView().setSelectOptions(genderOptions);
		birthdayInput = (InputView) findViewById(R.id.info_birthday);
		birthdayInput.setText("");
		idTypeInput = (InputView) findViewById(R.id.info_idno_type);
		idTypeInput.getSelectView().setSelectOptions(idTypeOptions);
		idNoInput = (InputView) findViewById(R.id.info_idno);

		bindLayout = (LinearLayout) findViewById(R.id.bind_layout);
		mobileEdit = (EditText) findViewById(R.id.info_phone);

		bindButton = (Button) findViewById(R.id.sub_button);
		submitButton = (Button) findViewById(R.id.sub_button_1);
		
		idTypeInput.getSelectView().setOnSelectedListener(
				new PersonalInfoVerifyCallback(this));
		idNoInput.addTextWatcher(new IdNumberTextWatcher(this));
		// Any entry flag skips the server lookup and fills the form from the cache. The else
		// branch reads the customer id, so it needs a non-null userInfo.
		if (fromFund || bindPolicy || completionInfo) {
			bindLayout.setVisibility(View.GONE);
			if (userInfo != null) {
				nameInput.setText(userInfo.getName());
				genderInput.getSelectView().setSelectedKey(
						userInfo.getGender());
				birthdayInput.setText(userInfo.getBirthdate());
				idTypeInput.getSelectView().setSelectedKey(
						userInfo.getCertificateType());
				idNoInput.setText(userInfo.getIdNo());
			}
		} else {
			// Channel 5 with empty fields asks for the current record, whereas save() sends
			// Channel 6 with the form values.
			runTableRequest(0, "accident", "updateUserInfo", new String[][] {
					{ "CustomerID", userInfo.getCustomerId() },
					{ "Channel", "5" }, { "Name", "" }, { "Sex", "" },
					{ "Birthday", "" }, { "IDType", "" }, { "IDNo", "" } });
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Whenever the screen resumes with the binding layout visible, the shown mobile number is
		// refreshed from the cache.
		if (bindLayout.getVisibility() == View.VISIBLE) {
			mobileEdit.setText(userInfo.getMobilePhone());
		}
	}

	public void save(View v) {
		// Validation runs only while both identity fields are visible, so the locked 004 layout
		// skips it.
		if (idTypeInput.getVisibility() == View.VISIBLE
				&& idNoInput.getVisibility() == View.VISIBLE) {
			if (!InputValidator.validate(this,
					new InputView[] { nameInput, genderInput, birthdayInput,
							idTypeInput, idNoInput })) {
				return;
			}
		}

		// If every form value matches the cache field by field, the request is not sent and an
		// error dialog is shown instead.
		if (nameInput.getText().equals(userInfo.getName())
				&& genderInput.getSelectView().getSelectedKey()
						.equals(userInfo.getGender())
				&& birthdayInput.getText().equals(userInfo.getBirthdate())
				&& idTypeInput.getSelectView().getSelectedKey()
						.equals(userInfo.getCertificateType())
				&& idNoInput.getText().equals(userInfo.getIdNo())) {
			DialogUtils.showError(this, "当前没有做任何修改");
			return;
		}else{
			runTableRequest(
					1,
					"accident",
					"updateUserInfo",
					new String[][] { { "CustomerID", userInfo.getCustomerId() },
							{ "Channel", "6" }, { "Name", nameInput.getText() },
							{ "Sex", genderInput.getSelectView().getSelectedKey() },
							{ "Birthday", birthdayInput.getText() },
							{ "IDType", idTypeInput.getSelectView().getSelectedKey() },
							{ "IDNo", idNoInput.getText() } });
		}
	}
}
