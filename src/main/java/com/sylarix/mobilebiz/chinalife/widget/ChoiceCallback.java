package com.sylarix.mobilebiz.chinalife.widget;

/**
 * 选择对话框回调，index 为 0 或 1，对应第一、第二个选项
 */
public interface ChoiceCallback {
    /**
     * Called with 0 or 1 only.
     */
    void onClick(int i);
}
