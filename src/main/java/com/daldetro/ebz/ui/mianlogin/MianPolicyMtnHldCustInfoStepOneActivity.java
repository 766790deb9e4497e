/*
 * Shows a form, pre-filled from intent extras, for editing a policy's contact details: mobile,
 * email, post code, composed address and landline. onCreate binds views and listeners, then
 * readIntent builds custInfo from the extras and fills the form. submit calls validateInput, which
 * copies every field into string fields shared by the later steps, checks them in a fixed order
 * and records the changed fields in the static changedFields. submit then either calls goNext
 * directly or runs VerifyMobileEmailTask with the entered codes. goNext either shows a choice
 * dialog or starts the next activity with the entered values.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.CodeItem;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.policy.entity.AddressInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyDetail3;
import com.daldetro.ebz.asynctask.VerifyMobileEmailTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.change.PolicyChangeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.daldetro.ebz.R;

public class MianPolicyMtnHldCustInfoStepOneActivity extends SuperActivity {
	private static final int				DEFAULT_TEXT_LIMIT		= 24;
	/**
	 * Static, so the array from buildChangedFields outlives this instance; slots 0 to 4 hold
	 * "mobile", "email", "postCode", "address" and "telephone", or an empty string when that field
	 * is unchanged.
	 */
	public static String[]					changedFields;
	/**
	 * Static list that readIntent rebuilds with a single "policyNo=branchNo" entry.
	 */
	public static List<String>				policyParams;
	private static final String				TAG						= MianPolicyMtnHldCustInfoStepOneActivity.class.getName();

	EditText								cityInput, districtInput, townInput, villageInput, homeInput;
	private EditText						telephoneAreaInput;
	private EditText						telephoneNumberInput;
	String									mobile, email, postCode, address, telephone, mobileCode, emailCode, province, city,
	district, town, village, home;
	private String							telephoneArea, telephoneNumber;
	RelativeLayout							insEmailVerify, mobileVerify;
	private Button							submitButton;
	String									policyNo;
	private TextView						polNoView, activeDateView, polStatusView, mobileView;
	String									branchNo;
	private String							polName, polNoText, activeDate, polStatus;
	String									upMobile;
	private String							intentBranchNo;
	private PolicyDetail3					policyInfo;
	AddressInfo								custInfo;
	int										policyIndex;
	private String							verifyType, mobileVerifyFlag, emailVerifyFlag;
	private LinearLayout					headerLayout;
	LinearLayout							scrollLayout;
	private CountdownButton					emailVerifyHelper;
	private CountdownButton					mobileVerifyHelper;
	private TextView						polNameView;
	ArrayList<CodeItem>						type1Items;
	ArrayList<CodeItem>						type2Items;
	ArrayList<CodeItem>						type3Items;
	ArrayList<Object>						copiedItems;
	ArrayList<Object>						spareList1;
	ArrayList<Object>						spareList2;
	AlertDialog.Builder						builder;
	AlertDialog								dialog;
	Button									mobileVerifyButton, emailVerifyButton;
	boolean									mobileVerifyRequired, emailVerifyRequired;
	EditText								mobileInput, emailInput;
	private EditText						postCodeInput;
	EditText								addressInput, emailCodeInput, mobileCodeInput, provinceInput;
	private boolean							verificationNeeded		= false;
	/**
	 * Set in onVerifyCodeResult to the mobile or email value a code was requested for;
	 * validateInput declares locals with the same names, so it never reads these fields.
	 */
	private String							oldEmail				= "", oldMobile = "";
	/**
	 * Sent as the "step" extra by goNext; validateInput changes it to "1" when the entered mobile
	 * and email both equal the originals.
	 */
	String									stepFlag				= "0";
	private TextWatcher						panNoWatcher			= new EmailFieldTextWatcher(this);
	private TextWatcher						policyDateWatcher		= new MobileFieldTextWatcher(this);

	// 按显示宽度截断：汉字计 2，其他字符计 1
	String truncateByWidth(CharSequence strValue, int strLenth) {
		// The loop stops at the first character that pushes the running width past strLenth, so i
		// is that character's index and substring leaves it out; if no character overflows, i
		// equals the length and the whole string comes back. Example with limit 4: "ab中文" counts
		// 1, 2, 4, 6, breaks at i = 3 and returns "ab中".
		char[] chars = strValue.toString().toCharArray();
		int len = chars.length;
		int lenCount = 0;
		int i = 0;
		for (; i < len; i++) {
			String s = String.valueOf(chars[i]);
			if (s.matches("[\u4e00-\u9fa5]")) {
				lenCount += 2;
			} else {
				lenCount += 1;
			}
			if (lenCount > strLenth) {
				break;
			}
		}
		// Callers compare this result with the input, so equality means the width is within the
		// limit.
		return strValue.toString().substring(0, i);
	}

	/**
	 * Keeps the items whose parentId equals areaId, in list order; a null or empty list yields
	 * null, and a list with no match yields an empty list. With areaId 10 and parents 10, 20, 10,
	 * the first and third items are kept.
	 */
	ArrayList<Object> addAreaData(long areaId, ArrayList<CodeItem> list) {
		if (list == null || list.isEmpty()) {
			return null;
		}
		ArrayList<Object> l = new ArrayList<Object>();
		Iterator<CodeItem> i = list.iterator();
		while (i.hasNext()) {
			CodeItem area = i.next();
			if (areaId == area.parentId) {
				l.add(area);
			}
		}
		return l;
	}

	/**
	 * Looks up every view, builds the code lists and attaches the click, touch, focus and text
	 * listeners, each given this activity.
	 */
	private void bindViews() {
		headerLayout = (LinearLayout) findViewById(R.id.header_layout_2);
		mobileInput = (EditText) findViewById(R.id.mobile_input_2);
		emailInput = (EditText) findViewById(R.id.email_input);
		postCodeInput = (EditText) findViewById(R.id.post_code_input);
		addressInput = (EditText) findViewById(R.id.address_input);
		scrollLayout = (LinearLayout) findViewById(R.id.scroll_layout);
		provinceInput = (EditText) findViewById(R.id.province_input);
		cityInput = (EditText) findViewById(R.id.city_input);
		districtInput = (EditText) findViewById(R.id.district_input);
		townInput = (EditText) findViewById(R.id.town_input);
		villageInput = (EditText) findViewById(R.id.village_input);
		homeInput = (EditText) findViewById(R.id.home_input);
		telephoneAreaInput = (EditText) findViewById(R.id.telephone_area_input);
		telephoneNumberInput = (EditText) findViewById(R.id.telephone_number_input);
		insEmailVerify = (RelativeLayout) findViewById(R.id.ins_email_verify);
		emailCodeInput = (EditText) findViewById(R.id.email_code_input);
		mobileVerify = (RelativeLayout) findViewById(R.id.mobile_verify);
		mobileCodeInput = (EditText) findViewById(R.id.mobile_code_input);
		submitButton = (Button) findViewById(R.id.submit_button_2);
		mobileVerifyButton = (Button) findViewById(R.id.btnGetmoblicCode);
		emailVerifyButton = (Button) findViewById(R.id.btnGetemailCode);
		emailVerifyHelper = new CountdownButton(emailVerifyButton);
		mobileVerifyHelper = new CountdownButton(mobileVerifyButton);
		polNameView = (TextView) findViewById(R.id.pol_name_view);
		polNoView = (TextView) findViewById(R.id.pol_no_view);
		activeDateView = (TextView) findViewById(R.id.active_date_view);
		polStatusView = (TextView) findViewById(R.id.pol_status_view);
		mobileView = (TextView) findViewById(R.id.mobile_view);

		// Must run before the clone below, because on the first call type1Items is still null.
		splitItemsByType();

		addressInput.setOnTouchListener(new ToggleOnTouchListener(this));
		addressInput.getViewTreeObserver().addOnGlobalFocusChangeListener(new GlobalFocusToggleListener(this));
		submitButton.setOnClickListener(new DismissDialogListener(this));
		findViewById(R.id.btn_back).setOnClickListener(new FinishActivityListener(this));
		emailInput.addTextChangedListener(panNoWatcher);
		mobileInput.addTextChangedListener(policyDateWatcher);

		// ArrayList.clone is shallow: a new list holding the same CodeItem objects.
		copiedItems = (ArrayList<Object>) type1Items.clone();

		provinceInput.setOnClickListener(new CityPickerOpenListener(this));
		provinceInput.addTextChangedListener(new ProvinceTextWatcher(this));
		cityInput.setOnClickListener(new DistrictPickerOpenListener(this));
		cityInput.addTextChangedListener(new CityTextWatcher(this));
		districtInput.setOnClickListener(new ProvincePickerOpenListener(this));
		districtInput.addTextChangedListener(new DistrictTextWatcher(this));
		townInput.addTextChangedListener(new AddressLineOneWatcher(this));
		villageInput.addTextChangedListener(new AddressLineTwoWatcher(this));
		homeInput.addTextChangedListener(new AddressLineThreeWatcher(this));
		mobileVerifyButton.setOnClickListener(new MobileSubmitListener(this));
		emailVerifyButton.setOnClickListener(new EmailSubmitListener(this));
	}

	/**
	 * Replaces each LengthFilter already on the field with one of maxLength and keeps the other
	 * filters in their slots. A lone LengthFilter is installed only when the field has no filters
	 * at all, so a field whose filters include no LengthFilter gets no limit.
	 */
	private void setMaxLength(EditText editText, int maxLength) {
		int i = 0;
		InputFilter[] filters = editText.getFilters();
		if (filters != null && filters.length > 0) {
			InputFilter[] newFilters = new InputFilter[filters.length];
			int length = filters.length;
			for (; i < length; i++) {
				InputFilter filter = filters[i];
				if (filter instanceof InputFilter.LengthFilter) {
					newFilters[i] = new InputFilter.LengthFilter(maxLength);
				} else {
					newFilters[i] = filter;
				}
			}
			editText.setFilters(newFilters);
			return;
		}
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
	}

	void showMessage(String message, int type) {
		// Type 1 shows the message as RIGHT; any other value, such as the 0 callers pass, shows it
		// as WRONG.
		ToastUtils.show(this, message, 1 == type ? ResultType.RIGHT : ResultType.WRONG);
	}

	// 判断控件是否完整显示在滚动区域内
	boolean isVisibleInScrollLayout(View view) {
		Rect scrollRect = new Rect();
		scrollLayout.getGlobalVisibleRect(scrollRect);
		Rect viewRect = new Rect();
		view.getGlobalVisibleRect(viewRect);
		// True only when the view's visible rectangle lies inside the scroll layout's and is not
		// identical to it; both are in screen coordinates.
		return !viewRect.equals(scrollRect) && scrollRect.contains(viewRect);
	}

	/**
	 * Rebuilds all three lists from AppContext.codeItems when any one is null or empty, so a
	 * single empty type forces a full rebuild; items whose type is not 1, 2 or 3 are dropped.
	 */
	private void splitItemsByType() {
		if (type1Items == null || type1Items.isEmpty() || type2Items == null || type2Items.isEmpty() || type3Items == null
				|| type3Items.isEmpty()) {
			type1Items = new ArrayList<CodeItem>();
			type2Items = new ArrayList<CodeItem>();
			type3Items = new ArrayList<CodeItem>();
			for (CodeItem item : AppContext.codeItems) {
				switch (item.type) {
				case 1:
					type1Items.add(item);
					break;
				case 2:
					type2Items.add(item);
					break;
				case 3:
					type3Items.add(item);
					break;
				default:
					break;
				}
			}
		}
	}

	private void hideSoftInput(View view) {
		((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 3);
	}

	/**
	 * validateInput shows its own message on failure. After it passes, a required but blank mobile
	 * code is reported before a blank email code. When no code is required the flow goes straight
	 * to goNext; otherwise the entered codes go to VerifyMobileEmailTask.
	 */
	final void submit() {
		if (validateInput()) {
			if (mobileVerifyRequired && "".equals(mobileCodeInput.getText().toString())) {
				showMessage("请输入手机验证码", 0);
			} else if (emailVerifyRequired && "".equals(emailCodeInput.getText().toString())) {
				showMessage("请输入邮箱验证码", 0);
			} else if (!emailVerifyRequired && !mobileVerifyRequired) {
				goNext();
			} else {
				// mobileCode and emailCode were just read from the code fields by validateInput.
				new VerifyMobileEmailTask(this, new StepOneResultCallback(this)).execute(new String[] { mobileCode, emailCode });
			}
		}
	}

	/**
	 * Returns true only when every check passes; the first failing check shows its message, may
	 * move focus to the offending field, and returns.
	 */
	private boolean validateInput() {
		boolean validated = false;
		mobile = mobileInput.getText().toString();
		email = emailInput.getText().toString();
		postCode = postCodeInput.getText().toString();
		address = addressInput.getText().toString();
		province = provinceInput.getText().toString();
		city = cityInput.getText().toString();
		district = districtInput.getText().toString();
		town = townInput.getText().toString();
		village = villageInput.getText().toString();
		home = homeInput.getText().toString();
		// getTelephone also refreshes telephoneArea and telephoneNumber, which the landline check
		// below reads.
		telephone = getTelephone();
		mobileCode = mobileCodeInput.getText().toString();
		emailCode = emailCodeInput.getText().toString();

		// isUnchanged needs all the values just assigned; it compares them with custInfo, or with
		// policyInfo when custInfo is null.
		if (isUnchanged()) {
			showMessage("您没有修改信息", 0);
		} else if (TextUtils.isEmpty(mobile)) {
			showMessage("请填写手机号码", 0);
		} else if (!PhoneValidator.isMobile(mobile)) {
			showMessage("您填写的手机号码不正确", 0);
		} else if (!TextUtils.isEmpty(email) && !PhoneValidator.isEmail(email)) {
			showMessage("您填写的电子邮箱不正确", 0);
			emailInput.requestFocus();
		} else if (postCode != null && postCode.length() < 1) {
			showMessage("请填写邮政编码", 0);
			postCodeInput.requestFocus();
		} else if (postCode != null && postCode.length() != 6) {
			showMessage("邮政编码为6位数字", 0);
			postCodeInput.requestFocus();
		} else if (address.length() < 1) {
			ToastUtils.show(this, "请填写通讯地址", ResultType.WRONG);
			addressInput.requestFocus();
		} else {
			// Province through home are checked only when the composed address differs from the
			// original. Widths use truncateByWidth, where each CJK character counts 2, so a limit
			// of 80 allows 40 such characters or 80 others.
			if (!isAddressUnchanged()) {
				if (TextUtils.isEmpty(province)) {
					showMessage("请选择省/自治区/直辖市", 0);
					return validated;
				}
				if (TextUtils.isEmpty(city)) {
					showMessage("请选择市", 0);
					return validated;
				}
				if (TextUtils.isEmpty(district)) {
					showMessage("请选择区/县", 0);
					return validated;
				}
				if (TextUtils.isEmpty(town)) {
					showMessage("请填写镇/街道", 0);
					return validated;
				}
				if (!town.equals(truncateByWidth(town, 80))) {
					showMessage("镇/街道总长度不能超过40个字", 0);
					return validated;
				}
				if (TextUtils.isEmpty(village)) {
					showMessage("请填写村/社区", 0);
					return validated;
				}
				if (!village.equals(truncateByWidth(village, 160))) {
					showMessage("村/社区总长度不能超过80个字", 0);
					return validated;
				}
				if (TextUtils.isEmpty(home)) {
					showMessage("请填写详细地址", 0);
					return validated;
				}
				if (!home.equals(truncateByWidth(home, 200))) {
					showMessage("详细地址总长度不能超过100个字", 0);
					return validated;
				}
				if (!address.equals(truncateByWidth(address, 120))) {
					showMessage("通讯地址总长度不能超过60个字", 0);
					return validated;
				}
			}
			// Filling either landline part makes both mandatory: the area needs 3 or 4 digits and
			// the number 7, 8 or 11 digits, so "0755" with "12345678" passes.
			if (!TextUtils.isEmpty(telephoneArea) || !TextUtils.isEmpty(telephoneNumber)) {
				if (TextUtils.isEmpty(telephoneArea) || !telephoneArea.matches("^\\d{3,4}$")) {
					showMessage("您填写的固定电话不正确", 0);
					telephoneAreaInput.requestFocus();
					return validated;
				}
				if (TextUtils.isEmpty(telephoneNumber) || !telephoneNumber.matches("^(?:\\d{7}|\\d{8}|\\d{11})$")) {
					showMessage("您填写的固定电话不正确", 0);
					telephoneNumberInput.requestFocus();
					return validated;
				}
			}
			// verificationNeeded and verifyType come from onVerifyCodeResult; a verifyType other
			// than "email", "mobile" or "all" skips these checks.
			if (verificationNeeded) {
				if ("email".equals(verifyType)) {
					if (emailCode.length() < 1) {
						showMessage("请输入邮箱验证码", 0);
						emailCodeInput.requestFocus();
						return validated;
					}
				} else if ("mobile".equals(verifyType)) {
					if (mobileCode.length() < 1) {
						showMessage("请输入手机验证码", 0);
						mobileCodeInput.requestFocus();
						return validated;
					}
				} else if ("all".equals(verifyType)) {
					if (mobileCode.length() < 1) {
						showMessage("请输入手机验证码", 0);
						mobileCodeInput.requestFocus();
						return validated;
					}
					if (emailCode.length() < 1) {
						showMessage("请输入邮箱验证码", 0);
						emailCodeInput.requestFocus();
						return validated;
					}
				}
			}
			String oldEmail;
			String oldMobile;
			if (custInfo != null) {
				oldEmail = custInfo.getEmail();
				oldMobile = custInfo.getMobile();
			} else {
				oldEmail = policyInfo.getEmail();
				oldMobile = policyInfo.getMobile();
			}
			// When mobile and email both equal the originals, verificationNeeded turns on and
			// stepFlag becomes "1" before goNext reads it.
			if (oldEmail.equals(email) && oldMobile.equals(mobile)) {
				verificationNeeded = true;
				stepFlag = "1";
			}
			// Changed fields are recorded only after every check has passed.
			buildChangedFields();
			validated = true;
		}
		return validated;
	}

	private void buildChangedFields() {
		// Each slot starts empty and gets its field name only when the entered value differs from
		// custInfo's.
		changedFields = new String[] { "", "", "", "", "" };
		if (!custInfo.getMobile().equals(mobile)) {
			changedFields[0] = "mobile";
		}
		if (!custInfo.getEmail().equals(email)) {
			changedFields[1] = "email";
		}
		if (!custInfo.getPostCode().equals(postCode)) {
			changedFields[2] = "postCode";
		}
		// address and telephone are read again from the inputs here, not taken from
		// validateInput's copies.
		address = addressInput.getText().toString();
		if (!custInfo.getAddress().equals(address)) {
			changedFields[3] = "address";
		}
		telephone = getTelephone();
		// The stored telephone is split by RegionCodeSplitter and joined again with "-" so it can
		// be compared with the entered area-number form.
		RegionCodeSplitter rcSplitter = new RegionCodeSplitter(this, custInfo != null ? custInfo.getTelephone()
				: policyInfo.getTelephone());
		if (!telephone.equals(rcSplitter.getAreaCode() + "-" + rcSplitter.getNumber())) {
			changedFields[4] = "telephone";
		}
	}

	/**
	 * True only when all five values equal the originals. With neither source set, the originals
	 * stay empty, so the form counts as unchanged only when every field is empty.
	 */
	private boolean isUnchanged() {
		String oldMobile = "";
		String oldEmail = "";
		String oldPostCode = "";
		String oldAddress = "";
		String oldTelephone = "";
		if (custInfo != null) {
			oldMobile = custInfo.getMobile();
			oldEmail = custInfo.getEmail();
			oldPostCode = custInfo.getPostCode();
			oldAddress = custInfo.getAddress();
			oldTelephone = custInfo.getTelephone();
		} else if (policyInfo != null) {
			oldMobile = policyInfo.getMobile();
			oldEmail = policyInfo.getEmail();
			oldPostCode = policyInfo.getPostCode();
			oldAddress = policyInfo.getAddress();
			oldTelephone = policyInfo.getTelephone();
		}
		return mobile.equals(oldMobile) && email.equals(oldEmail) && postCode.equals(oldPostCode)
				&& address.equals(oldAddress) && telephone.equals(oldTelephone);
	}

	/**
	 * Compares only the composed address text, not its separate parts.
	 */
	private boolean isAddressUnchanged() {
		String oldAddress = "";
		if (custInfo != null) {
			oldAddress = custInfo.getAddress();
		} else if (policyInfo != null) {
			oldAddress = policyInfo.getAddress();
		}
		return address.equals(oldAddress);
	}

	/**
	 * Joins area and number as "area-number", so "021" and "1234567" give "021-1234567"; an empty
	 * area gives the number alone. Both parts are also stored in fields.
	 */
	private String getTelephone() {
		StringBuffer telephoneStr = new StringBuffer("");// 固定电话
		telephoneArea = telephoneAreaInput.getText().toString();
		telephoneNumber = telephoneNumberInput.getText().toString();
		if (telephoneArea == null || "".equals(telephoneArea)) {
			telephoneStr.append(telephoneNumber);
		} else {
			telephoneStr.append(telephoneArea).append("-").append(telephoneNumber);
		}
		return telephoneStr.toString();
	}

	/**
	 * Reads display values and the original contact details from the intent, builds custInfo from
	 * the contact details and fills the form; "polNo" and "branchNo" are each read into two
	 * separate fields.
	 */
	private void readIntent() {
		Intent intent = getIntent();
		polName = intent.getStringExtra("polName");
		polNoText = intent.getStringExtra("polNo");
		activeDate = intent.getStringExtra("activeDate");
		polStatus = intent.getStringExtra("polStatus");
		upMobile = intent.getStringExtra("mobile");
		intentBranchNo = intent.getStringExtra("branchNo");
		policyNo = getIntent().getStringExtra("polNo");
		branchNo = getIntent().getStringExtra("branchNo");
		// -1 when the extra is missing.
		policyIndex = getIntent().getIntExtra("index", -1);
		String psnMobile = intent.getStringExtra("psnMobile");
		String contactEmail = intent.getStringExtra("email");
		String contactPostCode = intent.getStringExtra("contactPostCode");
		String contactAddress = intent.getStringExtra("contactAddress");
		String provinceName = intent.getStringExtra("province");
		String cityName = intent.getStringExtra("city");
		String countyName = intent.getStringExtra("county");
		String townName = intent.getStringExtra("town");
		String villageName = intent.getStringExtra("village");
		String homeAddress = intent.getStringExtra("home");
		String contactTel = intent.getStringExtra("contactTel");
		custInfo = new AddressInfo(psnMobile, contactEmail, contactPostCode, contactAddress, provinceName, cityName,
				countyName, townName, villageName, homeAddress, contactTel);
		fillForm();
		policyParams = new ArrayList<String>();
		policyParams.clear();
		// String.valueOf turns a missing policy number into "null"; "P001" with branch "86" gives
		// "P001=86".
		policyParams.add(new StringBuilder(String.valueOf(policyNo)).append("=").append(branchNo).toString());
	}

	/**
	 * Writes province, city, district, town, village and home into addressInput. The city is left
	 * out when it equals the province, so "A", "A", "B" give "AB".
	 */
	final void combineAddress() {
		StringBuffer addressStr = new StringBuffer("");// 通讯地址
		String province = provinceInput.getText().toString();
		addressStr.append(province);
		String city = cityInput.getText().toString();
		if (!city.equals(province)) {
			addressStr.append(city);// 市名与省名相同时不重复拼接
		}
		addressStr.append(districtInput.getText().toString()).append(townInput.getText().toString())
				.append(villageInput.getText().toString()).append(homeInput.getText().toString());
		addressInput.setText(addressStr.toString());
	}

	private void fillForm() {
		polNameView.setText(polName);
		polNoView.setText(polNoText);
		activeDateView.setText(activeDate);
		// Maps four status codes to labels; any other status leaves the view's text unchanged.
		if (PolicyContract.STATUS_VALID.equals(polStatus)) {
			polStatusView.setText("有效");
		} else if (PolicyContract.STATUS_TERMINATED.equals(polStatus)) {
			polStatusView.setText("终止");
		} else if ("O".equals(polStatus)) {
			polStatusView.setText("永久失效");
		} else if ("L".equals(polStatus)) {
			polStatusView.setText("失效");
		}
		// mobileView shows upMobile masked, separate from the editable mobileInput, which is
		// filled from custInfo.
		mobileView.setText(MaskUtils.maskFirst3Last4(upMobile));
		mobileInput.setText(custInfo.getMobile());
		emailInput.setText(custInfo.getEmail());
		postCodeInput.setText(custInfo.getPostCode());
		addressInput.setText(custInfo.getAddress());

		// Splits the stored telephone into area code and number for the two landline inputs.
		RegionCodeSplitter rcSplitter = new RegionCodeSplitter(this, custInfo != null ? custInfo.getTelephone()
				: policyInfo.getTelephone());
		telephoneAreaInput.setText(rcSplitter.getAreaCode());
		telephoneNumberInput.setText(rcSplitter.getNumber());
	}

	/**
	 * Runs an 800 ms translation on scrollLayout and keeps its end state; ShakeAnimationListener
	 * receives its callbacks.
	 */
	private void startShakeAnimation() {
		Animation translateAnimation = new TranslateAnimation(0, 0, 0, 0);
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(800);
		translateAnimation.setStartOffset(0);
		translateAnimation.setAnimationListener(new ShakeAnimationListener(this));
		scrollLayout.startAnimation(translateAnimation);
	}

	/**
	 * With more than one primary policy in SessionData, shows a dialog whose two buttons get
	 * CodeActivityLaunchListener and LinkmanChangeLaunchListener; otherwise it starts
	 * MianPolicyMtnHldCustInfoCodeActivity directly.
	 */
	final void goNext() {
		if (SessionData.getPrimaryPolicies().size() > 1) {
			View view = View.inflate(this, R.layout.ebz_policy_linkmaninfochange_dialog, null);
			builder = new AlertDialog.Builder(this);
			Button btnPerson = (Button) view.findViewById(R.id.btnOK);
			((Button) view.findViewById(R.id.btnCancel)).setOnClickListener(new CodeActivityLaunchListener(this));
			btnPerson.setOnClickListener(new LinkmanChangeLaunchListener(this));
			dialog = builder.create();
			dialog.setView(view, 0, 0, 0, 0);
			dialog.show();
		} else {
			// Carries the values validateInput read, plus the policy keys and stepFlag; the email
			// code travels under "t_emailVerify".
			Intent intent = new Intent(this, MianPolicyMtnHldCustInfoCodeActivity.class);
			intent.putExtra("t_mobile", mobile);
			intent.putExtra("t_email", email);
			intent.putExtra("t_postalcode", postCode);
			intent.putExtra("t_address", address);
			intent.putExtra("t_addr_province", province);
			intent.putExtra("t_addr_city", city);
			intent.putExtra("t_addr_district", district);
			intent.putExtra("t_addr_town", town);
			intent.putExtra("t_addr_village", village);
			intent.putExtra("t_addr_home", home);
			intent.putExtra("t_telephone", telephone);
			intent.putExtra("t_mobileCode", mobileCode);
			intent.putExtra("t_emailVerify", emailCode);
			intent.putExtra("polNo", policyNo);
			intent.putExtra("branchNo", branchNo);
			intent.putExtra("index", policyIndex);
			intent.putExtra("step", stepFlag);
			intent.putExtra("up_mobile", upMobile);
			startActivity(intent);
		}
	}

	/**
	 * On success the payload is a three-element String array: the verify type, then the mobile
	 * flag and the email flag, each "true" when a code is needed.
	 */
	public void onVerifyCodeResult(ApiResult apiResult) {
		if (apiResult != null && apiResult.isSuccess()) {
			ToastUtils.show(this, R.string.sms_code_sent, ResultType.RIGHT);
			String[] callResult = (String[]) apiResult.getPayload();
			verifyType = callResult[0];
			mobileVerifyFlag = callResult[1];
			emailVerifyFlag = callResult[2];
			// "no_change" runs submit again with the current form.
			if ("no_change".equals(verifyType)) {
				submit();
			} else {
				// For each flagged channel: start its helper, require verification, remember the
				// value, show and clear the code row, and make the input non-focusable.
				if (mobileVerifyFlag.equals("true")) {
					mobileVerifyHelper.start();
					verificationNeeded = true;
					oldMobile = mobileInput.getText().toString();
					mobileVerify.setVisibility(View.VISIBLE);
					mobileCodeInput.setText("");
					mobileInput.setFocusable(false);
				}
				if (emailVerifyFlag.equals("true")) {
					emailVerifyHelper.start();
					verificationNeeded = true;
					oldEmail = emailInput.getText().toString();
					insEmailVerify.setVisibility(View.VISIBLE);
					emailCodeInput.setText("");
					emailInput.setFocusable(false);
				}
			}
		} else {
			// Any failure resets both helpers, then shows the server message or a generic
			// load-failure message.
			mobileVerifyHelper.reset();
			emailVerifyHelper.reset();
			if (apiResult != null && apiResult.getMessage() != null && !"".equals(apiResult.getMessage())) {
				showMessage(apiResult.getMessage(), 0);
			} else {
				showMessage("加载失败", 0);
			}
		}
	}

	/**
	 * Success shows a confirmation and finishes this activity, the code activity and
	 * PolicyChangeActivity through ActivityNavigator.
	 */
	public void onSubmitResult(ApiResult apiResult) {
		if (apiResult != null && apiResult.isSuccess()) {
			showMessage("联系人信息变更成功!", 1);
			ActivityNavigator.finishActivities(this, MianPolicyMtnHldCustInfoCodeActivity.class,
					MianPolicyMtnHldCustInfoStepOneActivity.class, PolicyChangeActivity.class);
		} else if (apiResult != null && apiResult.getMessage() != null && !"".equals(apiResult.getMessage())) {
			showMessage(apiResult.getMessage(), 0);
		} else {
			showMessage("加载失败", 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ebz_mianlinkmaninfo_activity);
		// bindViews must run before readIntent, because fillForm writes into the views it looks
		// up.
		bindViews();
		readIntent();
	}
}
