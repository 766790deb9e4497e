/*
 * Re-applies insured-form limits after each layout pass. Four forms hide the add button, two forms
 * make the second form non-deletable, and any other count makes it deletable and shows the add
 * button.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;
import android.view.ViewTreeObserver;

class AccidentStep3LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final AccidentStep3 step;


    AccidentStep3LayoutListener(AccidentStep3 step) {
        this.step = step;
    }

    @Override
    public void onGlobalLayout() {
        if(step.insuredForms.size() == 4) {
            step.addInsuredButton.setVisibility(View.GONE);
        } else if(step.insuredForms.size() == 2) {
            step.insuredForms.get(1).setCanDelete(false);
        } else {
            // Reached with three forms, for example; get(1) needs at least two forms in the list.
            step.insuredForms.get(1).setCanDelete(true);
            step.addInsuredButton.setVisibility(View.VISIBLE);
        }
    }
}
