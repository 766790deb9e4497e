/*
 * Replays a login result: each click passes the ApiResult captured at construction to
 * AccidentLogin.handleLoginResult again, without making a new request.
 */
package com.sylarix.mobilebiz.chinalife;

import android.view.View;

import com.sylarix.mobile.net.ApiResult;

class RetryClickListener implements View.OnClickListener {
    final AccidentLogin accidentLogin;
    private final ApiResult result;

    RetryClickListener(AccidentLogin login, ApiResult apiResult) {
        this.accidentLogin = login;
        this.result = apiResult;
    }

    @Override
    public final void onClick(View view) {
        this.accidentLogin.handleLoginResult(this.result);
    }
}
