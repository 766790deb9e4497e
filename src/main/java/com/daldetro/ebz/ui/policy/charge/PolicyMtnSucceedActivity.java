/*
 * Shows a confirmation screen after a policy service request succeeds, using one layout whose
 * sections are shown or hidden according to the policy type in the launching intent. onCreate
 * reads the type and a list index from the intent, copies the chosen contract's fields and the
 * selected item's account into fields, and masks the account. It then calls initViews to fill the
 * section for that type from amounts held in GlobalStore, and bindListeners to attach the two
 * buttons. The back key calls returnToPrevious, which may notify PolicyActivity's handler before
 * navigating away.
 */
package com.daldetro.ebz.ui.policy.charge;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.PolicyAction;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.constant.CommonConstants;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.ui.policy.PolicyActivity;
import com.daldetro.ebz.util.IdCardValidator;

import java.math.BigDecimal;
import java.util.List;

public class PolicyMtnSucceedActivity extends SuperActivity {
    /**
     * Position of the chosen contract in SessionData's primary policy list; it is -1 when the
     * intent has no "index" extra, and policyList.get rejects that value with an
     * IndexOutOfBoundsException.
     */
    private int index;
    /**
     * Intent value compared against the toString of PolicyAction constants in initViews and
     * returnToPrevious; it must be present, since both call equals on it directly.
     */
    private String policyType;
    private TextView titleView;
    private TextView messageView;
    /**
     * Starts empty so it has a value when no item is selected; onCreate then masks it or swaps in
     * a fixed label for wallet accounts, and initViews splices it into the tip sentences.
     */
    private String accountName = "";
    private LinearLayout repayLayout;
    private LinearLayout bonusLayout;
    private LinearLayout maturityLayout;
    private TextView tipView;
    private String policyNumber;
    private String productName;
    /**
     * Set from the contract holder's name; the maturity and repay branches write it into views
     * whose ids say temppolicyno.
     */
    private String insuredName;
    private String effectiveDate;
    private String payDate;
    private List<PolicyContract> policyList;
    private Button confirmButton;
    private LinearLayout survivalLayout;
    private LinearLayout repayTrialLayout;
    private LinearLayout loanLayout;

    /**
     * Fills the shared layout for the current policyType: each branch sets the title and message,
     * shows its own section, hides the other sections it touches, then writes contract fields and
     * GlobalStore amounts into that section's views. A type matching no branch leaves the layout
     * as inflated. policyType must already be set, so this runs from onCreate after the intent is
     * read.
     */
    private void initViews() {
        confirmButton = findViewById(R.id.confirmBtn);
        messageView = findViewById(R.id.message);
        titleView = findViewById(R.id.tv_policy_mtn_succeed_title);
        tipView = findViewById(R.id.tv_tip);
        repayLayout = findViewById(R.id.ll_repay);
        bonusLayout = findViewById(R.id.ll_bonus);
        survivalLayout = findViewById(R.id.ll_survival);
        repayTrialLayout = findViewById(R.id.ll_policy_mtn_succeed_repay_trial);
        loanLayout = findViewById(R.id.ll_policy_mtn_succeed_loan);
        maturityLayout = findViewById(R.id.ll_maturity);

        // Only the repay section is shown here; its three amounts come from GlobalStore texts 10,
        // 11 and 8, each passed to formatAmount with 2.
        if (policyType.equals(PolicyAction.POLICYMTN92.toString())) {
            //垫交还款
            repayLayout.setVisibility(View.VISIBLE);
            bonusLayout.setVisibility(View.GONE);
            repayTrialLayout.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
            survivalLayout.setVisibility(View.GONE);
            loanLayout.setVisibility(View.GONE);
            maturityLayout.setVisibility(View.GONE);
            titleView.setText("垫交还款");
            messageView.setText("垫交还款成功！");
            ((TextView) findViewById(R.id.tv_tip1)).setText("垫交保费及利息将从您的" + accountName + "账户中扣除");
            ((TextView) findViewById(R.id.tv_policyno)).setText(policyNumber);
            ((TextView) findViewById(R.id.tv_productName)).setText(productName);
            ((TextView) findViewById(R.id.tv_repay_balance)).setText(IdCardValidator.formatAmount(GlobalStore.getText10(), 2));
            ((TextView) findViewById(R.id.tv_repay_loan_total)).setText(IdCardValidator.formatAmount(GlobalStore.getText11(), 2));
            ((TextView) findViewById(R.id.tv_repay_loan_balance)).setText(IdCardValidator.formatAmount(GlobalStore.getText8(), 2));
        } else if (policyType.equals(PolicyAction.MTNBA.toString())) {
            titleView.setText("红利领取");
            messageView.setText("您的保单红利领取申请成功！");
            // The single-argument setTextSize reads 12 as scaled pixels; later branches repeat
            // this, while the first branch keeps the layout's size.
            messageView.setTextSize(12);
            ((TextView) findViewById(R.id.tv_tip1)).setText("您本次保单红利领取详细情况为：");
            repayLayout.setVisibility(View.GONE);
            bonusLayout.setVisibility(View.VISIBLE);
            survivalLayout.setVisibility(View.GONE);
            maturityLayout.setVisibility(View.GONE);
            repayTrialLayout.setVisibility(View.GONE);
            loanLayout.setVisibility(View.GONE);
            // The tip is visible for this type and later receives the account sentence.
            tipView.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_policyno)).setText(policyNumber);
            ((TextView) findViewById(R.id.tv_productName)).setText(productName);
            ((TextView) findViewById(R.id.tv_insuredName)).setText(insuredName);
            ((TextView) findViewById(R.id.tv_effectivedate)).setText(effectiveDate);
            ((TextView) findViewById(R.id.tv_payment_term)).setText(payDate);
            String text5_value = GlobalStore.getText5(); //现金红利
            String text6_value = GlobalStore.getText6(); //保险单红利
            String text8_value = GlobalStore.getText8(); //红利金额合计

            ((TextView) findViewById(R.id.tv_xjhl)).setText(IdCardValidator.formatAmount(text5_value, 2));
            ((TextView) findViewById(R.id.tv_bddhl)).setText(IdCardValidator.formatAmount(text6_value, 2));
            ((TextView) findViewById(R.id.tv_hljehj)).setText(IdCardValidator.formatAmount(text8_value, 2));
            tipView.setText("您本次申请领取的红利及以后各期红利将自动转入您的" + accountName + "授权账户。\n如有疑问，请咨询400-000-0000");
        } else if (policyType.equals(PolicyAction.MTNAA.toString())) {
            // This branch reuses the bonus section and its three amount views, filled from the
            // same GlobalStore texts 5, 6 and 8 as the bonus branch.
            titleView.setText("保单年金领取");
            messageView.setText("保单年金领取已经申请成功！");
            //生存金领取
            survivalLayout.setVisibility(View.GONE);
            messageView.setTextSize(12);

            String text5_value = GlobalStore.getText5();  //现金红利
            String text6_value = GlobalStore.getText6();  //保险单红利
            String text8_value = GlobalStore.getText8();  //红利金额合计

            ((TextView) findViewById(R.id.tv_tip1)).setText("保单年金领取及利息合计" + text8_value + "元,将自动转入您的" + accountName + "授权账户，请及时查收");
            repayLayout.setVisibility(View.GONE);
            bonusLayout.setVisibility(View.VISIBLE);
            maturityLayout.setVisibility(View.GONE);
            repayTrialLayout.setVisibility(View.GONE);
            loanLayout.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_policyno)).setText(policyNumber);
            ((TextView) findViewById(R.id.tv_productName)).setText(productName);
            ((TextView) findViewById(R.id.tv_payment_term)).setText(payDate);
            ((TextView) findViewById(R.id.tv_insuredName)).setText(insuredName);
            ((TextView) findViewById(R.id.tv_effectivedate)).setText(effectiveDate);
            ((TextView) findViewById(R.id.tv_xjhl)).setText(IdCardValidator.formatAmount(text5_value, 2));
            ((TextView) findViewById(R.id.tv_bddhl)).setText(IdCardValidator.formatAmount(text6_value, 2));
            ((TextView) findViewById(R.id.tv_hljehj)).setText(IdCardValidator.formatAmount(text8_value, 2));
        } else if (policyType.equals(PolicyAction.MtNEA.toString())) {
            titleView.setText("生存金领取");
            messageView.setText("生存金领取申请成功！");
            messageView.setTextSize(12);
            // The same total appears twice: formatted inside the tip sentence and again in the
            // tv_sckshj row.
            String text8_value = GlobalStore.getText8();
            ((TextView) findViewById(R.id.tv_tip1)).setText("生存金额及利息合计" + IdCardValidator.formatAmount(text8_value, 2) + "元，将自动转入您的" + accountName + "授权账户，请及时查收");
            repayLayout.setVisibility(View.GONE);
            maturityLayout.setVisibility(View.GONE);
            bonusLayout.setVisibility(View.GONE);
            survivalLayout.setVisibility(View.VISIBLE);
            repayTrialLayout.setVisibility(View.GONE);
            loanLayout.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_policyno)).setText(policyNumber);
            ((TextView) findViewById(R.id.tv_productName)).setText(productName);
            ((TextView) findViewById(R.id.tv_survival_payment_term)).setText(payDate);
            ((TextView) findViewById(R.id.tv_sckshji)).setText(IdCardValidator.formatAmount(GlobalStore.getText5(), 2));
            ((TextView) findViewById(R.id.tv_sckslx)).setText(IdCardValidator.formatAmount(GlobalStore.getText6(), 2));
            ((TextView) findViewById(R.id.tv_sckshj)).setText(IdCardValidator.formatAmount(GlobalStore.getText8(), 2));

        } else if (policyType.equals(PolicyAction.MtNMANQIEA.toString())) {
            // Maturity shows its own section and the tip; its total view gets GlobalStore text5
            // unformatted, and insuredName and effectiveDate go into the temppolicyno views.
            repayLayout.setVisibility(View.GONE);
            bonusLayout.setVisibility(View.GONE);
            repayTrialLayout.setVisibility(View.GONE);
            loanLayout.setVisibility(View.GONE);
            maturityLayout.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.VISIBLE);
            survivalLayout.setVisibility(View.GONE);
            titleView.setText("满期金领取");
            messageView.setText("您的保单满期金领取申请成功！");
            messageView.setTextSize(12);
            ((TextView) findViewById(R.id.tv_mqheji)).setText(GlobalStore.getText5());
            ((TextView) findViewById(R.id.tv_policyno)).setText(policyNumber);
            ((TextView) findViewById(R.id.tv_productName)).setText(productName);
            ((TextView) findViewById(R.id.tv_tip1)).setText("您的以下满期金领取已经申请成功，详细情况如下：");
            tipView.setText("您申请领取的满期金将自动转入您的" + accountName + "授权账户，请及时查收。\n如有疑问，请致电400-000-0000客服热线。");
            ((TextView) findViewById(R.id.tv_temppolicyno)).setText(insuredName);
            ((TextView) findViewById(R.id.tv_temppolicyeffectivedate)).setText(effectiveDate);
        } else if (policyType.equals(PolicyAction.MTNTRIAL_HUANKUAN.toString())) {
            // The repay-type label depends on text13 being exactly "Y", while the amount depends
            // on the separate repayPrincipalFlag field: "Y" shows formatted text8, and any other
            // value shows text6.
            repayLayout.setVisibility(View.GONE);
            bonusLayout.setVisibility(View.GONE);
            repayTrialLayout.setVisibility(View.VISIBLE);
            loanLayout.setVisibility(View.GONE);
            maturityLayout.setVisibility(View.GONE);
            tipView.setVisibility(View.VISIBLE);
            tipView.setText("如果您的保单保存在我公司，扣款成功后，请持您本人身份证和《保全受理单》，前往我公司柜面领取保险合同原件。");
            titleView.setText("保单还款");
            messageView.setText("保单还款申请成功！");
            messageView.setTextSize(12);
            ((TextView) findViewById(R.id.tv_policyno)).setText(policyNumber);
            ((TextView) findViewById(R.id.tv_productName)).setText(productName);
            ((TextView) findViewById(R.id.tv_tip1)).setText("我公司将从您的" + accountName + "账户上划扣本次还款金额 ，还款保单及还款项目、金额如下：");
            ((TextView) findViewById(R.id.tv_temppolicyno1)).setText(insuredName);
            ((TextView) findViewById(R.id.tv_temppolicyeffectivedate1)).setText(effectiveDate);
            ((TextView) findViewById(R.id.tv_hklx)).setText(GlobalStore.getText13().equals("Y") ? "还本息和" : "仅还利息");
            ((TextView) findViewById(R.id.tv_tzhkje)).setText(GlobalStore.repayPrincipalFlag.equals("Y") ? IdCardValidator.formatAmount(GlobalStore.getText8(), 2) : IdCardValidator.formatAmount(GlobalStore.getText6(), 2));

        } else if (policyType.equals(PolicyAction.MTNTRIAL_JIEKUAN.toString())) {
            // The loan section shows the formatted text18 balance, text16 as stored, and a total
            // built from texts 15 and 14.
            repayLayout.setVisibility(View.GONE);
            bonusLayout.setVisibility(View.GONE);
            repayTrialLayout.setVisibility(View.GONE);
            loanLayout.setVisibility(View.VISIBLE);
            maturityLayout.setVisibility(View.GONE);
            tipView.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_tip1)).setText("您选择的保单及相应的借款信息如下：");
            titleView.setText("保单借款");
            messageView.setText("保单借款申请成功！");
            messageView.setTextSize(12);
            ((TextView) findViewById(R.id.tv_policyno)).setText(policyNumber);
            ((TextView) findViewById(R.id.tv_productName)).setText(productName);
            ((TextView) findViewById(R.id.tv_loan_effectivedate)).setText(effectiveDate);
            ((TextView) findViewById(R.id.tv_loan_balance)).setText(IdCardValidator.formatAmount(GlobalStore.getText18(), 2));
            ((TextView) findViewById(R.id.tv_loan_paydate)).setText(GlobalStore.getText16());
            // Both strings must parse as floats, or parseFloat throws. Each float is turned back
            // into its shortest decimal string before the BigDecimal add, so "1.5" and "2.25" give
            // 3.75 and the view shows "3.75".
            float a = Float.parseFloat(GlobalStore.getText15());
            float b = Float.parseFloat(GlobalStore.getText14());
            float add = new BigDecimal(Float.toString(a)).add(new BigDecimal(Float.toString(b))).floatValue();
            ((TextView) findViewById(R.id.tv_loan_total)).setText(add + "");

            tipView.setText("我公司2-5个工作日发放借款。借款自转入您的指定账户之日起计息。借款期届满前，请及时还款，如未及时还款，您的前一次借款将视为新的借款，重新计算借款期及复利。如果借款及利息（或复利）金额超过您保单的现金价值，保险合同将失效。");
        }
    }

    /**
     * Attaches listeners to the return and confirm buttons, each built with this activity.
     * confirmButton is assigned in initViews, so this must run after it.
     */
    private void bindListeners() {
        findViewById(R.id.btn_policy_succeed_return).setOnClickListener(new SucceedRefreshClickListener(this));
        confirmButton.setOnClickListener(new SucceedRefreshAltClickListener(this));
    }

    /**
     * Final and package-visible so other classes in this package can call it. For the two trial
     * types it first sends an empty message 0 through PolicyActivity's static handler. It then
     * always passes this activity and five activity classes to ActivityNavigator.navigateTo.
     */
    final void returnToPrevious() {
        if (policyType.equals(PolicyAction.MTNTRIAL_HUANKUAN.toString()) || policyType.equals(PolicyAction.MTNTRIAL_JIEKUAN.toString())) {
            PolicyActivity.handler.sendEmptyMessage(0);
        }
        ActivityNavigator.navigateTo(PolicyMtnSucceedActivity.this
                , PolicyMtnSucceedActivity.class
                , PolicyChargeSortActivity.class
                , TestCodeChargeActivity.class
                , PolicyChargeAboutActivity.class
                , PolicyJieKuanActivity.class);
    }

    /**
     * 加载页面元素
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate, so its views already exist while the
        // superclass setup runs.
        setContentView(R.layout.policy_mtn_succeed);
        super.onCreate(savedInstanceState);
        index = getIntent().getIntExtra("index", -1);
        policyType = getIntent().getStringExtra("POLICYTYPE");
        // The selected cached item supplies the account number and bank code; when none is
        // selected, accountName stays empty.
        ItemInfo policyData = ItemCache.getSelected();
        if (policyData != null) {
            accountName = policyData.getAccountNo();
        }
        // Without the primary policy list the screen cannot be filled, so it shows a retry toast
        // and finishes. With an empty list or an out-of-range index, get throws instead.
        policyList = SessionData.getPrimaryPolicies();
        if (policyList != null) {
            PolicyContract pl = policyList.get(index);
            // The fields are copied as they stand. payDate also gets the policy number.
            policyNumber = pl.getPolicyNo();
            productName = pl.getProductName();
            insuredName = pl.getHolder().getName();
            // effectiveDate comes from the static PolicyContract.joinInsuredNamesAt with the same
            // index, not from pl.
            effectiveDate = PolicyContract.joinInsuredNamesAt(index);
            payDate = pl.getPolicyNo();
            // The account is masked before the wallet check, so a wallet account shows the fixed
            // label instead of the masked number. A null accountName from getAccountNo is passed to
            // maskFirst4Last3 as is.
            accountName = MaskUtils.maskFirst4Last3(accountName);
            // Calling equals on getBankCode throws if that value is null.
            if (policyData != null && policyData.getBankCode().equals(CommonConstants.WALLET_TYPE)) {
                accountName = "示例账户";
            }
            // Both calls run only on the success path, so an activity that finishes here gets no
            // views filled and no listeners.
            initViews();
            bindListeners();
        } else {
            ToastUtils.show(PolicyMtnSucceedActivity.this, "网络不稳定，请稍后再试", ResultType.WRONG);
            finish();
        }
    }

    /**
     * 监听物理键对应的通知事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press navigates, so holding the key does not repeat
        // it. The event still reaches super.onKeyDown, so the superclass's back handling also
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            returnToPrevious();
        }
        return super.onKeyDown(keyCode, event);
    }

}
