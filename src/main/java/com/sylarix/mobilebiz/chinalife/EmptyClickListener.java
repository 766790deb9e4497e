/*
 * Click listener that ignores the click; this class never reads the AccidentLogin reference it
 * stores.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final AccidentLogin accidentLogin;

    EmptyClickListener(AccidentLogin login) {
        this.accidentLogin = login;
    }

    @Override
    public final void onClick(View view) {
    }
}
