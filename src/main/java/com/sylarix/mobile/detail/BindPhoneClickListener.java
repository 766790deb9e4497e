/*
 * Click handler for the dialog button that opens the personal-info change screen for adding a
 * mobile number, reaching the fragment through the password-check callback.
 */
package com.sylarix.mobile.detail;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobilebiz.chinalife.PersonalOtherInfoChange;

class BindPhoneClickListener
        implements View.OnClickListener {
    final PasswordCheckCallback callback;

    BindPhoneClickListener(PasswordCheckCallback passwordCheckCallback) {
        callback = passwordCheckCallback;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(callback.owner.getActivity(), PersonalOtherInfoChange.class);
        // Index 2 and the title text are the only extras passed to that screen.
        intent.putExtra("Index", 2);
        intent.putExtra("title", "补充手机号码");
        callback.owner.startActivity(intent);
    }
}
