/*
 * When the insured ID type changes, sets the insured ID input's verify mode to 7 for firstName
 * "01" and to 1 for any other type; interceptClick always returns true.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class AccidentStep3NewInsuredVerifyCallback implements OnOptionSelectedListener {

    final AccidentStep3New step;

    AccidentStep3NewInsuredVerifyCallback(AccidentStep3New step) {
        this.step = step;
    }

    @Override
    public void onOptionSelected(String first, String second, String firstName, String secondName) {
        if ("01".equals(firstName)) {
            //身份证
            step.insuredIdInput.setVerify(7);
        } else {
            step.insuredIdInput.setVerify(1);
        }
    }

    @Override
    public boolean interceptClick() {
        return true;
    }
}
