/*
 * Lets the user pick a bank account and a service counter for one policy. The policy is taken from
 * the session's primary policy list by the intent's "index" extra. onCreate binds views and
 * listeners, then refreshBankInfo fills the province and city from GlobalStore, the service
 * centers from ServiceCenter and the account rows from ItemCache. Each row's listeners get that
 * row's index into accountItems, and selectedAccountId tracks the checked account. validateInput
 * gates the next step, and an activity result that carries data reruns the BankAreaLoadTask load
 * for the policy number and product code.
 */
package com.daldetro.ebz.ui.policy.change;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.model.ServiceCenter;
import com.daldetro.ebz.task.ServiceCenterQueryTask;
import com.daldetro.ebz.common.SessionData;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.ActivityNavigator;
import com.daldetro.ebz.common.util.MaskUtils;
import com.daldetro.ebz.policy.entity.PolicyContract;
import com.daldetro.ebz.policy.entity.model.GlobalStore;
import com.daldetro.ebz.policy.entity.model.ItemCache;
import com.daldetro.ebz.policy.entity.model.ItemInfo;
import com.daldetro.ebz.policy.async.BankAreaLoadTask;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PolicyLoseActivity extends SuperActivity {

  private LinearLayout policyListLayout;
  private String policyNumber;
  private String policyProductName;
  private String policyStatus;
  private List<PolicyContract> policyList;
  /**
   * Position of the policy in SessionData's primary policy list, read from the "index" intent
   * extra, with -1 when the extra is absent.
   */
  int policyIndex;
  /**
   * Account rows shown on screen; refreshBankInfo replaces this list with ItemCache's, and every
   * row listener indexes into it.
   */
  List<ItemInfo> accountItems = new ArrayList<ItemInfo>();
  private String productCode;
  List<ServiceCenter> bankList = new ArrayList<ServiceCenter>();
  private TextView hintText;
  private CheckBox agreementCheck;
  PolicyContract currentPolicy;

  private TextView provinceText;
  private TextView cityText;
  TextView counterText;
  private String city;
  private String counter;
  private String province;

  private void initViews() {
    policyListLayout = (LinearLayout) findViewById(R.id.policy_account_list);
    hintText = (TextView) findViewById(R.id.hint_text);
    agreementCheck = (CheckBox) findViewById(R.id.agreement);
    provinceText = (TextView) findViewById(R.id.province);
    cityText = (TextView) findViewById(R.id.city);
    counterText = (TextView) findViewById(R.id.counter);
    accountItems = new ArrayList<ItemInfo>();
  }

  private void bindListeners() {
    findViewById(R.id.btn_add_bank_account).setOnClickListener(new PolicyLoseAddBankClickListener(this));
    findViewById(R.id.service_center).setOnClickListener(
            new PolicyLoseServiceCenterClickListener(this));
    findViewById(R.id.btn_next).setOnClickListener(new PolicyLoseNextClickListener(this));
    findViewById(R.id.view_agreement).setOnClickListener(
            new PolicyLoseAuthorizationClickListener(this));
  }

  /**
   * Rebuilds the screen from cached data. When both GlobalStore texts exist, they fill the
   * province and city labels and the hint. Otherwise a toast is shown and the activity is asked to
   * finish. Service centers and accounts are then reloaded from their caches, the first account
   * becomes the selected one, and the rows are redrawn.
   */
  final void refreshBankInfo() {
    String province = GlobalStore.getText1();
    String city = GlobalStore.getText2();

    if (province != null && city != null) {
      // Equal texts, such as province X and city X, give the city-based hint; province P with city
      // C gives the province-based hint.
      if (!province.equals(city)) {
        hintText.setText(new StringBuilder("(请选择").append(province).append("省开户的银行账户)"));
      } else {
        hintText.setText(new StringBuilder("(请选择").append(city).append("市开户的银行账户)"));
      }
      provinceText.setText(province);
      cityText.setText(city);
    } else {
      ToastUtils.show(this, "您选定的保单无法进行账户授权或变更操作，如有疑问请致电90000。", ResultType.WRONG);
      ActivityNavigator.finishActivity(this, PolicyLoseActivity.class);
    }

    bankList = ServiceCenter.getCenters();
    accountItems = ItemCache.getItems();
    // With an empty cache, selectedAccountId keeps its earlier value, which starts as the "-1"
    // sentinel.
    if (accountItems.size() > 0) {
      selectedAccountId = accountItems.get(0).getId();
    }
    refreshItemList();
  }

  /**
   * Every row is removed before one is added per account, so the row indexes handed to listeners
   * match positions in accountItems.
   */
  final void refreshItemList() {
    policyListLayout.removeAllViews();
    for (int i = 0; i < accountItems.size(); i++) {
      addItemView(i);
    }
  }

  /**
   * Id of the checked account; "-1" means none is selected, which validateInput rejects.
   */
  String selectedAccountId = "-1";

  /**
   * Inflates one row for accountItems[index] and fills in the bank name, owner and masked card
   * number. Its box is checked only when its id equals selectedAccountId. It then loads the bank
   * icon and wires the row's listeners with the same index.
   */
  private void addItemView(int index) {
    LinearLayout itemPolicy = (LinearLayout) getLayoutInflater().inflate(R.layout.item_policy, null);

    CheckBox cb = (CheckBox) itemPolicy.findViewById(R.id.checkbox);
    TextView bankName = (TextView) itemPolicy.findViewById(R.id.bankname);
    TextView ownerName = (TextView) itemPolicy.findViewById(R.id.accountname);
    TextView bankAccount = (TextView) itemPolicy.findViewById(R.id.cardnumber);
    Button deleteButton = (Button) itemPolicy.findViewById(R.id.btn_del);
    Button editBankButton = (Button) itemPolicy.findViewById(R.id.btn_edit_bank);
    ImageView ivIcon = (ImageView) itemPolicy.findViewById(R.id.bank_icon);

    bankName.setText(accountItems.get(index).getBankName());
    ownerName.setText(accountItems.get(index).getAccountName());
    bankAccount.setText(MaskUtils.lastFourDigits(accountItems.get(index).getAccountNo()));

    RelativeLayout layout = (RelativeLayout) itemPolicy.findViewById(R.id.layout_parent);
    // The row spans the full screen width, with a top margin of 10 dp in pixels. At density 2.0
    // that is 20 px, at 1.5 it is 15 px, and the int cast drops any fraction.
    LayoutParams lp = new LayoutParams(AppContext.screenWidth, LayoutParams.WRAP_CONTENT);
    int paddingTop = (int) (10 * AppContext.density);
    lp.setMargins(0, paddingTop, 0, 0);
    layout.setLayoutParams(lp);

    // Throws if an item's getId() is null.
    if (accountItems.get(index).getId().equals(selectedAccountId)) {
      cb.setChecked(true);
    } else {
      cb.setChecked(false);
    }

    String iconName = accountItems.get(index).getBankCode();
    // A missing bank code becomes "", so the asset looked up is then ".png".
    iconName = (iconName == null) ? "" : iconName;

    AssetManager am = getAssets();
    try {
      InputStream is = am.open(iconName + ".png");
      Bitmap bt = BitmapFactory.decodeStream(is);
      ivIcon.setImageBitmap(bt);
    } catch (IOException e) {
      e.printStackTrace();
    }
    cb.setOnCheckedChangeListener(new PolicyLoseCheckedChangeListener(this, index));
    editBankButton.setOnClickListener(new PolicyLoseEditBankClickListener(this, index));
    deleteButton.setOnClickListener(new PolicyLoseDeleteClickListener(this, index));
    policyListLayout.addView(itemPolicy);
  }

  /**
   * Starts BankAreaLoadTask with the policy number and product code; its result goes to
   * LoseRefreshCallback.
   */
  final void requestAuthorization() {
    BankAreaLoadTask task = new BankAreaLoadTask(this, new LoseRefreshCallback(this));
    task.execute(new String[] { policyNumber, productCode });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result carrying data triggers the reload, whatever the request or result code.
    if (data != null) {
      requestAuthorization();
    }
  }

  /**
   * Queries service centers for bankId on ServiceCenterQueryTask and hands the result to
   * LoseListCallback.
   */
  private void loadBankAccounts(String bankId) {
    ServiceCenterQueryTask task = new ServiceCenterQueryTask(this, new LoseListCallback(this));
    task.execute(bankId);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_policy_lose);
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    policyIndex = intent.getIntExtra("index", -1);
    policyList = SessionData.getPrimaryPolicies();

    // Without session policies, the activity finishes before any view is bound.
    if (policyList == null) {
      finish();
    } else {
      currentPolicy = policyList.get(policyIndex);
      policyNumber = currentPolicy.getPolicyNo();
      policyProductName = currentPolicy.getCustType();
      policyStatus = currentPolicy.getProductName();
      // The product code later sent to BankAreaLoadTask is the policy's branch number.
      productCode = currentPolicy.getBranchNo();

      initViews();
      bindListeners();
      refreshBankInfo();
    }
  }

  /**
   * Returns true only when every check passes, tested in this order: province, city, counter text,
   * agreement box, then a selected account. The first failing check shows its own toast and the
   * method returns false. The three texts are also saved into fields.
   */
  final boolean validateInput() {
    boolean isEmpty = false;
    province = provinceText.getText().toString();
    city = cityText.getText().toString();
    counter = counterText.getText().toString();

    if (TextUtils.isEmpty(province)) {
      ToastUtils.show(this, "请选择领取保险合同原件的服务网点所属的省", ResultType.WRONG);
    } else if (TextUtils.isEmpty(city)) {
      ToastUtils.show(this, "请选择领取保险合同原件的服务网点所属的城市", ResultType.WRONG);
    } else if (TextUtils.isEmpty(counter)) {
      ToastUtils.show(this, "请选择领取保险合同原件的服务网点所属的柜面", ResultType.WRONG);
    } else if (!agreementCheck.isChecked()) {
      ToastUtils.show(this, "请阅读并同意转账授权书", ResultType.WRONG);
    } else if (selectedAccountId.equals("-1")) {
      ToastUtils.show(this, "请选择银行账户", ResultType.WRONG);
    } else {
      isEmpty = true;
    }
    return isEmpty;
  }
}
