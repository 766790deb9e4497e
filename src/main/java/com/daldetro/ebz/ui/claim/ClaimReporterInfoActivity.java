/*
 * Collects the reporter's details for a claim and stores them in the claim form held by
 * SessionData. The constructor takes any saved reporter section, and onCreate copies its values
 * into string fields, using empty strings when there is none. initViews shows those values or,
 * when no ID type was saved, prefills from the logged-in user's FiveElements. Row clicks open
 * pickers for ID type, relation, birthday and notice method. On success, the next button writes a
 * fresh ApplicationSummary into the session form and closes the screen.
 */
package com.daldetro.ebz.ui.claim;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.claim.model.ApplicationSummary;
import com.daldetro.ebz.claim.model.FormSections;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.ui.dialog.DatePickerDialog;
import com.daldetro.ebz.ui.dialog.IdCardTextWatcher;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.util.IdCardValidator;

/**
 * 报案人信息填写
 */
public class ClaimReporterInfoActivity extends SuperActivity implements
		View.OnClickListener {

	private EditText reporterNameEdit;
	EditText idNoEdit;
	private EditText mobileEdit;
	private EditText emailEdit;
	private EditText claimAmountEdit;
	
	TextView  idTypeText;
	TextView  relationText;
	TextView  birthdayText;
	TextView  channelText;
	private RadioGroup genderGroup;
	RadioButton  maleButton;
	RadioButton  femaleButton;

	/**
	 * Values shown in the form, loaded from the saved section in onCreate or from the logged-in
	 * user in initViews. gender holds a display label, which is compared with "男" to pick the
	 * radio button.
	 */
	private String reporterName;
	String gender;
	private String idType, idNo, relation, birthday, channel, mobile, email,
			claimAmount;

	private View idTypeRow;
	private View relationRow;
	private View birthdayRow;
	private View noticeWayRow;

	private View nextButton;
	private View backButton;
	
	/**
	 * Reporter section taken from the session claim form; a new object replaces it each time the
	 * form is submitted.
	 */
	private ApplicationSummary reporterInfo;

	/**
	 * Read at construction, before onCreate, so it reflects the session form as it stood when this
	 * instance was created; null when no form exists yet.
	 */
	public ClaimReporterInfoActivity() {

		reporterInfo = SessionData.getClaimForm() == null ? null : SessionData
				.getClaimForm().getReporterInfo();
	}

	private void initViews() {
		reporterNameEdit = (EditText) findViewById(R.id.claimreporter_applicantNo);// 报案人姓名
		idTypeText = (TextView ) findViewById(R.id.claimreporter_idTypeButton);// 证件类型
		idNoEdit = (EditText) findViewById(R.id.claimreporter_idNoEditText);// 证件号码
		relationText = (TextView ) findViewById(R.id.claimreporter_insuredRelationButton);// 与出险人关系
		birthdayText = (TextView ) findViewById(R.id.claimreporter_applyStatusButton);
		channelText = (TextView ) findViewById(R.id.claimreporter_channelCodeButton);
		mobileEdit = (EditText) findViewById(R.id.claimreporter_mobileEditText);// 手机号
		emailEdit = (EditText) findViewById(R.id.claimreporter_productNameEditText);// 电子邮箱
		claimAmountEdit = (EditText) findViewById(R.id.claimreporter_claimAmtEditText);
		genderGroup = (RadioGroup) findViewById(R.id.claimreporter_genderRadioGroup);// 性别单选按钮组
		maleButton = (RadioButton) findViewById(R.id.claimreporter_genderRadioButton_man);// 男
		femaleButton = (RadioButton) findViewById(R.id.claimreporter_genderRadioButton_woman);// 女

		idTypeRow = findViewById(R.id.claimreporter_cardTypeRowClickLayout);// 选择证件类型
		relationRow = findViewById(R.id.claimreporter_insuredRelationRowClickLayout);// 与出险人关系
		birthdayRow = findViewById(R.id.claimreporter_cardInfoTermRowClickLayout);
		noticeWayRow = findViewById(R.id.claimreporter_winninginformRowClickLayout); // 报案成功通知方式

		nextButton = (Button) findViewById(R.id.h_btn_next);// 提交按钮
		backButton = (Button) findViewById(R.id.btn_back);// 返回按钮

		// 数据填充
		if (!TextUtils.isEmpty(idType)) {
			// 证件类型
			idTypeText.setText(idType);
			// This branch runs when a saved section supplied a non-empty ID type. Saved values are
			// shown as stored: certType was taken from the displayed ID type text on submit, so it
			// is already a label and is not looked up again.
			idNoEdit.setText(idNo);
			relationText.setText(relation);
			birthdayText.setText(birthday);
			channelText.setText(channel);

			mobileEdit.setText(mobile);
			emailEdit.setText(email);
			claimAmountEdit.setText(claimAmount);

			reporterNameEdit.setText(reporterName);
			
			// Only the exact label "男" checks the male button; any other value, including an empty
			// string, checks female.
			if ("男".equals(gender)) {
				maleButton.setChecked(true);
				femaleButton.setChecked(false);
			} else {
				maleButton.setChecked(false);
				femaleButton.setChecked(true);
			}
		}
		else
		{
			// 登录信息
			UserInfo loginUser = AppContext.getLoginUser();
			// email and mobile are stored in fields here but reach the views only inside the
			// FiveElements block below; with no login user or no FiveElements, the views keep
			// their layout text.
			if (loginUser != null) {

				email = loginUser.getEmail(); // 电子邮箱
				mobile = loginUser.getMobile();// 手机号

				FiveElements fiveElements = loginUser.getFiveElements();

				if (fiveElements != null) {
					
					birthday = fiveElements.getBirthday();

					gender = fiveElements.getGender();

					// The stored code becomes its label, so the "男" comparison below and the sex
					// value saved on submit both use display text.
					gender = CodeDictionary.getLabel(DictType.GENDER, gender);

					idNo = fiveElements.getIdNo();	// 证件号码

					idType = fiveElements.getIdType();
					
					reporterName = fiveElements.getName();

					// Unlike the saved path, the login ID type is a code, so it is translated to
					// its IDTYPE label before display.
					idTypeText.setText(CodeDictionary.getLabel(
							DictType.IDTYPE, idType));

					idNoEdit.setText(idNo);
					
					// relation, channel and claimAmount are not part of the login data; they keep
					// whatever onCreate loaded.
					relationText.setText(relation);
					birthdayText.setText(birthday);
					channelText.setText(channel);

					mobileEdit.setText(mobile);
					emailEdit.setText(email);
					claimAmountEdit.setText(claimAmount);

					reporterNameEdit.setText(reporterName);

					if ("男".equals(gender)) {
						maleButton.setChecked(true);
						femaleButton.setChecked(false);
					} else {
						maleButton.setChecked(false);
						femaleButton.setChecked(true);
					}
				}
			}
		}

		// 性别单选按钮组添加事件
		genderGroup.setOnCheckedChangeListener(new ReporterTypeCheckListener(this));

		// 点击事件
		idTypeRow.setOnClickListener(this);
		relationRow.setOnClickListener(this);
		birthdayRow.setOnClickListener(this);
		noticeWayRow.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * 验证
	 * 
	 * @return
	 */
	private boolean validate() {

		// Checks run in a fixed order and stop at the first failure, which shows a toast and, for
		// most checks, moves focus to that field. The ID number is checked as a resident ID only
		// when the shown type is "身份证". The mobile format is checked only when
		// PhoneValidator.isNumeric accepts the text. true comes back only when every check passes
		// and checkReporterInfo also accepts the ID number, type, birthday and male button.
		if (PhoneValidator.isEmpty(reporterNameEdit)) {

			ToastUtils.show(this, "请填写报案人姓名", ResultType.WRONG);
			reporterNameEdit.requestFocus();
		} else if (TextUtils.isEmpty(idTypeText.getText().toString())) {
			ToastUtils.show(this, "请选择报案人证件类型", ResultType.WRONG);
			idTypeText.requestFocus();
		} else if (TextUtils.isEmpty(idNoEdit.getText().toString())) {
			ToastUtils.show(this, "请填写报案人证件号码", ResultType.WRONG);
			idNoEdit.requestFocus();
		} else if ("身份证".equals(idTypeText.getText().toString()) && !IdCardValidator.isValid(idNoEdit.getText().toString())) {
			ToastUtils.show(this, "报案人身份证号码不正确",
					ResultType.WRONG);
		} else if (PhoneValidator.isEmpty(relationText)) {
			ToastUtils.show(
					this,
					"请选择出险人与报案人的关系",
					ResultType.WRONG);
			relationText.requestFocus();
		} else if (TextUtils.isEmpty(mobileEdit.getText().toString())) {
			ToastUtils.show(this, "请填写报案人手机号码",
					ResultType.WRONG);
			mobileEdit.requestFocus();
		} else if (PhoneValidator.isNumeric(mobileEdit)
				&& !PhoneValidator.isValidMobile(mobileEdit)) {
			ToastUtils.show(this, "报案人手机号格式不正确",
					ResultType.WRONG);
			mobileEdit.requestFocus();
		} else if (TextUtils.isEmpty(emailEdit.getText().toString())) {
			ToastUtils.show(this, "请填写报案人邮箱",
					ResultType.WRONG);
			emailEdit.requestFocus();
		} else if (!PhoneValidator.isValidEmail(emailEdit)) {
			ToastUtils.show(this, "报案人邮箱格式不正确",
					ResultType.WRONG);
			emailEdit.requestFocus();
		} else {
			if (PhoneValidator.checkReporterInfo(this, idNoEdit.getText().toString(), idTypeText
					.getText().toString(), birthdayText.getText().toString(), maleButton)) {
				return true;
			}

		}

		return false;
	}

	/**
	 * 弹出框点击事件监听
	 */
	@Override
	public void onClick(View v) {

		// 监听事件
		switch (v.getId()) {

		// Closes without writing anything to the session.
		case R.id.btn_back:

			finish();

			break;

		case R.id.h_btn_next:

			// The new summary is built from what is on screen now, except sex, which comes from
			// the gender field.
			if (validate()) {
				reporterInfo = new ApplicationSummary();

				reporterInfo.setRelation(relationText.getText().toString()); 
				reporterInfo.setRelationMethod(channelText.getText().toString());
				reporterInfo.setBirthday(birthdayText.getText()	.toString());

				reporterInfo.setSex(gender);
				reporterInfo.setCertNo(idNoEdit.getText().toString());
				reporterInfo.setCertType(idTypeText.getText().toString());
				reporterInfo.setEmail(emailEdit.getText().toString());
				reporterInfo.setMobile(mobileEdit.getText().toString());
				reporterInfo.setName(reporterNameEdit.getText().toString());
				// The claimAmountEdit text is kept as the telephone value, and onCreate reads
				// getTelephone back into claimAmount, so the two stay paired.
				reporterInfo.setTelephone(claimAmountEdit.getText().toString());
				
				// 保存在会话缓存信息中
				FormSections frameInfo = SessionData.getClaimForm();
				// When no claim form exists yet, one is created to hold this section; either way
				// the form is set back into SessionData before the screen closes.
				if (frameInfo == null) {
					frameInfo = new FormSections();
					frameInfo.setReporterInfo(reporterInfo);
					SessionData.setClaimForm(frameInfo);
				} else {
					frameInfo.setReporterInfo(reporterInfo);
					SessionData.setClaimForm(frameInfo);
				}
				finish();
			}
			break;

		case R.id.claimreporter_cardTypeRowClickLayout:

			// Each picker gets the clicked row as its anchor and a listener object bound to this
			// activity that receives the choice.
			new ListPickerDialog(this, v, "请选择证件类型",
					R.array.jobinfo_job_name, new ReporterAddressCallback(this))
					.show();

			break;

		case R.id.claimreporter_insuredRelationRowClickLayout:

			new ListPickerDialog(this, v,
					"请选择您与出险人的关系",R.array.driver_license_category,
					new ReporterFirstFieldListener(this)).show();

			break;
		case R.id.claimreporter_cardInfoTermRowClickLayout:

			// The current birthday text is passed as the picker's starting value, or an empty
			// string when nothing is shown.
			new DatePickerDialog(this, v, new ReporterSecondFieldListener(this),
					TextUtils.isEmpty(birthdayText.getText().toString()) ? ""
							: birthdayText.getText().toString()).show();
			break;
		case R.id.claimreporter_winninginformRowClickLayout:

			new ListPickerDialog(this, v, "请选择报案成功通知方式",
					R.array.claimreporter_email_or_mobile,
					new ReporterThirdFieldListener(this)).show();

			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		
		setContentView(R.layout.activity_claimreporter_info);
		
		
		super.onCreate(savedInstanceState);
		
		// Every field falls back to an empty string when there is no saved section, which sends
		// initViews down the login-user path.
		reporterName = reporterInfo != null ? reporterInfo.getName() : "";
		gender = reporterInfo != null ? reporterInfo.getSex() : "";
		idType = reporterInfo != null ? reporterInfo.getCertType() : "";
		idNo = reporterInfo != null ? reporterInfo.getCertNo() : "";
		relation = reporterInfo != null ? reporterInfo.getRelation() : "";
		birthday = reporterInfo != null ? reporterInfo.getBirthday() : "";
		channel = reporterInfo != null ? reporterInfo.getRelationMethod() : "";
		mobile = reporterInfo != null ? reporterInfo.getMobile() : "";
		email = reporterInfo != null ? reporterInfo.getEmail() : "";
		claimAmount = reporterInfo != null ? reporterInfo.getTelephone() : "";

		initViews();

		// Added only after initViews, so text set while prefilling the ID number does not reach
		// the watcher; later edits do, and it gets the type, birthday and gender views to work on.
		idNoEdit.addTextChangedListener(new IdCardTextWatcher(idNoEdit, idTypeText, birthdayText, maleButton, femaleButton));

	}

}
