package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.AmountInputListener;
import com.sylarix.mobilebiz.chinalife.bean.ImageBean;

/**
 * 支付方式选择回调
 */
class BuyPaymentSelectCallback implements AmountInputListener {
    /**
     * Reaches the buy screen through the parent listener.
     */
    final BuyClickListener parent;

    BuyPaymentSelectCallback(BuyClickListener pensionfinacebuy1) {
        parent = pensionfinacebuy1;
    }

    /**
     * code must be a decimal index into bankCards. A non-numeric value throws NumberFormatException,
     * and an out-of-range index throws IndexOutOfBoundsException.
     */
    public void onSelected(int i, String code, String name) {
        parent.buy.bankCodeText.setText(name);
        // The index is also stored as the chosen card, so the label, limits and icon all describe
        // the same card.
        parent.buy.selectedBank = Integer.parseInt(code);
        ImageBean imgbean = parent.buy.bankList.get(Integer.parseInt(code));
        parent.buy.bankLimitText.setText((new StringBuilder("支付单笔划款限额")).append(imgbean.getText7()).append("，累计支付限额").append(imgbean.getText8()).append("，但实际情况以银行卡支付额度为准。").toString());
        ImageBean.showStatusIcon(parent.buy, imgbean.getText3(), parent.buy.bankLogo);
    }
}
