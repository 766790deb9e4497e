/*
 * Linkman screen that collects a contract number, name, ID number and mobile number. It validates
 * them in the same order as the policy-check screen, with a mobile-number check added at the end.
 * onCreate sets the layout and binds the views before the listeners, and the fetch-code button is
 * wrapped in a CountdownButton helper. onPolicyInfoReceived takes an AddressInfo and copies its
 * contact fields, together with the policy fields this activity holds, into extras. It then starts
 * MianPolicyMtnHldCustInfoStepOneActivity.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.common.util.CountdownButton;
import com.daldetro.ebz.common.util.PhoneValidator;
import com.daldetro.ebz.policy.entity.AddressInfo;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.util.IdCardValidator;

public class MianlinkmanActivity extends SuperActivity {
    private Button fetchCodeButton;
    private Button nextButton;
    EditText ContractEditText;
    EditText nameEditText;
    EditText idCardEditText;
    private CheckBox agreeCheckBox;
    EditText mobileEditText;
    EditText codeEditText;
    private Button skipButton;
    private TextView protocolText;
    CountdownButton countdownHelper;
    String ContractNo;
    String customerName;
    String idNo;
    String mobile;
    String smsCode;
    boolean isSending = false;
    boolean isVerifying = false;
    boolean isSubmitting = false;
    boolean isReady = false;
    boolean isLoaded = false;
    /**
     * These watchers are created when the activity is constructed, before onCreate, and each keeps
     * a reference to this activity.
     */
    TextWatcher contractNoWatcher = new ContractNoWatcher(this);
    TextWatcher customerNameWatcher = new CustomerNameWatcher(this);
    TextWatcher idNoWatcher = new IdNoWatcher(this);
    TextWatcher mobileWatcher = new MobileWatcher(this);
    String birthDate;
    String gender;


    /**
     * 绑定控件
     */
    private void bindViews() {
        this.fetchCodeButton = (Button) findViewById(R.id.register_copies_fetch);
        // The helper wraps the fetch button, so it can only be created after that button has been
        // looked up.
        this.countdownHelper = new CountdownButton(this.fetchCodeButton);
        this.skipButton = (Button) findViewById(R.id.mian_msg_skip);
        this.nextButton = (Button) findViewById(R.id.mian_header_back);
        this.protocolText = (TextView) findViewById(R.id.mian_protocal);
        this.ContractEditText = (EditText) findViewById(R.id.mian_et_policyno);
        this.nameEditText = (EditText) findViewById(R.id.mian_income_name);
        this.idCardEditText = (EditText) findViewById(R.id.mian_et_id);
        this.mobileEditText = (EditText) findViewById(R.id.mian_mobile);
        this.codeEditText = (EditText) findViewById(R.id.mian_msg_code);
        this.agreeCheckBox = (CheckBox) findViewById(R.id.mian_protocal_check);
    }

    /**
     * 绑定监听器和回调函数
     */
    private void bindListeners() {
        this.fetchCodeButton.setOnClickListener(new PolicyQueryClickListener(this));
        this.skipButton.setOnClickListener(new VerifyCodeClickListener(this));
        this.nextButton.setOnClickListener(new MianlinkmanLoginClickListener(this));
        findViewById(R.id.mian_cancel).setOnClickListener(new MianlinkmanRegisterClickListener(this));
        this.protocolText.setOnClickListener(new MianlinkmanTreatyClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_linkmann);
        super.onCreate(savedInstanceState);
        bindViews();
        bindListeners();
    }

    /**
     * 输入合法性验证
     */
    final boolean validateInput() {
        // Checks stop at the first failing rule and show its toast. Name rules match
        // MiancheckpolicyActivity: only CJK or only ASCII letters, and a width of at most 30. The
        // ID must be 18 digits or 17 digits plus an uppercase X, and IdCardValidator must accept
        // it.
        boolean ok = true;
        this.ContractNo = this.ContractEditText.getText().toString();
        this.customerName = this.nameEditText.getText().toString();
        this.idNo = this.idCardEditText.getText().toString();
        this.mobile = this.mobileEditText.getText().toString();
        if (this.agreeCheckBox.isChecked()) {
            if (TextUtils.isEmpty(this.ContractNo)) {
                ToastUtils.show(this, "请填写保险合同号", ResultType.WRONG);
                ok = false;
            } else if (TextUtils.isEmpty(this.customerName)) {
                ToastUtils.show(this, "请填写姓名", ResultType.WRONG);
                ok = false;
            } else if (!this.customerName.matches("^([\u4e00-\u9fa5]+|[a-zA-Z]+)$")) {
                ToastUtils.show(this, "姓名填写错误", ResultType.WRONG);
                ok = false;
            } else if (this.customerName.equals(truncateByWidth(this.customerName, 30))) {
                if (TextUtils.isEmpty(this.idNo)) {
                    ToastUtils.show(this, "请填写身份证号", ResultType.WRONG);
                    ok = false;
                } else if (!this.idNo.matches("^(?:\\d{18}|\\d{17}X)$")) {
                    ToastUtils.show(this, R.string.id_format_invalid, ResultType.WRONG);
                    ok = false;
                } else if (IdCardValidator.isValid(this.idNo)) {
                    // parseIdCard runs before the mobile checks, so birthDate and gender are
                    // already set even when the mobile number then fails.
                    parseIdCard(this.idNo);
                    if (TextUtils.isEmpty(this.mobile)) {
                        ToastUtils.show(this, "请填写手机号码", ResultType.WRONG);
                        ok = false;
                    } else if (!PhoneValidator.isValid(this.mobile) || this.mobile.length() != 11) {
                        ToastUtils.show(this, "手机号码填写错误", ResultType.WRONG);
                        ok = false;
                    }
                } else {
                    ToastUtils.show(this, R.string.id_format_invalid, ResultType.WRONG);
                    ok = false;
                }
            } else {
                ToastUtils.show(this, "姓名长度不能超过15个字", ResultType.WRONG);
                ok = false;
            }
        } else {
            ToastUtils.show(this, "请阅读并同意示例保险客户服务协议", ResultType.WRONG);
            ok = false;
        }
        return ok;
    }

    private void parseIdCard(String idNo) {
        // The 18-character form gives a yyyy-MM-dd birthDate from positions 6 to 13, and gender
        // from the parity of the digit at position 16: odd gives "1", even gives "2".
        if (idNo.length() == 18) {
            String birth = idNo.substring(6, 14);
            String yearPart = birth.substring(0, 4);
            String monthPart = birth.substring(4, 6);
            String dayPart = birth.substring(6, 8);
            this.birthDate = new StringBuilder(String.valueOf(yearPart)).append("-").append(monthPart).append("-").append(dayPart).toString();
            String sexCode = idNo.substring(16, 17);
            try {
                int year = Integer.parseInt(sexCode);
                if (year % 2 > 0) {
                    this.gender = "1";
                } else {
                    this.gender = "2";
                }
            } catch (Exception e) {
            }
        } else if (idNo.length() == 15) {
            // In the 15-character form, positions 6 to 11 hold yyMMdd and are prefixed with 19, so
            // 850312 becomes 1985-03-12. The gender digit is at position 14.
            String birth = idNo.substring(6, 12);
            this.birthDate = new StringBuilder("19").append(birth.substring(0, 2)).append("-").append(birth.substring(2, 4)).append("-").append(birth.substring(4, 6)).toString();
            String sexCode = idNo.substring(14, 15);
            try {
                int year = Integer.parseInt(sexCode);
                if (year % 2 > 0) {
                    this.gender = "1";
                } else {
                    this.gender = "2";
                }
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Policy values copied into the outgoing intent by onPolicyInfoReceived. holderMobile is
     * overwritten there with the AddressInfo mobile.
     */
    String policyNo;
    String policyName;
    String activeDate;
    String polStatus;
    String holderMobile;
    String branchNo;

    public void onPolicyInfoReceived(AddressInfo addressInfo) {
        // A null AddressInfo is reported as a busy system, and no screen is opened.
        if (addressInfo == null) {
            ToastUtils.show(this, "系统繁忙，请稍后再试", ResultType.WRONG);
            return;
        }
        Intent intent = new Intent(this, MianPolicyMtnHldCustInfoStepOneActivity.class);
        String psnMobile = addressInfo.getMobile();
        String email = addressInfo.getEmail();
        String contactPostCode = addressInfo.getPostCode();
        String contactAddress = addressInfo.getAddress();
        String province = addressInfo.getProvince();
        String city = addressInfo.getCity();
        String county = addressInfo.getDistrict();
        String town = addressInfo.getTown();
        String village = addressInfo.getVillage();
        String home = addressInfo.getHome();
        String contactTel = addressInfo.getTelephone();
        // The receiving screen must read these same key names. MianlinkmaninfoActivity reads this
        // exact set of keys, and getStringExtra returns null for a key that was never put.
        intent.putExtra("psnMobile", psnMobile);
        intent.putExtra("email", email);
        intent.putExtra("contactPostCode", contactPostCode);
        intent.putExtra("contactAddress", contactAddress);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("county", county);
        intent.putExtra("town", town);
        intent.putExtra("village", village);
        intent.putExtra("home", home);
        intent.putExtra("contactTel", contactTel);

        // Because holderMobile is replaced here, the mobile extra always carries the same value as
        // psnMobile.
        this.holderMobile = psnMobile;

        intent.putExtra("polName", this.policyName);
        intent.putExtra("polNo", this.policyNo);
        intent.putExtra("activeDate", this.activeDate);
        intent.putExtra("polStatus", this.polStatus);
        intent.putExtra("mobile", this.holderMobile);
        intent.putExtra("branchNo", this.branchNo);

        // The index extra is always 0 from this path.
        intent.putExtra("index", 0);
        startActivity(intent);
    }

    // Chinese characters count as width 2, others as 1; cuts off where maxWidth is exceeded
    private String truncateByWidth(CharSequence charSequence, int maxWidth) {
        char[] charArray = charSequence.toString().toCharArray();
        int length = charArray.length;
        int width = 0;
        int index = 0;
        // For example, with maxWidth 30 a 31-letter Latin name reaches 31 at its last letter and
        // is cut to 30 letters. validateInput's equality check then fails and shows the length
        // toast.
        while (index < length) {
            if (String.valueOf(charArray[index]).matches("[\u4e00-\u9fa5]")) {
                width += 2;
            } else {
                width++;
            }
            if (width > maxWidth) {
                break;
            }
            index++;
        }
        return charSequence.toString().substring(0, index);
    }
}
