/*
 * When the referrer type changes, option "04" switches the referral field to a mobile-number hint
 * with verify mode 11. Any other option restores the referrer-code-or-phone hint with verify mode
 * 0.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobile.widget.OnOptionSelectedListener;

class AccidentStep3NewReferrerCallback implements OnOptionSelectedListener {

    final AccidentStep3New step;

    AccidentStep3NewReferrerCallback(AccidentStep3New step) {
        this.step = step;
    }

    @Override
    public void onOptionSelected(String first, String second, String firstName, String secondName) {
        if("04".equals(firstName)) {
            step.referralCodeInput.getEditText().setHint("请输入手机号码");
            step.referralCodeInput.getEditText().setVerify(11);
        } else {
            step.referralCodeInput.getEditText().setHint("推荐人代码/手机号");
            step.referralCodeInput.getEditText().setVerify(0);
        }
    }

    @Override
    public boolean interceptClick() {
        return true;
    }
}
