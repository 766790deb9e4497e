/*
 * Receives the country picked in the dialog opened by CountryClickListener and writes it into the
 * charge screen's countryText through that listener's activity reference.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class CountrySelectCallback implements StringSelectCallback {
    final CountryClickListener parent;

    CountrySelectCallback(CountryClickListener parent) {
        this.parent = parent;
    }


    @Override
    public void onStringSelected(String selectedString) {
        //在国家栏上显示选择上的国家
        parent.activity.countryText.setText(selectedString);
    }
}
