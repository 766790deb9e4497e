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
     * s must be a decimal index into bankCards. A non-numeric value throws NumberFormatException,
     * and an out-of-range index throws IndexOutOfBoundsException.
     */
    public void onSelected(int i, String s, String s1) {
        parent.buy.paymentTypeText.setText(s1);
        // The index is also stored as the chosen card, so the label, limits and icon all describe
        // the same card.
        parent.buy.selectedCardIndex = Integer.parseInt(s);
        ImageBean imgbean = (ImageBean) parent.buy.bankCards.get(Integer.parseInt(s));
        parent.buy.limitTipText.setText((new StringBuilder("支付单笔划款限额")).append(imgbean.getSingleLimit()).append("，累计支付限额").append(imgbean.getTotalLimit()).append("，但实际情况以银行卡支付额度为准。").toString());
        ImageBean.showBankIcon(parent.buy, imgbean.getBankCode(), parent.buy.bankIcon);
    }
}
