/*
 * Sends the user to AccidentMobileBind with the customer id and mobile number taken from the JSON
 * object supplied at construction.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

class BindMobileClickListener implements View.OnClickListener {
    final AccidentLogin accidentLogin;
    private final JSONObject obj;

    BindMobileClickListener(AccidentLogin login, JSONObject jSONObject) {
        this.accidentLogin = login;
        this.obj = jSONObject;
    }

    @Override
    public final void onClick(View view) {
        // optString yields an empty string for a missing key, so an absent CustomerID or
        // MobilePhone reaches the next screen as "" rather than null.
        Intent intent = new Intent(this.accidentLogin, AccidentMobileBind.class);
        intent.putExtra("CustomerId", this.obj.optString("CustomerID"));
        intent.putExtra("MobilePhone", this.obj.optString("MobilePhone"));
        this.accidentLogin.startActivity(intent);
    }
}
