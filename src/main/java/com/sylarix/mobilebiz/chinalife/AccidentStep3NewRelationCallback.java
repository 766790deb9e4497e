/*
 * When the relation between insured and policyholder changes, records on insuredCustom whether
 * firstName is "1". When the matching ID type is "13", it pushes that person's ID text to
 * step.callback.
 */
package com.sylarix.mobilebiz.chinalife;

import android.util.Log;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class AccidentStep3NewRelationCallback implements OnOptionSelectedListener {

    final AccidentStep3New step;

    AccidentStep3NewRelationCallback(AccidentStep3New step) {
        this.step = step;
    }

    @Override
    public void onOptionSelected(String first, String second, String firstName, String secondName) {
        step.insuredCustom.setInsuRelationSameToApp("1".equals(firstName));

        // 同步
        if("1".equals(firstName) && step.callback != null&&"13".equals(step.appntSelectInput.getSelectView().getSelectedKey())) {
            step.callback.onValueChanged(step.appntIdInput.getText().toString());
        }

        // Mutually exclusive with the check above, since this one needs a firstName other than
        // "1". At most one ID is pushed per selection, and here it is the raw insured ID text.
        if(!"1".equals(firstName) && step.callback != null&&"13".equals(step.insuredSelectInput.getSelectView().getSelectedKey())) {
            Log.i("AccidentStep3New", "insuredIdNo::"+step.insuredIdInput.getText().toString());
            step.callback.onValueChanged(step.insuredIdInput.getText().toString());
        }

    }

    @Override
    public boolean interceptClick() {
        return true;
    }
}
