/*
 * Callback for the ID-type selector on PersonalInfoChange. It switches the ID-number field's
 * verify mode to match the chosen type and unlocks gender and birthday entry for non-"01" types.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class PersonalInfoVerifyCallback implements OnOptionSelectedListener {
    PersonalInfoVerifyCallback(PersonalInfoChange screen) {
        this.infoScreen = screen;
    }

    public void onOptionSelected(String certTypeId, String certTypeName, String selectedType, String selectedCode) {
        // Only the third argument is examined; the other three are ignored.
        if ("01".equals(selectedType)) {
            this.infoScreen.idNoInput.setVerify(7);
        } else {
            this.infoScreen.idNoInput.setVerify(1);
            this.infoScreen.genderInput.setEditAble(true);
            this.infoScreen.birthdayInput.setEditAble(true);
        }
    }

    /**
     * Always returns true.
     */
    public boolean interceptClick() {
        return true;
    }

    final PersonalInfoChange infoScreen;
}
