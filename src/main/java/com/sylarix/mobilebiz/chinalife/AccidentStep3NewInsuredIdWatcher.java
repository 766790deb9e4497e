/*
 * Watches the insured person's ID field using the same rules as the policyholder watcher. A valid
 * type "01" number fills in and locks insured birth date and gender. Type "13" copies the field
 * text into the driving-licence input.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.sylarix.mobile.util.InputValidator;

class AccidentStep3NewInsuredIdWatcher implements TextWatcher {

    final AccidentStep3New step;

    AccidentStep3NewInsuredIdWatcher(AccidentStep3New step) {
        this.step = step;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text){
        // The uppercased copy is used only for validation and slicing; the "13" branch below
        // copies the raw field text instead.
        String typeNo = text.toString().toUpperCase();
        if("01".equals(step.insuredSelectInput.getSelectView().getSelectedKey())) {
            String message = InputValidator.validateIdNo(typeNo);
            // The fields are filled only when validateIdNo returns an empty message; otherwise
            // they keep their current values and their current editability.
            if ("".equals(message)) {
                if (typeNo.length() == 15) {
                    // 15 characters: the two-digit year at indexes 6–7 gets "19" prefixed, so
                    // 900315 at indexes 6–11 gives 1990-03-15. The gender digit at index 14 gives
                    // 女 when even and 男 when odd.
                    step.insuredBirthInput.setText("19" + typeNo.substring(6, 8) + "-" + typeNo.substring(8, 10) + "-" + typeNo.substring(10, 12));
                    step.insuredBirthInput.setEditAble(false);
                    if (Integer.parseInt(typeNo.substring(14, 15)) % 2 == 0) {
                        step.insuredGenderInput.setText("女");
                        step.insuredGenderInput.setEditAble(false);
                    } else {
                        step.insuredGenderInput.setText("男");
                        step.insuredGenderInput.setEditAble(false);
                    }
                } else if (typeNo.length() == 18) {
                    // 18 characters: the year is at indexes 6–9, so 19900315 at indexes 6–13 gives
                    // 1990-03-15; the gender digit is at index 16.
                    step.insuredBirthInput.setText(typeNo.substring(6, 10)
                            +"-"+typeNo.substring(10, 12)
                            +"-"+ typeNo.substring(12, 14));
                    step.insuredBirthInput.setEditAble(false);
                    if (Integer.parseInt(typeNo.substring(16, 17)) % 2 == 0) {
                        step.insuredGenderInput.setText("女");
                        step.insuredGenderInput.setEditAble(false);
                    } else {
                        step.insuredGenderInput.setText("男");
                        step.insuredGenderInput.setEditAble(false);
                    }
                }
            }
        }

        if("13".equals(step.insuredSelectInput.getSelectView().getSelectedKey())) {
            Log.i("AccidentStep3New", "insuredIdNo111111::"+step.insuredIdInput.getText().toString());
            step.drivingLicenseInput.setText(step.insuredIdInput.getText().toString());
        }
    }

}
