/*
 * Edits or adds a bank account. onCreate reads the starting values and mode from the launching
 * intent, shows them, attaches the bank-picker and submit listeners, and starts a bank-list load
 * keyed by branchNo. validateInput copies the view contents into the shared string fields and
 * rejects unchanged, empty or badly sized input. onAddResult and onEditResult take the server
 * response, show a toast and finish the screen in every handled case. On success they return the
 * account values to the caller with result code 2 for an add and 3 for an edit.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.policy.entity.PolicyData;
import com.daldetro.ebz.policy.task2.SelectBankListTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.util.IdCardValidator;

/**
 * 编辑银行信息
 */

public class PolicyEditBankInfoActivity extends SuperActivity {


	private TextView titleView;

	private EditText accountNameEdit;

	TextView bankNameView;

	private EditText accountNoEdit;

	private EditText extraEdit;


	/**
	 * accountName, bankName and accountNo start as the intent values and are overwritten from the
	 * views by validateInput. bankCode and id are only set from the intent here.
	 */
	String accountName, bankName, bankCode, accountNo, id, branchNo;

	/**
	 * These keep the intent values unchanged so validateInput can tell whether anything was
	 * edited.
	 */
	private String initialAccountName, initialBankName, initialAccountNo;

	private String requestCode;

	/**
	 * When the "AddOrCompile" extra is 0, the add title is shown. Any other value, including the
	 * default -1 for a missing extra, shows the edit title.
	 */
	int addOrCompile;

	com.daldetro.ebz.policy.entity.model.ArrayHolder policyEntity;

	private void initViews() {

		accountNameEdit = (EditText) findViewById(R.id.edit_bank_name);
		accountNoEdit = (EditText) findViewById(R.id.edit_account_no);
		bankNameView = (TextView) findViewById(R.id.edit_bank_branch_name);

		// A null intent extra leaves the field empty.
		accountNameEdit.setText(initialAccountName);
		accountNoEdit.setText(initialAccountNo);
		bankNameView.setText(initialBankName);

		titleView = (TextView) findViewById(R.id.titletext);
		if(addOrCompile==0){
			titleView.setText("使用新的银行账户");
		}else{
			titleView.setText("编辑银行账户");
		}

	}

	/**
	 * 设置事件监听
	 */
	private void setListeners() {
		//选择银行
		this.findViewById(R.id.bank_item)
				.setOnClickListener(new BankSelectClickListener(this));

		//银行信息确定
		this.findViewById(R.id.btn_change_bank_info).setOnClickListener(
				new BankInfoSubmitClickListener(this));

	}

	/* (non-Javadoc)
		 * @see android.app.Activity#onCreate(android.os.Bundle)
		 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.policy_edit_bank_info_activity);
		super.onCreate(savedInstanceState);
		//id、bankName、bankCode、accountNo、accountName
		id = getIntent().getStringExtra("id");
		initialAccountName = getIntent().getStringExtra("accountName");
		initialAccountNo = getIntent().getStringExtra("accountNo");
		initialBankName = getIntent().getStringExtra("bankName");
		bankCode = getIntent().getStringExtra("bankCode");
		requestCode = getIntent().getStringExtra("requestCode");
		branchNo = getIntent().getStringExtra("branchNo");
		addOrCompile =  getIntent().getIntExtra("AddOrCompile",-1);

		// 帐户名
		accountName = initialAccountName;
		// 银行
		bankName = initialBankName;
		// 帐户
		accountNo = initialAccountNo;

		// 加载布局
		initViews();

		// 设置事件监听
		setListeners();
		//加载银行列表
		SelectBankListTask task = new SelectBankListTask(
				PolicyEditBankInfoActivity.this, new BankInfoLoadCallback(
				PolicyEditBankInfoActivity.this));
		// A missing branchNo is passed as an empty string so the task always gets a non-null
		// argument.
		task.execute(branchNo==null?"":branchNo);

		// 绑定账户名
		UserInfo user = AppContext.getCurrentUser();
		if (null != user) {
			// This replaces the name shown from the intent. initialAccountName still holds the
			// intent value, so if the user's name differs, validateInput counts it as a change
			// even when the user edits nothing.
			accountNameEdit.setText(user.getFiveElements().getName());
		}

	}

	/**
	 * The checks run in order. The first one that fails shows its toast and returns false, so only
	 * one message appears per submit.
	 */
	final boolean validateInput() {
		accountName = accountNameEdit.getText().toString();
		bankName = bankNameView.getText().toString();
		accountNo = accountNoEdit.getText().toString();
		//没有进行修改，不可以继续提交
		if (accountName.equals(initialAccountName) && bankName.equals(initialBankName) && accountNo.equals(initialAccountNo)) {
			ToastUtils.show(this, "银行信息没有进行更改", ResultType.WRONG);
			return false;
		}
		//银行名称
		if (TextUtils.isEmpty(bankName)) {
			ToastUtils.show(this, "请选择开户银行", ResultType.WRONG);
			return false;
		}
		// 检查银行账户
		if (TextUtils.isEmpty(accountNo)) {
			ToastUtils.show(this, "银行账户不能为空，请输入银行账户", ResultType.WRONG);
			return false;
		} else if (IdCardValidator.isInvalidAccountNo(accountNo)) {
			ToastUtils.show(this, "银行账号必须为10位以上数字", ResultType.WRONG);
			return false;
		} else if (IdCardValidator.isAccountNoTooLong(accountNo)) {
			ToastUtils.show(this, "银行账号长度不能超过25位", ResultType.WRONG);
			return false;
		}

		return true;
	}

	/**
	 * 添加银行卡的响应
	 * @param currentResult
	 */
	public void onAddResult(ApiResult currentResult) {
		//result为空
		if (null == currentResult) {
			ToastUtils.show(this, R.string.pub_network_error, ResultType.WRONG);
			finish();
			return;
		}
		// On success, the returned values come from the response extras, not from the fields on
		// this screen.
		if (currentResult.isSuccess()) {
			String bankCode = (String) currentResult.getExtra("bankCode");
			String bankName = (String) currentResult.getExtra("bankName");
			String accountNo = (String) currentResult.getExtra("accountNo");
			String accountName = (String) currentResult.getExtra("accountName");
			String id = (String) currentResult.getExtra("id");
			String ecNo = (String) currentResult.getExtra("ecNo");
			Intent intent = new Intent();


			intent.putExtra("bankName", bankName);
			intent.putExtra("bankCode", bankCode);
			intent.putExtra("accountNo", accountNo);
			intent.putExtra("accountName", accountName);
			intent.putExtra("id", id);
			intent.putExtra("ecNo", ecNo);


			//弹出提示框
			ToastUtils.show(this, "添加银行信息成功",
					ResultType.RIGHT);
			// Result code 2 lets the caller tell an added account from an edited one, which uses
			// 3.
			setResult(2, intent);
			finish();
		} else {//失败的情况
			ToastUtils.show(this, currentResult.getErrorMessage(),
					ResultType.WRONG);
			finish();
		}
	}

	/**
	 * 修改银行信息的响应
	 * @param currentResult
	 */
	public void onEditResult(ApiResult currentResult) {
		if (currentResult.isSuccess()) {

			Intent intent = new Intent();

			// These are the values left by the last validateInput call. bankCode and id are still
			// the intent values, since nothing shown here updates them.
			intent.putExtra("bankName", bankName);
			intent.putExtra("bankCode", bankCode);
			intent.putExtra("accountNo", accountNo);
			intent.putExtra("accountName", accountName);
			intent.putExtra("id", id);
			ToastUtils.show(this, "修改银行信息成功",
					ResultType.RIGHT);
			setResult(3, intent);
			finish();
		} else {
			ToastUtils.show(this, currentResult.getErrorMessage(),
					ResultType.WRONG);
			finish();
		}

	}

}
