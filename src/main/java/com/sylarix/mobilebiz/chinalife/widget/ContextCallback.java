/*
 * Single-method callback whose apply method receives a Context from its caller.
 */
package com.sylarix.mobilebiz.chinalife.widget;

import android.content.Context;

public interface ContextCallback {
    void apply(Context context);
}
