/*
 * Click listener whose onClick body is empty, so clicks on the view it is attached to do nothing.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

class MianHuankuanPlaceholderAltClickListener implements View.OnClickListener {
    final MianHuankuanStepOneActivity activity;
    MianHuankuanPlaceholderAltClickListener(MianHuankuanStepOneActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
