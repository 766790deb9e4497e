/*
 * Opens PensionOpenAccountStep2 from AccidentLogin; the intent carries no extras.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

class OpenAccountClickListener implements View.OnClickListener {
    final AccidentLogin accidentLogin;

    OpenAccountClickListener(AccidentLogin login) {
        this.accidentLogin = login;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.accidentLogin, PensionOpenAccountStep2.class);
        this.accidentLogin.startActivity(intent);
    }
}
