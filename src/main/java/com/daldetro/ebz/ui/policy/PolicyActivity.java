/*
 * Shows the signed-in user's insurance policies in a pull-down list, with its behaviour chosen by
 * the "method" intent extra: null for the general list, "L" for loans and "R" for repayments.
 * onCreate builds the views, adapter, listeners, handler and popup menus, and initPopupMenus
 * starts the first load. A loaded list arrives either through onPolicyListLoaded, from query tasks
 * that are given callback objects wrapping this activity, or from cached SessionData lists through
 * refreshList. Both paths split the contracts into allPolicies and filteredPolicies (state equal
 * to PolicyContract.kType), and displayedPolicies points at one of them according to isFirstTab.
 * Selecting a policy runs the binding tasks, and then checkPendingAndProceed and proceedAction
 * route by method and actionType to a trial task or another screen.
 */
package com.daldetro.ebz.ui.policy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.constant.CommonConstants;
import com.daldetro.ebz.common.menu.BottomMenuAdapter;
import com.daldetro.ebz.common.menu.PopupMenu;
import com.daldetro.ebz.common.menu.TopMenuAdapter;
import com.daldetro.ebz.common.pulldown.PullDownListener;
import com.daldetro.ebz.common.pulldown.PullDownView;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.PolicyTextUtils;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.AnimationUtil;
import com.daldetro.ebz.common.util.PurseUtils;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.storage.PreferenceStore;
import com.daldetro.ebz.policy.list.PolicySearchAdapter;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyRisk;
import com.daldetro.ebz.policy.entity.record.PolicyItem;
import com.daldetro.ebz.policy.task.AddBindingStepOneTask;
import com.daldetro.ebz.policy.task.AddBindingStepTwoTask;
import com.daldetro.ebz.policy.task.PolicyDetailTask;
import com.daldetro.ebz.policy.task.PolicyQueryByMethodTask;
import com.daldetro.ebz.policy.detail.binding.AddRelatedPoliciesTask;
import com.daldetro.ebz.policy.task2.FirstLoginPurseTask;
import com.daldetro.ebz.policy.task2.LoanTrialTask;
import com.daldetro.ebz.policy.task2.PurseQueryTask;
import com.daldetro.ebz.policy.task2.RepayTrialTask;
import com.daldetro.ebz.policy.task2.UpdatePurseStatusTask;
import com.daldetro.ebz.ui.chargebypolicy.PolicyChargeStepOneActivity;
import com.daldetro.ebz.ui.policy.binding.TestCodePolicyActivity2;
import com.daldetro.ebz.ui.policy.change.PolicyChangeActivity;
import com.daldetro.ebz.ui.policy.charge.PolicyChargeAboutActivity;
import com.daldetro.ebz.ui.dialog.PromptDialog;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also acts as the PullDownListener of its own PullDownView: pulling down calls onRefresh, which
 * forces a fresh query, while onLoadMore does nothing.
 */
public class PolicyActivity extends SuperActivity implements
		PullDownListener {

	/**
	 * Built in initPopupMenus and shown or dismissed by onMenuOpened.
	 */
	PopupMenu menuPopup;

	private TopMenuAdapter topMenuAdapter;
	private BottomMenuAdapter bottomMenuAdapter;
	/**
	 * Set to the newest instance in onCreate so other classes can reach the running activity;
	 * nothing in this class clears it.
	 */
	public static PolicyActivity instance = null;
	EditText searchEdit;
	PolicySearchAdapter searchAdapter;
	LinearLayout searchHistoryLayout;
	private ListView searchResultList;
	private Button searchButton;
	private TextView summaryText;
	private TextView textLink1;
	private TextView textLink2;
	private Button topButton;
	private Button addButton;
	private LinearLayout tabLayout;
	private View bottomLayout;
	private LinearLayout emptyLayout;
	Button loanTabButton;
	Button repayTabButton;
	/**
	 * Backs the list adapter and is the list that selectedIndex indexes. After a load it is the
	 * same object as filteredPolicies or allPolicies, so clearing it also clears whichever of
	 * those it currently points to.
	 */
	List<PolicyContract> displayedPolicies;
	/**
	 * Holds only the contracts whose state equals PolicyContract.kType; it is rebuilt as a new
	 * list by filterRepayablePolicies.
	 */
	List<PolicyContract> filteredPolicies;
	/**
	 * A fresh copy of the whole loaded list, rebuilt on every load; updateSummary and
	 * updateVisibility count it.
	 */
	List<PolicyContract> allPolicies;
	/**
	 * Position in displayedPolicies, that is in the current tab's view, and not in allPolicies or
	 * in any SessionData list.
	 */
	int selectedIndex;
	private PullDownView pullDownView;
	private ListView policyListView;
	Button footerButton;
	/**
	 * The same list object that SessionData keeps as its pending ids; onDestroy writes it back to
	 * preferences.
	 */
	List<String> searchHistory;
	PolicyListAdapter policyAdapter;
	/**
	 * Picks the branch of proceedAction when method is null: "X" opens the detail screen, "Y" the
	 * charge screen, "Z" the change screen and "XU" renewal payment. Any other value does nothing.
	 */
	String actionType = "X";
	/**
	 * When true, checkPendingAndProceed shows the confirmation dialog even if no related loan
	 * policy was added; selectPolicy resets it.
	 */
	boolean needCheck = false;

	/**
	 * Static and replaced by each onCreate. The binding flow sends it message 0 before it
	 * continues.
	 */
	public static Handler handler;
	/**
	 * The "nologin" extra; when it is non-null the first load uses mode 3 instead of mode 1.
	 */
	private String noLoginFlag;
	String method;
	private View footerView;
	private View chargeFooterView;
	String policyBusType;
	/**
	 * Set by onPolicyCheckResult when a related policy of term code "L" was added successfully,
	 * which makes checkPendingAndProceed show a prompt.
	 */
	private boolean confirmPending = false;
	/**
	 * Unbound policies that share the selected policy's bus type and pol type; selectPolicy
	 * rebuilds the list on each selection and onActivityResult passes it on.
	 */
	List<PolicyItem> relatedPolicies = new ArrayList<PolicyItem>();
	/**
	 * True shows filteredPolicies and false shows allPolicies; every reload uses it to pick which
	 * list displayedPolicies points at.
	 */
	boolean isFirstTab;

	/**
	 * Mode 2 always runs a query, and onRefresh uses it. Mode 1 reuses a cached SessionData list
	 * when the list is non-empty and queries otherwise. Any other mode (3 here) always queries.
	 * For example, with method "L" and an empty lapsed list, mode 1 queries through
	 * PolicyDataCallback; with two cached lapsed policies it calls refreshList without any network
	 * call.
	 */
	void loadPolicyList(int howFrom) {
		// Resets the session message that onPolicyListLoaded shows as a toast, so a message left
		// over from an earlier load is not shown again.
		SessionData.setCurrentCity("");
		if (howFrom == 2) {
			PolicyQueryByMethodTask policyDeleteTask = new PolicyQueryByMethodTask(
					this, new PolicyQueryCallback(this), howFrom, method);
			policyDeleteTask.execute();
		} else if (howFrom == 1) {
			// With a method other than "L" or "R", mode 1 goes straight to refreshList, and that
			// method reads the pending list, even when that list is empty.
			if (method != null) {

				if (method.equals("L")
						&& (SessionData.getLapsedPolicies() == null || SessionData
								.getLapsedPolicies().size() < 1)) {

					PolicyQueryByMethodTask policyQueryByMethodTask = new PolicyQueryByMethodTask(
							this, new PolicyDataCallback(this), howFrom, method);
					policyQueryByMethodTask.execute();

				} else if (method.equals("R")
						&& (SessionData.getStoppedPolicies() == null || SessionData
								.getStoppedPolicies().size() < 1)) {
					PolicyQueryByMethodTask policyQueryByMethodTask = new PolicyQueryByMethodTask(
							this, new PolicyDataCallback2(this), howFrom,
							method);
					policyQueryByMethodTask.execute();
				} else {
					refreshList();
				}
			} else {
				if (SessionData.getPendingPolicies() != null
						&& SessionData.getPendingPolicies().size() > 0) {
					refreshList();

				} else {

					PolicyQueryByMethodTask policyQueryByMethodTask = new PolicyQueryByMethodTask(
							this, new PolicyDataCallback3(this), howFrom,
							method);
					policyQueryByMethodTask.execute();
				}
			}

		} else {
			PolicyQueryByMethodTask policyQueryByMethodTask = new PolicyQueryByMethodTask(
					this, new PolicyDataCallback4(this), howFrom, method);
			policyQueryByMethodTask.execute();
		}
	}

	/**
	 * The greeting uses the name from FiveElements when it is non-empty and otherwise the mobile
	 * number. The wording depends on method and on whether allPolicies is empty. For example, with
	 * method "R", a name set and three policies, the text reads "尊敬的<name>，您共有3份保单". If both name
	 * and mobile are empty, the text is left unchanged.
	 */
	private void updateSummary(TextView summaryTextView) {
		UserInfo user = AppContext.getCurrentUser();
		if (user != null) {
			FiveElements userinfo = user.getFiveElements();
			String cnName = "";
			if (userinfo != null) {
				cnName = userinfo.getName();
			}
			String phoneNumber = user.getMobile();
			if (method != null && method.equals("L")) {
				if (!TextUtils.isEmpty(cnName)
						&& (allPolicies == null || allPolicies.size() <= 0)) {
					summaryTextView.setText("尊敬的" + cnName + "，您没有可借款的保单");
				} else if (!TextUtils.isEmpty(cnName) && allPolicies != null
						&& allPolicies.size() > 0) {
					summaryTextView.setText("尊敬的" + cnName + "，您共有"
							+ allPolicies.size() + "份保单");
				} else if (!TextUtils.isEmpty(phoneNumber)
						&& (allPolicies == null || allPolicies.size() <= 0)) {
					summaryTextView.setText("尊敬的" + phoneNumber + "，您没有可借款的保单");
				} else if (!TextUtils.isEmpty(phoneNumber)
						&& (allPolicies != null || allPolicies.size() > 0)) {
					summaryTextView.setText("尊敬的" + phoneNumber + "，您共有"
							+ allPolicies.size() + "份保单");
				}

			} else if (method != null && method.equals("R")) {
				if (!TextUtils.isEmpty(cnName)
						&& (allPolicies == null || allPolicies.size() <= 0)) {
					summaryTextView.setText("尊敬的" + cnName + "，您没有可还款的保单");
				} else if (!TextUtils.isEmpty(cnName) && allPolicies != null
						&& allPolicies.size() > 0) {
					summaryTextView.setText("尊敬的" + cnName + "，您共有"
							+ allPolicies.size() + "份保单");
				} else if (!TextUtils.isEmpty(phoneNumber)
						&& (allPolicies == null || allPolicies.size() <= 0)) {
					summaryTextView.setText("尊敬的" + phoneNumber + "，您没有可还款的保单");
				} else if (!TextUtils.isEmpty(phoneNumber)
						&& (allPolicies != null || allPolicies.size() > 0)) {
					summaryTextView.setText("尊敬的" + phoneNumber + "，您共有"
							+ allPolicies.size() + "份保单");
				}

			} else {
				if (!TextUtils.isEmpty(cnName)
						&& (allPolicies == null || allPolicies.size() <= 0)) {
					summaryTextView.setText("尊敬的" + cnName + "，您尚未绑定保单");
				} else if (!TextUtils.isEmpty(cnName) && allPolicies != null
						&& allPolicies.size() > 0) {
					summaryTextView.setText("尊敬的" + cnName + "，您共有"
							+ allPolicies.size() + "份保单");
				} else if (!TextUtils.isEmpty(phoneNumber)
						&& (allPolicies == null || allPolicies.size() <= 0)) {
					summaryTextView.setText("尊敬的" + phoneNumber + "，您尚未绑定保单");
				} else if (!TextUtils.isEmpty(phoneNumber)
						&& (allPolicies != null || allPolicies.size() > 0)) {
					summaryTextView.setText("尊敬的" + phoneNumber + "，您共有"
							+ allPolicies.size() + "份保单");
				}
			}
		} else {
			// Text used when no user is signed in.
			summaryTextView.setText("尊敬的用户,您尚未绑定保单");
		}
	}

	/**
	 * Starts binding the chosen contract. It resets the flags, refuses a pol type "L" contract
	 * whose bus type is already among the session's selected ids, and collects the related unbound
	 * policies. It then runs AddBindingStepOneTask, whose callback receives both the PolicyItem
	 * built here and the original contract.
	 */
	void selectPolicy(PolicyContract policyContract, String busType) {
		relatedPolicies.clear();
		needCheck = false;
		confirmPending = false;
		// Selected ids are reset to an empty list in each onCreate, so this check starts empty
		// whenever the screen is created.
		if (SessionData.getSelectedIds().contains(busType)
				&& policyContract.getPolType().equals("L")) {
			ToastUtils.show(PolicyActivity.this,
					R.string.pub_suspiciousMobile, ResultType.WRONG);
			return;
		}

		PolicyItem tempItem = new PolicyItem(
				policyContract.getProductName(),
				policyContract.getPolicyNo(),
				policyContract.getPolCode(),
				policyContract.getBranchNo(),
				policyContract.getHolderName(),
				policyContract.getState(),
				policyContract.getPolType(),
				busType,
				policyContract.getCustType());
		// The selected contract itself is also collected when it appears in allPolicies unbound.
		// onActivityResult later removes the entry whose policy number comes back from
		// verification.
		for (int i = 0; i < allPolicies.size(); i++) {

			PolicyContract selectPolicy = allPolicies.get(i);
			String tempBusType = PolicyTextUtils.getPolicyText(
					selectPolicy.getCustType(),
					selectPolicy);
			// Bus types are compared as computed by PolicyTextUtils from each contract's cust
			// type, so they match the busType text the caller passed in.
			if (!selectPolicy.isBound() && busType.equals(tempBusType)) {
				if (policyContract.getPolType() != null
						&& policyContract.getPolType().equals("S")) {
					if (selectPolicy.getPolType() != null
							&& selectPolicy.getPolType().equals("S")) {

						PolicyItem item = new PolicyItem(
								selectPolicy.getProductName(),
								selectPolicy.getPolicyNo(),
								selectPolicy.getPolCode(),
								selectPolicy.getBranchNo(),
								selectPolicy.getHolderName(),
								selectPolicy.getState(),
								selectPolicy.getPolType(),
								busType,
								selectPolicy.getCustType());
						relatedPolicies.add(item);
					}
				} else if (policyContract.getPolType() != null
						&& policyContract.getPolType().equals("L")) {
					if (selectPolicy.getPolType() != null
							&& selectPolicy.getPolType().equals("L")) {
						PolicyItem item = new PolicyItem(
								selectPolicy.getProductName(),
								selectPolicy.getPolicyNo(),
								selectPolicy.getPolCode(),
								selectPolicy.getBranchNo(),
								selectPolicy.getHolderName(),
								selectPolicy.getState(),
								selectPolicy.getPolType(),
								busType,
								selectPolicy.getCustType());
						relatedPolicies.add(item);
					}
				}
			}
		}

		// The current user's identity-auth value is sent as the third task argument, after the
		// policy number and an empty string; the user must be signed in.
		String phoneNumber = AppContext.getCurrentUser().getIdentityAuth();
		AddBindingStepOneTask addBindingTask = new AddBindingStepOneTask(
				this,
				new PolicyDetailCallback(this, tempItem,
						policyContract));
		addBindingTask.execute(policyContract.getPolicyNo(),
				"",
				phoneNumber,
				policyContract.getBranchNo(),
				policyContract.getPolCode());

	}

	/**
	 * Removes the first contract with this policy number from the session's primary list itself,
	 * not from a copy, and then rebuilds both views and the tab button backgrounds. With no
	 * session list the activity finishes. The summary and visibility are not refreshed here.
	 */
	void removePolicy(String policyNo) {
		List<PolicyContract> policies = SessionData.getPrimaryPolicies();
		if (policies != null) {

			for (int i = 0; i < policies.size(); i++) {
				PolicyContract item = policies.get(i);
				if (item.getPolicyNo().equals(policyNo)) {
					policies.remove(i);

					break;
				}
			}
			// A copy, so later reassignments of displayedPolicies do not change the session list.
			displayedPolicies = new ArrayList<PolicyContract>(policies);
			filterRepayablePolicies(displayedPolicies);
			allPolicies = new ArrayList<PolicyContract>();
			allPolicies.addAll(displayedPolicies);

			// The selected tab takes the "_1" background and the other tab the "_0" one.
			if (isFirstTab) {
				displayedPolicies = filteredPolicies;
				loanTabButton
						.setBackgroundResource(R.drawable.ebz_change_left_1);
				repayTabButton
						.setBackgroundResource(R.drawable.ebz_change_right_0);

			}
			if (!isFirstTab) {
				displayedPolicies = allPolicies;
				repayTabButton
						.setBackgroundResource(R.drawable.ebz_change_right_1);
				loanTabButton
						.setBackgroundResource(R.drawable.ebz_change_left_0);
			}
			policyAdapter.notifyDataSetChanged();
		} else {
			PolicyActivity.this.finish();
		}
	}

	/**
	 * Builds the argument array for AddBindingStepTwoTask: policyType, an empty string, "Y", then
	 * id number, birthday, id type, name and gender from the user's FiveElements. It requires a
	 * signed-in user with FiveElements.
	 */
	void queryPolicyList(String policyType, String policyNo) {
		FiveElements userinfo = AppContext.getCurrentUser().getFiveElements();
		String strUserInfo[] = { policyType, "", "Y", userinfo.getIdNo(), userinfo.getBirthday(), userinfo.getIdType(),
				userinfo.getName(), userinfo.getGender() };
		AddBindingStepTwoTask addBindingStatusTask = new AddBindingStepTwoTask(
				PolicyActivity.this,
				new PolicyStatusCallback(PolicyActivity.this, policyNo, policyType));
		addBindingStatusTask.execute(strUserInfo);

	}

	/**
	 * Replaces filteredPolicies with a new list of the contracts whose state equals
	 * PolicyContract.kType, and leaves the input unchanged. An empty input gives an empty list.
	 */
	private void filterRepayablePolicies(List<PolicyContract> policies) {
		filteredPolicies = new ArrayList<PolicyContract>();
		for (int i = 0; i < policies.size(); i++) {
			PolicyContract contract = policies.get(i);
			if (PolicyContract.kType.equals(contract.getState())) {
				filteredPolicies.add(contract);
			}

		}
		return;

	}

	/**
	 * Priority is dividend, then investment-linked, then universal, then the default name. For
	 * example, a policy that is not dividend or investment-linked but is universal returns
	 * wannengName.
	 */
	String getPolicyStatus(int index) {
		String result = PolicyContract.putongName;
		Boolean bDHL = displayedPolicies.get(index).isDividend();
		Boolean bTRB = displayedPolicies.get(index).isInvestmentLinked();
		Boolean bSavings = displayedPolicies.get(index).isUniversal();

		if (bDHL)
			result = PolicyContract.fenhongName;
		else if (bTRB)
			result = PolicyContract.toulianName;
		else if (bSavings)
			result = PolicyContract.wannengName;

		return result;
	}

	/**
	 * Shows a one-button dialog whose confirm listener is AlertConfirmListener.
	 */
	void showAlertMessage(String message) {
		DialogUtils.showConfirmDialog(this, message, new AlertConfirmListener(this));
	}

	/**
	 * With a known policy mobile, it shows a toast and opens the verification screen with request
	 * code 1. That screen's result comes back to onActivityResult. Without one, binding cannot go
	 * on and only a toast is shown.
	 */
	void showMobileMismatch(String caseBindPhone, String policyNumber) {
		if (!TextUtils.isEmpty(caseBindPhone)) {
			ToastUtils.show(PolicyActivity.this, "该保单的手机号码是"
					+ caseBindPhone + "，与身份认证手机号不符", null);
			Intent resultIntent = new Intent(PolicyActivity.this,
					TestCodePolicyActivity2.class);

			resultIntent.putExtra("mobile", caseBindPhone);
			resultIntent.putExtra("polNo", policyNumber);
			startActivityForResult(resultIntent, 1);

		} else {
			ToastUtils.show(PolicyActivity.this, "保单上未留存手机号码，无法绑定保单，请携带有效身份证件前往柜面办理",
					ResultType.WRONG);

		}
	}

	/**
	 * Compares the argument with each item's policy number and removes only the first match.
	 */
	private void removeSelectedPolicy(String busType) {
		for (int i = 0; i < relatedPolicies.size(); i++) {
			PolicyItem selectPolicy = relatedPolicies.get(i);
			if (selectPolicy.getPolicyNo().equals(busType)) {
				relatedPolicies.remove(i);
				break;
			}

		}
	}

	/**
	 * Load-more is not triggered automatically, and onLoadMore is empty.
	 */
	private void initPullDown() {
		pullDownView.setAutoLoadMore(false);
	}

	/**
	 * Finds every view, prepares the empty lists and the search history, and attaches the footer.
	 * The lists start empty so updateVisibility and the adapter never see null before the first
	 * load.
	 */
	private void initViews() {
		displayedPolicies = new ArrayList<PolicyContract>();
		filteredPolicies = new ArrayList<PolicyContract>();
		allPolicies = new ArrayList<PolicyContract>();
		topButton = (Button) findViewById(R.id.policy_top_button);
		emptyLayout = (LinearLayout) findViewById(R.id.policy_no_result);
		summaryText = (TextView) findViewById(R.id.policy_summary);
		addButton = (Button) findViewById(R.id.policy_add_button);
		tabLayout = (LinearLayout) findViewById(R.id.policy_loan_repay_layout);
		loanTabButton = (Button) findViewById(R.id.policy_tab_left);
		repayTabButton = (Button) findViewById(R.id.policy_tab_right);
		// The first tab, the kType-filtered list, is the default view.
		isFirstTab = true;
		bottomLayout = (LinearLayout) findViewById(R.id.policy_bottom_layout);

		searchEdit = (EditText) findViewById(R.id.policy_search_edit);
		searchHistoryLayout = (LinearLayout) findViewById(R.id.policy_search_history_layout);
		searchResultList = (ListView) findViewById(R.id.policy_search_list);
		searchButton = (Button) findViewById(R.id.policy_search_button);
		textLink1 = (TextView) findViewById(R.id.policy_no_result_text_link_1);
		textLink2 = (TextView) findViewById(R.id.policy_no_result_text_link_2);

		// Loan and repay screens show the two tabs and hide the bottom bar.
		if (method != null && (method.equals("L") || method.equals("R"))) {
			tabLayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.GONE);

		}

		if (method != null) {
			method.equals("L");
		}
		// Stored search history is pushed into SessionData, so the session and the search adapter
		// share one list.
		List<String> ids = PreferenceStore.loadSearchHistory(PolicyActivity.this);
		SessionData.setPendingIds(ids);

		// When nothing is stored, a new empty list is made and stored in the session as well, so
		// both still refer to the same object.
		if (SessionData.getPendingIds() != null
				&& SessionData.getPendingIds().size() > 0) {
			searchHistory = SessionData.getPendingIds();

		} else {
			searchHistory = new ArrayList<String>();
			SessionData.setPendingIds(searchHistory);

		}

		searchAdapter = new PolicySearchAdapter(searchHistory, this,
				searchEdit, searchHistoryLayout);
		searchResultList.setAdapter(searchAdapter);
		pullDownView = (PullDownView) findViewById(R.id.policy_list_view);
		pullDownView.setOnPullDownListener(PolicyActivity.this);
		policyListView = pullDownView.getListView();
		policyListView.setDivider(null);
		policyListView.setCacheColorHint(0);
		policyListView.setBackgroundColor(Color.TRANSPARENT);
		policyListView.setSelector(R.color.translucent);
		footerView = LayoutInflater.from(this).inflate(
				R.layout.ebz_ensurancelist_warm_tips, null);
		chargeFooterView = LayoutInflater.from(this).inflate(
				R.layout.ebz_ensurancelist_warm_tips_2, null);
		footerButton = (Button) footerView
				.findViewById(R.id.test_policy_footer_button);
		// The footer button is hidden on loan and repay screens.
		if (method != null && (method.equals("L") || method.equals("R"))) {
			footerButton.setVisibility(View.GONE);
		}
		// The general list gets the footer that holds the trial button. Other screens get the
		// charge footer and start with the empty layout hidden.
		if (method == null) {
			policyListView.addFooterView(footerView);
		} else {
			emptyLayout.setVisibility(View.GONE);
			policyListView.addFooterView(chargeFooterView);
		}
		pullDownView.setRefreshEnabled(true);
		pullDownView.setLoadMoreEnabled(true);

	}

	/**
	 * Visibility rules run in order and the last one wins. Identity auth "Y" shows the bottom bar
	 * and footer button. "N" hides them unless pending policies exist. Method "L", "R" or "P" then
	 * hides them in every case. For example, auth "N" with two pending policies and method null
	 * leaves both visible. The add button is only ever hidden here.
	 */
	private void updateButtons() {
		updateSummary(summaryText);
		String isBinding = AppContext.getCurrentUser().getIdentityAuth();
		if ("Y".equals(isBinding)) {
			addButton.setVisibility(View.GONE);
		}

		if ("Y".equals(isBinding)) {
			bottomLayout.setVisibility(View.VISIBLE);
			footerButton.setVisibility(View.VISIBLE);
		} else if ("N".equals(isBinding)) {
			bottomLayout.setVisibility(View.GONE);
			footerButton.setVisibility(View.GONE);
			if (SessionData.getPendingPolicies() != null
					&& SessionData.getPendingPolicies().size() > 0) {
				bottomLayout.setVisibility(View.VISIBLE);
				footerButton.setVisibility(View.VISIBLE);
			}

		}
		if (method != null
				&& (method.equals("L") || method.equals("R") || method
						.equals("P"))) {

			footerButton.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);

		}

		addButton.setOnClickListener(new PolicyActivityOperationClickListener(this));
	}

	/**
	 * Requires initViews first, since policyListView comes from the pull-down view.
	 */
	private void initAdapter() {
		policyAdapter = new PolicyListAdapter(this);
		policyListView.setAdapter(policyAdapter);
	}

	/**
	 * The top menu holds a single close item with id 0. The bottom menu holds six icon items whose
	 * ids 3, 1, 2, 4, 6, 5 follow display order. It also starts the first load, so the load runs
	 * after the views, adapter and handler are ready.
	 */
	private void initPopupMenus() {
		List topList = new ArrayList();
		PolicyPopupCloseHolder closeHolder = new PolicyPopupCloseHolder(this);
		closeHolder.setMenuId(0);
		topList.add(closeHolder);
		topMenuAdapter = new TopMenuAdapter(this, R.layout.ebz_policy_menu_tab,
				topList);

		List bottomList = new ArrayList();
		PolicyIconHolder refreshHolder = new PolicyIconHolder(this);

		refreshHolder.setIconRes(R.drawable.ebz_policy_listmenu_btnn);
		refreshHolder.setMenuId(3);
		bottomList.add(refreshHolder);

		PolicyIconHolder bindHolder = new PolicyIconHolder(this);
		bindHolder.setIconRes(R.drawable.ebz_policy_listmenu_btnjh);
		bindHolder.setMenuId(1);
		bottomList.add(bindHolder);

		PolicyIconHolder claimHolder = new PolicyIconHolder(this);
		claimHolder.setIconRes(R.drawable.ebz_policy_listmenu_btnlp);
		claimHolder.setMenuId(2);
		bottomList.add(claimHolder);

		PolicyIconHolder phoneHolder = new PolicyIconHolder(this);
		phoneHolder.setIconRes(R.drawable.ebz_policy_listmenu_btnkh);
		phoneHolder.setMenuId(4);
		bottomList.add(phoneHolder);

		PolicyIconHolder helpHolder = new PolicyIconHolder(this);
		helpHolder.setIconRes(R.drawable.ebz_policy_listmenu_btnew);
		helpHolder.setMenuId(6);
		bottomList.add(helpHolder);

		PolicyIconHolder homeHolder = new PolicyIconHolder(this);
		homeHolder.setIconRes(R.drawable.ebz_policy_listmenu_btnrx);
		homeHolder.setMenuId(5);
		bottomList.add(homeHolder);
		bottomMenuAdapter = new BottomMenuAdapter(this,
				R.layout.ebz_policy_menu_item, bottomList);

		menuPopup = new PopupMenu(this, 1, getResources().getDrawable(
				R.drawable.ebz_pub_list_meunbg1), R.style.policy_activity);
		menuPopup.update();
		menuPopup.setTopMenu(topMenuAdapter, null);
		menuPopup.setBottomMenu(bottomMenuAdapter, null, 3);

		// Without the nologin extra, mode 1 may serve a cached SessionData list.
		if (noLoginFlag != null) {
			loadPolicyList(3);
		} else {
			loadPolicyList(1);
		}
	}

	/**
	 * Each listener wraps this activity and acts on its fields.
	 */
	private void bindListeners() {
		topButton.setOnClickListener(new ToggleAllPoliciesListener(this));

		loanTabButton.setOnClickListener(new PolicyTabLeftClickListener(this));

		repayTabButton.setOnClickListener(new PolicyTabRightClickListener(this));

		footerButton.setOnClickListener(new BorrowTrialClickListener(this));

		searchEdit.setOnClickListener(new ToggleSearchPanelListener(this));

		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		searchEdit.setOnFocusChangeListener(new SearchFocusChangeListener(this));

		searchButton
				.setOnClickListener(new ClearSearchHistoryListener(this));

		textLink1.setOnClickListener(new ClearSearchTextListener(this));

		textLink2.setOnClickListener(new EmptyClickListener(this));

	}

	/**
	 * Replaces the static handler, so messages go to the newest instance.
	 */
	private void initHandler() {
		handler = new PolicyActivityHandler(this);
	}

	/**
	 * With policies, it shows the list and bottom bar and removes the charge footer on method
	 * screens. With none, the empty layout appears only on the general list. The final block alone
	 * decides tabLayout: it is visible only for "L" or "R", and those screens also hide the bottom
	 * bar.
	 */
	private void updateVisibility() {
		if (allPolicies.size() > 0) {
			tabLayout.setVisibility(View.VISIBLE);
			pullDownView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.VISIBLE);
			if (method != null) {
				policyListView.removeFooterView(chargeFooterView);
			}
		} else {
			tabLayout.setVisibility(View.GONE);
			policyListView.setCacheColorHint(0);
			if (method == null) {
				emptyLayout.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.GONE);
			}

			bottomLayout.setVisibility(View.GONE);
		}
		tabLayout.setVisibility(View.GONE);

		if (method != null && (method.equals("L") || method.equals("R"))) {
			tabLayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.GONE);
		} else {
			tabLayout.setVisibility(View.GONE);

		}
	}

	/**
	 * needCheck turns into confirmPending. A pending confirmation sets the user's policy update
	 * flag to "1" and shows a prompt, whose listeners decide what follows. Otherwise it goes
	 * straight to proceedAction.
	 */
	final void checkPendingAndProceed() {
		if (needCheck) {
			confirmPending = true;
		}
		if (confirmPending) {
			AppContext.getCurrentUser().setPolicyUpdateFlag("1");
			PromptDialog p = new PromptDialog(this,
					new PromptConfirmListener(this),
					new PromptCancelListener(this));
			p.show();

		} else {
			proceedAction();
		}
	}

	/**
	 * Reads displayedPolicies at selectedIndex, so the index must be valid for the current tab.
	 * Loan and repay screens run their checks and return. Other screens branch on actionType.
	 */
	final void proceedAction() {
		if (method != null && (method.equals("L") || method.equals("R"))) {
			PolicyContract policy = displayedPolicies.get(selectedIndex);
			String custType = policy.getCustType();
			String policyType = policy.getPolType();
			String state = policy.getState();
			String policyId = policy.getPolicyNo();
			String branchNo = policy.getBranchNo();
			String polCode = policy.getPolCode();
			UserInfo user = AppContext.getCurrentUser();

			// A loan needs custType "3", auth level 4 or higher, policy type "L" and state
			// kType. Each failed check shows its own alert, and the list index is passed to the
			// trial task as a string.
			if (method.equals("L")) {
				if ("3".equals(custType)) {
					if (user.getLevel() >= 4) {
						if (policyType.equals("L")
								&& state
										.equals(PolicyContract.kType)) {
							LoanTrialTask loanTrialTask = new LoanTrialTask(
									PolicyActivity.this,
									new JieKuanCallback2(
											PolicyActivity.this));
							loanTrialTask
									.execute(policyId, selectedIndex + "");
						} else {
							showAlertMessage("您选定的保单无法申请借款，如有疑问请致电4000000000");
						}
					} else {
						showAlertMessage("您暂时不能自助办理保单借款业务，如需办理，请前往我公司柜面申请相应的权限。");
					}
				} else {
					showAlertMessage("投保人与被保险人不是同一人，无法自助办理保单借款业务。仍有疑问，请咨询4000000000。");
				}
			} else if (method.equals("R")) {
				// For a repay, custType "2" is refused outright. "1" or "3" need auth level 3 or
				// higher plus product "L" with kType, and any other custType gets the permission
				// message.
				if ("2".equals(custType)) {
					showAlertMessage("您选定的保单无法申请保单还款，如有疑问请致电4000000000。");
				} else if ("1".equals(custType) || "3".equals(custType)) {
					if (user != null && user.getLevel() >= 3) {
						if (!"L".equals(policyType)
								|| !PolicyContract.kType
										.equals(state)) {
							showAlertMessage("您选定的保单无法申请保单还款，如有疑问请致电4000000000。");
						} else {
							RepayTrialTask repayTrialTask = new RepayTrialTask(
									PolicyActivity.this,
									new ChargeCallback(
											PolicyActivity.this, policyType));
							repayTrialTask.execute(policyId, branchNo);
						}
					} else {
						showAlertMessage("您暂时不能自助办理保单还款业务，如需办理，请前往我公司柜面申请相应的权限。");
					}
				} else {
					showAlertMessage("您暂时不能自助办理保单还款业务，如需办理，请前往我公司柜面申请相应的权限。");
				}
			}
			return;
		}

		// The detail screen is started first. SessionData.loaded is reset before PolicyDetailTask
		// fetches the same policy by number and branch.
		if (actionType.equals("X")) {
			Intent intent = new Intent(PolicyActivity.this,
					PolicyDetailMessageActivity.class);
			intent.putExtra("policyIndex", selectedIndex);
			intent.putExtra("policyBusType", policyBusType);
			startActivity(intent);
			SessionData.loaded = false;
			PolicyDetailTask policyDetailTask = new PolicyDetailTask(new PolicyActionCallback(
					PolicyActivity.this));
			policyDetailTask.execute(
					displayedPolicies.get(selectedIndex).getPolicyNo(),
					displayedPolicies.get(selectedIndex).getBranchNo());
		} else if (actionType.equals("Y")) {
			Intent intent = new Intent(PolicyActivity.this,
					PolicyChargeAboutActivity.class);
			intent.putExtra("index", selectedIndex);
			startActivity(intent);
			AnimationUtil.applyPushTransition(this);
		} else if (actionType.equals("Z")) {
			Intent intent = new Intent(PolicyActivity.this,
					PolicyChangeActivity.class);
			intent.putExtra("policyBusType", getPolicyStatus(selectedIndex));
			intent.putExtra("index", selectedIndex);
			startActivity(intent);
			AnimationUtil.applyPushTransition(this);
		} else if (actionType.equals("XU")) {
			// The session's primary list is only checked for presence here; selectedIndex is
			// read against the current tab view.
			List<PolicyContract> primaryPolicies = SessionData.getPrimaryPolicies();

			if (primaryPolicies == null) {
				ToastUtils.show(PolicyActivity.this, R.string.pub_network_error,
						ResultType.WRONG);
			} else {

				UserInfo user = AppContext.getCurrentUser();
				PolicyContract policy = displayedPolicies.get(selectedIndex);

				String custType = policy.getCustType();
				String productType = policy.getPolType();
				String state = policy.getState();
				String contractNo = policy.getPolicyNo();
				String branchNo = policy.getBranchNo();

				// renewal payment needs a matching state and auth level of at least 2
				if (("1".equals(custType) || "3".equals(custType))
						&& user != null && user.getLevel() >= 2) {
					if (("L".equals(productType) || "S".equals(productType))
							&& PolicyContract.kType.equals(state)) {

						Intent intent = new Intent(PolicyActivity.this,
								PolicyChargeStepOneActivity.class);
						intent.putExtra("PolNo", contractNo);
						intent.putExtra("BranchNo", branchNo);
						startActivity(intent);
						AnimationUtil.applyForwardTransition(this);

					} else {
						showAlertMessage("您选定的保单无法申请续期交费，如有疑问请致电4000000000。");
					}
				} else {
					showAlertMessage("您暂时不能自助办理申请续期交费业务，如需办理，请前往我公司柜面申请相应的权限。");
				}
			}
		}
	}

	/**
	 * requestCode is ignored. Result 1 returns the verified polNo and mobile: that policy leaves
	 * relatedPolicies, and any remaining related policies are added in one task with that mobile.
	 * If none remain, handler message 0 is sent and the flow continues to the confirmation check.
	 * Result 2 skips the check and calls proceedAction.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 1) {
			String currentPolicyNo = data.getStringExtra("polNo");
			String currentPhone = data.getStringExtra("mobile");
			removeSelectedPolicy(currentPolicyNo);

			if (relatedPolicies.size() >= 1) {
				AddRelatedPoliciesTask addRelatedPoliciesTask = new AddRelatedPoliciesTask(
						this, relatedPolicies, currentPhone);
				addRelatedPoliciesTask.execute("");
			} else {
				handler.sendEmptyMessage(0);
				checkPendingAndProceed();

			}
		}
		if (resultCode == 2) {
			proceedAction();
		}

	}

	/**
	 * method and nologin are read before initViews and initPopupMenus because both branch on them.
	 * initAdapter needs the list view from initViews. initPopupMenus runs last because it starts
	 * the load that uses the adapter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ebz_policy_list);
		super.onCreate(savedInstanceState);
		noLoginFlag = getIntent().getStringExtra("nologin");
		method = getIntent().getStringExtra("method");
		instance = this;
		initViews();
		initAdapter();

		bindListeners();
		initPullDown();
		initHandler();

		initPopupMenus();
		SessionData.setSelectedIds(new ArrayList<String>());

	}

	/**
	 * One placeholder item is added so the options menu opens, which routes to onMenuOpened.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("menu");
		return true;
	}

	/**
	 * searchHistory is set in initViews, so it is never null here. The third argument is true only
	 * when the list is empty.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (searchHistory.size() > 0) {
			PreferenceStore.saveSearchHistory(PolicyActivity.this, searchHistory, false);
		} else {
			PreferenceStore.saveSearchHistory(this, searchHistory, true);
		}
	}

	/**
	 * Toggles the custom popup at the bottom of the main layout. Returning false keeps the system
	 * menu from showing.
	 */
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (menuPopup != null) {
			if (menuPopup.isShowing()) {
				menuPopup.dismiss();
			} else {
				menuPopup.showAtLocation(findViewById(R.id.main_layout),
						Gravity.BOTTOM, 0, 0);

			}
		}
		return false;
	}

	/**
	 * Joins the policy number, product name, holder name, bus type text and risk names with "&",
	 * then keeps the policies where the filter, compiled as a case-insensitive regex, is found.
	 * For example, risks A and B give a tail of "&&A&B&". Regex metacharacters in the filter act
	 * as regex, and an invalid pattern makes Pattern.compile throw PatternSyntaxException. It
	 * returns a new list and leaves the filteredPolicies field untouched.
	 */
	public List<PolicyContract> searchPolicies(String filter,
			List<PolicyContract> waitingPolicies) {
		List<PolicyContract> filteredPolicies = new ArrayList<PolicyContract>();
		filteredPolicies.clear();
		Pattern pattern = Pattern.compile(filter, Pattern.CASE_INSENSITIVE);

		for (int i = 0; i < waitingPolicies.size(); i++) {

			PolicyContract policy = waitingPolicies.get(i);
			String risks = "";
			for (int j = 0; j < policy.getRisks().size(); j++) {
				risks += "&"
						+ policy.getRisks().get(j).getRiskName();
			}
			String searchString = "&" + policy.getPolicyNo() + "&"
					+ policy.getProductName() + "&"
					+ policy.getHolder().getName() + "&"
					+ PolicyTextUtils.getPolicyText(policy.getCustType(), policy)
					+ "&" + risks + "&";
			// 按照保单信息进行过滤
			StringBuffer stringBuffer = new StringBuffer(searchString);
			searchString = stringBuffer.toString();

			Matcher m = pattern.matcher(searchString);
			if (m.find()) {
				filteredPolicies.add(waitingPolicies.get(i));
			}

		}
		return filteredPolicies;
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * When nothing is displayed, the empty layout is hidden during the reload. Mode 2 always
	 * queries and ignores the cache.
	 */
	@Override
	public void onRefresh() {
		if (displayedPolicies.size() <= 0) {
			policyListView.setCacheColorHint(100);
			emptyLayout.setVisibility(View.GONE);
		}
		loadPolicyList(2);

	}

	/**
	 * Builds the same "&"-joined key as searchPolicies but uses a plain case-sensitive substring
	 * test. For example, filter "A1" keeps a policy whose number is "PA100". A null list gives an
	 * empty result.
	 */
	public List<PolicyContract> filterPolicies(String filter,
			List<PolicyContract> waitingPolicies) {
		List<PolicyContract> filteredPolicies = new ArrayList<PolicyContract>();
		filteredPolicies.clear();

		if (waitingPolicies != null) {

			for (int i = 0; i < waitingPolicies.size(); i++) {

				PolicyContract policy = waitingPolicies.get(i);
				String risks = "";
				for (int j = 0; j < policy.getRisks().size(); j++) {
					risks += "&"
							+ policy.getRisks().get(j).getRiskName();
				}
				String policyNo = "&" + policy.getPolicyNo()
						+ "&" + policy.getProductName() + "&"
						+ policy.getHolder().getName() + "&"
						+ PolicyTextUtils.getPolicyText(policy.getCustType(), policy)
						+ "&" + risks + "&";
				if (policyNo.toString()
						.indexOf(filter, 0) != -1) {
					filteredPolicies.add(waitingPolicies.get(i));
				}

			}
			return filteredPolicies;

		} else {
			return filteredPolicies;
		}
	}

	/**
	 * Does nothing; auto load-more is off from initPullDown.
	 */
	@Override
	public void onLoadMore() {

	}

	// ===Result Processing===

	public void onPolicyListLoaded(ApiResult result) {
		if (result != null) {
			if (!"".equals(SessionData.getCurrentCity())) {
				ToastUtils.show(PolicyActivity.this,
						SessionData.getCurrentCity(), ResultType.WRONG);
			}
			if (result.isSuccess()) {
				displayedPolicies.clear();
				// The payload is taken as a raw List and is expected to hold PolicyContract
				// objects.
				displayedPolicies.addAll((List) result.getPayload());
				allPolicies = new ArrayList<PolicyContract>();
				allPolicies.addAll(displayedPolicies);
				// Runs after allPolicies is copied, so allPolicies keeps every contract while
				// filteredPolicies holds only the kType ones.
				filterRepayablePolicies(displayedPolicies);

				if (isFirstTab) {
					displayedPolicies = filteredPolicies;

				}
				if (!isFirstTab) {
					displayedPolicies = allPolicies;
				}

				policyListView.setAdapter(policyAdapter);
				policyAdapter.notifyDataSetChanged();
				updateVisibility();
				updateButtons();

			} else {
				if (result.getErrorCode() != null
						&& result.getErrorCode().equals(
								"ERR-AUTH-LOW-FOR-LOAN")) {
					String identityAuth = (String) result.getExtras().get("identityAuth");
					if (!TextUtils.isEmpty(identityAuth)) {
						AppContext.getCurrentUser().setIdentityAuth(
								identityAuth);
					}

					// The empty list is also stored as the session's primary list, so removePolicy
					// later sees an empty list instead of stale data.
					allPolicies = new ArrayList<PolicyContract>();
					SessionData.setPrimaryPolicies(allPolicies);
					displayedPolicies = allPolicies;
					policyListView.setAdapter(policyAdapter);
					policyAdapter.notifyDataSetChanged();
					updateVisibility();
					updateButtons();
				}
				ToastUtils.show(PolicyActivity.this, result.getMessage(),
						ResultType.WRONG);

			}
			pullDownView.setRefreshEnabled(true);

			pullDownView.setLoadMoreEnabled(true);
			maybeLoadExtra();
		}
	}

	/**
	 * On success the detail screen is opened with the index and bus type that the task put into
	 * the result.
	 */
	public void onPolicyDetailLoaded(ApiResult result) {
		if (result.isSuccess()) {
			int policyIndex = (Integer) result.getValue("policyIndex");
			String policyBusType = (String) result.getValue("policyBusType");
			Intent intent = new Intent(PolicyActivity.this,
					PolicyDetail.class);
			intent.putExtra("policyIndex", policyIndex);
			intent.putExtra("policyBusType", policyBusType);
			startActivity(intent);
		} else {
			ToastUtils.show(PolicyActivity.this, result.getMessage(),
					ResultType.WRONG);
		}
	}

	/**
	 * Message 0 is sent before the result is checked. It gathers the related policies of term code
	 * "L" and flags confirmation if any of them is in addSuccess. For example, with related P1 (L)
	 * and P2 (S), addSuccess [P2] gives no prompt and [P1] gives one. It always ends in
	 * checkPendingAndProceed.
	 */
	public void onPolicyCheckResult(ApiResult result) {
		handler.sendEmptyMessage(0);
		if (result.isSuccess()) {
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < relatedPolicies.size(); i++) {
				PolicyItem item = relatedPolicies.get(i);
				String currentPolicyId = item.getPolicyNo();
				if (relatedPolicies.get(i).getTermCode().equals("L")) {
					list.add(currentPolicyId);
				}

			}

			ArrayList<String> addSuccess = (ArrayList<String>) result
					.getValue("addSuccess");
			if (addSuccess != null && addSuccess.size() > 0) {
				for (int i = 0; i < addSuccess.size(); i++) {

					String currentPolicyId = addSuccess.get(i);
					if (list != null && list.size() > 0
							&& list.contains(currentPolicyId)) {
						confirmPending = true;
					}
				}
			}
		}

		checkPendingAndProceed();

	}

	/**
	 * Rebuilds the views from the cached SessionData list that matches method (lapsed for "L",
	 * stopped for "R", pending otherwise), without a network call. That cached list also becomes
	 * the session's primary list, which removePolicy edits.
	 */
	private void refreshList() {
		displayedPolicies.clear();
		if (method != null && method.equals("L")) {

			SessionData.setPrimaryPolicies(SessionData
					.getLapsedPolicies());
			List<PolicyContract> policies = SessionData
					.getPrimaryPolicies();
			displayedPolicies.addAll(policies);

		} else if (method != null && method.equals("R")) {

			SessionData.setPrimaryPolicies(SessionData
					.getStoppedPolicies());
			List<PolicyContract> policies = SessionData
					.getPrimaryPolicies();
			displayedPolicies.addAll(policies);

		} else {

			SessionData.setPrimaryPolicies(SessionData
					.getPendingPolicies());
			List<PolicyContract> policies = SessionData
					.getPrimaryPolicies();
			displayedPolicies.addAll(policies);

		}

		// Split and tab selection follow the same order as in onPolicyListLoaded.
		filterRepayablePolicies(displayedPolicies);
		allPolicies = new ArrayList<PolicyContract>();
		allPolicies.addAll(displayedPolicies);

		if (isFirstTab) {
			displayedPolicies = filteredPolicies;

		}
		if (!isFirstTab) {
			displayedPolicies = allPolicies;
		}
		policyListView.setAdapter(policyAdapter);
		policyAdapter.notifyDataSetChanged();
		updateVisibility();
		updateButtons();
		pullDownView.setRefreshEnabled(true);
		pullDownView.setLoadMoreEnabled(true);

		maybeLoadExtra();
	}

	/**
	 * Runs only on the general list and only when PurseUtils reports a first login;
	 * PurseStatusCallback handles the result.
	 */
	private void maybeLoadExtra() {
		if (method == null && PurseUtils.isFirstLogin()) {
			FirstLoginPurseTask purseStatusTask = new FirstLoginPurseTask(this,
					new PurseStatusCallback(this));
			purseStatusTask.execute(new String[0]);
		}
	}

	/**
	 * Runs PurseQueryTask with no arguments; MobileCheckCallback receives the result.
	 */
	final void loadCachedPolicies() {
		PurseQueryTask purseQueryTask = new PurseQueryTask(this,
				new MobileCheckCallback(this));
		purseQueryTask.execute(new String[0]);

	}

	/**
	 * Runs UpdatePurseStatusTask with no arguments; PolicyCompletionCallback receives the result.
	 */
	final void loadMatchedPolicies() {
		UpdatePurseStatusTask purseQueryTask = new UpdatePurseStatusTask(this,
				new PolicyCompletionCallback(this));
		purseQueryTask.execute(new String[0]);

	}

	/**
	 * The number shown comes from CommonConstants.mobileNo and is masked by
	 * MaskUtils.maskFirst3Last4. The update button uses MtnHldCustInfoClickListener and the skip
	 * button uses PolicyNoopClickListener2.
	 */
	final void showPhoneUpdateDialog() {
		String message = "您的保单留存手机号码与示例支付账户手机号码("
				+ MaskUtils.maskFirst3Last4(CommonConstants.mobileNo)
				+ ")不一致，请及时更新您保单留存的手机号码";
		DialogUtils.showTwoButtonDialogWithLabels(this, message, new MtnHldCustInfoClickListener(this),
				new PolicyNoopClickListener2(this),
				"立即更新", "跳过");
	}

}
