/*
 * Shows claim progress and payment results. onCreate reads the ismine, index and claimNo extras,
 * finds the container layouts and starts a ClaimProcQueryTask with the index as text and the
 * ismine value, passing its outcome to a ClaimResultListener. addClaimItem renders one entry of
 * claimRecords as an inflated card with one row per result item. queryPayment starts a
 * ClaimPayQueryTask for claimNo whose outcome goes to a ClaimResultQueryListener, and
 * showPaymentInfo fills the payment views from CaseInfoHolder.
 */
package com.daldetro.ebz.ui.claim;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.claim.model.CaseInfoHolder;
import com.daldetro.ebz.claim.model.CaseRecord;
import com.daldetro.ebz.claim.model.ClaimBeneficiary;
import com.daldetro.ebz.claim.task.ClaimPayQueryTask;
import com.daldetro.ebz.claim.task.ClaimProcQueryTask;
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.MaskUtils;

import java.util.ArrayList;
import java.util.List;

public class ClaimResultActiivty extends SuperActivity {

	LinearLayout summaryLayout; 
	LinearLayout itemsLayout; 
	LinearLayout bottomLayout; 

	/**
	 * Starts empty; addClaimItem reads an entry by position, so the list must already hold that
	 * position when it is called.
	 */
	List<CaseRecord> claimRecords = new ArrayList<CaseRecord>();

	List<ClaimBeneficiary> resultItems; 
	/**
	 * Card and detail container of the item being built; every addClaimItem call overwrites them
	 * and addResultItem reads them, so result rows always land in the most recently inflated card.
	 */
	private LinearLayout itemLayout;
	private LinearLayout itemDetailsLayout;
	private LinearLayout progressContainer;
	private int index;
	private String claimNo;
	private String isMine;

	private void initViews() {
		summaryLayout = (LinearLayout) findViewById(R.id.ll_progress_summary);
		itemsLayout = (LinearLayout) findViewById(R.id.ll_progress_items);
		bottomLayout = (LinearLayout) findViewById(R.id.ll_progress_bottom);

		progressContainer = (LinearLayout) findViewById(R.id.knows_progress_info);
	}

	void addClaimItem(int _index) {

		// Inflated with no parent, so the root's layout_* attributes are not applied until the
		// view is added to progressContainer.
		itemLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.activity_claim_result_item, null);

		itemDetailsLayout = (LinearLayout) itemLayout.findViewById(R.id.ll_progress_item_details);

		TextView _caseNo = (TextView) itemLayout
				.findViewById(R.id.tv_claimprocess_caseNo);
		TextView _prodName = (TextView) itemLayout
				.findViewById(R.id.tv_claimprocess_prodName);
		TextView _status = (TextView) itemLayout
				.findViewById(R.id.tv_claimprocess_status);
		TextView _appDate = (TextView) itemLayout
				.findViewById(R.id.tv_claimprocess_appDate);
		TextView _type = (TextView) itemLayout.findViewById(R.id.tv_claimprocess_type);
		TextView _subType = (TextView) itemLayout
				.findViewById(R.id.tv_claimprocess_subType);
		
		TextView _agentType = (TextView) itemLayout
				.findViewById(R.id.tv_claimprocess_agentType);
		TextView _agentName = (TextView) itemLayout
				.findViewById(R.id.tv_claimprocess_agentName);
		TextView _agentPhone = (TextView) itemLayout
				.findViewById(R.id.tv_claimprocess_agentPhone);

		TextView _agentNoLbl = (TextView) itemLayout
				.findViewById(R.id.tv_claimprocess_agentNoLbl);

		TextView _resultLbl = (TextView) itemLayout
				.findViewById(R.id.tv_claimprocess_resultLbl);

		TextView _finishDate = (TextView) itemLayout
				.findViewById(R.id.tv_claimprocess_finishDate);

		// 理赔申请信息
		CaseRecord claim = claimRecords.get(_index);

		// A null entry adds nothing, and the card inflated above stays unattached.
		if (claim != null) {

			_caseNo.setText(MaskUtils.maskPrefixKeepLast4(claim.getCaseId())); 
			_prodName.setText(claim.getCaseType());
			// Status "K" shows "继续有效"; any other value, including null, shows "合同终止".
			_status.setText("K".equals(claim.getCaseStatus()) ? "继续有效"
					: "合同终止");// 理赔案件状态
			_appDate.setText(claim.getCaseDate());
			_type.setText(claim.getCaseTitle());
			_subType.setText(claim.getCaseOwner());
			_agentType.setText(claim.getCaseRemark());

			_agentName.setText(claim.getCaseChannel());
			_agentPhone.setText(claim.getCaseSource());
			_agentNoLbl.setText(claim.getCaseLevel());
			_resultLbl.setText(claim.getCaseArea());

			_finishDate.setText(claim.getCaseNote());

			// Kept in the field so addResultItem can read it; it must be non-null, and an empty
			// list leaves the card without detail rows.
			resultItems = claim.getCaseItems();

			for (int i = 0; i < resultItems.size(); i++) {
				addResultItem(i);
			}

			progressContainer.addView(itemLayout);
		}
	}

	/**
	 * Every value comes from the static CaseInfoHolder, so this shows whatever was last stored
	 * there; insuredName goes through the CLAIMSTART dictionary before display.
	 */
	final void showPaymentInfo() {

		TextView caseNo = (TextView) findViewById(R.id.tv_result_caseNo);
		caseNo.setText(CaseInfoHolder.getCaseNo());
		TextView appName = (TextView) this.findViewById(R.id.tv_claim_primary);
		appName.setText(CaseInfoHolder.getApplicant());
		TextView cardNo = (TextView) this.findViewById(R.id.claimreportdetail_insuredRelation);
		cardNo.setText(CaseInfoHolder.getIdNo());
		TextView resultText = (TextView) this.findViewById(R.id.tv_payment_resultText);
		resultText.setText(CodeDictionary.getLabel(DictType.CLAIMSTART, CaseInfoHolder.getInsuredName()));
		TextView phone = (TextView) this.findViewById(R.id.tv_payment_phone);
		phone.setText(CaseInfoHolder.getPhone());
		TextView address = (TextView) this.findViewById(R.id.tv_payment_address);
		address.setText(CaseInfoHolder.getAddress());
		TextView agent = (TextView) this.findViewById(R.id.tv_payment_agent);
		agent.setText(CaseInfoHolder.getAgent());
	}

	/**
	 * Adds the label and value of one resultItems entry as a row in itemDetailsLayout; it relies
	 * on addClaimItem having set both fields for the current card.
	 */
	private void addResultItem(int _itemIndex) {

		LinearLayout _itemLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.activity_claimsubmit_step2_item, null);

		TextView _experiencerSexLbl = (TextView) _itemLayout
				.findViewById(R.id.tv_step2_item_experiencerSexLbl);
		TextView _experiencerSex = (TextView) _itemLayout
				.findViewById(R.id.tv_step2_item_experiencerSex);

		_experiencerSexLbl.setText(resultItems.get(_itemIndex).getLabel());
		_experiencerSex.setText(resultItems.get(_itemIndex).getValue());
		itemDetailsLayout.addView(_itemLayout);
	}

	private void initListeners() {
        findViewById(R.id.btn_result_next).setOnClickListener(
				new ClaimResultClickListener(this));
	}

	/**
	 * Sends claimNo from the intent as the task's only argument.
	 */
	final void queryPayment(){
		ClaimPayQueryTask task = new ClaimPayQueryTask(this,
				new ClaimResultQueryListener(this));
		task.execute(claimNo);
	}
	@Override

	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_claim_result);
		super.onCreate(savedInstanceState);

		isMine=getIntent().getStringExtra("ismine");
		index=getIntent().getIntExtra("index", -1);
		claimNo=getIntent().getStringExtra("claimNo");
		initViews();
		initListeners();
		// index+"" turns the position into text, so 2 becomes "2" and a missing extra becomes
		// "-1".
		new ClaimProcQueryTask(this, new ClaimResultListener(this)).execute(index+"",isMine);
	}

}
