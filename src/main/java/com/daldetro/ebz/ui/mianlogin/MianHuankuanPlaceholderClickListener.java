/*
 * Click listener whose onClick body is empty, so clicks on the view it is attached to do nothing.
 */
package com.daldetro.ebz.ui.mianlogin;

import android.view.View;

class MianHuankuanPlaceholderClickListener implements View.OnClickListener {
    final MianHuankuanStepOneActivity activity;
    MianHuankuanPlaceholderClickListener(MianHuankuanStepOneActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
