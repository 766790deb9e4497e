/*
 * Opens AccidentInsure with the NEW_TASK and CLEAR_TOP flags, so the activities stacked above an
 * existing AccidentInsure in the task are finished.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AccidentStep3HomeClick implements View.OnClickListener {

    final AccidentStep3 step;

    AccidentStep3HomeClick(AccidentStep3 step) {
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        Intent selectInsu = new Intent(step, AccidentInsure.class);
        selectInsu.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        step.startActivity(selectInsu);
    }
}
