package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;

/**
 * 推荐人省份选择回调
 */
class BuyReferralSelectCallback implements AmountInputListener {
    /**
     * Reaches the buy screen through the parent listener.
     */
    final BuyClickListener parent;

    BuyReferralSelectCallback(BuyClickListener pensionfinacebuy1) {
        parent = pensionfinacebuy1;
    }

    /**
     * code is stored as the province code, and name is shown as the label.
     */
    public void onSelected(int i, String code, String name) {
        parent.buy.referralProvince = code;
        parent.buy.referralProvinceText.setText(name);
    }
}
