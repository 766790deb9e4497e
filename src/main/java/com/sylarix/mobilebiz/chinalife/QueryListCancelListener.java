/*
 * Click handler that closes PensionQueryList; it acts the same as the back listener.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class QueryListCancelListener implements View.OnClickListener {
    QueryListCancelListener(PensionQueryList screen) {
        this.queryListScreen = screen;
    }

    public void onClick(View view) {
        this.queryListScreen.finish();
    }

    final PensionQueryList queryListScreen;
}
