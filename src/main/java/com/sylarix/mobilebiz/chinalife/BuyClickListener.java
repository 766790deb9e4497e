/*
 * Dispatches clicks on the purchase screen: back finishes it, the bank row starts card binding for
 * a result, and the bank and referral-province rows fill and show their pickers. Picker selections
 * come back through BuyPaymentSelectCallback and BuyReferralSelectCallback, which write into the
 * same PensionFinaceBuy.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class BuyClickListener implements android.view.View.OnClickListener {
    final PensionFinaceBuy buy;

    BuyClickListener(PensionFinaceBuy pensionFinaceBuy) {
        this.buy = pensionFinaceBuy;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_btn_left:
                buy.finish();
                break;
            case R.id.bank_row_text:
                intent = new Intent(buy,PensionAddBankCard.class);
                intent.putExtra("TAG", "bind");
                // The resource id requestCode_buy serves as the request code, so the screen's
                // result handling must compare against the same id.
                buy.startActivityForResult(intent, R.id.requestCode_buy);
                break;
            case R.id.layout_bank_buy:
                // The items are reset before each show, so the picker reflects the current
                // bankArray list.
                buy.bankPicker.setItems(buy.bankArray);
                buy.bankPicker.setOnSelectListener(new BuyPaymentSelectCallback(this));
                buy.bankPicker.show();
                break;
            // ReferralCheckListener attaches or removes this listener on the province text as the
            // referral box toggles.
            case R.id.referral_province:
                buy.referralProvincePicker.setItems(buy.dictionaryArray);
                buy.referralProvincePicker.setOnSelectListener(new BuyReferralSelectCallback(this));
                buy.referralProvincePicker.show();
                break;
        }

    }
}
