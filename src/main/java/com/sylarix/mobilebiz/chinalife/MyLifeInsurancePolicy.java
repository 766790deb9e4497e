/*
 * Lists the customer's life policies in a single-choice list and opens the details screen for the
 * selected row. onCreate reads the customer info, wires the adapter and the details button, and
 * calls initViews, which sends the liftInsurancePolicyInfo request with the customer id. onClick
 * forwards jsonData and selectedIndex, which this class never assigns itself. The title-bar action
 * opens the bind screen with request code 100, and a matching result reloads the list.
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
import com.sylarix.mobile.bean.LifeInsurancePolicy;
import com.sylarix.mobile.net.AppConfig;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 寿险保单查询
 *
 */
public class MyLifeInsurancePolicy extends BaseActivity {

	private Button detailButton;              //详情
	List<LifeInsurancePolicy> policies;      //life insurance policy list
	ChoiceAdapter policyAdapter;                 //data adapter
	/**
	 * Defaults to 0 and is not written in this class; it is sent to the details screen as the
	 * point extra.
	 */
	int selectedIndex;                        //selected item position
	LifeInsurancePolicy selectedPolicy;
	private CustomerInfo userInfo;             //user infomation

	String jsonData;
	Handler handler=new LifePolicyHandler(this);

	/**
	 * 标题栏按钮：信息完整时进入保单绑定
	 */
	@Override
	protected void onActionClick(int id) {
		super.onActionClick(id);
		if(id==2){
			CustomerInfo policyInfo = ((CustomApplication) getApplication()).getPolicyInfo();
			// Only empty strings count as missing; a null field passes all five checks and the
			// bind screen opens.
			if("".equals(policyInfo.getName())||"".equals(policyInfo.getGender())||"".equals(policyInfo.getBirthdate())||"".equals(policyInfo.getCertificateType())||"".equals(policyInfo.getIdNo())){
				DialogUtils.showConfirm(MyLifeInsurancePolicy.this, "信息不全，请前往录入",
						new LifePolicyInfoClickListener(this));
			}
			else{
				Intent intent = new Intent(MyLifeInsurancePolicy.this, MyLifeInsurancePolicyBind.class);
				// Request code 100 is the value onActivityResult waits for.
				startActivityForResult(intent, 100);
			}
		}
	}
	/**
	 * userInfo must be non-null here, since getCustomerId is called on it directly; onCreate reads
	 * it before the first call.
	 */
	public void initViews() {
		AppConfig.request(this, "insurecar",
				"liftInsurancePolicyInfo", new String[][] { // 服务接口
						{ "CustomerID", userInfo.getCustomerId() } },
				new LifePolicyListCallback(this, this));
	}

	/**
	 * 返回结果若为正确，重新刷新信息
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Compares the result code with the resource id R.string.cancel, so only a bind screen
		// that finishes with exactly that code triggers the reload.
		if (requestCode == 100 && resultCode == R.string.cancel) {
			initViews();
		}
	}

	/*
	 * 查看寿险保单详情
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_details) {
			// Only checks that some row is selected; the details screen receives selectedIndex,
			// not the adapter's position.
			int[] policySelectedPosition = policyAdapter.getSelectedPositions();
			if (policySelectedPosition != null
					&& policySelectedPosition.length != 0) {
				Intent intent = new Intent();
				intent.putExtra("json", jsonData);
				intent.putExtra("point", selectedIndex);
				intent.setClass(MyLifeInsurancePolicy.this,
						PolicyLifeDetails.class);
				startActivity(intent);
			} else {
				DialogUtils.showError(this, "请选择要查看的寿险保单！");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policyliferecords_my);

		setTitleBarRightText(true, "寿险保单", "保单绑定");

		com.calnenix.mobile.analytics.i.l();
		// Created before initViews runs, so the list exists before any request is sent.
		policies = new ArrayList<LifeInsurancePolicy>();

		ListView policyListView = (ListView) findViewById(R.id.policy_my_list);

		// Must be read before initViews, which uses it without a null check.
		userInfo = ((CustomApplication) getApplication()).getPolicyInfo();
		detailButton = (Button) findViewById(R.id.btn_details);
		detailButton.setOnClickListener(this);
		policyAdapter = new ChoiceAdapter(this,
				R.layout.item_policyliferecords_my);
		// Rows show a radio icon that switches between the unchecked and checked drawables.
		policyAdapter.setSelectionMode(
				101, R.drawable.radio_unchecked, R.drawable.radio_checked);

		policyListView.setAdapter(policyAdapter);
		policyListView
				.setOnItemClickListener(new LifePolicyItemClickListener(this));

		initViews();
	}

}
