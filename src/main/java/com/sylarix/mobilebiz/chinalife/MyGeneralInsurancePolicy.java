/*
 * Lists the customer's property policies in a single-choice list and opens the details or claims
 * screen for the selected row. onCreate builds the adapter, reads the customer info from the
 * application and calls initViews, which sends the carInsurancePolicyInfo request with the
 * customer id. onClick forwards jsonData and selectedIndex to the next screen; this class never
 * assigns them itself, so until set from outside they are null and 0. The title-bar action opens
 * the bind screen with request code 100, and a matching result reloads the list.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.adapter.ChoiceAdapter;
import com.sylarix.mobile.bean.InsurancePolicy;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import java.util.ArrayList;
import java.util.List;

public class MyGeneralInsurancePolicy extends BaseActivity {

	private Button detailButton;
	private Button claimsButton;
	/**
	 * Created empty in onCreate; the details branch indexes it with selectedIndex, so it must hold
	 * at least selectedIndex + 1 entries once a row is selected.
	 */
	List<InsurancePolicy> policies;      //car insurance policy list
	ChoiceAdapter policyAdapter;         //data adapter
	/**
	 * Defaults to 0 and is not written in this class; it is sent as the point extra and used as
	 * the index into policies.
	 */
	int   selectedIndex;                //selected item position
	InsurancePolicy selectedPolicy;
	private CustomerInfo userInfo;		// 用户信息

	public Bundle savedExtras;

	String jsonData;
	Handler  handler = new PolicyHandler(this);

	// 初始化界面信息
	private void initViews() {
		// 发送查询车险保单请求
		if (userInfo == null) {
			// Without customer info there is no CustomerID to send, so the list simply stays
			// empty.
			return;
		}
		// Called from onCreate and again after the bind screen returns, so each call re-queries
		// the whole list for the current CustomerID.
		AppConfig.request(this, "insurecar", "carInsurancePolicyInfo", new String[][] {
				{ "CustomerID", userInfo.getCustomerId() }, }, new GeneralPolicyListCallback(this,this));
	}

	@Override
	protected void onActionClick(int id) {
		super.onActionClick(id);
		if(id==2){
			CustomerInfo policyInfo = ((CustomApplication) getApplication()).getPolicyInfo();
			// Only empty strings count as missing: "".equals(null) is false, so a null field
			// passes all five checks and the bind screen opens.
			if("".equals(policyInfo.getName())||"".equals(policyInfo.getGender())||"".equals(policyInfo.getBirthdate())||"".equals(policyInfo.getCertificateType())||"".equals(policyInfo.getIdNo())){
				DialogUtils.showConfirm(MyGeneralInsurancePolicy.this, "信息不全，请前往录入",
						new GeneralPolicyInfoClickListener(this));
			}
			else{
				Intent intent = new Intent(MyGeneralInsurancePolicy.this, MyGeneralInsurancePolicyBind.class);
				// Request code 100 is the value onActivityResult matches to decide on a reload.
				startActivityForResult(intent, 100);
			}
		}
	}

	// 页面返回需要进行重新刷新界面时的处理
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code is compared with the resource id R.string.cancel, so the reload happens
		// only when the bind screen returns exactly that value; RESULT_OK or RESULT_CANCELED do
		// not trigger it.
		if (requestCode == 100 && resultCode == R.string.cancel) {
			initViews();
		}
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_claims_details) {
			// This only checks that some row is selected; the index passed on below is
			// selectedIndex, not the position the adapter returns.
			int[] policySelectedPosition = policyAdapter.getSelectedPositions();
			if (policySelectedPosition != null
					&& policySelectedPosition.length != 0) {
				Intent intent = new Intent();
				intent.putExtra("json", jsonData);
				intent.putExtra("point", selectedIndex);
				intent.putExtra("PolicyNo", policies.get(selectedIndex)
						.getPremium());
				intent.setClass(MyGeneralInsurancePolicy.this,
						PolicyDetails.class);
				startActivity(intent);
			} else {
				DialogUtils.showError(this, "请选择要查看的财险保单！");
			}
		} else if (v.getId() == R.id.btn_claims_record) {
			// Same selection check as the details button; the claims screen gets only the raw json
			// and the index, without a policy number extra.
			int[] policySelectedPosition = policyAdapter.getSelectedPositions();
			if (policySelectedPosition != null
					&& policySelectedPosition.length != 0) {
				Intent intent = new Intent();
				intent.putExtra("json", jsonData);
				intent.putExtra("point", selectedIndex);
				intent.setClass(MyGeneralInsurancePolicy.this,
						PolicyClaimsDetails.class);
				startActivity(intent);
			} else {
				DialogUtils.showError(this, "请选择要查看的财险保单！");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policy_my); // 获取当前界面的样式信息

		setTitleBarRightText(true, "财险保单", "保单绑定");

		com.calnenix.mobile.analytics.i.i();

		// Created before initViews runs, so the list is never null when it is indexed later.
		policies = new ArrayList<InsurancePolicy>();

		ListView policyListView = (ListView) findViewById(R.id.policy_my_list);

		// Must be read before initViews, which returns early when this is null.
		userInfo = ((CustomApplication) getApplication()).getPolicyInfo(); // 获取保单信息

		// 设置列表适配器及选中图标
		policyAdapter = new ChoiceAdapter(this, R.layout.item_policy_my);
		// Rows show a radio icon that switches between the unchecked and checked drawables.
		policyAdapter.setSelectionMode(
				101, R.drawable.radio_unchecked,
				R.drawable.radio_checked);

		detailButton = (Button) findViewById(R.id.btn_claims_details);
		detailButton.setOnClickListener(this);
		claimsButton = (Button) findViewById(R.id.btn_claims_record);
		claimsButton.setOnClickListener(this);

		policyListView.setAdapter(policyAdapter);
		policyListView.setOnItemClickListener(new PolicyItemClickListener(this));

		// Runs last, so the adapter and buttons are already wired when the request goes out.
		initViews();
	}

}
