/*
 * Callback that MenuClickListener passes to VerifyCodeTask in its menu_lifepay branch; when
 * applied, it opens MainActivity.
 */
package com.sylarix.mobilebiz.chinalife;

import android.content.Context;
import android.content.Intent;

import com.sylarix.mobilebiz.chinalife.widget.ContextCallback;
import com.daldetro.ebz.ui.welcome.MainActivity;

class ContextCallbackListener implements ContextCallback {
    final MenuClickListener menuClickListener;

    ContextCallbackListener(MenuClickListener listener) {
        this.menuClickListener = listener;
    }

    /**
     * The intent is built from the supplied context but started through the AccidentLogin activity
     * held by the menu listener.
     */
    @Override
    public final void apply(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        this.menuClickListener.accidentLogin.startActivity(intent);
    }
}
