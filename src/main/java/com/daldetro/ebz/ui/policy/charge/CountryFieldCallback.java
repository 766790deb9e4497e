/*
 * Writes the value picked in the country list into PolicyMtnManQieaActivity's nationalityText,
 * reached through the click listener that created this callback.
 */
package com.daldetro.ebz.ui.policy.charge;

import com.daldetro.ebz.ui.dialog.StringSelectCallback;

class CountryFieldCallback implements StringSelectCallback {
    final CountryFieldClickListener owner;
    CountryFieldCallback(CountryFieldClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void onStringSelected(String content) {
        owner.activity.nationalityText.setText(content);
    }
}
