/*
 * Enables or clears the referral code and province fields as the referral checkbox toggles, using
 * referral data already held for the customer when there is any. While checked, the province text
 * carries the purchase screen's click listener, which opens the province picker; while unchecked,
 * that listener is removed.
 */
package com.sylarix.mobilebiz.chinalife;

import android.widget.CompoundButton;

import com.sylarix.mobile.util.DialogUtils;

import org.json.JSONObject;

/**
 * 推荐人复选框监听
 */
class ReferralCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final PensionFinaceBuy buy;
    private final JSONObject referralData;

    ReferralCheckListener(PensionFinaceBuy pensionFinaceBuy, JSONObject data) {
        buy = pensionFinaceBuy;
        referralData = data;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With a stored code, checking fills in the stored code and province name, showing "请选择"
        // when the name is empty.
        if (!"".equals(referralData.optString("referralcode"))) {
            if (isChecked) {
                buy.referralCodeInput.setEnabled(true);
                buy.referralCodeInput.setText(referralData.optString("referralcode"));
                buy.referralProvinceText.setText("".equals(referralData.optString("referralprovinceName")) ? "请选择" : referralData.optString("referralprovinceName"));
                buy.referralProvinceText.setOnClickListener(buy.clickListener);
            } else {
                buy.referralCodeInput.setText("");
                buy.referralProvinceText.setText("请选择");
                buy.referralCodeInput.setEnabled(false);
                buy.referralProvinceText.setOnClickListener(null);
            }
        } else if (isChecked) {
            buy.referralCodeInput.setEnabled(true);
            buy.referralProvinceText.setOnClickListener(buy.clickListener);
            DialogUtils.showError(buy, "请补充推荐人信息");
            buy.referralCodeInput.setText("");
            buy.referralProvinceText.setText("请选择");
        } else {
            buy.referralCodeInput.setText("");
            buy.referralProvinceText.setText("请选择");
            buy.referralCodeInput.setEnabled(false);
            buy.referralProvinceText.setOnClickListener(null);
        }
    }
}
