/*
 * Adds one insured entry through addInsured(true) and hides the add button once the list reaches
 * cardDefine's quantity; with quantity 3, the third add hides it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class ActivationCardInputAddClick implements View.OnClickListener {

    final ActivationCardInput input;

    ActivationCardInputAddClick(ActivationCardInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        input.addInsured(true);
        // maximum reached, hide the add button
        if (input.insuredCustoms.size() >= input.cardDefine.getQuantity()) {
            input.addButton.setVisibility(View.GONE);
        }
    }
}
