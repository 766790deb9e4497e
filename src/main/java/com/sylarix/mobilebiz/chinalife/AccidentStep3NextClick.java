/*
 * Click handler that adds another insured form to AccidentStep3 through addInsuredForm.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AccidentStep3NextClick implements View.OnClickListener {

    final AccidentStep3 step;

    AccidentStep3NextClick(AccidentStep3 step) {
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        step.addInsuredForm();
    }
}
