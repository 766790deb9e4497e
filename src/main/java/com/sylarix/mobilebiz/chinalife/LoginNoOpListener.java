/*
 * Click listener whose onClick does nothing; setting it on a view consumes clicks with no effect.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class LoginNoOpListener implements View.OnClickListener {
    LoginNoOpListener(PensionProductsLogin screen) {
        this.loginScreen = screen;
    }

    public void onClick(View view) {
    }

    final PensionProductsLogin loginScreen;
}
