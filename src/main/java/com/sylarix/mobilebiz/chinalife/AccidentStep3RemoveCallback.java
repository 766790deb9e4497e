/*
 * Removes a deleted insured form from both the container and the list, then renumbers the
 * remaining forms.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobilebiz.chinalife.widget.AccidentCustom;
import com.sylarix.mobilebiz.chinalife.widget.AccidentCustomCallback;

class AccidentStep3RemoveCallback implements AccidentCustomCallback {

    final AccidentStep3 step;

    AccidentStep3RemoveCallback(AccidentStep3 step) {
        this.step = step;
    }

    @Override
    public void onCustomSelected(AccidentCustom insuredForm) {
        step.insuredContainer.removeView(insuredForm);
        step.insuredForms.remove(insuredForm);
        // Index 0 is skipped, so the first form keeps its number; removing B from A, B, C, D gives
        // C number 2 and D number 3.
        for (int i = step.insuredForms.size() - 1; i > 0; i--) {
            AccidentCustom form = step.insuredForms.get(i);
            form.setInsuNo(i + 1);
        }
    }
}
