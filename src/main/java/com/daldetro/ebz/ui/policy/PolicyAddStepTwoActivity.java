/*
 * Second step of binding a policy: a form for the holder's name, ID type and number, gender, birth
 * date and phone, prefilled from the logged-in user. onCreate reads the policy number and type
 * from the intent and the user's flags. initViews then fills the form and either locks the
 * identity fields or wires up the pickers and ID-card watchers. validateInput copies the form into
 * package-level fields and checks them in order. On success, onSubmitResult closes both binding
 * screens and messages PolicyActivity.handler.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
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
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.ui.dialog.IdCardTextWatcher;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.util.IdCardValidator;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定保单第二步
 */
public class PolicyAddStepTwoActivity extends SuperActivity {
	/** 保单类型 */
	private String policyType;

	/**
	 * The logged-in user from AppContext. When it is null, the three flags read in onCreate stay
	 * null.
	 */
	private UserInfo holderInfo;

	/** 投保人姓名输入框 */
	private EditText nameInput;

	/** 证件类型 */
	TextView idTypeText;

	/** 证件号 */
	private EditText idNoInput;

	/** 出生日期选择器 */
	TextView birthDateText;

	/** 性别选择按钮组 */
	private RadioGroup genderGroup;

	/** 手机号码输入框 */
	EditText phoneInput;
	private Button selectButton;
	private Button cancelButton;

	/** 下一步按钮 */
	private Button nextButton;

	/** 提交按钮 */
	Button confirmButton;

	/** 输入信息面板 */
	private View infoPanel;

	/** 存放额外的参数 */
	private Map<String, Object> extraParams = new HashMap<String, Object>();

	/** 性别选择按钮 */
	private RadioButton maleButton, femaleButton;

	private TextView nameLabel;
	private TextView idTypeLabel;
	private TextView idNoLabel;
	private TextView birthDateLabel;
	private TextView phoneLabel;
	/** 其他信息面板容器 */
	private View extraPanel;
	/** 保单号 */
	private String polNo;

	/** 备注信息 */
	private EditText remarkInput;
	String remark = "";
	/** 标记是否是投保人 */
	private String applicantFlag;

	private String insuredFlag;//被保人标识
	private String channelCode;//渠道
	/**
	 * These fields are filled from FiveElements in initViews and refreshed from the inputs by
	 * validateInput.
	 */
	String idNo;// 证件号码
	String holderName;// 投保人姓名
	String idType;// 证件类型
	/**
	 * Set only from FiveElements in this class. validateInput checks it for emptiness but never
	 * reads the radio buttons.
	 */
	String gender;// 性别
	String birthDate;// 生日
	String mobile;// 手机号码

	/**
	 * 截取中文字符串
	 * 
	 */
	String truncateByWidth(CharSequence src, int width) {
		char[] array = src.toString().toCharArray();
		String charString = "[\u4e00-\u9fa5]";
		int count, cut = 0, len = array.length;
		for (count = 0; count < len; count++) {
			char b = array[count];
			if (String.valueOf(b).matches(charString)) {
				cut = cut + 2;
			} else
				cut++;
			if (cut > width)
				break;
		}
		if (cut > width)
			return src.toString().substring(0, count);
		return src.toString().substring(0, len);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		infoPanel = findViewById(R.id.infopanel);

		nameInput = (EditText) findViewById(R.id.nameinput);

		idTypeText = (TextView) findViewById(R.id.idtypelabel);

		idNoInput = (EditText) findViewById(R.id.idnoinput);

		birthDateText = (TextView) findViewById(R.id.birthdaylabel);

		phoneInput = (EditText) findViewById(R.id.phoneinput);

		genderGroup = (RadioGroup) findViewById(R.id.gender);

		maleButton = (RadioButton) findViewById(R.id.male);

		femaleButton = (RadioButton) findViewById(R.id.female);

		nextButton = (Button) findViewById(R.id.btndialognext);
		confirmButton = (Button) findViewById(R.id.btnSubmit);

		extraPanel = findViewById(R.id.extraInfoPanel);

		remarkInput = (EditText) findViewById(R.id.remarkinput);

		nameLabel = (TextView) findViewById(R.id.labelinsuredname);
		idTypeLabel = (TextView) findViewById(R.id.labelidtype);
		idNoLabel = (TextView) findViewById(R.id.labelidnumber);
		birthDateLabel = (TextView) findViewById(R.id.labelbirthday);
		phoneLabel = (TextView) findViewById(R.id.labelphonenumber);

		FiveElements fiveElements = holderInfo.getFiveElements();
		if (fiveElements != null) {
			infoPanel.setVisibility(View.VISIBLE);

		} else {
			infoPanel.setVisibility(View.VISIBLE);
		}
		if (fiveElements != null) {
			holderName = fiveElements.getName();
			idType = fiveElements.getIdType();
			idNo = fiveElements.getIdNo();
			gender = fiveElements.getGender();
			birthDate = fiveElements.getBirthday();
			nameInput.setText(TextUtils.isEmpty(holderName) ? "" : holderName);

			// An empty ID type shows the resident ID card label by default. Otherwise the code is
			// translated through the JTIDTYPE dictionary, so idTypeText holds a label, not a code.
			idTypeText.setText(TextUtils.isEmpty(idType) ? "居民身份证"
					: CodeDictionary.getLabel(DictType.JTIDTYPE, idType));
			idNoInput.setText(TextUtils.isEmpty(idNo) ? "" : idNo);
			// Gender code "1" checks male and "2" checks female; any other value leaves both
			// buttons as they were.
			if ("1".equals(gender)) {
				maleButton.setChecked(true);
				femaleButton.setChecked(false);

			} else if ("2".equals(gender)) {
				maleButton.setChecked(false);
				femaleButton.setChecked(true);
			}
			birthDateText.setText(TextUtils.isEmpty(birthDate) ? "" : birthDate);
		}

		// The phone number is prefilled from the user whether or not FiveElements exists.
		phoneInput.setText(holderInfo.getMobile());

		nextButton.setOnClickListener(new BindPolicyClickListener(this));
		// The identity fields stay editable only when applicantFlag is "0", insuredFlag is not "Y"
		// and channelCode is neither "E" nor "C"; otherwise they are locked, so a null
		// applicantFlag also locks them. Locked mode shows the extra panels and notes.
		// validateInput uses the negation of this same condition to gate its ID-card format check.
		if (!"0".equals(applicantFlag) || "Y".equals(insuredFlag)|| "E".equals(channelCode)||"C".equals(channelCode)) {// 信息不可修改
			nameInput.setFocusable(false);// 设置姓名输入框不可获取焦点
			
			idNoInput.setFocusable(false);// 设置身份证号输入框不可获取焦点
			
			maleButton.setClickable(false);// 设置性别为男性按钮不可点击
			
			femaleButton.setClickable(false);// 性别为女性
			

			findViewById(R.id.extrapanel).setVisibility(View.VISIBLE);
			findViewById(R.id.btnTo).setVisibility(View.VISIBLE);
			findViewById(R.id.lockedtip).setVisibility(View.VISIBLE);
			findViewById(R.id.adtional).setVisibility(View.VISIBLE);
			findViewById(R.id.lockednote).setVisibility(View.VISIBLE);

		} else {// 信息可修改
			findViewById(R.id.dialogSelect).setOnClickListener(
					new StepTwoDialogClickListener(this));

			findViewById(R.id.idtypeselectbutton).setOnClickListener(
					new StepTwoCertTypeClickListener(this));

			genderGroup
					.setOnCheckedChangeListener(new StepTwoRadioListener(this));

			// The type label and the number each get their own watcher over the same views, so a
			// change to either one triggers a watcher.
			idTypeText.addTextChangedListener(new IdCardTextWatcher(idNoInput,
					idTypeText, birthDateText, maleButton, femaleButton));

			idNoInput.addTextChangedListener(new IdCardTextWatcher(idNoInput,
					idTypeText, birthDateText, maleButton, femaleButton));
		}

		confirmButton.setOnClickListener(new StepTwoSubmitClickListener(this));
	}

	/**
	 * 判断输入框的数据
	 */
	final boolean validateInput() {
		// Checks run in order and stop at the first failure, which shows one toast and leaves the
		// result false. True is returned only when every check passes.
		boolean result = false;
		idNo = idNoInput.getText().toString();// 证件号码
		holderName = nameInput.getText().toString();// 投保人姓名
		idType = idTypeText.getText().toString();// 证件类型
		birthDate = birthDateText.getText().toString();// 出生日期
		mobile = phoneInput.getText().toString();// 手机号码
		remark = remarkInput.getText().toString();// 备注

		if (TextUtils.isEmpty(holderName)) {
			ToastUtils.show(this, "请填写姓名", ResultType.WRONG);
		} else if (!holderName.matches("^([\u4e00-\u9fa5]+|[a-zA-Z]+)$")) {
			// Shown when the name is not made up entirely of CJK ideographs or entirely of Latin
			// letters; mixed scripts, spaces and dots all fail.
			ToastUtils.show(this, "姓名填写错误", ResultType.WRONG);
		} else if (!holderName.equals(truncateByWidth(holderName, 30))) {
			// Width 30 allows 15 Chinese characters or 30 letters. A longer name gets truncated,
			// so it no longer equals itself.
			ToastUtils.show(this, "姓名长度不能超过15个字", ResultType.WRONG);

		} else if (TextUtils.isEmpty(idType)) {
			ToastUtils.show(this, "请选择证件类型", ResultType.WRONG);
		} else if (TextUtils.isEmpty(idNo)) {
			ToastUtils.show(this, "请填写证件号码", ResultType.WRONG);
		} else if ("0".equals(applicantFlag) && !"Y".equals(insuredFlag) && !"E".equals(channelCode) && !"C".equals(channelCode)
				&& ("身份证".equals(idType) || "居民身份证".equals(idType))
				&& (!idNo.matches("^(?:\\d{18}|\\d{17}X)$") || !IdCardValidator.isValid(idNo))) {
			// Shown only in editable mode when the type label reads 身份证 or 居民身份证, and the number
			// is not 18 digits (or 17 digits plus X) or fails IdCardValidator. Locked data and
			// other ID types skip this check.
			ToastUtils.show(this, R.string.idcard_incorrect,
					ResultType.WRONG);
		} else if (TextUtils.isEmpty(gender)) {
			ToastUtils.show(this, "请选择性别", ResultType.WRONG);
		} else if (TextUtils.isEmpty(birthDate)) {
			ToastUtils.show(this, "请填写出生日期", ResultType.WRONG);

		} else if (TextUtils.isEmpty(mobile)) {
			ToastUtils.show(this, "请填写手机号码", ResultType.WRONG);
		} else if (!PhoneValidator.isValid(mobile)) {
			ToastUtils.show(this, "手机号码不正确", ResultType.WRONG);
		} else {
			result = true;
		}
		return result;
	}

	public void onPolicyTypeSelected(final String type) {

	}

	/**
	 * On success, the step-one screen is closed through ActivityNavigator, this screen finishes,
	 * and PolicyActivity's static handler receives message 0. A null result shows the load-error
	 * string; any other failure shows the server message.
	 */
	public void onSubmitResult(ApiResult result) {
		if (result == null) {
			ToastUtils.show(this, R.string.uesrinfo_load_exception,
					ResultType.WRONG);
		} else if (result.isSuccess()) {
			ToastUtils.show(this, "保单添加成功", ResultType.RIGHT);
			ActivityNavigator.finishActivity(this, PolicyAddActivity.class);
			finish();
			PolicyActivity.handler.sendEmptyMessage(0);
		} else {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		}

	}

	/**
	 * 创建activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.add_policy_step_two);
		super.onCreate(savedInstanceState);
		this.holderInfo = AppContext.getUser();
		Intent intent = getIntent();
		polNo = intent.getStringExtra("polNo");
		policyType = intent.getStringExtra("polType");
		if (holderInfo != null) {

			// bindFlag, flag and userRank fill applicantFlag, insuredFlag and channelCode, which
			// initViews uses to decide whether the fields are locked.
			applicantFlag = holderInfo.getBindFlag();
			insuredFlag = holderInfo.getFlag();
			channelCode = holderInfo.getUserRank();
		
		}

		// Runs after the flags are set, because its locking decision reads them.
		initViews();
	}

}
