/*
 * Watches the policyholder ID field. For ID type "01", a number that passes InputValidator fills
 * in and locks birth date and gender. For type "13", the uppercased text is forwarded to
 * step.callback.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylarix.mobile.util.InputValidator;

class AccidentStep3NewIdNoWatcher implements TextWatcher {

    final AccidentStep3New step;

    AccidentStep3NewIdNoWatcher(AccidentStep3New step) {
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
        // Uppercased once, so validation, slicing and the value forwarded to the callback all see
        // the same text.
        String typeNo = text.toString().toUpperCase();
        if("01".equals(step.appntSelectInput.getSelectView().getSelectedKey())) {
            String message = InputValidator.validateIdNo(typeNo);
            // The fields are filled only when validateIdNo returns an empty message; an invalid
            // number leaves birth date and gender as they were.
            if ("".equals(message)) {
                if (typeNo.length() == 15) {
                    // A 15-character number has a two-digit year at indexes 6–7, so "19" is
                    // prefixed; 900315 at indexes 6–11 gives 1990-03-15.
                    step.appntBirthInput.setText("19" + typeNo.substring(6, 8) + "-" + typeNo.substring(8, 10) + "-" + typeNo.substring(10, 12));
                    step.appntBirthInput.setEditAble(false);
                    // The gender digit is the last character (index 14): even gives 女 and odd
                    // gives 男.
                    if (Integer.parseInt(typeNo.substring(14, 15)) % 2 == 0) {
                        step.appntGenderInput.setText("女");
                        step.appntGenderInput.setEditAble(false);
                    } else {
                        step.appntGenderInput.setText("男");
                        step.appntGenderInput.setEditAble(false);
                    }
                } else if (typeNo.length() == 18) {
                    // An 18-character number carries the full year, so 19900315 at indexes 6–13
                    // gives 1990-03-15; the gender digit here is at index 16.
                    step.appntBirthInput.setText(typeNo.substring(6, 10)
                            +"-"+typeNo.substring(10, 12)
                            +"-"+ typeNo.substring(12, 14));
                    step.appntBirthInput.setEditAble(false);
                    if (Integer.parseInt(typeNo.substring(16, 17)) % 2 == 0) {
                        step.appntGenderInput.setText("女");
                        step.appntGenderInput.setEditAble(false);
                    } else {
                        step.appntGenderInput.setText("男");
                        step.appntGenderInput.setEditAble(false);
                    }
                }
            }
        }

        if("13".equals(step.appntSelectInput.getSelectView().getSelectedKey())) {
            // 同步
            if(step.callback != null) {
                step.callback.onValueChanged(typeNo);
            }
        }
    }

}
