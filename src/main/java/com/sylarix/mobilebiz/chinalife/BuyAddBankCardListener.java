/*
 * Handles the confirm button of the dialog that FinanceBuyResponseHandler shows for the "YC" flag,
 * sending the user to PensionAddBankCard with the product data of the finance screen.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

/**
 * 绑定银行卡点击监听
 */
class BuyAddBankCardListener implements android.view.View.OnClickListener {
    final FinanceBuyResponseHandler parent;

    BuyAddBankCardListener(FinanceBuyResponseHandler financeBuyResponseHandler) {
        parent = financeBuyResponseHandler;
    }

    public void onClick(View view) {
        Intent intent = new Intent(parent.activity, PensionAddBankCard.class);
        // The "buy" TAG and product extras match what ResultAddBankCardListener sends, so the card
        // screen gets the same extras on both paths.
        intent.putExtra("TAG", "buy");
        intent.putExtra("productItem", parent.activity.productItemType);
        intent.putExtra("Productdetail", parent.activity.productInfo);
        parent.activity.startActivity(intent);
    }
}
