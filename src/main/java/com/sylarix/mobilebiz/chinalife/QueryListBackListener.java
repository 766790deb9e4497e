/*
 * Click handler that closes the PensionQueryList screen, returning to the activity beneath it.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class QueryListBackListener implements View.OnClickListener {
    QueryListBackListener(PensionQueryList screen) {
        this.queryListScreen = screen;
    }

    public void onClick(View view) {
        this.queryListScreen.finish();
    }

    final PensionQueryList queryListScreen;
}
