/*
 * Single-method callback for receiving a changed value as a string.
 */
package com.sylarix.mobilebiz.chinalife;

public interface TextValueListener {
    void onValueChanged(String value);
}
