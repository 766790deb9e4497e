/*
 * Key listener for the non-drop-down SelectView that handles nothing: each key callback returns
 * false without touching the text, and meta state is never cleared. This listener therefore never
 * edits the field, which changes only through option selection.
 */
package com.sylarix.mobile.widget;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

class DisabledKeyListener implements KeyListener {
    final SelectView selectView;

    DisabledKeyListener(SelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public void clearMetaKeyState(View view, Editable editable, int states) {
    }

    @Override
    public int getInputType() {
        // Returning 0 (InputType.TYPE_NULL) tells input methods the field has no editable text
        // type.
        return 0;
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        return false;
    }
}
