/*
 * Saves the product answers into accCont as the duty order, then opens AccidentStep4 for a result.
 * It passes on the Index extra this screen received (0 if absent), plus the contract and the
 * notices.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AccidentStep3StepFourClick implements View.OnClickListener {

    final AccidentStep3 step;

    AccidentStep3StepFourClick(AccidentStep3 step) {
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        step.accCont.setDutyOrder(step.productAdapter.getAnswers());
        Intent step4 = new Intent(step, AccidentStep4.class);
        step4.putExtra("Index", step.getIntent().getIntExtra("Index", 0));
        step4.putExtra("AccCont", step.accCont);
        step4.putExtra("Notices", step.notices);
        step.startActivityForResult(step4, R.string.app_name);
    }
}
