/*
 * Finishes the PensionChenchanState screen when its close button is clicked, without setting a
 * result first.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

/**
 * 关闭
 */
class PensionChenchanCloseListener implements android.view.View.OnClickListener {
    final PensionChenchanState state;

    PensionChenchanCloseListener(PensionChenchanState pensionChenchanState) {
        state = pensionChenchanState;
    }

    public void onClick(View view) {
        state.finish();
    }
}
