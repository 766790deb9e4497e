/*
 * Removes a deleted insured card form from the container and the list and renumbers every
 * remaining form from 1. It shows the add button again once the count falls below cardDefine's
 * quantity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobilebiz.chinalife.widget.ActivationCardCustom;
import com.sylarix.mobilebiz.chinalife.widget.ActivationCardListener;

class ActivationCardInputRemoveCallback implements ActivationCardListener {

    final ActivationCardInput input;

    ActivationCardInputRemoveCallback(ActivationCardInput input) {
        this.input = input;
    }

    @Override
    public void onActivationCardSelected(ActivationCardCustom insuredForm) {
        input.insuredContainer.removeView(insuredForm);
        input.insuredCustoms.remove(insuredForm);
        // Unlike the accident form removal, index 0 is renumbered too; removing the first of A, B,
        // C gives B number 1 and C number 2.
        for (int i = input.insuredCustoms.size() - 1; i >= 0; i--) {
            ActivationCardCustom form = input.insuredCustoms.get(i);
            form.setInsuNo(i + 1);
        }
        // below the maximum again, so adding is allowed
        if (input.insuredCustoms.size() < input.cardDefine.getQuantity()) {
            input.addButton.setVisibility(View.VISIBLE);
        }
    }
}
