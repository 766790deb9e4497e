/*
 * Bank-transfer form for paying a policy premium. onCreate pre-fills the id type, id number and
 * account name from AppContext's user info and wires the pickers and the confirm button to helper
 * listeners. It then loads the bank list through BestPayBankListTask with PolicyDetailCallback.
 * validateInput gates the form, and onTransferResult turns the server reply into the success
 * screen, an in-place message or the failure screen.
 */
package com.daldetro.ebz.ui.chargebypolicy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.policy.entity.model.ArrayHolder;
import com.daldetro.ebz.policy.task2.BestPayBankListTask;
import com.daldetro.ebz.ui.dialog.ListPickerDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.util.IdCardValidator;

public class PolicyChargeStepTwoActivity extends SuperActivity {

	private CheckBox agreeCheck;

	ArrayHolder chargeInfo;

	EditText idTypeEdit;
	private EditText idNumberEdit;
	EditText accountNameEdit;
	EditText bankNameEdit;

	EditText bankAccountEdit;

	/**
	 * Copied from the user's five-element data in onCreate, before bindViews writes it into the
	 * form.
	 */
	String idNumber;
	/**
	 * Holds the id type read from the user's five-element data.
	 */
	String userId;

	private String holderName;

	String policyNo;

	String branchCode;
	String unitCode;

	String phoneNo;
	private String[] sessionArgs = null;

	private void bindViews() {

		idNumberEdit = (EditText) findViewById(R.id.editText_idnumber);
		accountNameEdit = (EditText) findViewById(R.id.editText_account_name);
		bankAccountEdit = (EditText) findViewById(R.id.editText_account_no);
		idTypeEdit = (EditText) findViewById(R.id.editText_type);
		bankNameEdit = (EditText) findViewById(R.id.editText_bank_name);
		agreeCheck = (CheckBox) findViewById(R.id.checkbox_agree);

		idTypeEdit.setText("居民身份证");
		// Appending an empty string turns a null idNumber into the text "null" in the field.
		idNumberEdit.setText(idNumber + "");
		accountNameEdit.setText(holderName);

		findViewById(R.id.linearLayout_idtype).setOnClickListener(
				new OpenAuthorizationClickListener(this));
		findViewById(R.id.button_confirm).setOnClickListener(
				new ConfirmClickListener(this));
		findViewById(R.id.button_type).setOnClickListener(
				new SelectClickListener(this));
		findViewById(R.id.linearLayout_bank).setOnClickListener(
				new BankPickerClickListener(this));
	}

	/**
	 * The entry picked from R.array.list_idtypes goes to IdTypeSelectCallback; the given view is
	 * passed on to the picker.
	 */
	void showIdTypeDialog(View view) {
		ListPickerDialog dialog = new ListPickerDialog(this, view, "请选择证件类型",
				R.array.list_idtypes, new IdTypeSelectCallback(this));
		dialog.show();
	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure, showing one toast and
	 * returning false. The id type, id number, account name, bank name and account number must not
	 * be empty, and the account number must pass both IdCardValidator checks. The agreement box is
	 * checked last, so it is reported only once every field passes.
	 */
	final boolean validateInput() {
		boolean result = false;
		if (this.idTypeEdit.getText().toString().length() < 1) {
			ToastUtils.show(this, "请填写证件类型", ResultType.WRONG);
		} else if (this.idNumberEdit.getText().toString().length() < 1) {
			ToastUtils.show(this, "请填写证件号码", ResultType.WRONG);
		} else if (this.accountNameEdit.getText().toString().length() < 1) {
			ToastUtils.show(this, "请填写账户姓名", ResultType.WRONG);
		} else if (this.bankNameEdit.getText().toString().length() < 1) {
			ToastUtils.show(this, "请填写银行名称", ResultType.WRONG);
		} else if (this.bankAccountEdit.getText().toString().length() < 1) {
			ToastUtils.show(this, "请填写银行账号", ResultType.WRONG);
		} else if (IdCardValidator.isInvalidAccountNo(this.bankAccountEdit
				.getText().toString())) {
			ToastUtils.show(this, "银行账号必须为10位以上数字", ResultType.WRONG);
		} else if (IdCardValidator.isAccountTooLong(this.bankAccountEdit
				.getText().toString())) {
			ToastUtils.show(this, "银行账号长度不能超过25位", ResultType.WRONG);
		} else if (!(this.agreeCheck.isChecked())) {
			ToastUtils.show(this, "请阅读并同意银行转账授权书",
					ResultType.WRONG);
		} else {

			result = true;
		}
		return result;
	}

	/**
	 * Only the error code XQJF-CF keeps the user on this form with the server's message; any other
	 * failure, including a null code, opens PolicyChargFail.
	 */
	public void onTransferResult(ApiResult result) {
		if (result.isSuccess()) {
			Intent intent = new Intent(this, PolicyChargSucess.class);
			startActivity(intent);
		} else {
			if (result.getErrorCode() != null
					&& result.getErrorCode().equals("XQJF-CF")) {
				ToastUtils.show(this, result.getErrorMessage(),
						ResultType.WRONG);
			} else {
				startActivity(new Intent(this, PolicyChargFail.class));
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView comes before super.onCreate, as in the step-one screen.
		setContentView(R.layout.activity_policy_chargestepthree);
		super.onCreate(savedInstanceState);

		// AppContext must hold user info with five-element data, or these reads fail.
		UserInfo info = AppContext.getUserInfo();
		this.holderName = info.getFiveElements().getHolderName();
		this.userId = info.getFiveElements().getIdType();// userId
		this.idNumber = info.getFiveElements().getIdNumber();// idno

		this.policyNo = this.getIntent().getStringExtra("PolNo");

		// Runs after the user fields are read, because bindViews copies them into the form.
		bindViews();

		BestPayBankListTask task = new BestPayBankListTask(this,
				new PolicyDetailCallback(this));
		// Requests the bank list; PolicyDetailCallback handles the reply.
		task.execute("");

	}

}
