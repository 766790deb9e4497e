/*
 * Click listener whose onClick does nothing, so a tap on the view it is attached to has no effect.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class AccidentStep3NewNoOpClick implements View.OnClickListener {

    final AccidentStep3New step;

    AccidentStep3NewNoOpClick(AccidentStep3New step) {
        this.step = step;
    }

    @Override
    public void onClick(View view) {
    }
}
