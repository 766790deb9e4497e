/*
 * Runs the first step of a policy repayment request. It validates the policy number, holder name,
 * ID card and phone in a fixed order, and derives birthday and gender from the ID. It then uses
 * payStatus and the first primary policy to decide whether to start a repayment trial. The
 * listener and watcher classes receive this activity and work on its package-visible fields.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.task2.RepayTrialTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.util.IdCardValidator;

public class MianHuankuanStepOneActivity extends SuperActivity {

	private TextView titleText;
	private Button codeButton;
	private Button nextButton;
	private Button submitButton;

	private CheckBox agreeCheckBox;

	EditText policyNoEdit, nameEdit, idCardEdit, phoneEdit, codeEdit;

	String realName, idCard, phone, gender, birthday, payStatus, policyNo;

	CountdownButton countDownHelper;

	boolean policyQueried = false, policyNoChanged = false, nameChanged = false, idCardChanged = false, phoneChanged = false;

	TextWatcher policyNoWatcher = new PolicyNoTextWatcher(this);
	TextWatcher nameWatcher = new NameTextWatcher(this);
	TextWatcher idCardWatcher = new IdCardTextWatcher(this);
	TextWatcher phoneWatcher = new PhoneTextWatcher(this);

	// 按宽度截取，汉字计2，其他字符计1
	private  String truncateByWidth( CharSequence cs, int w) {

        int l=0;

        char[] tmp= cs.toString().toCharArray();

        int len=tmp.length;

        int i=0;

        // The loop stops at the first character that pushes the width past w and leaves that
        // character out. With w of 30, fifteen CJK characters reach exactly 30 and are all kept,
        // while a sixteenth makes 32 and is cut.
        for(;i<len;i++){

            if(String.valueOf(tmp[i]).matches("[\u4E00-\u9FA5]")) l+=2; else l++;

            if(l>w) break;

        }

        // If the loop never breaks, i equals len and the string comes back whole.
        return cs.toString().substring(0, i);

 }


	/**
	 * Also wraps the code button in a CountdownButton. This must run before bindListeners, which
	 * uses these fields.
	 */
	private void bindViews() {
		codeButton = (Button) findViewById(R.id.mian_huankuan_step1_code_btn);
		countDownHelper = new CountdownButton(codeButton);
		nextButton = (Button) findViewById(R.id.mian_huankuan_step1_next_btn);
		submitButton = (Button) findViewById(R.id.submit_btn);
		titleText = (TextView) findViewById(R.id.mian_huankuan_step1_title_obj);

		// 保险合同号
		policyNoEdit = (EditText) findViewById(R.id.mian_huankuan_step1_policy_number_edit);
		// 投保人姓名
		nameEdit = (EditText) findViewById(R.id.mian_huankuan_step1_username_edit);
		// 投保人身份证
		idCardEdit = (EditText) findViewById(R.id.mian_huankuan_step1_idcard_edit);
		// 手机号
		phoneEdit = (EditText) findViewById(R.id.mian_huankuan_step1_phone_edit);
		// 验证码
		codeEdit = (EditText) findViewById(R.id.mian_huankuan_step1_code_edit);

		agreeCheckBox = (CheckBox) findViewById(R.id.mian_huankuan_step1_agree_cbx);

	}

	/**
	 * Fills birthday and gender from an ID of length 18 or 15; any other length leaves both
	 * unchanged.
	 */
	private void parseIdCard(String idCard) {
		// In 18 characters, positions 6 to 13 hold yyyymmdd, so 19900307 there gives 1990-03-07,
		// and position 16 gives the gender digit.
		if (idCard.length() == 18) {
			// 取出生日期的出生年月日
			String sBirthdayYear = idCard.substring(6, 14);
			// 提出出生日期中的年月日
			String year = sBirthdayYear.substring(0, 4);
			String month = sBirthdayYear.substring(4, 6);
			String day = sBirthdayYear.substring(6, 8);
			// 合并
			birthday = year + "-" + month + "-" + day;
			// 取出身份证的性别码
			String sGender = idCard.substring(16, 17);
			// A non-digit at the gender position throws, is caught, and leaves gender at its
			// previous value.
			try {
				int iGender = Integer.parseInt(sGender);
				// 性别码为偶数则为女，为奇数则为男
				if (iGender % 2 > 0) {
					gender = "1";
				} else {
					gender = "2";
				}
			} catch (Exception e) {

			}
		} else if (idCard.length() == 15) {
			// The 15-character form has a two-digit year at positions 6 and 7, which gets 19 in
			// front; its gender digit is the last character.
			String year = "19";
			String sBirthdayYear = idCard.substring(6, 12);
			String sYear = sBirthdayYear.substring(0, 2);
			String month = sBirthdayYear.substring(2, 4);
			String day = sBirthdayYear.substring(4, 6);
			birthday = year + sYear + "-" + month + "-" + day;
			String sGender = idCard.substring(14, 15);
			try {
				int iGender = Integer.parseInt(sGender);
				// 性别码为偶数则为女，为奇数则为男
				if (iGender % 2 > 0) {
					gender = "1";
				} else {
					gender = "2";
				}
			} catch (Exception e) {

			}
		}
	}

	private void bindListeners() {
		codeButton.setOnClickListener(new MianHuankuanQueryClickListener(this));
		nextButton.setOnClickListener(new VerifyCodeClickListener2(this));
		submitButton.setOnClickListener(new LogoutClickListener(this));
		findViewById(R.id.mian_huanfeinuo_xieyi_btn).setOnClickListener(
				new TreatyClickListener(this));
		titleText.setOnClickListener(new RegisterClickListener(this));

	}

	void showQueryResult(ApiResult apiResult) {
		DialogUtils.showConfirmDialog(this, apiResult.getErrorMessage(),
				new MianHuankuanPlaceholderClickListener(this));
	}
	private void showMessage(String message) {
		DialogUtils 
				.showConfirmDialog( 
						this, 
						message, 
						new MianHuankuanPlaceholderAltClickListener(this));
	}

	/**
	 * Holds the policy number text that validateInput reads.
	 */
	String name;

	/**
	 * Validates the input.
	 */
	final boolean validateInput() {
		// The fields are copied first; then the first failing check shows one toast and leaves
		// flag false.
		boolean flag = false;
		name = policyNoEdit.getText().toString();
		realName = nameEdit.getText().toString();
		idCard = idCardEdit.getText().toString();
		phone = phoneEdit.getText().toString();
		if (!agreeCheckBox.isChecked()) {
			ToastUtils.show(
					MianHuankuanStepOneActivity.this,
					"请阅读并同意示例保险客户服务协议",
					ResultType.WRONG);

		} else if (TextUtils.isEmpty(name)) {
			ToastUtils.show(
					MianHuankuanStepOneActivity.this, "请填写保险合同号",
					ResultType.WRONG);

		} else if (TextUtils.isEmpty(realName)) {
			ToastUtils.show(MianHuankuanStepOneActivity.this, "请填写姓名",
					ResultType.WRONG);

		} else if (!realName.matches("^([\u4E00-\u9FA5]+|[a-zA-Z]+)$")) {
			ToastUtils.show(MianHuankuanStepOneActivity.this, "姓名填写错误",
					ResultType.WRONG);

		} else if (!realName.equals(truncateByWidth(realName, 30))) {
			// truncateByWidth shortens the name only when its width passes 30, so a mismatch means
			// more than 15 CJK or 30 Latin letters.
			ToastUtils.show(MianHuankuanStepOneActivity.this,
					"姓名长度不能超过15个字", ResultType.WRONG);

		} else if (TextUtils.isEmpty(idCard)) {
			ToastUtils.show(MianHuankuanStepOneActivity.this, "请填写身份证号",
					ResultType.WRONG);

		} else if (idCard.matches("^(?:\\d{18}|\\d{17}X)$")
				&& IdCardValidator.isValid(idCard)) {
			// Runs only after the ID passes the pattern and IdCardValidator and before the phone
			// checks, so birthday and gender are set even when the phone fails.
			parseIdCard(idCard);
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.show(MianHuankuanStepOneActivity.this, "请填写手机号码",
						ResultType.WRONG);

			} else if (!PhoneValidator.isValid(phone)) {
				ToastUtils.show(MianHuankuanStepOneActivity.this, "手机号码填写错误",
						ResultType.WRONG);

			} else if (phone.length() != 11) {
				ToastUtils.show(MianHuankuanStepOneActivity.this, "手机号码填写错误",
						ResultType.WRONG);

			} else {
				flag = true;
			}
		} else {
			ToastUtils
					.show(MianHuankuanStepOneActivity.this,
							R.string.illegal_idcard_tips, ResultType.WRONG);
		}
		return flag;
	}

	final void submitPayment() {
		// A payStatus of 2 is refused and 1 or 3 may go on; any other value, including null, gets
		// the no-permission message.
		if ("2".equals(payStatus)) {
			this.showMessage("您选定的保单无法申请保单还款，如有疑问请致电12345。");
		} else {
			// Expects at least one primary policy in SessionData and checks only the first one.
			PolicyContract contract = SessionData
					.getPrimaryPolicies().get(0);
			String agentCode = contract.getPolType();
			String prtNo = contract.getState();
			if ("1".equals(payStatus) || "3".equals(payStatus)) {
				// The trial starts only when polType is L and state equals PolicyContract.kType;
				// the task gets productCode and polNo.
				if ("L".equals(agentCode)
						&& PolicyContract.kType.equals(prtNo)) {
					new RepayTrialTask(MianHuankuanStepOneActivity.this,
							new ChargeCallback(MianHuankuanStepOneActivity.this,contract)).execute(new String[] { this.productCode, this.polNo });
				} else {
					this.showMessage("您选定的保单无法申请保单还款，如有疑问请致电12345。");
				}
			} else {
				this.showMessage("您暂时不能自助办理保单还款业务，如需办理，请前往我公司柜面申请相应的权限。");
			}
		}
	}

	String productCode, polNo, bankName, branchNo, policyType, authCode;

	@Override
	protected void onCreate(Bundle icicle) {
		setContentView(R.layout.mian_huankuan_step1);
		super.onCreate(icicle);

		bindViews();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		AppContext.setUserInfo(null);
		AppContext.token = "";
		super.onDestroy();

	}

}
