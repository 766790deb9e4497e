/*
 * Drives the first step of changing a policy customer's contact details: mobile, email, postcode,
 * a mailing address built from province-to-house parts, and an optional landline. onCreate either
 * hands off at once to PolicyLinkmanChange_YiZhangTongActivity when the intent flag matches, or
 * binds the form, reads the policy from the intent and starts PolicyCustInfoQueryTask, with
 * onPolicyLoaded filling the form from the contact info it is given. Saving runs submit, which
 * calls validateInput to snapshot every field into the String members, then either starts
 * VerifyContactTask or calls goNextStep. goNextStep shows a choice dialog or opens
 * PolicyMtnHldCustInfoCodeActivity with that snapshot as extras. The public static lists, buffer,
 * codeStep and changedFields are class-wide state kept across instances of this activity.
 */
package com.daldetro.ebz.ui.policy;

import android.app.AlertDialog;
import android.content.Context;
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

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.app.CodeItem;
import com.daldetro.ebz.common.constant.CommonConstants;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.policy.entity.AddressInfo;
import com.daldetro.ebz.policy.entity.PolNoBranchNoPair;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyDetail3;
import com.daldetro.ebz.policy.task.PolicyCustInfoQueryTask;
import com.daldetro.ebz.policy.task.VerifyContactTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.change.PolicyChangeActivity;

import java.util.ArrayList;
import java.util.List;

public class PolicyMtnHldCustInfoStepOneActivity extends SuperActivity {

	private static final String TAG = PolicyMtnHldCustInfoStepOneActivity.class.getName();
	private static final int maxInputLength = 24;

	/**
	 * Static, so these outlive any one instance; readIntentExtras resets the list, entries and
	 * buffer on every normal start, and the onCreate hand-off path resets them to empty.
	 */
	public static List<String> policyBranchList;
	public static List<PolNoBranchNoPair> policyBranchEntries;
	public static StringBuffer pendingBuffer;
	/**
	 * Reset to 1 in goNextStep just before PolicyMtnHldCustInfoCodeActivity is started.
	 */
	public static int codeStep = 1;
	/**
	 * Five slots in the fixed order mobile, email, postCode, address, telephone; a slot holds that
	 * name when the value changed and "" otherwise, as built by buildChangedFields.
	 */
	public static String[] changedFields;

	private EditText postCodeField;
	EditText addressField;
	EditText emailCodeField;
	EditText mobileCodeField;
	EditText provinceField, cityField, districtField, townField, villageField,
			homeAddressField;
	private EditText areaCodeField;
	private EditText phoneNumberField;
	String mobile;
	String email;
	String postCode;
	String address;
	String telephone;
	String mobileCode;
	String emailCode;
	String province;
	String city;
	String district;
	String town;
	String village;
	String homeAddress;
	private String areaCode;
	private String phoneNumber;
	RelativeLayout emailVerifyLayout;
	RelativeLayout mobileVerifyLayout;
	private Button submitButton;

	String polNo;
	String branchNo;
	/**
	 * Read as the fallback source of the old values whenever contactInfo is null.
	 */
	private PolicyDetail3 holderInfo;
	/**
	 * Set by onPolicyLoaded and preferred over holderInfo as the baseline the form is compared
	 * against.
	 */
	AddressInfo contactInfo;
	int index;
	/**
	 * First entry of the verification payload; "email", "mobile" or "all" decide which codes
	 * validateInput demands, and "no_change" makes onVerifyResult run submit again.
	 */
	private String verifyType;
	private String mobileVerifyFlag;
	private String emailVerifyFlag;

	private LinearLayout mobileVerifyContainer;
	LinearLayout formContainer;

	private CountdownButton mobileCountdown;
	private CountdownButton emailCountdown;
	private String custType;
	ArrayList<CodeItem> holderCodes;
	ArrayList<CodeItem> insuredCodes;
	ArrayList<CodeItem> holderAndInsuredCodes;
	ArrayList<Object> allCodes;
	ArrayList<Object> holderCodeCopy;
	ArrayList<Object> insuredCodeCopy;
	AlertDialog.Builder dialogBuilder;
	AlertDialog dialog;

	Button emailVerifyButton;
	Button mobileVerifyButton;
	/**
	 * Read by submit both to demand a non-empty code and to route the save through
	 * VerifyContactTask instead of goNextStep.
	 */
	boolean mobileVerifyRequired;
	boolean emailVerifyRequired;
	TextView accountText;
	TextView identityText;
	EditText mobileField;
	EditText emailField;
	/**
	 * Set true by onVerifyResult once a code has been sent, and by validateInput when mobile and
	 * email match the old values; while true, validateInput demands the codes named by verifyType.
	 */
	private boolean contactChanged = false;
	/**
	 * Value each field held at the moment its code was sent, captured in onVerifyResult.
	 */
	private String emailBeforeVerify = "";
	private String mobileBeforeVerify = "";
	/**
	 * Sent as the "step" extra; it starts as "0" and only validateInput ever sets it, to "1".
	 */
	String stepFlag = "0";
	/**
	 * These are attached crosswise in bindViews: mobileWatcher goes on emailField and emailWatcher
	 * on mobileField.
	 */
	private TextWatcher mobileWatcher = new MobileChangeWatcher(this);
	private TextWatcher emailWatcher = new EmailChangeWatcher(this);

	// Chinese characters count as two width units, all others as one.
	String truncateByWidth(CharSequence originalText, int maxWidth) {
		// Returns the longest prefix whose width stays within maxWidth: index stops at the first
		// character that would push the width past the limit. With maxWidth 3 and "中a中" the widths
		// run 2, 3, then 5 at index 2, so the loop breaks and "中a" is returned. Callers detect an
		// over-long value by comparing the result with the input.
		char[] characters = originalText.toString().toCharArray();
		int index = 0;
		int width = 0;
		for (; index < characters.length; ++index) {
			if (String.valueOf(characters[index]).matches("[\u4e00-\u9fa5]")) {
				width += 2;
			} else {
				width += 1;
			}
			if (width > maxWidth) {
				break;
			}
		}
		return originalText.toString().substring(0, index);
	}

	/**
	 * Collects the code items whose parentId equals targetType, in list order, as Object entries.
	 * A null or empty input gives null, while a non-empty input with no match gives an empty list,
	 * so callers must handle both.
	 */
	ArrayList<Object> filterCodesByType(long targetType,
			ArrayList<CodeItem> allCodes) {
		if (allCodes != null && !allCodes.isEmpty()) {
			ArrayList<Object> result = new ArrayList<Object>();
			for (CodeItem code : allCodes) {
				if (targetType == code.parentId) {
					result.add(code);
				}
			}
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Looks up every view, wires the listeners and watchers and loads the code lists;
	 * readIntentExtras writes into accountText and identityText, so this must run first. Several
	 * names cross their ids: accountText holds R.id.policyContractIdentityText and identityText
	 * holds R.id.accountNameText.
	 */
	private void bindViews() {
		this.accountText = (TextView) this
				.findViewById(R.id.policyContractIdentityText);
		this.identityText = (TextView) this.findViewById(R.id.accountNameText);
		this.mobileVerifyContainer = (LinearLayout) this
				.findViewById(R.id.ll_showCodeContact);
		this.mobileField = (EditText) this.findViewById(R.id.field_mobile);
		this.emailField = (EditText) this.findViewById(R.id.field_email);
		this.postCodeField = (EditText) this
				.findViewById(R.id.field_contactZipCode);
		this.addressField = (EditText) this.findViewById(R.id.field_address);
		this.formContainer = (LinearLayout) this
				.findViewById(R.id.ll_showAddressInfo);
		this.provinceField = (EditText) this
				.findViewById(R.id.field_dropList_right);
		this.cityField = (EditText) this.findViewById(R.id.field_dropList_left);
		this.districtField = (EditText) this
				.findViewById(R.id.field_dropList_bottomright);
		this.townField = (EditText) this
				.findViewById(R.id.field_detailAddressFirst_left);
		this.villageField = (EditText) this
				.findViewById(R.id.field_detailAddressSecond_right);
		this.homeAddressField = (EditText) this
				.findViewById(R.id.field_detailAddressThird_left);
		this.areaCodeField = (EditText) this
				.findViewById(R.id.field_externalTelephone);
		this.phoneNumberField = (EditText) this
				.findViewById(R.id.field_internalTelephone);
		this.emailVerifyLayout = (RelativeLayout) this
				.findViewById(R.id.rl_showCodeEmail);
		this.emailCodeField = (EditText) this.findViewById(R.id.field_emailCode);
		this.mobileVerifyLayout = (RelativeLayout) this
				.findViewById(R.id.rl_showCodeMobile);
		this.mobileCodeField = (EditText) this
				.findViewById(R.id.field_mobileLinkMail);
		this.submitButton = (Button) this.findViewById(R.id.btn_csnextstep);
		this.emailVerifyButton = (Button) this
				.findViewById(R.id.btn_CodeSubmitMobile);
		this.mobileVerifyButton = (Button) this
				.findViewById(R.id.btn_CodeSubmitEmail);
		// mobileCountdown wraps mobileVerifyButton, bound to btn_CodeSubmitEmail, and
		// emailCountdown wraps emailVerifyButton, bound to btn_CodeSubmitMobile; onVerifyResult
		// starts emailCountdown for the mobile flag, so each countdown runs on the button of the
		// code it waits for.
		this.mobileCountdown = new CountdownButton(this.mobileVerifyButton);
		this.emailCountdown = new CountdownButton(this.emailVerifyButton);
		// Users below level 4 cannot edit the mobile number; it keeps whatever fillFields put
		// there.
		if (AppContext.getUserInfo().getUserLevel() < 4)
			this.mobileField.setEnabled(false);
		// Must precede the clone below, because loadCodeLists is what creates holderCodes, which
		// is null before it runs.
		this.loadCodeLists();
		this.addressField
				.setOnTouchListener(new DropdownTouchListener(this));
		this.addressField
				.getViewTreeObserver()
				.addOnGlobalFocusChangeListener(
						new DropdownFocusListener(this));
		this.submitButton
				.setOnClickListener(new SaveClickListener(this));
		this.findViewById(R.id.UINavigationBackBtn).setOnClickListener(
				new CloseClickListener(this));
		this.emailField.addTextChangedListener(this.mobileWatcher);
		this.mobileField.addTextChangedListener(this.emailWatcher);
		// allCodes starts as a shallow copy of the holder codes: a new list holding the same
		// CodeItem objects.
		this.allCodes = (ArrayList) this.holderCodes.clone();
		this.provinceField
				.setOnClickListener(new ProvinceClickListener(this));
		this.provinceField
				.addTextChangedListener(new ProvinceWatcher(this));
		this.cityField
				.setOnClickListener(new CityClickListener(this));
		this.cityField
				.addTextChangedListener(new CityWatcher(this));
		this.districtField
				.setOnClickListener(new TownPickClickListener(this));
		this.districtField
				.addTextChangedListener(new DistrictWatcher(this));
		this.townField
				.addTextChangedListener(new FirstLineLimitWatcher(this));
		this.villageField
				.addTextChangedListener(new SecondLineLimitWatcher(this));
		this.homeAddressField
				.addTextChangedListener(new ThirdLineLimitWatcher(this));
		// The button named emailVerifyButton sits on the mobile code id, hence
		// MobileSubmitClickListener here; the next listener is crossed the same way.
		this.emailVerifyButton
				.setOnClickListener(new MobileSubmitClickListener(this));
		this.mobileVerifyButton
				.setOnClickListener(new EmailSubmitClickListener(this));
	}

	/**
	 * Swaps each existing LengthFilter for one limited to maxLength and keeps every other filter
	 * in place. A field with no filters gets just the new length filter, but a field whose filters
	 * include no LengthFilter gets no length limit at all.
	 */
	private void setMaxLength(EditText editText, int maxLength) {
		InputFilter[] filters = editText.getFilters();
		if (filters != null && filters.length > 0) {
			InputFilter[] target = new InputFilter[filters.length];
			for (int i = 0; i < filters.length; ++i) {
				InputFilter filter = filters[i];
				if (filter instanceof InputFilter.LengthFilter) {
					target[i] = new InputFilter.LengthFilter(maxLength);
				} else {
					target[i] = filter;
				}
			}
			editText.setFilters(target);
		} else {
			editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		}
	}

	/**
	 * Any alertType other than 1 uses the wrong-result style; callers here pass 1 for success and
	 * 0 for errors.
	 */
	void showMessage(String message, int alertType) {
		ToastUtils.show(this, message,
				1 == alertType ? ResultType.RIGHT : ResultType.WRONG);
	}

	/**
	 * True only when the view's visible area lies within formContainer's and is not exactly equal
	 * to it, so the container itself, or a child filling all of it, does not count.
	 */
	boolean isViewInsideContainer(View view) {
		Rect targetRect = new Rect();
		this.formContainer.getGlobalVisibleRect(targetRect);
		Rect viewRect = new Rect();
		view.getGlobalVisibleRect(viewRect);
		return !viewRect.equals(targetRect) && targetRect.contains(viewRect);
	}

	/**
	 * Rebuilds all three lists from AppContext.codeItems when any of them is null or empty, so a
	 * call with all three filled does nothing. Type 1 goes to holderCodes, 2 to insuredCodes, 3 to
	 * holderAndInsuredCodes, and any other type is dropped; a list still empty after the rebuild
	 * causes a rebuild on the next call too.
	 */
	private void loadCodeLists() {
		if (this.holderCodes == null || this.holderCodes.isEmpty()
				|| this.insuredCodes == null || this.insuredCodes.isEmpty()
				|| this.holderAndInsuredCodes == null
				|| this.holderAndInsuredCodes.isEmpty()) {
			this.holderCodes = new ArrayList();
			this.insuredCodes = new ArrayList();
			this.holderAndInsuredCodes = new ArrayList();
			for (CodeItem code : AppContext.codeItems) {
				switch (code.type) {
				case 1:
					this.holderCodes.add(code);
					break;
				case 2:
					this.insuredCodes.add(code);
					break;
				case 3:
					this.holderAndInsuredCodes.add(code);
				}
			}
		}
	}

	private void hideKeyboard(View view) {
		((InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 3);
	}

	/**
	 * A failed validateInput has already shown its message, so nothing more happens. A required
	 * but empty code stops here; if either code is required, VerifyContactTask gets the codes
	 * captured by validateInput and answers through ContactUpdateResultCallback; otherwise the
	 * flow goes straight to goNextStep.
	 */
	final void submit() {
		if (this.validateInput()) {
			if (this.mobileVerifyRequired
					&& "".equals(this.mobileCodeField.getText().toString())) {
				this.showMessage("请输入手机验证码", 0);
			} else if (this.emailVerifyRequired
					&& "".equals(this.emailCodeField.getText().toString())) {
				this.showMessage("请输入邮箱验证码", 0);
			} else if (this.emailVerifyRequired || this.mobileVerifyRequired) {
				VerifyContactTask task = new VerifyContactTask(this,
						new ContactUpdateResultCallback(this));
				task.execute(new String[] { this.mobileCode, this.emailCode });
			} else {
				this.goNextStep();
			}
		}
	}

	/**
	 * Snapshots every field into the String members first, so goNextStep later sends the values as
	 * of this call, then checks in a fixed order and stops at the first failure, showing its
	 * message and often focusing the field. Returns true only after every check passes and
	 * changedFields has been rebuilt.
	 */
	private boolean validateInput() {
		boolean result = false;
		this.mobile = this.mobileField.getText().toString();
		this.email = this.emailField.getText().toString();
		this.postCode = this.postCodeField.getText().toString();
		this.address = this.addressField.getText().toString();
		this.province = this.provinceField.getText().toString();
		this.city = this.cityField.getText().toString();
		this.district = this.districtField.getText().toString();
		this.town = this.townField.getText().toString();
		this.village = this.villageField.getText().toString();
		this.homeAddress = this.homeAddressField.getText().toString();
		// buildTelephone also stores areaCode and phoneNumber, which the landline checks below
		// read, so it has to run before them.
		this.telephone = this.buildTelephone();
		this.mobileCode = this.mobileCodeField.getText().toString();
		this.emailCode = this.emailCodeField.getText().toString();
		// A save where all five values equal the old ones is refused before any other check.
		if (this.isContactUnchanged()) {
			this.showMessage("您没有修改信息", 0);
		} else if (TextUtils.isEmpty(this.mobile)) {
			this.showMessage("请填写手机号码", 0);
		} else if (!PhoneValidator.isValidMobile(this.mobile)) {
			this.showMessage("您填写的手机号码不正确", 0);
		} else if (TextUtils.isEmpty(this.email)
				|| PhoneValidator.isValidEmail(this.email)) {
			if (this.postCode != null && this.postCode.length() < 1) {
				this.showMessage("请填写邮政编码", 0);
				this.postCodeField.requestFocus();
			} else if (this.postCode != null && this.postCode.length() != 6) {
				this.showMessage("邮政编码为6位数字", 0);
				this.postCodeField.requestFocus();
			} else if (this.address.length() < 1) {
				ToastUtils.show(this, "请填写通讯地址", ResultType.WRONG);
				this.addressField.requestFocus();
			} else {
				// The address parts are checked only when the assembled address differs from the
				// old one, so an untouched address passes even when the part fields are empty.
				if (!this.isAddressUnchanged()) {
					if (TextUtils.isEmpty(this.province)) {
						this.showMessage("请选择省/自治区/直辖市", 0);
						return result;
					}
					if (TextUtils.isEmpty(this.city)) {
						this.showMessage("请选择市", 0);
						return result;
					}
					if (TextUtils.isEmpty(this.district)) {
						this.showMessage("请选择区/县", 0);
						return result;
					}
					if (TextUtils.isEmpty(this.town)) {
						this.showMessage("请填写镇/街道", 0);
						return result;
					}
					// Chinese characters weigh 2 units, so 80 units is the 40 characters named in
					// the message; the village (160), detail (200) and full address (120) limits
					// follow the same halving.
					if (!this.town.equals(this.truncateByWidth(this.town, 80))) {
						this.showMessage("镇/街道总长度不能超过40个字", 0);
						return result;
					}
					if (TextUtils.isEmpty(this.village)) {
						this.showMessage("请填写村/社区", 0);
						return result;
					}
					if (!this.village.equals(this
							.truncateByWidth(this.village, 160))) {
						this.showMessage("村/社区总长度不能超过80个字", 0);
						return result;
					}
					if (TextUtils.isEmpty(this.homeAddress)) {
						this.showMessage("请填写详细地址", 0);
						return result;
					}
					if (!this.homeAddress.equals(this.truncateByWidth(
							this.homeAddress, 200))) {
						this.showMessage("详细地址总长度不能超过100个字", 0);
						return result;
					}
					if (!this.address.equals(this.truncateByWidth(this.address,
							120))) {
						this.showMessage("通讯地址总长度不能超过60个字", 0);
						return result;
					}
				}
				// The landline is optional, but once either part is filled both must be: an area
				// code of 3 or 4 digits and a number of 7, 8 or 11 digits. "010" with "12345678"
				// passes; "010" with an empty number fails on the number.
				if (!TextUtils.isEmpty(this.areaCode)
						|| !TextUtils.isEmpty(this.phoneNumber)) {
					if (TextUtils.isEmpty(this.areaCode)
							|| !this.areaCode.matches("^\\d{3,4}$")) {
						this.showMessage("您填写的固定电话不正确", 0);
						this.areaCodeField.requestFocus();
						return result;
					}
					if (TextUtils.isEmpty(this.phoneNumber)
							|| !this.phoneNumber
									.matches("^(?:\\d{7}|\\d{8}|\\d{11})$")) {
						this.showMessage("您填写的固定电话不正确", 0);
						this.phoneNumberField.requestFocus();
						return result;
					}
				}
				// Once codes have been sent, each code for a channel named by verifyType must be
				// non-empty; "all" checks mobile first, then email.
				if (this.contactChanged) {
					if ("email".equals(this.verifyType)) {
						if (this.emailCode.length() < 1) {
							this.showMessage("请输入邮箱验证码", 0);
							this.emailCodeField.requestFocus();
							return result;
						}
					} else if ("mobile".equals(this.verifyType)) {
						if (this.mobileCode.length() < 1) {
							this.showMessage("请输入手机验证码", 0);
							this.mobileCodeField.requestFocus();
							return result;
						}
					} else if ("all".equals(this.verifyType)) {
						if (this.mobileCode.length() < 1) {
							this.showMessage("请输入手机验证码", 0);
							this.mobileCodeField.requestFocus();
							return result;
						}
						if (this.emailCode.length() < 1) {
							this.showMessage("请输入邮箱验证码", 0);
							this.emailCodeField.requestFocus();
							return result;
						}
					}
				}
				String beforeEmail;
				String beforeMobile;
				// Old values come from contactInfo, else holderInfo; with neither loaded,
				// validation stops with a load-failure message.
				if (this.contactInfo != null) {
					beforeEmail = this.contactInfo.getEmail();
					beforeMobile = this.contactInfo.getMobile();
				} else if (this.holderInfo != null) {
					beforeEmail = this.holderInfo.getEmail();
					beforeMobile = this.holderInfo.getMobile();
				} else {
					this.showMessage("加载失败", 0);
					return result;
				}
				// Unchanged mobile and email let the submit skip step two ("1").
				if (beforeEmail.equals(this.email)
						&& beforeMobile.equals(this.mobile)) {
					this.contactChanged = true;
					this.stepFlag = "1";
				}
				// Records in the static changedFields which of the five values differ from the
				// loaded ones.
				this.buildChangedFields();
				result = true;
			}
		} else {
			this.showMessage("您填写的电子邮箱不正确", 0);
			this.emailField.requestFocus();
		}
		return result;
	}

	/**
	 * Rebuilds the static array from scratch, so names from an earlier submit never linger. The
	 * telephone is compared to the old value re-joined as code + "-" + name by CodeNameParser, the
	 * same shape buildTelephone gives when an area code is present: "010" and "12345678" become
	 * "010-12345678".
	 */
	private void buildChangedFields() {
		PolicyMtnHldCustInfoStepOneActivity.changedFields = new String[] { "",
				"", "", "", "" };
		if (!this.contactInfo.getMobile().equals(this.mobile)) {
			PolicyMtnHldCustInfoStepOneActivity.changedFields[0] = "mobile";
		}
		if (!this.contactInfo.getEmail().equals(this.email)) {
			PolicyMtnHldCustInfoStepOneActivity.changedFields[1] = "email";
		}
		if (!this.contactInfo.getPostCode().equals(this.postCode)) {
			PolicyMtnHldCustInfoStepOneActivity.changedFields[2] = "postCode";
		}
		this.address = this.addressField.getText().toString();
		if (!this.contactInfo.getAddress().equals(this.address)) {
			PolicyMtnHldCustInfoStepOneActivity.changedFields[3] = "address";
		}
		this.telephone = this.buildTelephone();
		CodeNameParser parser = new CodeNameParser(this,
				this.contactInfo != null ? this.contactInfo.getTelephone()
						: this.holderInfo.getTelephone());
		if (!this.telephone.equals(parser.getCode() + "-" + parser.getName())) {
			PolicyMtnHldCustInfoStepOneActivity.changedFields[4] = "telephone";
		}
	}

	/**
	 * Compares the five snapshot values with contactInfo, else holderInfo; with neither, each old
	 * value is "", so the result is true only when every field is empty. The telephone is compared
	 * to the raw stored string here, not to a parser-joined form.
	 */
	private boolean isContactUnchanged() {
		String oldMobile = "";
		String oldEmail = "";
		String oldPostCode = "";
		String oldAddress = "";
		String oldTelephone = "";
		if (this.contactInfo != null) {
			oldMobile = this.contactInfo.getMobile();
			oldEmail = this.contactInfo.getEmail();
			oldPostCode = this.contactInfo.getPostCode();
			oldAddress = this.contactInfo.getAddress();
			oldTelephone = this.contactInfo.getTelephone();
		} else if (this.holderInfo != null) {
			oldMobile = this.holderInfo.getMobile();
			oldEmail = this.holderInfo.getEmail();
			oldPostCode = this.holderInfo.getPostCode();
			oldAddress = this.holderInfo.getAddress();
			oldTelephone = this.holderInfo.getTelephone();
		}
		return this.mobile.equals(oldMobile) && this.email.equals(oldEmail)
				&& this.postCode.equals(oldPostCode)
				&& this.address.equals(oldAddress)
				&& this.telephone.equals(oldTelephone);
	}

	/**
	 * Same fallback as isContactUnchanged, for the address alone; validateInput uses it to decide
	 * whether to check the address parts.
	 */
	private boolean isAddressUnchanged() {
		String oldAddress = "";
		if (this.contactInfo != null) {
			oldAddress = this.contactInfo.getAddress();
		} else if (this.holderInfo != null) {
			oldAddress = this.holderInfo.getAddress();
		}
		return this.address.equals(oldAddress);
	}

	/**
	 * Joins area code and number with "-" only when an area code is present: "021" and "7654321"
	 * give "021-7654321", while "" and "7654321" give "7654321". It also stores areaCode and
	 * phoneNumber as a side effect.
	 */
	private String buildTelephone() {
		StringBuffer buffer = new StringBuffer("");
		this.areaCode = this.areaCodeField.getText().toString();
		this.phoneNumber = this.phoneNumberField.getText().toString();
		if (this.areaCode != null && !"".equals(this.areaCode)) {
			buffer.append(this.areaCode).append("-").append(this.phoneNumber);
		} else {
			buffer.append(this.phoneNumber);
		}
		return buffer.toString();
	}

	/**
	 * Reads polNo, branchNo, index (-1 when absent) and custType from the intent, labels the
	 * screen, resets the static branch list, entry list and buffer to this one policy, and starts
	 * the customer query. custType is dereferenced directly, so callers must supply it.
	 */
	private void readIntentExtras() {
		this.polNo = this.getIntent().getStringExtra("polNo");
		this.branchNo = this.getIntent().getStringExtra("branchNo");
		this.index = this.getIntent().getIntExtra("index", -1);
		this.custType = this.getIntent().getStringExtra("custType");
		String custTypeName = "";
		// "1", "2" and "3" pick the holder, insured, and holder-and-insured labels; any other
		// value leaves the label suffix empty.
		if (this.custType.equals("1")) {
			custTypeName = "投保人";
		} else if (this.custType.equals("2")) {
			custTypeName = "被保人";
		} else if (this.custType.equals("3")) {
			custTypeName = "投被保人";
		}
		String accountName = AppContext.getCurrentUser().getFiveElements().getName();
		this.accountText
				.setText(new StringBuilder(String.valueOf(accountName)).toString());
		this.identityText.setText("保单身份-" + custTypeName);
		policyBranchList = new ArrayList();
		policyBranchList.clear();
		// Each entry reads polNo=branchNo, e.g. "P1=B2"; a null polNo becomes the text "null"
		// through String.valueOf.
		policyBranchList.add(new StringBuilder(String.valueOf(this.polNo))
				.append("=").append(this.branchNo).toString());
		policyBranchEntries = new ArrayList();
		policyBranchEntries.clear();
		policyBranchEntries.add(new PolNoBranchNoPair(this.polNo, this.branchNo));
		pendingBuffer = new StringBuffer();
		(new PolicyCustInfoQueryTask(this)).execute(new String[] {
				this.polNo, this.branchNo });
	}

	/**
	 * Rebuilds addressField from the six parts in the order province, city, district, town,
	 * village, home address, writing the city only when it differs from the province: with
	 * province "P", city "P" and district "D", the result starts "PD".
	 */
	final void syncAddress() {
		StringBuffer buffer = new StringBuffer("");
		String provinceText = this.provinceField.getText().toString();
		buffer.append(provinceText);
		String cityText = this.cityField.getText().toString();
		if (!cityText.equals(provinceText)) {
			buffer.append(cityText);
		}

		StringBuffer builder = buffer
				.append(this.districtField.getText().toString())
				.append(this.townField.getText().toString())
				.append(this.villageField.getText().toString())
				.append(this.homeAddressField.getText().toString());
		this.addressField.setText(builder.toString());
	}

	/**
	 * Requires contactInfo to be set, which onPolicyLoaded ensures before calling it. The stored
	 * telephone goes through CodeNameParser, whose code fills the area code field and whose name
	 * fills the number field.
	 */
	private void fillFields() {
		this.mobileField.setText(this.contactInfo.getMobile());
		this.emailField.setText(this.contactInfo.getEmail());
		this.postCodeField.setText(this.contactInfo.getPostCode());
		this.addressField.setText(this.contactInfo.getAddress());
		CodeNameParser parser = new CodeNameParser(this,
				this.contactInfo != null ? this.contactInfo.getTelephone()
						: this.holderInfo.getTelephone());
		this.areaCodeField.setText(parser.getCode());
		this.phoneNumberField.setText(parser.getName());
	}

	/**
	 * All four deltas are zero, so the container does not move; the animation simply lasts 800 ms
	 * and then notifies AnimationEndListener.
	 */
	private void playSlideAnimation() {
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
		animation.setFillAfter(true);
		animation.setDuration(800L);
		animation.setStartOffset(0L);
		animation
				.setAnimationListener(new AnimationEndListener(this));
		this.formContainer.startAnimation(animation);
	}

	/**
	 * Counts the bound primary policies. With more than one, a dialog lets the user choose between
	 * the GoToCode and GoToLinkman listeners; otherwise PolicyMtnHldCustInfoCodeActivity opens
	 * with the values captured by the last validateInput, so this must follow a successful
	 * validation.
	 */
	final void goNextStep() {
		List<PolicyContract> contracts = SessionData.getPrimaryPolicies();
		int enabledCount = 0;
		for (int i = 0; i < contracts.size(); ++i) {
			PolicyContract contract = contracts.get(i);
			if (contract.isBound()) {
				++enabledCount;
			}
		}
		if (enabledCount > 1) {
			View dialogView = View
					.inflate(this, R.layout.linkman_change_dialog_layout, null);
			this.dialogBuilder = new AlertDialog.Builder(this);
			Button button1 = (Button) dialogView
					.findViewById(R.id.linkman_change_dialog_btn1);
			Button button2 = (Button) dialogView
					.findViewById(R.id.linkman_change_dialog_btn2);
			button2.setOnClickListener(new GoToCodeClickListener(this));
			button1.setOnClickListener(new GoToLinkmanClickListener(this));
			this.dialog = this.dialogBuilder.create();
			// Zero spacing lets the inflated layout fill the dialog without padding.
			this.dialog.setView(dialogView, 0, 0, 0, 0);
			this.dialog.show();
		} else {
			codeStep = 1;
			Intent intent = new Intent(this,
					PolicyMtnHldCustInfoCodeActivity.class);
			intent.putExtra("t_mobile", this.mobile);
			intent.putExtra("t_email", this.email);
			intent.putExtra("t_postalcode", this.postCode);
			intent.putExtra("t_address", this.address);
			intent.putExtra("t_addr_province", this.province);
			intent.putExtra("t_addr_city", this.city);
			intent.putExtra("t_addr_district", this.district);
			intent.putExtra("t_addr_town", this.town);
			intent.putExtra("t_addr_village", this.village);
			intent.putExtra("t_addr_home", this.homeAddress);
			intent.putExtra("t_telephone", this.telephone);
			intent.putExtra("t_mobileCode", this.mobileCode);
			intent.putExtra("t_emailVerify", this.emailCode);
			intent.putExtra("polNo", this.polNo);
			intent.putExtra("branchNo", this.branchNo);
			intent.putExtra("index", this.index);
			// Carries "1" once validateInput has found mobile and email equal to the old values,
			// else the initial "0".
			intent.putExtra("step", this.stepFlag);
			this.startActivity(intent);
		}
	}

	/**
	 * A null result closes the screen; otherwise the loaded info becomes the baseline for every
	 * later comparison and fills the form.
	 */
	public void onPolicyLoaded(final AddressInfo contactInfo) {
		if (contactInfo == null) {
			this.finish();
		} else {
			this.contactInfo = contactInfo;
			this.fillFields();
		}
	}

	/**
	 * On success the payload must be a String[] of at least three entries: verify type, mobile
	 * flag, email flag, each flag counting only when it is exactly "true". For each flagged
	 * channel the countdown starts, the current value is remembered, the code row appears with an
	 * empty code, and the field becomes unfocusable, which stops further typing into it. On
	 * failure both countdowns stop and the server message, or a load-failure fallback, is shown.
	 */
	public void onVerifyResult(ApiResult result) {
		if (result != null && result.isSuccess()) {
			ToastUtils.show(this, R.string.sms_code_sent, ResultType.RIGHT);
			String[] resultArray = (String[]) result.getPayload();
			this.verifyType = resultArray[0];
			this.mobileVerifyFlag = resultArray[1];
			this.emailVerifyFlag = resultArray[2];
			if ("no_change".equals(this.verifyType)) {
				this.submit();
			} else {
				if (this.mobileVerifyFlag.equals("true")) {
					this.emailCountdown.startCountdown();
					this.contactChanged = true;
					this.mobileBeforeVerify = this.mobileField.getText()
							.toString();
					this.mobileVerifyLayout.setVisibility(View.VISIBLE);
					this.mobileCodeField.setText("");
					this.mobileField.setFocusable(false);
				}

				if (this.emailVerifyFlag.equals("true")) {
					this.mobileCountdown.startCountdown();
					this.contactChanged = true;
					this.emailBeforeVerify = this.emailField.getText()
							.toString();
					this.emailVerifyLayout.setVisibility(View.VISIBLE);
					this.emailCodeField.setText("");
					this.emailField.setFocusable(false);
				}
			}
		} else {
			this.emailCountdown.stopCountdown();
			this.mobileCountdown.stopCountdown();
			if (result != null && result.getErrorMessage() != null
					&& !"".equals(result.getErrorMessage())) {
				this.showMessage(result.getErrorMessage(), 0);
			} else {
				this.showMessage("加载失败", 0);
			}
		}
	}

	/**
	 * On success shows the confirmation and closes the code activity, this activity and
	 * PolicyChangeActivity through ActivityNavigator; otherwise shows the server message, or a
	 * load-failure fallback when there is none.
	 */
	public void onChangeResult(ApiResult result) {
		if (result != null && result.isSuccess()) {
			this.showMessage("联系人信息变更成功!", 1);
			ActivityNavigator.finishActivities(this, PolicyMtnHldCustInfoCodeActivity.class,
					PolicyMtnHldCustInfoStepOneActivity.class,
					PolicyChangeActivity.class);
		} else if (result != null && result.getErrorMessage() != null
				&& !"".equals(result.getErrorMessage())) {
			this.showMessage(result.getErrorMessage(), 0);
		} else {
			this.showMessage("加载失败", 0);
		}
	}

	/**
	 * The YI_ZHANG_TONG flag path never binds the form: it marks only mobile as changed, empties
	 * the static lists and buffer, and opens PolicyLinkmanChange_YiZhangTongActivity. Otherwise
	 * views are bound before readIntentExtras, which writes into them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_policy_change_customer_step_one);
		String flag = this.getIntent().getStringExtra("flag");
		if (flag != null && flag.equals(CommonConstants.YI_ZHANG_TONG_FLAG)) {
			changedFields = new String[] { "", "", "", "", "" };
			changedFields[0] = "mobile";
			policyBranchList = new ArrayList();
			policyBranchEntries = new ArrayList();
			pendingBuffer = new StringBuffer();
			this.startActivity(new Intent(this,
					PolicyLinkmanChange_YiZhangTongActivity.class));
		} else {
			this.bindViews();
			this.readIntentExtras();
		}
	}
}
