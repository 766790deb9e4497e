/*
 * Callback that hands a piece of text back to the class that implements it.
 */
package com.daldetro.ebz.ui.usersettings;

public interface TextCallback {
    /**
     * 返回文本后的动作，子类实现
     */
    public void onText(String text);
}
