/*
 * Shows one policy's payout or repayment screen and lets the user pick the account that money
 * moves to or from. The POLICYTYPE extra picks the case: premium-loan repayment, bonus, survival
 * benefit, policy-loan repayment or annuity. onCreate reads the policy at the passed index from
 * SessionData, binds views and listeners, then calls applyPolicyType. applyPolicyType sets titles
 * and section visibility and calls one fill method, which fills text from GlobalStore and rebuilds
 * the account rows from ItemCache through refreshBankList. The chosen account lives in selectedId,
 * and saveSelectedBank copies it into ItemCache before handleAction starts the next screen.
 * Listener and callback objects in the package reach back in through the static bridges and
 * package-private methods, and wallet results return through onActivityResult.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldetro.ebz.model3.FiveElements;
import com.daldetro.ebz.model3.UserInfo;
import com.daldetro.ebz.common.ServiceType;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.constant.CommonConstants;
import com.daldetro.ebz.common.dict.DictType;
import com.daldetro.ebz.common.dict.CodeDictionary;
import com.daldetro.ebz.common.result.ApiResult;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CardTypeUtils;
import com.daldetro.ebz.common.util.DateUtils;
import com.daldetro.ebz.common.util.DialogUtils;
import com.daldetro.ebz.common.util.ChargeChecks;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.PolicyFullDetail;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.policy.entity.model.RecordCache;
import com.daldetro.ebz.policy.entity.model.SurvivalApplyInfo;
import com.daldetro.ebz.policy.task2.AddBankTask;
import com.daldetro.ebz.policy.task2.MafpTypeTask;
import com.daldetro.ebz.policy.task2.PolicyBonusTrialTask;
import com.daldetro.ebz.policy.task2.PurseQueryTask;
import com.daldetro.ebz.policy.task2.RepayTrialTask;
import com.daldetro.ebz.policy.task2.ShengcunjinTrialTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.yizhangtong.loadYizhangTongActivity;
import com.daldetro.ebz.util.IdCardValidator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import com.daldetro.ebz.R;

/**
 * One screen instance serves a single policy, whose position in SessionData's primary list comes
 * from the "index" extra. Most fields are view references filled by the two findViews methods,
 * while the remaining state tracks the account choice.
 */
public class PolicyChargeSortActivity extends SuperActivity
{
	/**
	 * Set in onCreate from SessionData's primary list and read by the fill methods and the wallet
	 * queries, which send its policy and branch numbers.
	 */
	PolicyContract policy;
	private String custType;
	private LinearLayout dividendLayout;
	private LinearLayout renewalLayout;
	private LinearLayout bonusLayout;
	private String policyNo;
	private TextView titleView;
	private TextView subtitleView;
	private TextView nameText;
	private TextView productText;
	private TextView contentView;
	private TextView joinCodeText;
	private String contentText;
	private String insuredNames;
	private LinearLayout infoLayout;
	private LinearLayout agreeLayout;
	LinearLayout contactLayout;
	private String polType;
	private LinearLayout interestLayout;
	private TextView bankHintText;
	LinearLayout bankListLayout;
	private TextView tipText;
	private LinearLayout principalLayout;
	private LinearLayout premiumLayout;
	private Button authBookButton;
	/**
	 * Replaced by ItemCache.getItems() on each refreshBankList, so row listeners built from a
	 * position refer to the list as it was when the rows were drawn.
	 */
	List<ItemInfo> bankItems = new ArrayList<ItemInfo>();
	/**
	 * Position of the policy in SessionData's primary list, taken from the "index" extra with -1
	 * as the default. It is also the second argument of the bonus and survival trial tasks and is
	 * passed on to the next screen.
	 */
	int index;
	/**
	 * "-1" means no account is chosen. refreshBankList resets it to "-1" on an empty list, and
	 * validateInput refuses to continue while it holds that value.
	 */
	String selectedId = "-1";
	/**
	 * Position in bankItems of the wallet entry, recorded by addBankItem instead of drawing a row
	 * for it. It stays -1 until such an entry is seen.
	 */
	int selectedIndex = -1;
	private String productName;
	String policyType;
	private CheckBox agreeCheckBox;
	private TextView insuredText;
	LinearLayout bankAreaLayout;
	CheckBox bankCheck;
	CheckBox accountCheck;
	private TextView applicantText;
	TextView startDateText;
	TextView endDateText;
	CheckBox noEndDateCheck;
	private TextView personNameText;
	private TextView genderText;
	private TextView idTypeText;
	private TextView idNoText;
	TextView occupationText;
	TextView countryText;
	private EditText phoneEdit;
	private EditText addressEdit;
	List<String> options1 = new ArrayList<String>();
	List<String> options2 = new ArrayList<String>();
	Button addBankButton;
	/**
	 * Forwarded to the next screen only on the policy-loan repayment path.
	 */
	String mianLoginLog;
	TextView penaltyText;
	TextView interestDueText;
	TextView repayItemText;
	private String branchNo;
	TextView dueDateLabel;
	private TextView premiumText;
	TextView interestText;
	private TextView balanceText;
	private TextView statusText;
	TextView principalText;
	private TextView policyNoText;
	private TextView typeText;
	TextView repayAmountText;
	private TextView loanAmountText;
	private TextView loanInterestText;
	private TextView loanBalanceText;
	boolean pendingFlag = false;
	/**
	 * True once addBankItem draws the row whose id equals selectedId. The survival and repayment
	 * fills clear it before redrawing, and validateInput requires it when the bank toggle is on.
	 */
	boolean hasBankSelected = false;
	private TextView insureTypeText;
	private TextView bankTipText;

	/**
	 * Request code 6 is the wallet-opening screen started by startYizhangTong. It is handled
	 * before the null check because that screen may return no intent; the user is then asked
	 * whether opening succeeded. For request 0 with result 2 or 3, an "id" extra replaces the
	 * chosen account: returning id "17" makes row "17" checked on the next redraw. Any other
	 * result with a non-null intent just reloads.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 6)
		{
			System.out.println("回调结果2");
			showOpenResultDialog();
			return;
		}

		if (intent == null)
		{
			return;
		}

		if ((requestCode == 0) && ((2 == resultCode) || (3 == resultCode)))
		{
			if (intent.hasExtra("id"))
			{
				selectedId = intent.getStringExtra("id");
			}
		}

		loadData(); // Does not distinguish the return type
	}

	/**
	 * The layout is set before any view lookup, because findViewsGroupTwo and findViewsGroupOne
	 * read views from it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		setContentView(R.layout.ebz_policychargesort_list);
		super.onCreate(savedInstanceState);
		this.index = getIntent().getIntExtra("index", -1);
		policyType = getIntent().getStringExtra("POLICYTYPE");
		mianLoginLog = getIntent().getStringExtra("mianlogin_log");

		List<PolicyContract> local = SessionData.getPrimaryPolicies();

		// Without the session policy list the screen shows a network error and closes, so the view
		// fields stay unbound and no listener is attached.
		if (local == null)
		{
			showDialog(R.string.pub_network_error);
			finish();
		}
		else
		{
			this.policy = local.get(index);
			policyNo = policy.getPolicyNo();
			custType = policy.getCustType();
			productName = policy.getProductName();
			polType = policy.getPolType();
			contentText = policy.getHolder().getFirstContact();
			branchNo = policy.getBranchNo();
			// Insured names are joined by a static helper using the same index rather than read
			// from the policy object.
			insuredNames = PolicyContract.joinInsuredNamesAt(index);

			// findViewsGroupTwo must run before bindListeners, which attaches listeners to fields
			// it sets. findViewsGroupOne must run before applyPolicyType, which uses the title and
			// section layouts it binds.
			findViewsGroupTwo();
			bindListeners();
			findViewsGroupOne();

			applyPolicyType();
		}
	}

	// Lets the listener classes of this package reach the private members.
	static void performAction(PolicyChargeSortActivity activity, String options)
	{
		activity.handleAction(options);
	}

	/**
	 * Starts the wallet query for a listener; queryAccount is handed to the callback that receives
	 * the result.
	 */
	static void performPurseQuery(PolicyChargeSortActivity activity, boolean queryAccount)
	{
		activity.queryPurse(queryAccount);
	}

	// 各监听与回调所用的名字
	final void handleResult(ApiResult result) { onPurseResult(result); }
	/**
	 * Alias used by listeners to rerun the trial task for the current policy type.
	 */
	final void reloadBankList() { loadData(); }
	final void refreshSelection() { refreshBankList(); }
	/**
	 * Starts the wallet query, the same as performPurseQuery.
	 */
	final void setAutoChargeEnabled(boolean queryAccount) { queryPurse(queryAccount); }

	/**
	 * Binds the detail, amount, account and personal-information views used by the fill methods,
	 * validateInput and the listeners.
	 */
	private void findViewsGroupTwo()
	{
		this.nameText = ((TextView) findViewById(R.id.name_text));
		this.productText = ((TextView) findViewById(R.id.product_text));
		this.contentView = ((TextView) findViewById(R.id.content_view_2));
		this.joinCodeText = ((TextView) findViewById(R.id.join_code_text));
		this.loanAmountText = ((TextView) findViewById(R.id.loan_amount_text));
		this.loanInterestText = ((TextView) findViewById(R.id.loan_interest_text));
		this.loanBalanceText = ((TextView) findViewById(R.id.loan_balance_text));
		this.policyNoText = ((TextView) findViewById(R.id.policy_no_text_2));
		this.typeText = ((TextView) findViewById(R.id.type_text_3));
		this.premiumText = ((TextView) findViewById(R.id.premium_text_2));
		this.interestText = ((TextView) findViewById(R.id.interest_text));
		this.balanceText = ((TextView) findViewById(R.id.balance_text));
		this.statusText = ((TextView) findViewById(R.id.status_text));
		this.principalText = ((TextView) findViewById(R.id.principal_text));
		this.interestDueText = ((TextView) findViewById(R.id.interest_due_text));
		this.penaltyText = ((TextView) findViewById(R.id.penalty_text));
		this.repayAmountText = ((TextView) findViewById(R.id.bencihuankuanjine_text));
		this.bankListLayout = ((LinearLayout) findViewById(R.id.bank_list_layout));
		this.tipText = ((TextView) findViewById(R.id.tip_text));
		this.authBookButton = ((Button) findViewById(R.id.shuomingshu_ok));
		this.agreeCheckBox = ((CheckBox) findViewById(R.id.CheckBox_shuoming));

		this.insureTypeText = ((TextView) findViewById(R.id.insure_type_text));// 保险类型
		this.insuredText = ((TextView) findViewById(R.id.insured_text));
		this.personNameText = ((TextView) findViewById(R.id.person_name_text));
		this.genderText = ((TextView) findViewById(R.id.gender_text));
		this.idTypeText = ((TextView) findViewById(R.id.id_type_text));
		this.idNoText = ((TextView) findViewById(R.id.id_no_text));

		this.applicantText = ((TextView) findViewById(R.id.applicant_text_2));
		this.phoneEdit = ((EditText) findViewById(R.id.phone_edit_2));
		this.addressEdit = ((EditText) findViewById(R.id.address_edit));
		this.startDateText = ((TextView) findViewById(R.id.start_date_text_2));
		this.endDateText = ((TextView) findViewById(R.id.end_date_text_2));
		this.noEndDateCheck = ((CheckBox) findViewById(R.id.CheckBox_data_01));
		this.occupationText = ((TextView) findViewById(R.id.occupation_text_2));
		this.countryText = ((TextView) findViewById(R.id.country_text));
		this.addBankButton = ((Button) findViewById(R.id.addBankaccount1));
		this.bankCheck = ((CheckBox) findViewById(R.id.bank_check));
		this.bankAreaLayout = ((LinearLayout) findViewById(R.id.bank_area_layout));
		this.accountCheck = ((CheckBox) findViewById(R.id.account_check_2));

	}

	/**
	 * Binds the title and section views that applyPolicyType shows or hides, plus the two bank
	 * hint texts the fill methods write.
	 */
	private void findViewsGroupOne()
	{
		this.titleView = ((TextView) findViewById(R.id.title_view));
		this.subtitleView = ((TextView) findViewById(R.id.subtitle_view));
		this.bonusLayout = ((LinearLayout) findViewById(R.id.bonus_layout));
		this.dividendLayout = ((LinearLayout) findViewById(R.id.dividend_layout));
		this.principalLayout = ((LinearLayout) findViewById(R.id.principal_layout));
		this.renewalLayout = ((LinearLayout) findViewById(R.id.renewal_layout));
		this.interestLayout = ((LinearLayout) findViewById(R.id.interest_layout));
		this.premiumLayout = ((LinearLayout) findViewById(R.id.premium_layout));
		this.contactLayout = ((LinearLayout) findViewById(R.id.contact_layout_2));
		this.infoLayout = ((LinearLayout) findViewById(R.id.info_layout_2));
		bankHintText = (TextView) findViewById(R.id.bank_hint_text_2);
		bankTipText = (TextView) findViewById(R.id.bank_tip_text);
		agreeLayout = ((LinearLayout) findViewById(R.id.agree_layout));
	}

	/**
	 * Each listener receives this activity so it can call back through the package-private
	 * members. The views must already be bound, or the setters would be called on null fields.
	 */
	private void bindListeners()
	{
		/**
		 * 设置银行账户按钮
		 */
		bankCheck.setOnCheckedChangeListener(new ChargeCheckChangeListener(this));
		/**
		 * 转入交费钱包按钮
		 */
		accountCheck.setOnClickListener(new UncheckOptionListener(this));
		// The screen's root view gets a click listener of its own.
		findViewById(R.id.policy_charge_sort_activity).setOnClickListener(new PlaceholderClickListener(this));
		authBookButton.setOnClickListener(new AuthorizationBookClickListener(this));
		findViewById(R.id.RelativeLayout2).setOnClickListener(new SubmitClickListener(this));
		/**
		 * 添加银行账户按钮
		 */
		addBankButton.setOnClickListener(new AddBankAccountListener(this));
		findViewById(R.id.start_date_text_2).setOnClickListener(new TextInputListener(this));
		findViewById(R.id.end_date_text_2).setOnClickListener(new SecondTextInputListener(this));
		noEndDateCheck.setOnClickListener(new ClearTextListener(this));
		/**
		 * 职业
		 */
		findViewById(R.id.RelativeLayout2_fanxiqian).setOnClickListener(new OccupationClickListener(this));
		/**
		 * 国籍设置
		 */
		findViewById(R.id.RelativeLayout3_fanxiqian).setOnClickListener(new CountryClickListener(this));
	}

	/**
	 * With a null type nothing is configured and no fill runs. Each branch sets the titles and
	 * agreement texts, shows or hides sections, and ends with exactly one fill method.
	 * onPurseResult calls this again after a successful result, which repeats the whole fill,
	 * including the account list rebuild.
	 */
	private void applyPolicyType()
	{
		if (this.policyType == null)
			return;
		if (this.policyType.equals(ServiceType.POLICYMTN92.toString()))
		{
			this.titleView.setText("垫交还款");
			this.subtitleView.setText("垫交还款信息");
			this.bonusLayout.setVisibility(View.VISIBLE);
			this.dividendLayout.setVisibility(View.VISIBLE);
			this.principalLayout.setVisibility(View.GONE);
			this.renewalLayout.setVisibility(View.GONE);
			this.infoLayout.setVisibility(View.VISIBLE);
			this.interestLayout.setVisibility(View.GONE);
			this.premiumLayout.setVisibility(View.VISIBLE);
			this.agreeLayout.setVisibility(View.VISIBLE);
			this.authBookButton.setText("银行自动转账授权书");
			this.agreeCheckBox.setText("已阅读并同意银行自动转账授权书");
			this.agreeCheckBox.setTextSize(12.0F);
			// Premium-loan repayment hides the bank toggle and the account area. This is why
			// validateInput skips the account-type check for this type.
			bankCheck.setVisibility(View.GONE);
			bankAreaLayout.setVisibility(View.GONE);

			fillPremiumLoanInfo();

		}
		else if (this.policyType.equals(ServiceType.MTNBA.toString()))
		{
			this.titleView.setText("红利领取");
			this.subtitleView.setText("保单红利及其利息如下");
			this.bonusLayout.setVisibility(View.VISIBLE);
			this.dividendLayout.setVisibility(View.GONE);
			this.principalLayout.setVisibility(View.VISIBLE);
			this.renewalLayout.setVisibility(View.GONE);

			this.infoLayout.setVisibility(View.VISIBLE);
			this.interestLayout.setVisibility(View.GONE);
			this.premiumLayout.setVisibility(View.VISIBLE);

			this.agreeLayout.setVisibility(View.VISIBLE);
			this.authBookButton.setText("银行自动转账授权书");
			this.agreeCheckBox.setText("已阅读并同意银行自动转账授权书");
			this.agreeCheckBox.setTextSize(12.0F);
			fillBonusInfo();

		}
		else if (this.policyType.equals(ServiceType.MtNEA.toString()))
		{
			this.titleView.setText("生存金领取");
			this.subtitleView.setText("保单生存金及其利息如下");
			this.bonusLayout.setVisibility(View.VISIBLE);
			this.dividendLayout.setVisibility(View.GONE);
			this.principalLayout.setVisibility(View.VISIBLE);
			// When this check passes, the contact section is hidden. validateInput then skips the
			// contact fields and clears SurvivalApplyInfo, and handleAction goes to
			// FanxiqianCheckActivity instead of TestCodeChargeActivity.
			if (ChargeChecks.checkLoanLimit(this))
			{
				this.contactLayout.setVisibility(View.GONE);
			}

			this.renewalLayout.setVisibility(View.GONE);

			this.infoLayout.setVisibility(View.VISIBLE);
			this.interestLayout.setVisibility(View.GONE);
			this.premiumLayout.setVisibility(View.VISIBLE);

			this.agreeLayout.setVisibility(View.VISIBLE);
			this.authBookButton.setText("银行自动转账授权书");
			this.agreeCheckBox.setText("已阅读并同意银行自动转账授权书");
			this.agreeCheckBox.setTextSize(12.0F);
			fillSurvivalInfo();

		}
		else if (this.policyType.equals(ServiceType.MTNTRIAL_HUANKUAN.toString()))
		{
			this.titleView.setText("保单还款");
			this.subtitleView.setText("保单还款信息");
			this.bonusLayout.setVisibility(View.VISIBLE);
			this.dividendLayout.setVisibility(View.GONE);
			this.principalLayout.setVisibility(View.GONE);
			this.renewalLayout.setVisibility(View.VISIBLE);
			this.infoLayout.setVisibility(View.VISIBLE);
			this.interestLayout.setVisibility(View.VISIBLE);
			this.premiumLayout.setVisibility(View.VISIBLE);

			this.agreeLayout.setVisibility(View.VISIBLE);
			this.authBookButton.setText("银行自动转账授权书");
			this.agreeCheckBox.setText("已阅读并同意银行自动转账授权书");
			this.agreeCheckBox.setTextSize(12.0F);
			// These two views are looked up only on this path, so they stay null for other types.
			// validateInput and handleAction read repayItemText only in the repayment branch.
			this.repayItemText = ((TextView) findViewById(R.id.repay_item_text));
			this.dueDateLabel = ((TextView) findViewById(R.id.due_date_label));
			this.dueDateLabel.setText("到期还款日");
			// Tapping the repayment-item text opens the repayment-type choice, whose chosen text
			// validateInput and handleAction later read.
			this.repayItemText.setOnClickListener(new RepaymentTypeClickListener(this));
			fillRepayInfo();

		}
		else if (this.policyType.equals(ServiceType.MTNAA.toString()))
		{
			this.titleView.setText("年金");
			this.subtitleView.setText("保单年金及其利息如下");
			this.bonusLayout.setVisibility(View.VISIBLE);
			this.dividendLayout.setVisibility(View.GONE);
			this.principalLayout.setVisibility(View.VISIBLE);
			this.renewalLayout.setVisibility(View.GONE);
			this.infoLayout.setVisibility(View.VISIBLE);
			this.interestLayout.setVisibility(View.GONE);
			this.premiumLayout.setVisibility(View.VISIBLE);
			this.agreeLayout.setVisibility(View.VISIBLE);
			this.authBookButton.setText("银行自动转账授权书");
			this.agreeCheckBox.setText("已阅读并同意银行自动转账授权书");
			this.agreeCheckBox.setTextSize(12.0F);
			// The annuity case uses fillDividendInfo, which writes the same texts as
			// fillBonusInfo.
			fillDividendInfo();

		}
	}

	/**
	 * Checks run in a fixed order, and the first failure shows its toast and returns false, so
	 * only one message appears per tap. The three branches cover policy-loan repayment, survival
	 * benefit, and all other types.
	 */
	final boolean validateInput()
	{
		if (this.policyType.equals(ServiceType.MTNTRIAL_HUANKUAN.toString()))
		{
			if (this.agreeCheckBox.isChecked() == false)
			{
				ToastUtils.show(this, "请阅读并同意银行自动转账授权书", null);
				return false;
			}

			if (TextUtils.isEmpty(this.repayItemText.getText().toString()))
			{
				ToastUtils.show(this, "请选择还款项目", null);
				return false;
			}
			if (TextUtils.isEmpty(this.repayAmountText.getText().toString()))
			{
				ToastUtils.show(this, "请填写还款金额", null);
				return false;
			}

			// At least one of the bank or wallet toggles must be on. If the bank toggle is on, a
			// drawn row must also match selectedId.
			if ((!this.bankCheck.isChecked()) && (!this.accountCheck.isChecked()))
			{
				ToastUtils.show(this, "请选择账户", ResultType.WRONG);
				return false;
			}

			if (bankCheck.isChecked() && !hasBankSelected)
			{
				ToastUtils.show(this, "请选择银行账户", ResultType.WRONG);
				return false;
			}

			// An empty account list or the "-1" sentinel both reject, since refreshBankList leaves
			// "-1" whenever ItemCache has no items.
			if ((selectedId.equals("-1")) || (bankItems.size() <= 0))
			{
				ToastUtils.show(this, "请选择银行账户", ResultType.WRONG);
				return false;
			}

		}
		else if (policyType.equals(ServiceType.MtNEA.toString()))
		{
			// Contact fields are checked only while the contact section is visible, which
			// applyPolicyType decides through ChargeChecks.
			if (contactLayout.getVisibility() == View.VISIBLE)
			{
				if (TextUtils.isEmpty(phoneEdit.getText().toString()))
				{
					ToastUtils.show(this, "请填写联系方式", ResultType.WRONG);
					return false;
				}
				if (PhoneValidator.isValid(phoneEdit.getText().toString()) == false)
				{
					ToastUtils.show(this, "手机号码不正确", ResultType.WRONG);
					return false;
				}

				if (TextUtils.isEmpty(addressEdit.getText().toString()))
				{
					ToastUtils.show(this, "请填写地址", ResultType.WRONG);
					return false;
				}

				if (TextUtils.isEmpty(startDateText.getText().toString()))
				{
					ToastUtils.show(this, "请选择日期", ResultType.WRONG);
					return false;
				}
				if ((!noEndDateCheck.isChecked()) && (TextUtils.isEmpty(endDateText.getText().toString())))
				{
					ToastUtils.show(this, "请选择日期", ResultType.WRONG);
					return false;
				}

				// The start date may not lie after now: a start date of tomorrow gives beginDate -
				// nowDate > 0 and is rejected. The end date may not lie before now unless the
				// no-end-date box is ticked.
				long nowDate = System.currentTimeMillis();
				long beginDate = DateUtils.parseDateToMillis(startDateText.getText().toString());
				if (beginDate - nowDate > 0)
				{
					ToastUtils.show(this, "起始日期有误", ResultType.WRONG);
					return false;
				}

				long endDate = DateUtils.parseDateToMillis(endDateText.getText().toString());
				if (!noEndDateCheck.isChecked() && endDate - nowDate < 0)
				{
					ToastUtils.show(this, "终止日期有误", ResultType.WRONG);
					return false;
				}
				if (TextUtils.isEmpty(occupationText.getText().toString()))
				{
					ToastUtils.show(this, "请选择职业", ResultType.WRONG);
					return false;
				}

				if (TextUtils.isEmpty(countryText.getText().toString()))
				{
					ToastUtils.show(this, "请选择国籍", ResultType.WRONG);
					return false;
				}

				AppContext.getUser();

				// The entered values are stored in the static SurvivalApplyInfo for later screens.
				// Long-term is "1" when the no-end-date box is ticked and "0" otherwise.
				SurvivalApplyInfo.setNationality(countryText.getText().toString());
				SurvivalApplyInfo.setStartDate(startDateText.getText().toString());
				SurvivalApplyInfo.setEndDate(endDateText.getText().toString());
				if (noEndDateCheck.isChecked())
				{
					SurvivalApplyInfo.setLongTerm("1");
				}
				else
				{
					SurvivalApplyInfo.setLongTerm("0");
				}
				SurvivalApplyInfo.setOccupation(occupationText.getText().toString());
				SurvivalApplyInfo.setPhone(phoneEdit.getText().toString());
				SurvivalApplyInfo.setAddress(addressEdit.getText().toString());
			}
			else
			{
				// With the contact section hidden, every stored field is blanked so values from an
				// earlier visit are not carried forward.
				SurvivalApplyInfo.setNationality("");
				SurvivalApplyInfo.setStartDate("");
				SurvivalApplyInfo.setEndDate("");
				SurvivalApplyInfo.setLongTerm("");
				SurvivalApplyInfo.setOccupation("");
				SurvivalApplyInfo.setPhone("");
				SurvivalApplyInfo.setAddress("");
			}
			if (agreeLayout.getVisibility() == View.VISIBLE)
			{
				if (this.agreeCheckBox.isChecked() == false)
				{
					ToastUtils.show(this, "请阅读并同意银行自动转账授权书", ResultType.WRONG);
					return false;
				}
			}
			if ((this.bankCheck.isChecked() == false) && (this.accountCheck.isChecked() == false))
			{
				ToastUtils.show(this, "请选择账户", ResultType.WRONG);
				return false;
			}

			if (bankCheck.isChecked() && !hasBankSelected)
			{
				ToastUtils.show(this, "请选择银行账户", ResultType.WRONG);
				return false;
			}

			if ((this.selectedId.equals("-1")) || (this.bankItems.size() <= 0))
			{
				ToastUtils.show(this, "请选择银行账户", ResultType.WRONG);

				return false;
			}

		}
		else
		{

			if (this.agreeLayout.getVisibility() == View.VISIBLE)
			{
				if (this.agreeCheckBox.isChecked() == false)
				{
					ToastUtils.show(this, "请阅读并同意银行自动转账授权书", ResultType.WRONG);
					return false;
				}
			}

			// Premium-loan repayment is left out of the account-type check because its bank toggle
			// is hidden.
			if ((!(this.policyType.equals(ServiceType.POLICYMTN92.toString()))) && (this.bankCheck.isChecked() == false) && (this.accountCheck.isChecked() == false))
			{
				ToastUtils.show(this, "请选择账户", ResultType.WRONG);
				return false;
			}
			if ((this.selectedId.equals("-1")) || (this.bankItems.size() <= 0))
			{
				ToastUtils.show(this, "请选择银行账户", ResultType.WRONG);
				return false;
			}
		}

		return true;

	}

	/**
	 * Queries the wallet for this policy's number and branch. The flag goes to
	 * ExistenceCheckCallback, which handles the result.
	 */
	private void queryPurse(boolean queryAccount)
	{
		new PurseQueryTask(this, new ExistenceCheckCallback(this, queryAccount)).execute(new String[] { this.policy.getPolicyNo(), this.policy.getBranchNo() });
	}

	/**
	 * When the wallet toggle is on, the choice switches to the wallet entry, which requires
	 * selectedIndex to have been set by addBankItem. The matching entry is then copied into
	 * ItemCache as a new ItemInfo holding only account number, account name, bank name and bank
	 * code. If no id matches, ItemCache keeps its earlier selection.
	 */
	final void saveSelectedBank()
	{
		if (accountCheck.isChecked())
		{
			selectedId = bankItems.get(selectedIndex).getId();
		}

		for (int i = 0; i < bankItems.size(); i++)
		{
			if (bankItems.get(i).getId().equals(selectedId))
			{
				ItemCache.setSelected(new ItemInfo("", bankItems.get(i).getAccountNo(), bankItems.get(i).getAccountName(), bankItems.get(i).getBankName(), bankItems.get(i).getBankCode(), ""));
				break;
			}
		}
		System.out.println("我选择的交费钱包**" + ItemCache.getSelected().getBankName() + "bankcode" + ItemCache.getSelected().getBankCode());
	}

	/**
	 * Entries with a non-null bank name and the wallet bank code are not drawn; only their
	 * position is kept. An entry whose bank name is null is drawn even if its code is the wallet
	 * code.
	 */
	private void addBankItem(int index)
	{
		// The wallet account is not listed; only its position is remembered.
		if ((bankItems.get(index).getBankName() == null) || !(CommonConstants.WALLET_BANK_CODE.equals(bankItems.get(index).getBankCode())))
		{
			LinearLayout banlitemlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.ebz_bankaccount, null);
			CheckBox bankAccountCheckBox = (CheckBox) banlitemlayout.findViewById(R.id.bank_account_check_box);
			ImageView bankLogoImageView = (ImageView) banlitemlayout.findViewById(R.id.bankImage);
			TextView shortBankNameText = (TextView) banlitemlayout.findViewById(R.id.short_bank_name_text);
			TextView fullBankNameText = (TextView) banlitemlayout.findViewById(R.id.full_bank_name_text);
			TextView typeText = (TextView) banlitemlayout.findViewById(R.id.type_text_2);
			Button modiflyButton = (Button) banlitemlayout.findViewById(R.id.modifly_button);
			Button deleteButton = (Button) banlitemlayout.findViewById(R.id.delete_button_2);
			RelativeLayout box = (RelativeLayout) banlitemlayout.findViewById(R.id.box);
			// Each row is screen-wide with a top margin of 10 density-independent pixels. At
			// density 2.0 that gives 20 px.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppContext.screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, (int) (AppContext.density * 10.0F), 0, 0);
			box.setLayoutParams(params);

			String bank = bankItems.get(index).getBankCode();
			if (bank == null)
			{
				bank = "";
			}

			// The logo is read from an asset named after the bank code. A missing asset throws
			// IOException, which is logged, and the row is shown without a logo.
			try
			{
				InputStream bankStream = getAssets().open(bank + ".png");
				Bitmap bitmap = BitmapFactory.decodeStream(bankStream);
				bankLogoImageView.setImageBitmap(bitmap);
			}
			catch (IOException exception)
			{
				exception.printStackTrace();
			}
			shortBankNameText.setText(bankItems.get(index).getBankName());
			fullBankNameText.setText(bankItems.get(index).getAccountName());
			typeText.setText(CardTypeUtils.getCardTypeName(bankItems.get(index).getAccountNo()));
			// The row whose id equals selectedId is pre-checked. It also switches the bank toggle
			// on and sets hasBankSelected, which validateInput relies on.
			if (bankItems.get(index).getId().equals(selectedId))
			{

				bankAccountCheckBox.setChecked(true);
				bankCheck.setChecked(true);

				hasBankSelected = true;

			}
			else
			{
				bankAccountCheckBox.setChecked(false);
			}

			// Row listeners hold the row's position in bankItems. They stay correct only because
			// refreshBankList replaces the list and redraws all rows together.
			bankAccountCheckBox.setOnCheckedChangeListener(new BankAccountCheckListener(this, index));
			modiflyButton.setOnClickListener(new EditBankAccountListener(this, index));
			deleteButton.setOnClickListener(new DeleteBankAccountListener(this, index));
			bankListLayout.addView(banlitemlayout);
		}
		else
		{
			selectedIndex = index;
		}
	}

	/**
	 * Premium-loan repayment and annuity first ask for consent in a two-button dialog. Bonus and
	 * survival save the account and open the next screen directly, while policy-loan repayment
	 * does so only after validateInput passes.
	 */
	private void handleAction(String options)
	{
		if (options.equals(ServiceType.POLICYMTN92.toString()))
		{
			DialogUtils.showTwoButtonDialogWithLabels(this, "我公司将从您的授权账户中扣除保单还款，您是否同意?", new StartChargeWalletListener(this), new PlaceholderClickListenerTwo(this), "同意", "不同意");

		}
		else if (options.equals(ServiceType.MTNBA.toString()))
		{
			Intent intent = new Intent(PolicyChargeSortActivity.this, TestCodeChargeActivity.class);
			intent.putExtra("index", index);
			saveSelectedBank();
			intent.putExtra("POLICYTYPE", ServiceType.MTNBA.toString());
			startActivity(intent);
		}
		else if (options.equals(ServiceType.MtNEA.toString()))
		{
			Intent intent;
			if (ChargeChecks.checkLoanLimit(this))
			{
				intent = new Intent(PolicyChargeSortActivity.this, FanxiqianCheckActivity.class);
			}
			else
			{
				intent = new Intent(PolicyChargeSortActivity.this, TestCodeChargeActivity.class);
			}
			intent.putExtra("index", index);
			saveSelectedBank();
			intent.putExtra("POLICYTYPE", ServiceType.MtNEA.toString());
			startActivity(intent);
		}
		else if (options.equals(ServiceType.MTNTRIAL_HUANKUAN.toString()))
		{

			if (this.validateInput())
			{
				Intent intent = new Intent(PolicyChargeSortActivity.this, TestCodeChargeActivity.class);
				intent.putExtra("mianlogin_log", mianLoginLog);
				intent.putExtra("index", index);
				saveSelectedBank();

				// GlobalStore.text13 becomes "N" when the chosen repayment item is the
				// interest-only label and "Y" for any other text.
				GlobalStore.setText13(repayItemText.getText().toString().equals("仅还利息") ? "N" : "Y");
				intent.putExtra("index", index);
				intent.putExtra("POLICYTYPE", ServiceType.MTNTRIAL_HUANKUAN.toString());
				startActivity(intent);
			}
		}
		else if (options.equals(ServiceType.MTNAA.toString()))
		{
			DialogUtils.showTwoButtonDialog(this, "您本次申请领取的年金及利息将自动转入以上账户，清确认是否同意?", new StartMtnaaListener(this), new PlaceholderClickListenerTwo(this));
		}
	}

	/**
	 * Starts the trial task for the current type; its callback then drives the screen update.
	 */
	final void loadData()
	{
		if (this.policyType.equals(ServiceType.POLICYMTN92.toString()))
		{
			// Premium-loan repayment sends the branch number as its second argument, while the bonus and
			// survival trials send the policy index.
			new MafpTypeTask(this, new QueryResultForwarder(this)).execute(new String[] { policyNo, branchNo });
		}
		else if (this.policyType.equals(ServiceType.MTNBA.toString()))
		{
			// The index is sent as a decimal string; for example, position 2 is sent as "2".
			String[] args = new String[] { policyNo, index + "" };

			new PolicyBonusTrialTask(this, new SubmitResultForwarder(this)).execute(args);
		}
		else if (this.policyType.equals(ServiceType.MtNEA.toString())) // 生存金领取
		{
			new ShengcunjinTrialTask(this, new StatusResultForwarder(this)).execute(new String[] { policyNo, index + "" });
		}
		else if (this.policyType.equals(ServiceType.MTNTRIAL_HUANKUAN.toString()))
		{
			new RepayTrialTask(this, new LoadResultForwarder(this)).execute(new String[] { policyNo, branchNo });
		}
	}

	/**
	 * Queries the wallet for this policy's number and branch and hands the result to
	 * ExistenceVisibilityCallback.
	 */
	private void queryPurseStatus()
	{
		new PurseQueryTask(this, new ExistenceVisibilityCallback(this)).execute(new String[] { this.policy.getPolicyNo(), this.policy.getBranchNo() });
	}

	/**
	 * A null result is treated as a network failure and closes the screen. Success reapplies the
	 * whole type setup. Any other result shows the server's error text and leaves the screen as it
	 * is.
	 */
	final void onPurseResult(final ApiResult apiResult)
	{
		if (apiResult == null)
		{
			ToastUtils.show(this, R.string.pub_network_error, ResultType.WRONG);
			finish();
		}
		else if (apiResult.isSuccess())
		{

			applyPolicyType();

		}
		else
		{
			ToastUtils.show(this, apiResult.getErrorMessage(), ResultType.WRONG);
		}
	}

	/**
	 * Registers the wallet as an account for the logged-in user. The user's ecNo is sent as both
	 * the first and the last argument, together with the holder name and the wallet type and bank
	 * code. RefreshCallback receives the outcome, so a user and their FiveElements must be
	 * present.
	 */
	final void addBankInfo()
	{
		AddBankTask task = new AddBankTask(this, new RefreshCallback(this));
		UserInfo user = AppContext.getUser();
		String ecNo = user.getEcNo();

		task.execute(new String[] { ecNo, user.getFiveElements().getName(), CommonConstants.WALLET_TYPE, CommonConstants.WALLET_BANK_CODE, ecNo });
	}

	/**
	 * Offers to open the wallet. Agreeing goes to OpenPurseYesListener, and declining goes to
	 * UncheckClickListener.
	 */
	final void showOpenPurseDialog()
	{
		DialogUtils.showTwoButtonDialogWithLabels(this, "您尚未开通国寿钱包，是否立即开通？", new OpenPurseYesListener(this), new UncheckClickListener(this), "立即开通", "暂不开通");
	}

	/**
	 * Request code 6 is what onActivityResult matches to ask whether opening succeeded.
	 */
	final void startYizhangTong()
	{
		Intent intent = new Intent(this, loadYizhangTongActivity.class);
		startActivityForResult(intent, 6);

	}

	/**
	 * Both answers lead to a selection-clearing listener, one for success and one for a problem
	 * during opening.
	 */
	private void showOpenResultDialog()
	{
		DialogUtils.showTwoButtonDialogWithLabels(PolicyChargeSortActivity.this, "国寿钱包是否开通成功？", new ClearSelectionListener(this), new ClearSelectionListenerTwo(this), "开通成功", "开通遇到问题");

	}

	/**
	 * The loan amount and loan interest are shown to two decimals through IdCardValidator.format,
	 * while the total is written as stored. The bank tip changes only when GlobalStore.text1 is
	 * non-empty; otherwise it keeps its layout text.
	 */
	public void fillPremiumLoanInfo()
	{
		this.nameText.setText(this.policyNo);
		this.productText.setText(this.productName);
		this.contentView.setText(this.contentText);
		this.joinCodeText.setText(this.insuredNames);

		String loanBalance = GlobalStore.getLoanAmount();

		String loanInterest = GlobalStore.getLoanInterest();

		this.loanAmountText.setText(IdCardValidator.format(loanBalance, 2));
		this.loanInterestText.setText(IdCardValidator.format(loanInterest, 2));
		this.loanBalanceText.setText(GlobalStore.getTotalAmount());

		this.bankHintText.setText("请选择银行账户");
		String idtype = GlobalStore.getText1();
		if (!TextUtils.isEmpty(idtype))
		{
			bankTipText.setText("(请选择" + idtype + "开户的银行账户)");
		}
		refreshBankList();

		this.tipText.setText("1.申请成功后，我公司在您的授权账户中扣除垫交还款及利息，请确认授权账户为您本人的账户；\n" + //
				"2.为保障您的权益不受影响，请确认您的账户余额充足。");

	}

	/**
	 * All rows are removed before drawing so repeated calls do not duplicate them. With three
	 * items and selectedId "-1", the first item's id is chosen. An already set selectedId is kept
	 * even if no item matches it, in which case no row is pre-checked.
	 */
	final void refreshBankList()
	{
		this.bankListLayout.removeAllViews();
		this.bankItems = ItemCache.getItems();

		if (bankItems.size() > 0)
		{
			if ("-1".equals(selectedId))
			{
				selectedId = bankItems.get(0).getId();
			}
		}
		else
		{
			selectedId = "-1";
		}

		for (int i = 0; i < bankItems.size(); i++)
		{
			addBankItem(i);
			System.out.println("进来");
		}
	}

	/**
	 * Reads the holder's first contact and the insured names again from the policy rather than
	 * using the copies made in onCreate. The amounts are formatted to two decimals.
	 */
	public void fillBonusInfo()
	{
		this.typeText.setText("红利");
		this.nameText.setText(this.policyNo);
		this.productText.setText(this.productName);
		String protocolNo = this.policy.getHolder().getFirstContact();
		this.contentView.setText(protocolNo);
		String schemeNo = PolicyContract.joinInsuredNamesAt(this.index);
		this.joinCodeText.setText(schemeNo);
		this.policyNoText.setText(this.policy.getPolicyNo());
		this.premiumText.setText(IdCardValidator.format(GlobalStore.getPrincipalAmount(), 2));
		this.interestText.setText(IdCardValidator.format(GlobalStore.getInterestAmount(), 2));
		this.balanceText.setText(IdCardValidator.format(GlobalStore.getTotalAmount(), 2));
		this.bankHintText.setText("请选择银行账户");
		String idtype = GlobalStore.getText1();
		if (!TextUtils.isEmpty(idtype))
		{
			bankTipText.setText("(请选择" + idtype + "开户的银行账户)");
		}

		this.tipText.setText("1.您可以申请一次性领取保单积累的全部红利及利息;\n2.您也可以通过交费/领款账户管理设定银行账户自动领取到期红利.");
		refreshBankList();

	}

	/**
	 * Writes the same texts and amounts as fillBonusInfo and is used for the annuity type.
	 */
	public void fillDividendInfo()
	{
		this.typeText.setText("红利");
		this.nameText.setText(this.policyNo);
		this.productText.setText(this.productName);
		String protocolNo = this.policy.getHolder().getFirstContact();
		this.contentView.setText(protocolNo);
		String schemeNo = PolicyContract.joinInsuredNamesAt(this.index);
		this.joinCodeText.setText(schemeNo);
		this.policyNoText.setText(this.policy.getPolicyNo());
		this.premiumText.setText(IdCardValidator.format(GlobalStore.getPrincipalAmount(), 2));

		this.interestText.setText(IdCardValidator.format(GlobalStore.getInterestAmount(), 2));
		this.balanceText.setText(IdCardValidator.format(GlobalStore.getTotalAmount(), 2));
		this.bankHintText.setText("请选择银行账户");
		String idtype = GlobalStore.getText1();
		if (!TextUtils.isEmpty(idtype))
		{
			bankTipText.setText("(请选择" + idtype + "开户的银行账户)");
		}

		this.tipText.setText("1.您可以申请一次性领取保单积累的全部红利及利息;\n2.您也可以通过交费/领款账户管理设定银行账户自动领取到期红利.");
		refreshBankList();

	}

	/**
	 * The bank toggle is turned on and hasBankSelected cleared before the rebuild, so only a row
	 * matching selectedId sets it again. The person fields come from the logged-in user's
	 * FiveElements.
	 */
	public void fillSurvivalInfo()
	{
		this.typeText.setText("生存金");
		this.nameText.setText(this.policyNo);
		this.productText.setText(this.productName);
		this.contentView.setText(this.contentText);
		this.joinCodeText.setText(this.insuredNames);
		this.policyNoText.setText(this.policy.getPolicyNo());
		this.premiumText.setText(IdCardValidator.format(GlobalStore.getPrincipalAmount(), 2));

		this.interestText.setText(IdCardValidator.format(GlobalStore.getInterestAmount(), 2));
		this.balanceText.setText(IdCardValidator.format(GlobalStore.getTotalAmount(), 2));
		this.bankHintText.setText("请选择银行账户");
		String idtype = GlobalStore.getText1();
		if (!TextUtils.isEmpty(idtype))
		{
			bankTipText.setText("(请选择" + idtype + "开户的银行账户)");
		}

		this.tipText.setText("1.您可以申请一次性领取保单积累的全部生存金及利息；\n2.您可以通过交费/领款账户管理设定银行账户自动领取到期生存金。");
		this.bankCheck.setChecked(true);
		this.hasBankSelected = false;
		this.refreshBankList();
		this.options1 = GlobalStore.getItems1();
		this.options2 = GlobalStore.getItems2();
		AppContext.getUser().getFiveElements();
		this.insureTypeText.setText("保全");
		this.insuredText.setText("被保险人");
		UserInfo user = AppContext.getUser();
		FiveElements peozen = user.getFiveElements();

		this.personNameText.setText(peozen.getName());

		// Gender and ID type are looked up in the primary dictionary first. When the label is
		// empty, the JT dictionary is used instead.
		if (!"".equals(CodeDictionary.getLabel(DictType.GENDER, peozen.getGender())))
		{
			this.genderText.setText(CodeDictionary.getLabel(DictType.GENDER, peozen.getGender()));
		}
		else
		{
			this.genderText.setText(CodeDictionary.getLabel(DictType.JTGENDER, peozen.getGender()));
		}
		if (!"".equals(CodeDictionary.getLabel(DictType.IDTYPE, peozen.getIdType())))
		{
			this.idTypeText.setText(CodeDictionary.getLabel(DictType.IDTYPE, peozen.getIdType()));
		}
		else
		{
			this.idTypeText.setText(CodeDictionary.getLabel(DictType.JTIDTYPE, peozen.getIdType()));
		}
		// Both dates are cleared, so validateInput forces the user to pick a start date and,
		// unless the no-end-date box is ticked, an end date.
		this.startDateText.setText("");
		this.endDateText.setText("");
		this.idNoText.setText(peozen.getIdNo());

		this.applicantText.setText(this.policyNo);
		this.phoneEdit.setText(user.getMobile());

		// Both the survival and repayment fills end with a wallet query that shows the wallet
		// choice only when the wallet exists.
		queryPurseStatus();

	}

	/**
	 * Fills the policy-loan repayment view. Principal, interest and total are formatted to two
	 * decimals, and the bank toggle and selection flag are reset before the rebuild, as in
	 * fillSurvivalInfo.
	 */
	public void fillRepayInfo()
	{
		this.nameText.setText(this.policyNo);
		this.productText.setText(this.productName);
		this.contentView.setText(this.contentText);
		this.joinCodeText.setText(this.insuredNames);

		// Assumes RecordCache holds at least one record and that the first one is a PolicyFullDetail.
		this.statusText.setText(RecordCache.getRecords().get(0).getPlnMioDate());
		// These three amounts come from GlobalStore and are written to the principal, interest-due
		// and penalty fields.
		this.principalText.setText(IdCardValidator.format(GlobalStore.getPrincipalAmount(), 2));
		this.interestDueText.setText(IdCardValidator.format(GlobalStore.getInterestAmount(), 2));
		this.penaltyText.setText(IdCardValidator.format(GlobalStore.getTotalAmount(), 2));
		this.bankHintText.setText("请选择银行账户");
		String idtype = GlobalStore.getText1();
		if (!TextUtils.isEmpty(idtype))
		{
			bankTipText.setText("(请选择" + idtype + "开户的银行账户)");
		}

		this.tipText.setText("1.您可以选择提前还款或到期才偿还借款，还款时可以选择\"仅还利息\"或者\"全额还款\";\n2.如果选择\"仅还利息\"，前次借款将视为新借款，并重新计算利息和借款期。");
		// Turns the bank toggle on and clears hasBankSelected, so only a drawn row that matches
		// selectedId can set the flag again.
		this.bankCheck.setChecked(true);
		this.hasBankSelected = false;
		this.refreshBankList();

		queryPurseStatus();

	}

}
