/*
 * Closes the purchase screen PensionFinaceBuy2 when the view with id btn_instruction_down is
 * clicked; clicks on any other view are ignored.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class Buy2ClickListener implements android.view.View.OnClickListener {
    final PensionFinaceBuy2 buy;

    Buy2ClickListener(PensionFinaceBuy2 pensionFinaceBuy2) {
        buy = pensionFinaceBuy2;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_instruction_down:
                buy.finish();
                break;
        }
    }
}
