/*
 * Retries the accident login through the activation held by host, sending only user name and
 * password, without the RealName pair that the name dialog adds.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

class LoginClickListener2 implements View.OnClickListener {
    final ActivationSuccessCallback host;

    LoginClickListener2(ActivationSuccessCallback callback) {
        this.host = callback;
    }

    @Override
    public void onClick(View view) {
        host.activation.runTableRequest(1, "accident", "accLogin", new String[][]{{"UserName", host.activation.userAccount}, {"Password", host.activation.password}});
    }
}
