/*
 * Click handler that opens PensionOpenAccountStep2 from PensionProductsLogin with an explicit
 * intent, leaving the login screen on the back stack.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class OpenAccountListener implements View.OnClickListener {
    OpenAccountListener(PensionProductsLogin screen) {
        this.loginScreen = screen;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.loginScreen,
                PensionOpenAccountStep2.class);
        this.loginScreen.startActivity(intent);
    }

    final PensionProductsLogin loginScreen;
}
