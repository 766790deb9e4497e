package com.sylarix.mobile.widget;

/**
 * 选项选中事件的监听器
 */
public interface OnOptionSelectedListener {
    /**
     * 判定点击时是否弹出选项面板，返回 true 时弹出
     */
    boolean interceptClick();


    /**
     * 选中后的事件
     *
     * @param selected_key       之前的键
     * @param selected_value     之前的值
     * @param newSelected_key   新选的键
     * @param newSelected_value 新选的值
     */
    void onOptionSelected(String selected_key, String selected_value, String newSelected_key, String newSelected_value);
}
