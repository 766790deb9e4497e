/*
 * First step of binding a policy. The user picks the policy-number or proposal-number tab, then
 * types the number or fills it by scanning a code, and submits. Submit starts an
 * AddBindingStepOneTask with the number, a type code derived from policyType and the user's flag.
 * handleQueryResult then either opens PolicyAddStepTwoActivity with the number and the returned
 * polType, or shows an error toast.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.task.AddBindingStepOneTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.twodimensioncode.TwoDimensionCode;

/**
 * 绑定保单第一步-填写保单号录面
 */

public class PolicyAddActivity extends SuperActivity implements View.OnClickListener{

	/** 保单号页签 */
	private TextView policyNoTab;

	/** 投保单号页签 */
	private TextView proposalNoTab;

	/** 页头标题 */
	private TextView titleLabel;

	/** 保单号输入框 */
	EditText policyNoInput;

	/** 提交按钮 */
	private Button submitButton;

	/**
	 * Opens the TwoDimensionCode scanner with request code 1; onActivityResult writes the
	 * scanner's reply into the number input.
	 */
	private Button scanButton;

	/** 当前保单类型： 标识是保单号还是投保单号 0-保单号 1-投保单号 */
	private int policyType = 0;

	/**
	 * 初始化视图
	 */
	private void initViews() {
		scanButton = (Button) findViewById(R.id.scanButton);
		titleLabel = (TextView) findViewById(R.id.titlelabel);

		policyNoInput = (EditText) findViewById(R.id.policynoinput);

		policyNoTab = (TextView) findViewById(R.id.policynotab);

		proposalNoTab = (TextView) findViewById(R.id.proposalnotab);

		submitButton = (Button) findViewById(R.id.btnsubmit);

		policyNoTab.setOnClickListener(this);

		proposalNoTab.setOnClickListener(this);

		submitButton.setOnClickListener(this);

		scanButton.setOnClickListener(this);

	}

	/**
	 * The number passed on is read from the input when the result arrives, so it is whatever the
	 * field holds at that moment. A null result gets a fixed message instead of the server's error
	 * text.
	 */
	public void handleQueryResult(ApiResult result) {
		if (result != null && result.isSuccess()) {
			String polType = (String) result.getData().get("polType");

			startActivity(new Intent(this, PolicyAddStepTwoActivity.class)
					.putExtra("polNo", policyNoInput.getText().toString())
					.putExtra("polType", polType));

		} else if (result != null) {
			ToastUtils.show(this, result.getErrorMessage(), ResultType.WRONG);
		} else {
			ToastUtils.show(this, "保单列表加载失败", ResultType.WRONG);
		}
	}

	/**
	 * 扫一扫返回
	 */

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 is handled. The result code is not checked, so any reply that
		// carries a "quickmark" extra replaces the input text.
		switch (requestCode) {
		case 1:
			if (data != null && data.getStringExtra("quickmark") != null) {
				String quickPolicyNo = data.getStringExtra("quickmark");
				policyNoInput.setText(quickPolicyNo);
			}
			break;
		}
	}

	/**
	 * 单击事件处理
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 选择到保单号页签
		case R.id.policynotab:
			policyNoTab.setBackgroundResource(R.drawable.policy_item_left);
			proposalNoTab
					.setBackgroundResource(R.drawable.policy_item_right_selected);
			titleLabel.setText("保单号");
			// Switching tabs clears the input, so a number typed under one type is not submitted
			// as the other.
			policyNoInput.setText("");
			policyType = 0;
			break;

		// 选择到投保单页签
		case R.id.proposalnotab:
			policyNoTab
					.setBackgroundResource(R.drawable.policy_item_left_selected);
			proposalNoTab.setBackgroundResource(R.drawable.policy_item_right);
			titleLabel.setText("投保单号");
			policyNoInput.setText("");
			policyType = 1;
			break;

		case R.id.scanButton:
			Intent intent = new Intent(PolicyAddActivity.this,
					TwoDimensionCode.class);
			intent.putExtra("PolicyAddActivity", "PolicyAddActivity");
			startActivityForResult(intent, 1);

			break;

		case R.id.btnsubmit:
			// policyType 0 is sent as "1" and 1 as "2", and the last two task arguments are empty
			// strings. An empty input starts no task, and the toast names the field for the
			// current tab.
			if (policyNoInput.getText().toString().length() > 0) {
				AddBindingStepOneTask task = new AddBindingStepOneTask(this,
						new PolicyAddCallback(this));
				String ChannelCode = AppContext.getUser().getFlag();
				task.execute(policyNoInput.getText().toString(),
						policyType == 0 ? "1" : "2", ChannelCode, "", "");
			} else {
				ToastUtils.show(this, "请填写" + (policyType == 0 ? "保单号" : "投保单号"),
						ResultType.WRONG);
			}
			break;
		}
	}

	/**
	 * 活动创建方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before initViews, whose findViewById calls depend on it.
		setContentView(R.layout.add_policy);
		super.onCreate(savedInstanceState);
		initViews();

	}

}
