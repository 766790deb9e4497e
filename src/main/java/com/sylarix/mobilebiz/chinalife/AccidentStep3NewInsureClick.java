/*
 * Starts AccidentInsure with NEW_TASK and CLEAR_TOP, so activities above an existing
 * AccidentInsure in the task are finished, as in AccidentStep3HomeClick.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class AccidentStep3NewInsureClick implements View.OnClickListener {

    final AccidentStep3New step;

    AccidentStep3NewInsureClick(AccidentStep3New step) {
        this.step = step;
    }

    @Override
    public void onClick(View view) {
        Intent selectInsu = new Intent(step, AccidentInsure.class);
        selectInsu.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        step.startActivity(selectInsu);
    }
}
