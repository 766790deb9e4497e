/*
 * Saves the tile answers into accCont as the duty order, then opens AccidentStep4New for a result,
 * passing the index, the contract and the notices as extras.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AccidentStep3NewNextClick implements View.OnClickListener {

    final AccidentStep3New step;

    AccidentStep3NewNextClick(AccidentStep3New step) {
        this.step = step;
    }

    @Override
    public void onClick(View view) {
        // Must run before putExtra, so the contract handed to step four carries the answers.
        step.accCont.setDutyOrder(step.tileAdapter.getAnswers());

        Intent step4 = new Intent(step, AccidentStep4New.class);
        step4.putExtra("Index", step.index);
        step4.putExtra("AccCont", step.accCont);
        step4.putExtra("Notices", step.notices);
        step.startActivityForResult(step4, R.string.app_name);
    }
}
