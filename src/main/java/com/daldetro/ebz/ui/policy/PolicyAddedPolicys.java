/*
 * Shows the policies from SessionData.getLoans() as a hand-built vertical list with one inflated
 * added_policy_item per entry, or an empty view when there are none. Each item shows product,
 * payment, amount, branch, end date and status fields, plus the holder name from SessionData's
 * insured record. Each item also gets a PolicyToggleClickListener, given the item's detail panel
 * and image view.
 */
package com.daldetro.ebz.ui.policy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.policy.entity.PolicyDetail2;

import java.util.List;

/**
 *保单信息已绑定列表
 */
public class PolicyAddedPolicys extends SuperActivity {
	private LinearLayout listContainer;
	private List<PolicyDetail2> addedPolicies;
	private int policyIndex;
	private View emptyView;

	/**
	 * 初始化控件
	 */
	private void initViews() {
		listContainer = (LinearLayout) findViewById(R.id.listcontent);
		// Read from session data once; it must be non-null for the size check in onCreate.
		addedPolicies = SessionData.getLoans();
		emptyView = findViewById(R.id.ev);
		emptyView.setVisibility(View.GONE);
	}

	
	/**
	 * 添加保单项信息
	 * 
	 * @param idx
	 */
	private void addPolicyItem(int idx) {

		// Inflated without a parent and then appended to listContainer, so items appear in list
		// order.
		LinearLayout ly = (LinearLayout) (PolicyAddedPolicys.this
				.getLayoutInflater().inflate(R.layout.added_policy_item, null));
		TextView topContent = (TextView) ly
				.findViewById(R.id.topadditedpolicycontent);
		LinearLayout addpoliccontent = (LinearLayout) ly
				.findViewById(R.id.addpoliccontent);
		TextView paymode = (TextView) ly.findViewById(R.id.paymode);// 交费方式
		TextView effectiveamount = (TextView) ly
				.findViewById(R.id.effectiveamount);// 有效保额
		TextView branchcode = (TextView) ly.findViewById(R.id.branchcode);// 隶属机构
		TextView productcode = (TextView) ly.findViewById(R.id.productcode);// 险种编码
		TextView productname = (TextView) ly.findViewById(R.id.productname);// 险种名称
		TextView policyholdername = (TextView) ly
				.findViewById(R.id.policyholdername);// 投保人
		TextView enddate = (TextView) ly.findViewById(R.id.enddate);// 保单到期日
		TextView currency = (TextView) ly.findViewById(R.id.currency);// 交费币种
		TextView remark = (TextView) ly.findViewById(R.id.remark);// 备注

		
		paymode.setText(addedPolicies.get(idx).getDuration());
		branchcode.setText(addedPolicies.get(idx).getProvince());
		productcode.setText(addedPolicies.get(idx).getProductCode());
		productname.setText(addedPolicies.get(idx).getProductName());
		// The holder name comes from the insured record, not from the policy entry, so every item
		// shows the same name.
		policyholdername.setText(SessionData.getInsured().getHolder().getName());
		enddate.setText(addedPolicies.get(idx).getEndDate());
		currency.setText(addedPolicies.get(idx).getDivType());
		effectiveamount.setText(addedPolicies.get(idx).getFaceAmount());
		remark.setText(addedPolicies.get(idx).getPolStatusName());
		
		String productName = addedPolicies.get(idx).getProductName();
		String productNameShort = "";
		// Names longer than 9 characters are cut to 9 plus "...": a 12-character name becomes its
		// first 9 characters and an ellipsis. Shorter or null names pass through as they are.
		if(productName != null && productName.length()>9){
			productNameShort = new StringBuffer(productName.substring(0, 9)).append("...").toString();
		}
		if(productNameShort.length()==0) productNameShort = productName;
		topContent.setText(productNameShort);

		ImageView iv = (ImageView) ly.findViewById(R.id.addedpolicyimage);

		
		ly.setOnClickListener(new PolicyToggleClickListener(
				PolicyAddedPolicys.this, addpoliccontent, iv));

		listContainer.addView(ly);
		listContainer.requestLayout();

	}

	
	/**
	 * 当前活动创建方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.add_policy_list);
		super.onCreate(savedInstanceState);
		policyIndex = getIntent().getIntExtra("policyIndex", -1);
		initViews();

		// Items are added in index order starting from 0; an empty list only shows the empty view.
		if (addedPolicies.size() > 0) {
			emptyView.setVisibility(View.GONE);
			// 动态添加保单项
			for (int idx = 0; idx < addedPolicies.size(); idx += 1) {
				addPolicyItem(idx);
			}
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

}
