/*
 * Policy-check screen that collects a contract number, a name and an ID number. It checks them in
 * a fixed order and shows a toast for the first one that fails. onCreate sets the layout and then
 * binds the views before the click listeners, each of which holds this activity. validateInput
 * fills accountNo, customerName and idNo from the fields. When the ID passes, parseIdCard derives
 * birthDate and gender from it, and truncateByWidth backs the name-length rule.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.dialog.ResultType;
import com.daldetro.ebz.ui.dialog.ToastUtils;
import com.daldetro.ebz.util.IdCardValidator;

public class MiancheckpolicyActivity extends SuperActivity {
    TextView toubaoguizuoxianshi;
    Button cancelButton;
    Button checkButton;
    Button ContractButton;
    EditText ContractEdit;
    EditText paySlipsEditText;
    EditText idCardEdit;
    String accountNo;
    String customerName;
    String idNo;
    String birthDate;
    String gender;
    CheckBox agreeCheckBox;

    private void bindViews() {
        this.ContractEdit = (EditText) findViewById(R.id.mian_et_policyno);
        this.paySlipsEditText = (EditText) findViewById(R.id.mian_income_name);
        this.idCardEdit = (EditText) findViewById(R.id.mian_et_id);
        this.agreeCheckBox = (CheckBox) findViewById(R.id.mian_protocal_check);
        this.ContractButton = (Button) findViewById(R.id.mian_header_back);
        this.cancelButton = (Button) findViewById(R.id.mian_cancel);
        this.checkButton = (Button) findViewById(R.id.mian_check);
        this.toubaoguizuoxianshi = (TextView) findViewById(R.id.mian_protocal);
    }

    private void bindListeners() {
        this.checkButton.setOnClickListener(new PolicyCheckClickListener(this));
        this.ContractButton.setOnClickListener(new MiancheckpolicyLoginClickListener(this));
        // Looks up the same view that bindViews already stored in cancelButton.
        findViewById(R.id.mian_cancel).setOnClickListener(new MiancheckpolicyRegisterClickListener(this));
        this.toubaoguizuoxianshi.setOnClickListener(new MiancheckpolicyTreatyClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_checkpolicy);
        super.onCreate(savedInstanceState);
        // bindViews must run first because bindListeners uses the fields it assigns. In the other
        // order those fields would still be null.
        bindViews();
        bindListeners();
    }

    // Chinese characters count as width 2, others as 1; cuts off where maxWidth is exceeded
    private String truncateByWidth(CharSequence charSequence, int maxWidth) {
        char[] charArray = charSequence.toString().toCharArray();
        int length = charArray.length;
        int width = 0;
        int index = 0;
        while (index < length) {
            if (String.valueOf(charArray[index]).matches("[一-龥]")) {
                width += 2;
            } else {
                width++;
            }
            // The character that pushes the total past maxWidth is not counted in index, so it is
            // excluded. With maxWidth 30, fifteen CJK characters reach exactly 30 and are all
            // kept, while a sixteenth reaches 32 and is cut.
            if (width > maxWidth) {
                break;
            }
            index++;
        }
        // Empty input leaves index at 0 and returns an empty string.
        return charSequence.toString().substring(0, index);
    }

    /**
     * Checks stop at the first failure, and each failure shows its own toast. The fields are
     * updated from the inputs even when the result is false, so callers should only use them after
     * a true return.
     */
    final boolean validateInput() {
        boolean ok = true;
        this.accountNo = this.ContractEdit.getText().toString();
        this.customerName = this.paySlipsEditText.getText().toString();
        this.idNo = this.idCardEdit.getText().toString();
        if (this.agreeCheckBox.isChecked()) {
            if (TextUtils.isEmpty(this.accountNo)) {
                ToastUtils.show(this, "请填写保险合同号", ResultType.WRONG);
                ok = false;
            } else if (TextUtils.isEmpty(this.customerName)) {
                ToastUtils.show(this, "请填写姓名", ResultType.WRONG);
                ok = false;
            } else if (!this.customerName.matches("^([一-龥]+|[a-zA-Z]+)$")) {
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
                    // birthDate and gender are set only after both the pattern check and
                    // IdCardValidator pass.
                    parseIdCard(this.idNo);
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

    /**
     * For 18 characters, positions 6 to 13 hold yyyyMMdd, so characters 19900101 there give
     * 1990-01-01. For 15 characters, positions 6 to 11 hold yyMMdd and get a 19 prefix, so 900101
     * gives 1990-01-01.
     */
    private void parseIdCard(String idNo) {
        if (idNo.length() == 18) {
            String birth = idNo.substring(6, 14);
            String yearPart = birth.substring(0, 4);
            String monthPart = birth.substring(4, 6);
            String dayPart = birth.substring(6, 8);
            this.birthDate = new StringBuilder(String.valueOf(yearPart)).append("-").append(monthPart).append("-").append(dayPart).toString();
            // The digit at position 16 decides gender: an odd digit such as 7 gives "1" and an
            // even digit gives "2".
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
            String birth = idNo.substring(6, 12);
            this.birthDate = new StringBuilder("19").append(birth.substring(0, 2)).append("-").append(birth.substring(2, 4)).append("-").append(birth.substring(4, 6)).toString();
            // For 15 characters the gender digit is the last one, at position 14, with the same
            // odd and even rule.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
