/*
 * Submit button of the identity form. Only when validateInput() passes, it builds an Intent for
 * TestCodeIdentityActivity from the form values stored on the activity and starts it. The identity
 * screen itself stays open.
 */
package com.daldetro.ebz.ui.usersettings;

import android.content.Intent;
import android.view.View;

import com.daldetro.ebz.common.PolicyAction;

class IdentitySubmitListener implements View.OnClickListener {
    final IdentityAuthenticationActivity activity;

    IdentitySubmitListener(IdentityAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.validateInput()) {
            Intent intent = new Intent(this.activity, TestCodeIdentityActivity.class);
            intent.putExtra("name", this.activity.name);
            // sex comes from maleButton's checked state, not from the gender code that
            // IdentityTypeChangeListener keeps.
            intent.putExtra("sex", this.activity.maleButton.isChecked() ? "男" : "女");
            intent.putExtra("idType", this.activity.idType);
            intent.putExtra("idNo", this.activity.idNumber);
            intent.putExtra("birthDate", this.activity.birthDate);
            intent.putExtra("mobile", this.activity.mobile);
            // Intentflag is forwarded only for "XinAccount" or "hongli"; a null or any other flag
            // adds no extra.
            if (this.activity.intentFlag != null && this.activity.intentFlag.equals("XinAccount")){
                intent.putExtra("Intentflag", "XinAccount");
            }
            else if (this.activity.intentFlag != null && this.activity.intentFlag.equals("hongli")){
                intent.putExtra("Intentflag", "hongli");
            }
            intent.putExtra("POLICYTYPE", PolicyAction.IDENTITYAUTHENTICTION.toString());
            this.activity.startActivity(intent);
        }
    }
}
