/*
 * Lists the user's policies for one service. initViews builds the list with a load footer and a
 * PolicyAdapter over the initially empty policyItems, then binds the item listener. loadPolicies
 * starts a PolicyQueryTask2 with this activity, the literal arguments 1 and "UD", and a
 * PolicyWannengBufenLingquListCallback. checkIdentity is package-visible and shows a two-button
 * dialog when the user has not passed identity authentication; onCreate does not call it.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.list.PolicyAdapter;
import com.daldetro.ebz.policy.task.PolicyQueryTask2;

import java.util.ArrayList;
import java.util.List;

public class PolicyWannengBufenLingquListActivity extends SuperActivity{
	private Context context;
	private String method;
	private String spareText;
	List<PolicyContract> policyItems;
	/** 保单信息类 */
	List<PolicyContract> policyList;
	PolicyAdapter policyAdapter;
	ListView listView;
	View footerView, emptyView;
	TextView countText;
	LinearLayout loadingLayout;

	private void initViews() {


		listView = (ListView) findViewById(R.id.list__view);
		footerView = LayoutInflater.from(this).inflate(
				R.layout.lay_load_footer, null);
		emptyView = LayoutInflater.from(this).inflate(
				R.layout.lay_load_empty, null);
		countText = (TextView) findViewById(R.id.num_text);
		loadingLayout = (LinearLayout) findViewById(R.id.lastItem);
		loadingLayout.setVisibility(View.GONE);
		// The footer is added before setAdapter, an order that older Android releases require for
		// addFooterView.
		listView.addFooterView(footerView);
		policyItems = new ArrayList<PolicyContract>();
		policyAdapter = new PolicyAdapter(context, policyItems);
		listView.setAdapter(policyAdapter);

		// Binding happens here, after listView has been assigned, because the listener is set on
		// it.
		bindListeners();
	}

	private void loadPolicies() {
		PolicyQueryTask2 queryTask = new PolicyQueryTask2(this, 1, "UD",
				new PolicyWannengBufenLingquListCallback(this));
		queryTask.execute();
	}

	final void checkIdentity() {
		String identified = AppContext.getUserInfo().getIdentityAuth();

		// Only the exact value Y counts as identified; null or any other value shows the dialog.
		if (!"Y".equals(identified)) {
			DialogUtils
					.showTwoButtonDialogWithLabels(
							this,
							"您尚未进行身份认证",
							new PolicyWannengBufenLingquAuthClickListener(this),
							new PolicyWannengBufenLingquBackClickListener(this),
							"身份认证",
							"下次再说");

		}

	}

	private void bindListeners() {
		// 列表视图选择监听

		listView.setOnItemClickListener(new PolicyWannengBufenLingquItemClickListener(this));
	

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		setContentView(R.layout.policy_change_srv_listview);
		super.onCreate(savedInstanceState);
		// 解析Intent数据
		this.method = getIntent().getStringExtra("method");
		this.context = this;

		// initViews runs before loadPolicies, so the list, footer and adapter exist before the
		// query task starts.
		initViews();
		loadPolicies();

	}

}
