/*
 * Watches the ID-number field on PersonalInfoChange. When the selected ID type is "01" and
 * InputValidator.validate returns an empty string for the uppercased text, it fills in and locks
 * the birthday and gender from the number. Otherwise it unlocks both fields for manual entry.
 */
package com.sylarix.mobilebiz.chinalife;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylarix.mobile.util.InputValidator;

class IdNumberTextWatcher implements TextWatcher {
    IdNumberTextWatcher(PersonalInfoChange screen) {
        this.infoScreen = screen;
    }

    public void afterTextChanged(Editable editable) {
        // Uppercasing first means validation and slicing both see uppercase letters.
        String value = editable.toString().toUpperCase();
        if (!"01".equals(this.infoScreen.idTypeInput.getSelectView().getSelectedKey())
                || !"".equals(InputValidator.validate(value))) {
            this.infoScreen.genderInput.setEditAble(true);
            this.infoScreen.birthdayInput.setEditAble(true);
        } else if (value.length() == 15) {
            this.infoScreen.birthdayInput.setText("19" + value.substring(6, 8) + "-" + value.substring(8, 10) + "-" + value.substring(10, 12));
            this.infoScreen.birthdayInput.setEditAble(false);
            // parseInt would throw on a non-digit here; this branch is reached only after
            // validation succeeds.
            if (Integer.parseInt(value.substring(14, 15)) % 2 == 0) {
                this.infoScreen.genderInput.setText("女");
                this.infoScreen.genderInput.setEditAble(false);
            } else {
                this.infoScreen.genderInput.setText("男");
                this.infoScreen.genderInput.setEditAble(false);
            }
        } else if (value.length() == 18) {
            this.infoScreen.birthdayInput.setText(value.substring(6, 10) + "-" + value.substring(10, 12) + "-" + value.substring(12, 14));
            this.infoScreen.birthdayInput.setEditAble(false);
            if (Integer.parseInt(value.substring(16, 17)) % 2 == 0) {
                this.infoScreen.genderInput.setText("女");
                this.infoScreen.genderInput.setEditAble(false);
            } else {
                this.infoScreen.genderInput.setText("男");
                this.infoScreen.genderInput.setEditAble(false);
            }
        }
    }

    public void beforeTextChanged(CharSequence sequence, int a1, int a2, int a3) {
    }

    public void onTextChanged(CharSequence sequence, int a1, int a2, int a3) {
    }

    final PersonalInfoChange infoScreen;
}
