/*
 * Collects name, gender, ID type, ID number and birth date for identity verification. onCreate
 * finishes at once when there is no user info. Otherwise it reads the bind flag and rank, fills
 * the form from the user's FiveElements and wires the listeners. It also attaches
 * IdCardTextWatchers to the ID number and the ID type. Only for bind flag "0" are the type,
 * birth-date and gender listeners set and the ID number checked. validateInput reads the fields
 * back and stops at the first bad value with a toast.
 */
package com.daldetro.ebz.ui.usersettings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daldetro.ebz.R;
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
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.util.IdCardValidator;

public class IdentityAuthenticationActivity extends SuperActivity {
	private EditText nameEdit;
	private EditText idNumberEdit;

	TextView idTypeText;
	TextView birthDateText;
	private RadioGroup genderGroup;
	RadioButton maleButton;
	private RadioButton femaleButton;

	Button nextButton;// 下一步

	/**
	 * 身份信息
	 */
	String name, idNumber, idType, birthDate, gender, mobile;
	private TextView titleText;
	private FiveElements fiveElements;
	private String userType;
	private String authLevel;

	String intentFlag;

	/**
	 * Returns the longest prefix of source whose width stays within max. A character in
	 * U+4E00–U+9FA5 counts as 2 and any other character as 1. Example: max 4 with "张三ab" adds 2
	 * and 2 (total 4), then 'a' makes 5 > 4, so "张三" is returned.
	 */
	private String truncateByWidth(CharSequence source, int max) {
		char[] chars = source.toString().toCharArray();

		int totalWidth = 0;
		int i = 0;
		for (; i < chars.length; i++) {
			String s = String.valueOf(chars[i]);
			int charWidth = 1;
			if (s.matches("[\u4E00-\u9FA5]")) {
				charWidth = 2;
			}
			totalWidth += charWidth;
			// Breaking leaves i on the first character that overflowed, so substring excludes it.
			// With no overflow, i ends at the length and the whole string comes back; an empty
			// source gives "".
			if (totalWidth > max) {
				break;
			}
		}
		return source.toString().substring(0, i);
	}

	private void initViews() {

		titleText = (TextView) findViewById(R.id.textview_head_title);

		nameEdit = (EditText) findViewById(R.id.edittext_name);
		idNumberEdit = (EditText) findViewById(R.id.edittext_id_number);
		idTypeText = (TextView) findViewById(R.id.textview_id_type);
		birthDateText = (TextView) findViewById(R.id.textview_birth_date);
		genderGroup = (RadioGroup) findViewById(R.id.radiogroup_gender);
		maleButton = (RadioButton) findViewById(R.id.radiobutton_male);
		femaleButton = (RadioButton) findViewById(R.id.radiobutton_female);

		nextButton = (Button) findViewById(R.id.button_za_next3);

		// The first branch does nothing: a bind flag other than "0", or a rank of "E" or "C",
		// keeps the layout's defaults. The else branch makes the fields editable and hides the
		// upgrade and attachment views.
		if (!"0".equals(userType) || "E".equals(authLevel)
				|| "C".equals(authLevel)) {
		} else {

			
			nameEdit.setFocusable(true);
			nameEdit.setFocusableInTouchMode(true);
			idNumberEdit.setFocusable(true);
			idNumberEdit.setFocusableInTouchMode(true);
			maleButton.setClickable(true);
			femaleButton.setClickable(true);
			
			findViewById(R.id.button_step_two).setVisibility(View.GONE);
			findViewById(R.id.button_upgrade_next).setVisibility(View.GONE);
			findViewById(R.id.ll_page3).setVisibility(View.GONE);
			findViewById(R.id.ll_attache).setVisibility(View.GONE);
			findViewById(R.id.button_attache).setVisibility(View.GONE);

		}

		// Without FiveElements the fields keep their current values, null at first, so the form
		// shows blanks.
		if (fiveElements != null) {
			name      = fiveElements.getName();
			idType    = fiveElements.getIdType();
			idNumber  = fiveElements.getIdNo();
			birthDate = fiveElements.getBirthday();
			gender = fiveElements.getGender();
		}
		nameEdit.setText(TextUtils.isEmpty(name) ? "" : name);
		// An empty type shows "居民身份证"; otherwise the code is turned into a label through
		// CodeDictionary with JTIDTYPE.
		idTypeText.setText(TextUtils.isEmpty(idType) ? "居民身份证" : 
			CodeDictionary.getLabel(DictType.JTIDTYPE, idType));
		idNumberEdit.setText(TextUtils.isEmpty(idNumber) ? "" : idNumber);
		birthDateText.setText(TextUtils.isEmpty(birthDate) ? "" : birthDate);
		// Gender code "1" checks male and "2" checks female; any other value leaves both buttons
		// as they are.
		if ("1".equals(gender)) {
			maleButton.setChecked(true);
			femaleButton.setChecked(false);
		} else if ("2".equals(gender)) {
			maleButton.setChecked(false);
			femaleButton.setChecked(true);
		}
		// This replaces the value onCreate read from the "mobile" extra, because initViews runs
		// after that assignment.
		mobile = AppContext.getUserInfo().getMobile();
	}

	void showIdTypeMenu(View view) {
		// The choices come from R.array.array_id_type_joint, and IdentityNameCallback receives the
		// pick.
		new ListPickerDialog(this, view, "请选择证件类型", R.array.array_id_type_joint,
				new IdentityNameCallback(this)).show();
	}

	/**
	 * 校验身份证号码与出生日期、性别是否一致
	 * 
	 * @param userId
	 * @param idType
	 * @return
	 */
	private boolean validateIdentity(String userId, String idType) {
		// For an 18-character resident ID card, the eight characters from index 6 become
		// yyyy-MM-dd and must equal birthDate exactly: for example, 19900307 gives 1990-03-07.
		if (userId.length() == 18
				&& idType.toString().trim().equals("居民身份证")) {
			String yearStr = userId.substring(6, 10);
			String monStr = userId.substring(10, 12);
			String dateStr = userId.substring(12, 14);
			String idStr = yearStr + "-" + monStr + "-" + dateStr;

			if (idStr.equals(birthDate)) {
				// 取出性别码.是否是同一类型
				int s = Integer.parseInt(userId.substring(16, 17)) % 2;
				if (s > 0) {
					if (!maleButton.isChecked()) {

						ToastUtils.show(this, "出生日期或性别与身份证不符",
								ResultType.WRONG);
						return false;
					}
				} else {
					if (maleButton.isChecked()) {
						ToastUtils.show(this, "出生日期或性别与身份证不符",
								ResultType.WRONG);
						return false;
					}
				}
			} else {
				ToastUtils.show(this, "您所填写的出生日期与身份证号码不一致",
						ResultType.WRONG);
				return false;
			}
		}
		// For 15 characters, the six from index 6 are read as yyMMdd with "19" prefixed: 900307
		// gives 1990-03-07. The gender digit sits at index 14.
		if (userId.length() == 15 && idType.toString().trim().equals("居民身份证")) {
			String yearStr = userId.substring(6, 12);
			String idStr = "19" + yearStr.substring(0, 2) + "-"
					+ yearStr.substring(2, 4) + "-"
					+ yearStr.substring(4, 6);

			if (idStr.equals(birthDate)) {
				// 取出性别码.是否是同一类型
				int s = Integer.parseInt(userId.substring(14, 15)) % 2;
				if (s > 0) {

					if (!maleButton.isChecked()) {

						ToastUtils.show(this, "出生日期或性别与身份证不符",
								ResultType.WRONG);
						return false;
					}

				} else {
					if (maleButton.isChecked()) {

						ToastUtils.show(this, "出生日期或性别与身份证不符",
								ResultType.WRONG);
						return false;
					}
				}
			} else {
				ToastUtils.show(this, "您所填写的出生日期与身份证号码不一致",
						ResultType.WRONG);
				return false;
			}
		}
		// Any other length or ID type passes without these checks.
		return true;
	}

	/**
	 * 事件监听
	 */
	private void initListeners() {
		// Only bind flag "0" gets the gender, ID-type and birth-date listeners; the history and
		// next buttons are wired for every user.
		if ("0".equals(userType)) {
			genderGroup
					.setOnCheckedChangeListener(new IdentityTypeChangeListener(
							this));

			// 身份类型(默认为身份证)
			findViewById(R.id.button_id_type).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showIdTypeMenu(v);
						}
					});

			findViewById(R.id.button_birth_date).setOnClickListener(
					new IdentityVerifyClickListener(this));
		}

		findViewById(R.id.button_history).setOnClickListener(
				new IdentitySubmitListener(this));

		nextButton.setOnClickListener(new IdentityRedirectListener(this));

	}

	/**
	 * 显示出生日期选择框
	 * 
	 * @param view
	 */
	final void showBirthDatePicker(View view) {
		// The picker opens at the date currently shown, and IdentityCallback receives the pick.
		new DatePickerDialog(this, view, new IdentityCallback(this),
				birthDateText.getText().toString()).show();
	}

	/**
	 * 校验输入的信息是否合理合法
	 * 
	 * @return true表示校验成功, false表示校验失败
	 */
	final boolean validateInput() {

		// gender is not read from the views here, so it must already hold a value set outside this
		// method.
		name = nameEdit.getText().toString();
		idNumber = idNumberEdit.getText().toString();
		idType = idTypeText.getText().toString();
		birthDate = birthDateText.getText().toString();

		if (TextUtils.isEmpty(name)) {
			ToastUtils.show(this, "请您填写姓名", ResultType.WRONG);
			return false;
		}

		// The name must fit in width 30, which is 15 CJK characters or 30 others. For example, 16
		// CJK characters have width 32, truncate to 15, differ from the input and are rejected.
		if (!name.equals(truncateByWidth(name, 30))) {
			ToastUtils.show(this, "姓名长度不能超过15个字", ResultType.WRONG);
			return false;
		}
		if (TextUtils.isEmpty(gender)) {
			ToastUtils.show(this, "请您选择性别", ResultType.WRONG);
			return false;
		}
		if (TextUtils.isEmpty(idType)) {
			ToastUtils.show(this, "请您选择证件类型", ResultType.WRONG);
			return false;
		}

		if (TextUtils.isEmpty(idNumber)) {
			ToastUtils.show(this, "请您填写证件号码", ResultType.WRONG);
			return false;
		}
		if (TextUtils.isEmpty(birthDate)) {
			ToastUtils.show(this, "请您选择出生日期", ResultType.WRONG);
			return false;
		}

		if ("0".equals(userType)) {
			// Both labels require 18 digits, or 17 digits plus an uppercase X, and a passing
			// IdCardValidator. A 15-digit number or a lowercase x fails here.
			if ("身份证".equals(idType) || "居民身份证".equals(idType)) {
				if (!(idNumber.matches("^(?:\\d{18}|\\d{17}X)$") && (IdCardValidator
						.isValid(idNumber)))) {
					ToastUtils.show(this, R.string.invalid_id_number,
							ResultType.WRONG);
					return false;
				}
			}
			// PhoneValidator.validate then runs for every ID type; when it returns false, this
			// method adds no toast of its own.
			if (!PhoneValidator.validate(this, idNumber, idType, birthDate,
					maleButton)) {
				return false;
			}

		}

		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_identity_authentication);
		super.onCreate(savedInstanceState);
		// The extra key "Intentflag" is case-sensitive.
		intentFlag = getIntent().getStringExtra("Intentflag");
		UserInfo accout = AppContext.getUserInfo();
		
		// Without user info the activity finishes right away, with no views filled or listeners
		// set.
		if (accout != null) {
			fiveElements = accout.getFiveElements();
			// userType comes from getBindFlag and authLevel from getUserRank; the checks above
			// compare them to "0", "E" and "C".
			userType = accout.getBindFlag();
			authLevel = accout.getUserRank();
			mobile = getIntent().getStringExtra("mobile");
			initViews();
			initListeners();

			/* 证件号码输入监听器 */
			idNumberEdit.addTextChangedListener(new IdCardTextWatcher(
					idNumberEdit, idTypeText, birthDateText, maleButton,
					femaleButton));
			// A change to either the number or the type reaches an IdCardTextWatcher built over
			// the same five views.
			idTypeText.addTextChangedListener(new IdCardTextWatcher(
					idNumberEdit, idTypeText, birthDateText, maleButton,
					femaleButton));
		} else {
			finish();
		}

	}
}
