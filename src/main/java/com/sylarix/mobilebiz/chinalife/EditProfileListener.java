/*
 * Opens PersonalInfoChange with a title and isFund set to true. MenuClickListener attaches it to
 * the prompt it shows when the fund query finds elementFull not equal to "0".
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class EditProfileListener implements View.OnClickListener {
    final MenuClickListener menuClickListener;

    EditProfileListener(MenuClickListener listener) {
        this.menuClickListener = listener;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.menuClickListener.accidentLogin, PersonalInfoChange.class);
        intent.putExtra("title", "个人资料修改");
        intent.putExtra("isFund", true);
        this.menuClickListener.accidentLogin.startActivity(intent);
    }
}
