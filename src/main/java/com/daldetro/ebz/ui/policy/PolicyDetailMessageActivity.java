/*
 * Shows the details of one policy, chosen by index from the session's primary policy list.
 * onCreate picks the policy, then bindListeners wires every section row and records the four
 * expandable rows with their content views in two parallel lists. When toggleSection is called, it
 * opens one section accordion-style, and fillTabContent fills that section's fields from the
 * insured document in SessionData, masking parts of the address and phone. onCreate then installs
 * a static handler, and openInsuredsActivity forwards the policy index to the insureds screen.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.policy.entity.PayerInfo;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyDocument;
import com.daldetro.ebz.policy.entity.PolicyFullInfo;
import com.daldetro.ebz.policy.entity.PolicyDetail3;
import com.daldetro.ebz.policy.entity.PolicyNameValue;
import com.daldetro.ebz.ui.dialog.RatingDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PolicyDetailMessageActivity extends SuperActivity {

	/**
	 * Section header rows that expand in place. Position i pairs with detailViews[i] and with case
	 * i of fillTabContent, so the order of adds in bindListeners fixes which content each header
	 * fills.
	 */
	private List<RelativeLayout> clickLayouts = new ArrayList<RelativeLayout>();

	/**
	 * Collapsible content views, kept parallel to clickLayouts; both lists must stay the same
	 * length because toggleSection walks them with one index.
	 */
	private List<View> detailViews = new ArrayList<View>();

	int policyIndex;
	int selectedIndex;

	String noLoginFlag;
	
	/**
	 * Policy picked from the session list by policyIndex in onCreate; it stays null if onCreate
	 * finishes early.
	 */
	PolicyContract policy;
	
	/**
	 * Loaded lazily from SessionData.getInsured() the first time a section is filled, then reused
	 * for every later section.
	 */
	private PolicyDocument policyInfo;

	private void initView() {
		bindListeners();
		initData();
	}

	/**
	 * Opening section index shows its content and rotates the header's third child forward. It
	 * then collapses any other open section with a reverse rotation and fills the opened section.
	 * Closing only hides the content and rotates back, without refilling. Example: with section 0
	 * open, toggleSection(2) hides 0, shows 2 and fills case 2.
	 */
	void toggleSection(int index) {
		View secondParent = clickLayouts.get(index).getChildAt(2);
		View thirdWeiget = detailViews.get(index);

		if (thirdWeiget.getVisibility() != View.VISIBLE) {
			thirdWeiget.setVisibility(View.VISIBLE);
			AnimationUtil.rotateForward(secondParent);

			for (int j = 0; j < clickLayouts.size(); j++) {
				RelativeLayout otherLayout = clickLayouts.get(j);
				View otherDetail = detailViews.get(j);
				// Skipping the opened index keeps the loop from collapsing the section just made
				// visible.
				if (j == index) {
					continue;
				}
				if (otherDetail.getVisibility() == View.VISIBLE) {
					AnimationUtil.rotateBack(otherLayout.getChildAt(2));
					detailViews.get(j).setVisibility(View.GONE);
				}
			}
			// Filling runs on every open, so each expansion shows the current values of
			// policyInfo.
			fillTabContent(index);
		} else {
			thirdWeiget.setVisibility(View.GONE);
			AnimationUtil.rotateBack(secondParent);
		}
	}

	private void initData() {
	}

	private void fillTabContent(int index) {
		// Without insured data the activity finishes and no section is filled.
		if (policyInfo == null) {
			policyInfo = SessionData.getInsured();
			if (policyInfo == null) {
				finish();
				return;
			}
		}
		// Case numbers follow the order rows were added in bindListeners: 0 policy_info, 1
		// policy_item, 2 bouns, 3 plan.
		switch (index) {
		case 0:
			PolicyFullInfo headerInfo = policyInfo.getHeader();
			((TextView) findViewById(R.id.policy_number)).setText(headerInfo.getPolicyNo());
			((TextView) findViewById(R.id.policy_status)).setText(headerInfo.getStatus());
			((TextView) findViewById(R.id.policy_effectdate)).setText(headerInfo.getEffectiveDate());
			((TextView) findViewById(R.id.policy_enddate)).setText(headerInfo.getEndDate());
			((TextView) findViewById(R.id.policy_yearfeucy)).setText(headerInfo.getDuration());
			((TextView) findViewById(R.id.policy_remind_date)).setText(headerInfo.getNextPayDate());
			((TextView) findViewById(R.id.policy_amount)).setText(headerInfo.getAmount());
			((TextView) findViewById(R.id.policy_accumulate_dividend_amount)).setText(headerInfo.getDivType());
			((TextView) findViewById(R.id.policy_receive_year_alive_pension)).setText(headerInfo.getPaymentAmount());
			break;
		case 1:
			PolicyDetail3 detailInfo = policyInfo.getDetail();
			((TextView) findViewById(R.id.policy_item_task)).setText(detailInfo.getName());
			((TextView) findViewById(R.id.policy_item_number)).setText(detailInfo.getIdNo());
			String adress = detailInfo.getAddress();
			// The address is split on '/': the first part is shown as is and the second goes
			// through MaskUtils.maskLast4Stars. For "A/B" the text is "A/" plus the masked B; with
			// no slash, "A" shows as "A/". A value made only of slashes splits to an empty array
			// and shows empty text, and parts after the second are dropped.
			String[] vals = adress.split("/");
			String three = vals.length < 2 ? "" : MaskUtils.maskLast4Stars(vals[1]);
			((TextView) findViewById(R.id.policy_item_adress)).setText(vals.length < 1 ? "" : vals[0] + "/" + three);
			((TextView) findViewById(R.id.policy_item_idcard)).setText(detailInfo.getIdInfo());
			((TextView) findViewById(R.id.policy_item_phone)).setText(MaskUtils.maskFirst3Last4(detailInfo.getMobile()));
			((TextView) findViewById(R.id.policy_item_bankName)).setText(detailInfo.getFirstContact());
			((TextView) findViewById(R.id.policy_item_account_name)).setText(detailInfo.getName());
			((TextView) findViewById(R.id.policy_item_account)).setText(detailInfo.getFirstContact());
			((TextView) findViewById(R.id.policy_item_phonedw)).setText(detailInfo.getTelephone());
			break;
		case 2:
			PolicyNameValue leftInfo = policyInfo.getAccount();
			// A null account leaves both fields with empty text instead of values from an earlier
			// fill.
			if (leftInfo != null) {
			((TextView) findViewById(R.id.policy_amount_left)).setText(leftInfo.getProvinceBranchName());
			((TextView) findViewById(R.id.policy_amount_plan_end)).setText(leftInfo.getAddress());
			} else {
				((TextView) findViewById(R.id.policy_amount_left)).setText("");
				((TextView) findViewById(R.id.policy_amount_plan_end)).setText("");
			}
			break;
		case 3:
			PayerInfo payerInfo = policyInfo.getExtra();
			String strIdCard = payerInfo.getIdNo();
			String strPhone = payerInfo.getPhone();
			String strName = payerInfo.getAgentName();
			String strAddress = payerInfo.getBelongArea();
			String strZJ = payerInfo.getBranchName();
			// Empty payer fields show a placeholder
			strIdCard = strIdCard == null || strIdCard.equals("") ? "一一" : strIdCard;
			strPhone = strPhone == null || strPhone.equals("") ? "一一" : strPhone;
			strName = strName == null || strName.equals("") ? "一一" : strName;
			strAddress = strAddress == null || strAddress.equals("") ? "一一" : strAddress;
			strZJ = strZJ == null || strZJ.equals("") ? "一一" : strZJ;
			
			((TextView) findViewById(R.id.policy_payer_idcard)).setText(new StringBuilder(strIdCard).toString());
			((TextView) findViewById(R.id.policy_payer_phone)).setText(new StringBuilder(strPhone).toString());
			((TextView) findViewById(R.id.policy_payer_name)).setText(new StringBuilder(strName).toString());
			((TextView) findViewById(R.id.policy_payer_address)).setText(new StringBuilder(strAddress).toString());
			((TextView) findViewById(R.id.policy_payer_zj)).setText(new StringBuilder(strZJ).toString());

			break;
		}
	}

	/**
	 * Each call creates a new RatingDialog and keeps it in loadingDialog so it can be reached
	 * after showing.
	 */
	final void showLoadingDialog() {
		loadingDialog = new RatingDialog(PolicyDetailMessageActivity.this);
		loadingDialog.show();
	}

	RatingDialog loadingDialog;

	/**
	 * Static, so each onCreate that gets past the policy check replaces it with a
	 * PolicyDetailMessageHandler bound to the newest instance.
	 */
	public static Handler handler;

	private void initHandler() {
		handler =  new PolicyDetailMessageHandler(this);
	}

	/**
	 * Only the four expandable rows go into the parallel lists; the other rows get their own
	 * listeners and take no part in toggleSection.
	 */
	private void bindListeners() {
		RelativeLayout section1 = (RelativeLayout) findViewById(R.id.policy_info_layout);
		View content1 = findViewById(R.id.policy_info_content);
		section1.setOnClickListener(new PolicyDetailFirstClickListener(this));
		clickLayouts.add(section1);
		detailViews.add(content1);

		RelativeLayout section2 = (RelativeLayout) findViewById(R.id.policy_item_layout);
		View content2 = findViewById(R.id.policy_item_content);
		section2.setOnClickListener(new PolicyDetailSecondClickListener(this));
		clickLayouts.add(section2);
		detailViews.add(content2);

		RelativeLayout section4 = (RelativeLayout) findViewById(R.id.bouns_layout);
		View content4 = findViewById(R.id.bouns_content);
		section4.setOnClickListener(new PolicyDetailModeTwoClickListener(this));
		clickLayouts.add(section4);
		detailViews.add(content4);

		RelativeLayout section5 = (RelativeLayout) findViewById(R.id.money_layout);
		section5.setOnClickListener(new PolicyDetailModeNoneClickListener(this));
		
		RelativeLayout section6 = (RelativeLayout) findViewById(R.id.plan_layout);
		View content6 = findViewById(R.id.plan_content);
		section6.setOnClickListener(new PolicyDetailModeThreeClickListener(this));
		clickLayouts.add(section6);
		detailViews.add(content6);

		RelativeLayout section7 = (RelativeLayout) findViewById(R.id.doc_layout);
		section7.setOnClickListener(new PolicyDetailEInfoClickListener(this));

		RelativeLayout section8 = (RelativeLayout) findViewById(R.id.contract_layout);
		section8.setOnClickListener(new PolicyDetailHistoryClickListener(this));
		
        RelativeLayout persionInfoAdded = (RelativeLayout)findViewById(R.id.policy_persion_info_layout);
        persionInfoAdded.setOnClickListener(new PolicyDetailAddedClickListener(this));
        
		RelativeLayout section9 = (RelativeLayout) findViewById(R.id.mio_layout);
		section9.setOnClickListener(new MioLogClickListener(this));

		RelativeLayout section10 = (RelativeLayout) findViewById(R.id.manual_pay_layout);
		section10.setOnClickListener(new PaymentHistoryClickListener(this));

		RelativeLayout section3 = (RelativeLayout) findViewById(R.id.hongli_layout);
		section3.setOnClickListener(new HongliQueryClickListener(this));
		RelativeLayout section11 = (RelativeLayout) findViewById(R.id.wanneng_layout);
		section11.setOnClickListener(new WannengQueryClickListener(this));
		
		RelativeLayout lipei_layout = (RelativeLayout) findViewById(R.id.lipei_history_layout);
		lipei_layout.setOnClickListener(new LipeiHistoryClickListener(this));
		
		RelativeLayout wanneng_blance_layout = (RelativeLayout) findViewById(R.id.wanneng_blance_flow_layout);
		wanneng_blance_layout.setOnClickListener(new WannengBalanceClickListener(this));
		
		// Contracts whose system name is nbps or obps, in any letter case, hide the Hongli and
		// Wanneng query rows; a null name leaves them shown.
		String fromWhere = policy.getSysName();
		if ("nbps".equalsIgnoreCase(fromWhere) || "obps".equalsIgnoreCase(fromWhere)) {
			section11.setVisibility(View.GONE);
			section3.setVisibility(View.GONE);
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_policy_detail);
		super.onCreate(savedInstanceState);
		policyIndex = getIntent().getIntExtra("policyIndex", -1);
		noLoginFlag = getIntent().getStringExtra("isnoLogin");
		List<PolicyContract> policyList = SessionData.getPrimaryPolicies();
		// A missing intent extra gives index -1. A missing list or an index past its end shows a
		// load-failure toast and finishes, so initView and initHandler never run.
		if (policyList == null || policyIndex >= policyList.size()) {
			ToastUtils.show(this, R.string.load_failure, ResultType.WRONG);
			finish();
			return;
		} else {
			policy = policyList.get(policyIndex);
		}
		// Must follow the policy assignment because bindListeners reads policy.getSysName().
		initView();
		initHandler();
	}
    
    /**
     * Passes policyIndex on under the same extra key that PolicyInsuredsActivity reads.
     */
    final void openInsuredsActivity(){
    	Intent intent = new Intent(this, PolicyInsuredsActivity.class);
    	intent.putExtra("policyIndex", policyIndex);
    	startActivity(intent);
    }
}
