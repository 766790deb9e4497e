/*
 * This is the first purchase step. It fills the bank list, the dictionary, referral defaults and a
 * risk URL from the "JSON" extra. Then it checks the amount, referral and agreement inputs and
 * sends a purchase preview as request 1 ("purchaseyulan"). On success it opens PensionFinaceBuy2
 * with the amount, the ImageBean at selectedBank and the referral data. bankList and bankArray
 * follow the bank order of the server. selectedBank indexes both, and nextstep and the request 1
 * handler read the bank at that index. A child result with request code R.string.app_name and
 * result code 0x0a reloads the banks as request 0, which replaces bankList but leaves selectedBank
 * and the shown bank row unchanged.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylarix.mobile.BaseActivity;
import com.sylarix.mobile.net.ApiResult;
import com.sylarix.mobile.util.DialogUtils;
import com.sylarix.mobile.widget.ChoiceDialog;
import com.sylarix.mobilebiz.chinalife.bean.CustomerInfo;
import com.sylarix.mobilebiz.chinalife.bean.ImageBean;
import com.sylarix.mobilebiz.chinalife.bean.PensionProductInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买产品第一步
 */
public class PensionFinaceBuy extends BaseActivity {

    EditText amountInput;

    private RelativeLayout referralLayout;

    private TextView productNameText, productDescText;

    private TextView bankRowText;

    private RelativeLayout bankRow;

    ImageView bankLogo;

    TextView bankCodeText, bankLimitText;

    ChoiceDialog bankPicker;

    /**
     * 银行列表数组
     */
    String[][] bankArray;

    private LinearLayout referralContainer;

    EditText referralCodeInput;

    ChoiceDialog referralProvincePicker;

    TextView referralProvinceText;

    /**
     * Each row holds the "Code" and "Name" of one entry in the response's "Dictionary" array.
     */
    String[][] dictionaryArray;

    /**
     * json is the "JSON" extra parsed by initViews. referralTel holds "referraltelno" from it and
     * is sent as given.
     */
    private String json, referralTel;

    private CheckBox agreeCheckBox;

    private RelativeLayout backRow;

    private CheckBox referralCheckBox;

    private TextView productNameView;

    private TextView submitText;

    private PensionProductInfo productInfo;

    private CustomerInfo customer;

    /**
     * 银行列表
     */
    ArrayList<ImageBean> bankList = new ArrayList<ImageBean>();

    /**
     * This is the referral province code, not its display name. It stays "" until initViews reads
     * "referralprovince". When the referral box is checked, nextstep rejects an empty value.
     */
    String referralProvince = "";

    private int productItem;

    /**
     * Index into bankList and bankArray. It is 0 after initViews, so the first bank is used unless
     * it is changed.
     */
    int selectedBank = 0;


    /**
     * 初始化银行列表数据
     */
    private void initViews() {
        JSONObject rootObj;
        try {
            // getJSONArray throws when "banklist" or "Dictionary" is missing. The catch below then
            // skips everything after the failing line, including the referral setup.
            rootObj = new JSONObject(json);
            // 初始化银行列表
            JSONArray banklistJsonArray = rootObj.getJSONArray("banklist");
            int childCount = (banklistJsonArray == null) ? 0 : banklistJsonArray.length();// child数组的长度
            // Each row is {index as text, bankcode}, so the second bank gives {"1", its bankcode}.
            bankArray = new String[childCount][2];
            for (int i = 0; i < childCount; i++) {
                JSONObject dataObj = banklistJsonArray.getJSONObject(i);
                bankArray[i][0] = String.valueOf(i);
                bankArray[i][1] = dataObj.optString("bankcode");
                // The first bank is shown by default: its code, its limit text built from
                // "singleone" and "singleday", and its logo chosen by "channelid".
                if (i == 0) {
                    selectedBank = i;
                    bankCodeText.setText(bankArray[i][1]);
                    bankLimitText.setText("支付单笔划款限额" + dataObj.optString("singleone") + "，累计支付限额"
                            + dataObj.optString("singleday") + "，但实际情况以银行卡支付额度为准。");
                    ImageBean.showStatusIcon(this, dataObj.optString("channelid"), bankLogo);
                }

                // Maps the bank fields to text1 through text11. nextstep later reads text9
                // (moneyaccount), text3 (channelid) and text11 (transactionaccountid).
                ImageBean bean = new ImageBean();
                bean.setText1(dataObj.optString("bankcode"));
                bean.setText2(dataObj.optString("branchname"));
                bean.setText3(dataObj.optString("channelid"));
                bean.setText4(dataObj.optString("certificatetype"));
                bean.setText5(dataObj.optString("certificatetypename"));
                bean.setText6(dataObj.optString("certificateno"));
                bean.setText7(dataObj.optString("singleone"));
                bean.setText8(dataObj.optString("singleday"));
                bean.setText9(dataObj.optString("moneyaccount"));
                bean.setText10(dataObj.optString("custfullname"));
                bean.setText11(dataObj.optString("transactionaccountid"));
                bankList.add(bean);
            }
            // 初始化接口字典
            JSONArray Dictionary = rootObj.getJSONArray("Dictionary");
            childCount = (Dictionary == null) ? 0 : Dictionary.length();// child数组的长度
            dictionaryArray = new String[childCount][2];
            for (int i = 0; i < childCount; i++) {
                JSONObject dataObj = Dictionary.getJSONObject(i);
                dictionaryArray[i][0] = dataObj.optString("Code");
                dictionaryArray[i][1] = dataObj.optString("Name");
            }
            // 是否是推荐
            if (referralCheckBox.isChecked()) {
                referralCodeInput.setText(rootObj.optString("referralcode"));
                referralProvinceText.setText("".equals(rootObj.optString("referralprovinceName"))?"请选择":rootObj.optString("referralprovinceName"));
            } else {
                referralCodeInput.setText("");
                referralProvinceText.setText("请选择");
            }
            // Referral phone and province code are kept whatever the checkbox state is, and both
            // are sent in nextstep.
            referralTel = rootObj.optString("referraltelno");
            referralProvince = rootObj.optString("referralprovince");
            riskUrl = rootObj.optString("riskURL");
            // After filling, the box is set unchecked, code entry is disabled and province taps
            // are ignored. The listener receives rootObj, so it can use the same response when the
            // box is toggled.
            referralCheckBox.setChecked(false);
            referralCodeInput.setEnabled(false);
            referralProvinceText.setOnClickListener(null);
            referralCheckBox.setOnCheckedChangeListener(new ReferralCheckListener(this, rootObj));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 风险提示地址
     */
    String riskUrl;

    /**
     * 点击事件处理类
     */
    View.OnClickListener clickListener = new BuyClickListener(this);

    @Override
    public void onDataLoaded(int request, ApiResult ret) {
        super.onDataLoaded(request, ret);
        if (ret.isSuccess()) {
            if (request == 0) {
                try {
                    // The list is cleared so that a reload replaces the old banks instead of
                    // adding to them. bankArray is rebuilt the same way, but bankCodeText and
                    // bankLimitText are not updated here.
                    bankList.clear();
                    // 初始化银行列表
                    JSONArray banklistJsonArray = ret.getData();
                    int childCount = (banklistJsonArray == null) ? 0 : banklistJsonArray.length();// child数组的长度
                    bankArray = new String[childCount][2];
                    for (int i = 0; i < childCount; i++) {
                        JSONObject jo = banklistJsonArray.getJSONObject(i);
                        bankArray[i][0] = String.valueOf(i);
                        bankArray[i][1] = jo.optString("bankcode");
                        ImageBean bean = new ImageBean();
                        bean.setText1(jo.optString("bankcode"));
                        bean.setText2(jo.optString("branchname"));
                        bean.setText3(jo.optString("channelid"));
                        bean.setText4(jo.optString("certificatetype"));
                        bean.setText5(jo.optString("certificatetypename"));
                        bean.setText6(jo.optString("certificateno"));
                        bean.setText7(jo.optString("singleone"));
                        bean.setText8(jo.optString("singleday"));
                        bean.setText9(jo.optString("moneyaccount"));
                        bean.setText10(jo.optString("custfullname"));
                        bean.setText11(jo.optString("transactionaccountid"));
                        bankList.add(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (request == 1) {
                com.calnenix.mobile.analytics.g.i();//Tag End
                // The bank passed on is the one at selectedBank, which is also the one used in the
                // preview request just confirmed.
                Intent intent = new Intent(this, PensionFinaceBuy2.class);
                intent.putExtra("productItem", productItem);
                intent.putExtra("Productdetail", productInfo);
                intent.putExtra("applicationamt", amountInput.getText().toString());
                intent.putExtra("bankInfo", bankList.get(selectedBank));
                intent.putExtra("referralcode", referralCodeInput.getText().toString());
                intent.putExtra("referraltelno", referralTel);
                intent.putExtra("referralprovince", referralProvince);
                startActivity(intent);
            }
        } else {
            DialogUtils.showError(this, ret.getError());
        }

    }

    /**
     * 下一步
     */
    public void nextstep(View v) {
        // The checks run in this order: an amount is present, a referral code if given has 10, 14
        // or 18 characters, a 14-character code needs a chosen province, the agreement box is
        // checked, and a checked referral box needs both a code and a province code. For example,
        // a 12-character code stops at the second check.
        if ("".equals(amountInput.getText().toString())) {
            DialogUtils.showError(this, "请输入购入金额！");
            return;
        } else if (!"".equals(referralCodeInput.getText().toString()) && referralCodeInput.getText().toString().length() != 10 && referralCodeInput.getText().toString().length() != 14 && referralCodeInput.getText().toString().length() != 18) {
            DialogUtils.showError(this, "推荐人代码必须为10位，14位或者18位。");
            return;
        } else if (!"".equals(referralCodeInput.getText().toString()) && referralCodeInput.getText().toString().length() == 14 && "请选择".equals(referralProvinceText.getText().toString())) {
            DialogUtils.showError(this, "请选择推荐人地区。");
            return;
        } else if (!agreeCheckBox.isChecked()) {
            DialogUtils.showError(this, "请确认您同意服务协议及风险提示！");
            return;
        } else if (referralCheckBox.isChecked() && ("".equals(referralCodeInput.getText().toString()) || "".equals(referralProvince))) {
            DialogUtils.showError(this, "请完善推荐人信息");
            return;
        }
        // The invitation code is sent only when productItem is 2. The bank fields come from the
        // entry at selectedBank, and the trade password is sent empty.
        runTableRequest(1, "BussiesAction", "purchaseyulan", new String[][]{
                {"CustomerID", customer.getCustomerId()},
                {"invitationcode", productItem == 2 ? productInfo.getProductField24() : ""},
                {"fundcode", productInfo.getProductField01()},
                {"applicationamt", amountInput.getText().toString()},
                {"moneyaccount", bankList.get(selectedBank).getText9()},
                {"channelid", bankList.get(selectedBank).getText3()},
                {"transactionaccountid", bankList.get(selectedBank).getText11()},
                {"isreferral", productInfo.getProductField23()},
                {"referralcode", referralCodeInput.getText().toString()},
                {"referraltelno", referralTel},
                {"referralprovince", referralProvince},
                {"tpasswd", ""},
                {"risklevel", productInfo.getProductField06()}
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,  resultCode,  data);
        // R.string.app_name serves as the request code of the child activity. Only result code
        // 0x0a from it triggers a bank reload for the customer.
        if (requestCode == R.string.app_name) {
            if (resultCode == 0x0a) {
                runTableRequest(0, "PensionAction", "banklist", new String[][]{{"CustomerID", customer.getCustomerId()}});
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Tag Start
        com.calnenix.mobile.analytics.n.a(this);
        setContentViewNoTitle(R.layout.activity_pension_finace_buy);
        customer = ((CustomApplication) getApplication()).getPolicyInfo();
        Intent intent = getIntent();
        // The "JSON" extra must be present, because initViews parses it without a null check.
        json = intent.getStringExtra("JSON");
        productInfo = intent.getParcelableExtra("Productdetail");
        productItem = intent.getIntExtra("productItem", 0);
        bankPicker = ChoiceDialog.create2(this, "请选择");
        referralProvincePicker = ChoiceDialog.create2(this, "请选择");
        backRow = (RelativeLayout) findViewById(R.id.layout_btn_left);
        backRow.setOnClickListener(clickListener);
        productNameView = (TextView) findViewById(R.id.product_name);
        productNameView.setText(productInfo.getProductField02());
        amountInput = (EditText) findViewById(R.id.amount);
        referralLayout = (RelativeLayout) findViewById(R.id.referral_row_layout);
        productNameText = (TextView) findViewById(R.id.referral_row_name);
        productDescText = (TextView) findViewById(R.id.referral_row_desc);
        // productItem 2 shows the referral row with product fields 40 and 41. The same value makes
        // nextstep send field 24 as the invitation code.
        if (productItem == 2) {
            referralLayout.setVisibility(View.VISIBLE);
            productNameText.setText(productInfo.getProductField40());
            productDescText.setText(productInfo.getProductField41());
        } else {
            referralLayout.setVisibility(View.GONE);
        }
        bankRowText = (TextView) findViewById(R.id.bank_row_text);
        bankRowText.setOnClickListener(clickListener);
        bankRow = (RelativeLayout) findViewById(R.id.layout_bank_buy);
        bankRow.setOnClickListener(clickListener);
        bankLogo = (ImageView) findViewById(R.id.bank_row_img);
        bankCodeText = (TextView) findViewById(R.id.other_buy_bank_tv);
        bankLimitText = (TextView) findViewById(R.id.limit);
        referralContainer = (LinearLayout) findViewById(R.id.is_referral_container);
        referralCodeInput = (EditText) findViewById(R.id.referral_code);
        referralProvinceText = (TextView) findViewById(R.id.referral_province);
        referralCheckBox = (CheckBox) findViewById(R.id.is_referral);
        agreeCheckBox = (CheckBox) findViewById(R.id.checkbox_service);
        submitText = (TextView) findViewById(R.id.submit);
        submitText.setOnClickListener(new BuyAgreementListener(this));
        // initViews is called only after every view it writes to has been looked up.
        initViews();
        // The watcher is added after setup, so only the user's own typing in the amount field
        // reaches it.
        amountInput.addTextChangedListener(new DecimalInputWatcher(this));
    }

}
