/*
 * Opens the service-agreement page. On click it starts BaseWebViewActivity on a local HTML file
 * bundled in the app's assets, with the title "服务协议" and the left button shown.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Intent;
import android.view.View;

import com.sylarix.mobile.BaseWebViewActivity;

class AgreementClickListener implements View.OnClickListener {
    final AccidentLogin accidentLogin;

    AgreementClickListener(AccidentLogin login) {
        this.accidentLogin = login;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.accidentLogin, BaseWebViewActivity.class);
        intent.putExtra("title", "服务协议");
        intent.putExtra("showLeftButton", true);
        intent.putExtra("url", "file:///android_asset/accident/zhucexieyi.htm");
        this.accidentLogin.startActivity(intent);
    }
}
