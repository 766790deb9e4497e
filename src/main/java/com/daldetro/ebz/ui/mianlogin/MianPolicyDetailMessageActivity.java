/*
 * Shows one policy's details as collapsible sections: tapping a section header opens its detail
 * panel, closes any other open one, and fills the opened panel's text views from a PolicyDocument.
 * onCreate sets the layout, then binds header listeners and builds two parallel lists (headers and
 * detail panels), then installs the shared message handler. The header at index n in those lists
 * matches case n in showPolicyDetail, which lazily fetches the policy from SessionData and closes
 * the activity if none is available. Several fields are masked or replaced with a placeholder
 * before display.
 */
package com.daldetro.ebz.ui.mianlogin;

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
import com.daldetro.ebz.policy.entity.PolicyDetail3;
import com.daldetro.ebz.policy.entity.PolicyDocument;
import com.daldetro.ebz.policy.entity.PolicyFullInfo;
import com.daldetro.ebz.policy.entity.PolicyNameValue;
import com.daldetro.ebz.ui.dialog.RatingDialog;

import java.util.ArrayList;
import java.util.List;

public class MianPolicyDetailMessageActivity extends SuperActivity {

	/**
	 * Stays null until the first section is opened; showPolicyDetail then loads it from
	 * SessionData and reuses it for every later section.
	 */
	private PolicyDocument policy;

	private int policyIndex;
	/**
	 * Static, so each new instance replaces it in initHandler and it always points at the handler
	 * of the most recently created activity.
	 */
	public static Handler messageHandler;
	/**
	 * Calls findViewById, so it must run after setContentView, as onCreate does.
	 */
	private void setupViews() {
		bindClickListeners();
		initData();
	}

	/**
	 * Parallel to itemViews: entry i of both lists belongs to the same section, and i is the n
	 * passed to toggleItem and showPolicyDetail.
	 */
	private List<RelativeLayout> itemLayouts = new ArrayList<RelativeLayout>();

	private List<View> itemViews = new ArrayList<View>();

	// Expands the tapped section and collapses any other open one.
	private void toggleItem(int n) {
		// The header's third child is the indicator that rotates forward when its section opens
		// and back when it closes.
		View imageView = itemLayouts.get(n).getChildAt(2);
		View detailView = itemViews.get(n);

		if (detailView.getVisibility() != View.VISIBLE) {
			detailView.setVisibility(View.VISIBLE);
			AnimationUtil.rotateForward(imageView);
			// Every other open section is collapsed and its indicator turned back, so at most one
			// section stays open after an expand.
			for (int i = 0; i < itemLayouts.size(); i++) {
				RelativeLayout layout = itemLayouts.get(i);
				View dView = itemViews.get(i);
				if (i != n) {
					if (dView.getVisibility() == View.VISIBLE) {
						View iView = layout.getChildAt(2);
						AnimationUtil.rotateBack(iView);
						itemViews.get(i).setVisibility(View.GONE);
					}
				}
			}
			// Data is filled only on opening, so each expand re-reads the current policy fields;
			// collapsing leaves the text as it was.
			showPolicyDetail(n);
		} else {
			detailView.setVisibility(View.GONE);
			AnimationUtil.rotateBack(imageView);
		}
	}

	private void initData() {
	}

	void showPolicyDetail(int n) {
		if (policy == null) {
			policy = SessionData.getInsured();
			// With no policy in the session there is nothing to show, so the activity closes and
			// no view is touched.
			if (policy == null) {
				finish();
				return;
			}
		}

		// Cases follow the order headers are added in bindClickListeners: 0 is layout_01, 1 is
		// layout_02, 2 is layout_04, 3 is layout_06; any other n does nothing.
		switch (n) {
		case 0:
			PolicyFullInfo fullInfo = policy.getHeader();
			((TextView) findViewById(R.id.pd_1)).setText(fullInfo.getPolName());
			((TextView) findViewById(R.id.pd_2)).setText(fullInfo.getPolicyNo());
			((TextView) findViewById(R.id.pd_3)).setText(fullInfo.getStatus());
			((TextView) findViewById(R.id.pd_4)).setText(fullInfo.getEffectiveDate());
			((TextView) findViewById(R.id.pd_5)).setText(fullInfo.getEndDate());
			((TextView) findViewById(R.id.pd_6)).setText(fullInfo.getDuration());
			((TextView) findViewById(R.id.pd_7)).setText(fullInfo.getAmount());
			((TextView) findViewById(R.id.pd_8)).setText(fullInfo.getPaymentAmount());
			((TextView) findViewById(R.id.pd_9)).setText(fullInfo.getNextPayDate());
			break;
		case 1:
			PolicyDetail3 detail3 = policy.getDetail();
			((TextView) findViewById(R.id.pd_10)).setText(detail3.getName());
			((TextView) findViewById(R.id.pd_11)).setText(detail3.getApplicantName());

			String premiumText;
			// Example: "A/12345678" splits to two parts, the second is masked, and the text
			// becomes "A/" plus the masked part; "A" alone gives "A/"; "/" splits to an empty
			// array and gives "".
			String[] appliedValues = detail3.getIdInfo().split("/");

			if (appliedValues.length < 2) {
				premiumText = "";
			} else {
				premiumText = MaskUtils.maskLast4Stars(appliedValues[1]);
			}

			if (appliedValues.length < 1) {
				premiumText = "";
			} else {
				premiumText = appliedValues[0] + "/" + premiumText;
			}

			((TextView) findViewById(R.id.pd_12)).setText(premiumText);

			((TextView) findViewById(R.id.pd_13)).setText(detail3.getFirstContact());
			((TextView) findViewById(R.id.pd_14)).setText(MaskUtils.maskFirst3Last4(detail3.getMobile()));
			((TextView) findViewById(R.id.pd_15)).setText(detail3.getIdNo());
			((TextView) findViewById(R.id.pd_16)).setText(detail3.getIdType());
			((TextView) findViewById(R.id.pd_17)).setText(detail3.getBirthday());

			((TextView) findViewById(R.id.pd_18)).setText(detail3.getName());
			break;
		case 2:
			PolicyNameValue account = policy.getAccount();
			// With no account both branch fields are cleared, so no values from an earlier fill
			// remain.
			if (account != null) {
				((TextView) findViewById(R.id.pd_20)).setText(account.getBranchNo());
				((TextView) findViewById(R.id.pd_21)).setText(account.getBranchName());
			} else {
				((TextView) findViewById(R.id.pd_20)).setText("");
				((TextView) findViewById(R.id.pd_21)).setText("");
			}
			break;
		case 3:

			PayerInfo payerInfo = policy.getExtra();

			// A null field is shown with the same placeholder as an empty one.
			String certiNo = payerInfo.getIdNo();
			String cellPhone = payerInfo.getPhone();
			String name = payerInfo.getAgentName();
			String address = payerInfo.getBelongArea();
			String rel = payerInfo.getBelongArea();

			// Placeholder for empty fields
			String show = "一一";
			if (certiNo == null || certiNo.equals("")) {
				certiNo = show;
			}
			if (cellPhone == null || cellPhone.equals("")) {
				cellPhone = show;
			}
			if (name == null || name.equals("")) {
				name = show;
			}
			if (address == null || address.equals("")) {
				address = show;
			}
			if (rel == null || rel.equals("")) {
				rel = show;
			}

			((TextView) findViewById(R.id.pd_22)).setText(certiNo + "");
			((TextView) findViewById(R.id.pd_23)).setText(cellPhone + "");
			((TextView) findViewById(R.id.pd_24)).setText(name + "");
			((TextView) findViewById(R.id.pd_25)).setText(address + "");
			((TextView) findViewById(R.id.pd_26)).setText(rel + "");
			break;
		default:
			break;
		}

	}

	RatingDialog dialog;
	int selectedIndex;

	final void showDialog() {
		dialog = new RatingDialog(this);
		dialog.show();
	}

	private void initHandler() {
		// Replaces the static handler each time an instance is created.
		messageHandler = new ProgressDismissHandler(this);
	}

	private void bindClickListeners() {
		// Only headers with a detail panel are added to the lists; layout_05, 07, 00 and 08 get
		// listeners but no list slot, so their taps never map to a section index.
		RelativeLayout baseInfo = (RelativeLayout) findViewById(R.id.pdaii_layout_01);
		View detail1 = findViewById(R.id.pdaii_detail_01);
		baseInfo.setOnClickListener(new PolicyDetailClickListener(this));

		itemLayouts.add(baseInfo);
		itemViews.add(detail1);

		RelativeLayout baseInfo2 = (RelativeLayout) findViewById(R.id.pdaii_layout_02);
		View detail2 = findViewById(R.id.pdaii_detail_02);
		baseInfo2.setOnClickListener(new PolicyDetailTab1Listener(this));

		itemLayouts.add(baseInfo2);
		itemViews.add(detail2);

		RelativeLayout baseInfo3 = (RelativeLayout) findViewById(R.id.pdaii_layout_04);
		View detail3 = findViewById(R.id.pdaii_detail_04);
		baseInfo3.setOnClickListener(new PolicyDetailTab2Listener(this));

		itemLayouts.add(baseInfo3);
		itemViews.add(detail3);

		RelativeLayout baseInfo5 = (RelativeLayout) findViewById(R.id.pdaii_layout_05);
		baseInfo5.setOnClickListener(new PolicyDetailTabResetListener(this));

		RelativeLayout baseInfo6 = (RelativeLayout) findViewById(R.id.pdaii_layout_06);
		View detail5 = findViewById(R.id.pdaii_detail_06);
		baseInfo6.setOnClickListener(new PolicyDetailTab3Listener(this));

		itemLayouts.add(baseInfo6);
		itemViews.add(detail5);

		RelativeLayout baseInfo7 = (RelativeLayout) findViewById(R.id.pdaii_layout_07);
		baseInfo7.setOnClickListener(new PolicyDetailNoopListener1(this));

		RelativeLayout baseInfo00 = (RelativeLayout) findViewById(R.id.pdaii_layout_00);
		baseInfo00.setOnClickListener(new PolicyDetailNoopListener2(this));

		RelativeLayout baseInfo8 = (RelativeLayout) findViewById(R.id.pdaii_layout_08);
		baseInfo8.setOnClickListener(new PolicyDetailNoopListener3(this));

	}

	final void refreshView() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before the superclass onCreate, so the views exist by the time it and
		// setupViews run.
		setContentView(R.layout.activity_policy_detail_all_info);
		super.onCreate(savedInstanceState);
		// Falls back to -1 when the starting intent carries no "policyIndex" extra.
		policyIndex = getIntent().getIntExtra("policyIndex", -1);
		setupViews();
		initHandler();
	}

}
