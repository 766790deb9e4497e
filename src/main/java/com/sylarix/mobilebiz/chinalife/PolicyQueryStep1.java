/*
 * Collects the search terms for a policy query, shows only the inputs the chosen query type needs,
 * and sends them as request 1; a successful answer opens PolicyQueryStep2 with the query type,
 * policy number and raw JSON. Each submitted query is also saved through an ORMLite DAO keyed by
 * policy number. policyMap mirrors those saved records, so a repeat query updates its row instead
 * of inserting a new one. The title bar's right action lists saved policy numbers in a
 * ChoiceDialog, and PolicyQueryItemSelectListener handles the choice.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.j256.ormlite.dao.Dao;
import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.util.InputValidator;
import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobile.widget.InputView;
import com.sylarix.mobilebiz.chinalife.bean.PolicyQueryHistory;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：保单查询第一步
 */
public class PolicyQueryStep1 extends BaseActivity {
	
	InputView queryTypeInput;
	
	InputView policyNoInput;
	
	InputView insuredNameInput;
	
	InputView identityNoInput;
	
	InputView cardNoInput;
	
	private InputView addressInput;
	
	private ChoiceDialog selectDialog;
	
	List<PolicyQueryHistory> policyList;
	
	private Map<String, PolicyQueryHistory> policyMap = new HashMap<String, PolicyQueryHistory>();
	
	private Dao<PolicyQueryHistory, String> policyDao;
	
	/**
	 * 根据客户选项选择输入框显示
	 */
	final void updateInputVisibility() {
		// The selected key must parse as an integer, else parseInt throws; keys outside 1 to 4
		// leave visibility unchanged, and the policy number input is not touched here. Type 1
		// shows identity number only, 2 adds name and address, 3 shows card number only, and 4
		// shows name and identity number.
		switch (Integer.parseInt(queryTypeInput.getSelectView().getSelectedKey())) {
		case 1:
			insuredNameInput.setVisibility(View.GONE);
			cardNoInput.setVisibility(View.GONE);
			identityNoInput.setVisibility(View.VISIBLE);
			addressInput.setVisibility(View.GONE);
			break;
		case 2:
			addressInput.setVisibility(View.VISIBLE);
			insuredNameInput.setVisibility(View.VISIBLE);
			cardNoInput.setVisibility(View.GONE);
			identityNoInput.setVisibility(View.VISIBLE);
			break;
		case 3:
			insuredNameInput.setVisibility(View.GONE);
			cardNoInput.setVisibility(View.VISIBLE);
			identityNoInput.setVisibility(View.GONE);
			addressInput.setVisibility(View.GONE);
			break;
		case 4:
			insuredNameInput.setVisibility(View.VISIBLE);
			cardNoInput.setVisibility(View.GONE);
			identityNoInput.setVisibility(View.VISIBLE);
			addressInput.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	private void loadPolicies() {
		try {
			this.policyList = this.policyDao.queryForAll();
			// Each stored record is indexed by policy number; the map is never cleared, so a
			// reload overwrites entries with the same number and keeps the rest. If the query
			// throws, policyList keeps its earlier value.
			for (int i = 0; i < (this.policyList == null ? 0 : this.policyList.size()); i++) {
				PolicyQueryHistory policyQueryHistory = this.policyList.get(i);
				policyMap.put(policyQueryHistory.getPolicyNo(), policyQueryHistory);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDataLoaded(int requestId, ApiResult apiResult) {
		if (!apiResult.isSuccess()) {
			DialogUtils.showError(this, apiResult.getError());
		} else {
			if (requestId == 1) {
				Intent intent = new Intent(this, PolicyQueryStep2.class);
				intent.putExtra("QueryTypeCode", this.queryTypeInput.getSelectView().getSelectedKey());
				intent.putExtra("ContNo", this.policyNoInput.getText());
				intent.putExtra("json", apiResult.getDataObject().toString());
				this.startActivity(intent);
			}
		}

	}

	@Override
	protected void onActionClick(int action) {
		super.onActionClick(action);
		if (action == 2) {
			this.loadPolicies();
			// Reloads from the database each time, so queries saved by nextStep in this session
			// appear in the list.
			if (this.policyList == null || this.policyList.size() == 0) {
				DialogUtils.showError(this, "没有数据！");
				return;
			}
			String[][] items = new String[this.policyList == null ? 0 : this.policyList.size()][];
			for (int i = 0; i < items.length; i++) {
				String label = "保单号:" + this.policyList.get(i).getPolicyNo();
				// Key and display text are the same label string.
				items[i] = new String[] { label, label };
			}
			this.selectDialog.setItems(items);
			this.selectDialog.setOnSelectListener(this.selectListener);
			this.selectDialog.show();
		}
	}

	public void nextStep(View v) {
		// 验证必输项
		InputView[] inputViews = { policyNoInput, identityNoInput, insuredNameInput};
		if (InputValidator.validateInputs(this, inputViews)) {
			PolicyQueryHistory policyQueryHistory;
			// A known policy number reuses the stored object, so update writes back to the same
			// row; otherwise a new record is created and added to the map.
			if (this.policyMap.containsKey(this.policyNoInput.getText())) {
				policyQueryHistory = this.policyMap.get(this.policyNoInput.getText());
			} else {
				policyQueryHistory = new PolicyQueryHistory();
			}
			policyQueryHistory.setCardNo(this.cardNoInput.getText());
			policyQueryHistory.setInsIdentifyNumber(this.identityNoInput.getText());
			policyQueryHistory.setInsureName(this.insuredNameInput.getText());
			policyQueryHistory.setPolicyNo(this.policyNoInput.getText());
			policyQueryHistory.setQueryTypeCode(this.queryTypeInput.getSelectView().getSelectedKey());
			try {
				if (this.policyMap.containsKey(this.policyNoInput.getText())) {
					this.policyDao.update(policyQueryHistory);
				} else {
					this.policyMap.put(this.policyNoInput.getText(), policyQueryHistory);
					this.policyDao.create(policyQueryHistory);
				}
			} catch (SQLException e) {
				// A database failure is only printed; the query request below is still sent.
				e.printStackTrace();
			}
			// Every field goes to the server, including inputs hidden by updateInputVisibility and
			// the address key.
			this.runTableRequest(1, "PolicyQueryDetail", "", new String[][] {
					{ "QueryTypeCode", this.queryTypeInput.getSelectView().getSelectedKey() },
					{ "PolicyNo", this.policyNoInput.getText() }, { "CardNo", this.cardNoInput.getText() },
					{ "InsIdentifyNumber", this.identityNoInput.getText() },
					{ "InsureName", this.insuredNameInput.getText() },
					{ "AddressCode", this.addressInput.getSelectView().getSelectedKey() } });
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		com.calnenix.mobile.analytics.n.a(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.policy_query_step1);
		this.getIntent();
		setTitleBarRightText(true, "保单查询", "历史保单");
		com.calnenix.mobile.analytics.i.a();
		queryTypeInput = (InputView) findViewById(R.id.QueryTypeCode);
		
		addressInput = (InputView) findViewById(R.id.sell_policy_address_input);
		addressInput.getSelectView().setSelectOptions(PolicyHelper.BRANCH_TABLE);
		
		policyNoInput = (InputView) findViewById(R.id.policy_query_history_inputview_1);
		insuredNameInput = (InputView) findViewById(R.id.policy_query_history_inputview_2);
		identityNoInput = (InputView) findViewById(R.id.policy_query_history_inputview_3);
		cardNoInput = (InputView) findViewById(R.id.policy_query_history_inputview_4);
		this.selectDialog = ChoiceDialog.create2(this, "请选择");
		// Runs before the listener is attached, so the initial query type sets the first layout.
		this.updateInputVisibility();
		queryTypeInput.setOnSelectedListener(new PolicyQueryStep1Listener(this));

		try {
			// The DAO is assigned only here, so loadPolicies and nextStep depend on onCreate
			// having run.
			this.policyDao = this.getDatabaseHelper().getDao(PolicyQueryHistory.class);
			this.loadPolicies();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	AmountInputListener selectListener = new PolicyQueryItemSelectListener(this);
}
