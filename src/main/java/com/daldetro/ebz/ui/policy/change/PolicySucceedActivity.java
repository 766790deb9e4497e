/*
 * Shows the confirmation screen after a policy change succeeds, filling one result section chosen
 * by the POLICYTYPE intent extra. onCreate reads the extras and the policy list from SessionData,
 * and picks the chosen contract by the "index" extra. Only after that does it call initViews,
 * which switches the section layouts and writes the texts for stopping renewal, a loss report, the
 * bonus method, account management or contract recovery. The account-management path also reads a
 * DetailRecord by the "yishiyongIndex" extra and, for change type 83, the bank item from
 * ItemCache.getSelected(). If SessionData has no policy list, the activity finishes without
 * building any view.
 */
package com.daldetro.ebz.ui.policy.change;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.constant.CommonConstants;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyProduct;
import com.daldetro.ebz.policy.entity.detail.DetailRecord;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;

import java.util.List;

public class PolicySucceedActivity extends SuperActivity {

	private String policyNumber;
	private String insuredName;
	private String holderName;
	private String productName;
	private String eventTime;
	/**
	 * Position of the chosen contract in policyList, taken from the "index" extra. It defaults to
	 * -1 when the extra is absent, so callers must pass a valid position before the get calls in
	 * onCreate run.
	 */
	private int policyIndex;
	private List<PolicyContract> policyList;
	// 复效提交结果标记，取值 "1" 或 "0"
	private String succeedFlag;
	// 保费利息
	private String premiumInterest;
	// 欠交保费
	private String unpaidPremium;
	// 费用合计
	private String feeTotal;
	// 借款金额
	private String loanAmount;
	// 贷款利息
	private String loanInterest;
	private TextView resultView;
	private TextView titleView;
	private TextView accountDetailView;
	private LinearLayout stopLayout;
	private LinearLayout accountLayout;
	private LinearLayout bonusLayout;
	private LinearLayout loseLayout;
	private LinearLayout resultLayout;
	private LinearLayout recoverLayout;
	/**
	 * Compared against PolicyAction constant strings in initViews. equals is called on this value
	 * rather than on the constants, so the POLICYTYPE extra must be present.
	 */
	String policyType;
	String spareText;
	String spareLabel;
	/**
	 * Comes from the "mtnType" extra. Only the values "83" and "85" change what the
	 * account-management section shows.
	 */
	private String changeType;
	private ItemInfo bankAuthInfo;
	/**
	 * Built in whichever of the 83 or 85 branches runs, then written into accountDetailView. For
	 * any other change type it keeps its previous value, which is null on the first build.
	 */
	private String accountText;

	/**
	 * Looks up the shared views, then runs at most one branch of the if/else chain. Each branch
	 * sets visibility on all seven section views so that only its own section shows. A policyType
	 * that matches no branch leaves every view as the layout inflated it.
	 */
	private void initViews() {

		resultView = (TextView) findViewById(R.id.result);
		titleView = (TextView) findViewById(R.id.policyChangeTitle);
		accountDetailView = (TextView) findViewById(R.id.accountDetail);
		stopLayout = (LinearLayout) findViewById(R.id.wannengchuanLayout);
		accountLayout = (LinearLayout) findViewById(R.id.accountLayout);
		bonusLayout = (LinearLayout) findViewById(R.id.bonusMethodlayout);
		loseLayout = (LinearLayout) findViewById(R.id.loseLayout);
		resultLayout = (LinearLayout) findViewById(R.id.ll_result);
		recoverLayout = (LinearLayout) findViewById(R.id.huifuLayout);
		if (policyType.equals(PolicyAction.POLICYSTOP.toString())) {

			resultLayout.setVisibility(View.VISIBLE);
			accountLayout.setVisibility(View.GONE);
			stopLayout.setVisibility(View.VISIBLE);
			bonusLayout.setVisibility(View.GONE);
			loseLayout.setVisibility(View.GONE);
			accountDetailView.setVisibility(View.GONE);
			recoverLayout.setVisibility(View.GONE);
			titleView.setText("附加险终止续保");
			resultView.setText("保单附加险终止续保操作成功");
			resultView.setTextSize(12);
			TextView insuredNamePoi = (TextView) findViewById(R.id.resultInsuredNamePoi);
			insuredNamePoi.setText(insuredName);
			TextView holderNamePoi = (TextView) findViewById(R.id.resultHolderNamePoi);
			holderNamePoi.setText(holderName);
			// This local TextView shadows the titleView field, so the notice goes into the
			// lostConfirm view while the field keeps the page title set above.
			TextView titleView = (TextView) findViewById(R.id.lostConfirm);
			titleView
					.setText("您选择的附加险保险合同将于下一保单年度生效对应零时起停止自动续保，"
							+ "在此之前，保险合同效力不变，附加险保单信息如下");
			TextView insuredNumber = (TextView) findViewById(R.id.stopInsuredNumber);
			insuredNumber.setText(policyNumber);
			TextView stopProductName = (TextView) findViewById(R.id.stopProductName);
			stopProductName.setText(productName);
			TextView time = (TextView) findViewById(R.id.stopTime);
			time.setText(eventTime);
			// The stopDate extra is optional; when it is absent, stopDateFinal keeps its layout
			// text.
			String time2 = getIntent().getStringExtra("stopDate");
			if (time2 != null) {
				TextView title2 = (TextView) findViewById(R.id.stopDateFinal);
				title2.setText(time2);
			}

		} else if (policyType.equals(PolicyAction.POLICYLOSE.toString())) {
			resultLayout.setVisibility(View.VISIBLE);
			loseLayout.setVisibility(View.VISIBLE);
			accountLayout.setVisibility(View.GONE);
			stopLayout.setVisibility(View.GONE);
			bonusLayout.setVisibility(View.GONE);
			accountDetailView.setVisibility(View.GONE);
			recoverLayout.setVisibility(View.GONE);
			// Here the local lostConfirm view is also named titleView, so the page title has to be
			// reached through this.titleView.
			TextView titleView = (TextView) findViewById(R.id.lostConfirm);
			titleView.setText("您办理挂失业务的保单如下：");
			this.titleView.setText("保单挂失");
			resultView.setText("保单挂失申请成功！");
			TextView insuredNamePoi = (TextView) findViewById(R.id.resultInsuredNamePoi);
			insuredNamePoi.setText(insuredName);
			TextView holderNamePoi = (TextView) findViewById(R.id.resultHolderNamePoi);
			holderNamePoi.setText(holderName);

			TextView lostpolicyNumber = (TextView) findViewById(R.id.lostInsuredNumber);
			lostpolicyNumber.setText(policyNumber);
			TextView lostProductName = (TextView) findViewById(R.id.lostProductName);
			lostProductName.setText(productName);
			TextView partnerName = (TextView) findViewById(R.id.lostPartnerName);
			// The partner field shows the chosen contract's sales clerk number.
			partnerName.setText(policyList.get(policyIndex).getSalesClerkNo());
			// String concatenation turns a missing fuwuzhongxin extra into the text null at the
			// end of the message.
			String serverCenter = getIntent().getStringExtra("fuwuzhongxin");
			String serverResult = "支付成功后，请于7个工作日之后持有效身份证件前往我公司领取保险合同原件。您选择领取保险合同原来的服务网点为"
					+ serverCenter;
			TextView lostServer = (TextView) findViewById(R.id.lostServer);
			lostServer.setText(serverResult);

		} else if (policyType.equals(PolicyAction.POLICYHONGLI.toString())) {
			resultLayout.setVisibility(View.VISIBLE);
			accountLayout.setVisibility(View.GONE);
			stopLayout.setVisibility(View.GONE);
			bonusLayout.setVisibility(View.VISIBLE);
			loseLayout.setVisibility(View.GONE);
			accountDetailView.setVisibility(View.GONE);
			recoverLayout.setVisibility(View.GONE);
			titleView.setText("红利领取方式变更");
			resultView.setText("红利领取方式变更操作成功！");
			resultView.setTextSize(12);
			TextView title2 = (TextView) findViewById(R.id.lostConfirm);
			title2.setText("操作成功后，您选择的保险合同及该保单的红利领取方式如下：");
			TextView insuredNamePoi = (TextView) findViewById(R.id.resultInsuredNamePoi);
			insuredNamePoi.setText(insuredName);
			TextView holderNamePoi = (TextView) findViewById(R.id.resultHolderNamePoi);
			holderNamePoi.setText(holderName);
			TextView insuredNumber = (TextView) findViewById(R.id.hongliInsuredNumber);
			insuredNumber.setText(policyNumber);
			TextView insuredProduct = (TextView) findViewById(R.id.hongliProductName);
			insuredProduct.setText(productName);
			String bonusText = "累计生息";
			TextView bonusMethodType = (TextView) findViewById(R.id.bonusMethodType);
			bonusMethodType.setText(bonusText);

		} else if (policyType.equals(PolicyAction.ACCOUNTMANAGE.toString())) {
			resultLayout.setVisibility(View.VISIBLE);
			accountLayout.setVisibility(View.VISIBLE);
			stopLayout.setVisibility(View.GONE);
			bonusLayout.setVisibility(View.GONE);
			loseLayout.setVisibility(View.GONE);
			accountDetailView.setVisibility(View.VISIBLE);
			recoverLayout.setVisibility(View.GONE);
			// insuredNo holds the holder's getIdType() value, and that is what the accountPolicyNo
			// view shows.
			String insuredNo = policyList.get(policyIndex).getHolder().getIdType();
			List<PolicyProduct> polL = policyList.get(policyIndex).getInsureds();
			StringBuffer polLString = new StringBuffer();
			// Appends each insured's customer number followed by a comma, so customer numbers C1
			// and C2 give C1,C2, at this point.
			for (int i = 0; i < polL.size(); i++) {
				String sotno = polL.get(i).getCustNo() + ",";
				polLString.append(sotno);
			}
			String ss = polLString.toString();
			// Drops the trailing comma, turning C1,C2, into C1,C2. This step needs at least one
			// insured, since substring(0, -1) on an empty string throws.
			ss = ss.substring(0, ss.length() - 1);
			TextView insreNamePoi = (TextView) findViewById(R.id.resultInsuredNamePoi);
			insreNamePoi.setText(insuredName);
			TextView holderNamePoi = (TextView) findViewById(R.id.resultHolderNamePoi);
			holderNamePoi.setText(holderName);
			// This local TextView named policyNumber shadows the field of the same name inside
			// this branch.
			TextView policyNumber = (TextView) findViewById(R.id.accountPolicyNo);
			policyNumber.setText(insuredNo);
			TextView accountInsuredProducts = (TextView) findViewById(R.id.accountInsuredProducts);
			accountInsuredProducts.setText(ss);
			titleView.setText("交费/领款账户管理");
			// Defaults to -1 when the extra is absent, and record.get needs a valid position, so
			// this extra must be passed for the account-management type.
			int yishiyongIndex = getIntent().getIntExtra("yishiyongIndex", -1);
			List<DetailRecord> record = DetailRecord.getRecords();
			DetailRecord sr = record.get(yishiyongIndex);
			String accountTypeString = sr.getGrantTypeCode();
			String accountTypetmp = "";
			// Maps the record's grant type code to a display label; any code other than B, E, A, P
			// or L leaves the label empty.
			if ("B".equals(accountTypeString)) {
				accountTypetmp = "红利账户";

			} else if ("E".equals(accountTypeString)) {
				accountTypetmp = "生存金和满期金账户";

			} else if ("A".equals(accountTypeString)) {
				accountTypetmp = "年金账户";

			} else if ("P".equals(accountTypeString)) {
				accountTypetmp = "续期交费账户";
			} else if ("L".equals(accountTypeString)) {
				accountTypetmp = "保单还款账户";

			}

			// Change type 83 shows the newly selected bank item from ItemCache, while 85 shows the
			// account stored on the DetailRecord itself.
			if ("83".equals(changeType)) {
				resultView.setText("银行账户授权/变更操作成功！");
				TextView hasHandleText = (TextView) findViewById(R.id.lostConfirm);
				hasHandleText.setText("您的选择保单及授权信息如下");
				TextView accountTypeView = (TextView) findViewById(R.id.accountType);
				accountTypeView.setText(accountTypetmp);

				bankAuthInfo = ItemCache.getSelected();
				// When no item is selected, accountText is not rebuilt in this branch.
				if (bankAuthInfo != null) {
					String accountNo = bankAuthInfo.getAccountNo();
					String bankName = bankAuthInfo.getBankName();
					String bankHolderName = bankAuthInfo.getHolderName();
					accountNo = MaskUtils.maskFirst4Last3(accountNo);
					System.out.println("bankcode" + bankAuthInfo.getBankCode());
					// getBankCode() is dereferenced here, so the selected item needs a bank code.
					// For the wallet code, the bank name view gets fixed wallet text and the
					// detail line is hidden, though accountText is still built and set below.
					if (bankAuthInfo.getBankCode().equals(CommonConstants.WALLET_BANK_CODE)) {
						TextView tv = (TextView) findViewById(R.id.bankNameTo);
						tv.setText("示例钱包");
						accountDetailView.setVisibility(View.GONE);
					}

					accountText = bankHolderName + " " + bankName + " "
							+ accountNo;
				}

			} else if ("85".equals(changeType)) {
				resultView.setText("银行账户终止操作成功！");
				TextView accountTypeView = (TextView) findViewById(R.id.accountType);
				accountTypeView.setText(accountTypetmp);
				TextView hasHandleText = (TextView) findViewById(R.id.lostConfirm);
				hasHandleText.setText("您的银行账户已停用");

				String bankNO = sr.getAccountNo();
				bankNO = MaskUtils.maskFirst4Last3(bankNO);
				String bankName = sr.getBankName();
				String bankHolderName = sr.getHolderName();
				accountText = bankHolderName + " " + bankName + " " + bankNO;
				// For the wallet code, the masked number and the bank name are dropped, and the
				// line becomes the holder name plus fixed wallet text.
				if (sr.getBankCode().equals(CommonConstants.WALLET_BANK_CODE)) {
					accountText = sr.getHolderName() + " " + "示例钱包";
				}

			}

			// Runs after both change-type branches. When a wallet item in branch 83 has hidden
			// accountDetailView, the text is still set but not shown.
			accountDetailView.setText(accountText);
			resultView.setTextSize(12);

		} else if (policyType
				.equals(PolicyAction.POLICYCONTRACTRECOVER.toString())
				&& succeedFlag.equals("1")) {
			// 合效保全申请成功
			resultLayout.setVisibility(View.GONE);
			// Both recover branches use &&, so succeedFlag is read only when policyType is the
			// recover type. With flag 1, every section is hidden and only titleView, resultView
			// and the hint receive text.
			accountLayout.setVisibility(View.GONE);
			stopLayout.setVisibility(View.GONE);
			bonusLayout.setVisibility(View.GONE);
			loseLayout.setVisibility(View.GONE);
			accountDetailView.setVisibility(View.GONE);
			recoverLayout.setVisibility(View.GONE);
			titleView.setText("合同效力恢复");
			resultView.setText("合效复效已经提交成功！");
			resultView.setTextSize(12);
			TextView hint = (TextView) findViewById(R.id.lostConfirm);
			hint.setText("尊敬的您的号示例商务保险复效申请已经提交，我公司将在工作日内完成核保并告知您核保结果。");
		} else if (policyType
				.equals(PolicyAction.POLICYCONTRACTRECOVER.toString())
				&& succeedFlag.equals("0")) {
			// 合效复效提交成功
			resultLayout.setVisibility(View.VISIBLE);
			// With flag 0, resultLayout and recoverLayout are shown, and the recovery section gets
			// the five fee and loan strings read in onCreate. A flag other than 0 or 1 matches
			// neither branch.
			accountLayout.setVisibility(View.GONE);
			stopLayout.setVisibility(View.GONE);
			bonusLayout.setVisibility(View.GONE);
			loseLayout.setVisibility(View.GONE);
			accountDetailView.setVisibility(View.GONE);
			recoverLayout.setVisibility(View.VISIBLE);
			titleView.setText("合同效力恢复");
			resultView.setText("恭喜！合效复效已经提交成功！");
			resultView.setTextSize(12);
			TextView hint = (TextView) findViewById(R.id.lostConfirm);
			String accountNo = getIntent().getStringExtra("accountNo");
			hint.setText("我公司将从您的" + accountNo + "账号上自动扣除补交费用");
			TextView premiumInterestView = (TextView) findViewById(R.id.recoverPremiumInterest);
			premiumInterestView.setText(premiumInterest);
			TextView unpaidPremiumView = (TextView) findViewById(R.id.recoverUnpaidPremium);
			unpaidPremiumView.setText(unpaidPremium);
			TextView feeTotalView = (TextView) findViewById(R.id.recoverFeeTotal);
			feeTotalView.setText(feeTotal);
			TextView loanAmountView = (TextView) findViewById(R.id.recoverLoanAmount);
			loanAmountView.setText(loanAmount);
			TextView loanInterestView = (TextView) findViewById(R.id.recoverLoanInterest);
			loanInterestView.setText(loanInterest);

		}

	}

	/**
	 * Only the back view gets a listener, which is handed this activity.
	 */
	private void bindListeners() {
		View backView = findViewById(R.id.back);
		backView.setOnClickListener(new PolicySucceedBackClickListener(this));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// The content view is set before super.onCreate, so the layout's views already exist when
		// the superclass's onCreate runs.
		setContentView(R.layout.policychange_succeed);
		super.onCreate(savedInstanceState);
		policyType = getIntent().getStringExtra("POLICYTYPE");
		eventTime = getIntent().getStringExtra("time");
		policyIndex = getIntent().getIntExtra("index", -1);
		changeType = getIntent().getStringExtra("mtnType");

		// A null list ends the activity at once. Otherwise, every policyList.get(policyIndex)
		// below needs a valid index.
		policyList = SessionData.getPrimaryPolicies();
		if (policyList != null) {
			insuredName = policyList.get(policyIndex).getInsuredName();
			holderName = policyList.get(policyIndex).getHolderName();
			// policyNumber takes the holder's getIdType() value, the same source the account
			// branch uses for insuredNo.
			policyNumber = policyList.get(policyIndex).getHolder().getIdType();
			productName = PolicyContract.joinInsuredNamesAt(policyIndex);
			succeedFlag = getIntent().getStringExtra("succeed");
			premiumInterest = getIntent().getStringExtra("baofeilixi");
			unpaidPremium = getIntent().getStringExtra("bujiaobaofei");
			feeTotal = getIntent().getStringExtra("feiyongheji");
			loanAmount = getIntent().getStringExtra("jiekuan");
			loanInterest = getIntent().getStringExtra("jiekuanlixi");
			// initViews runs only after all the fields above are read, because its branches
			// display them. bindListeners follows once the views have been found.
			initViews();

			bindListeners();
		} else {
			finish();
		}
	}

}
