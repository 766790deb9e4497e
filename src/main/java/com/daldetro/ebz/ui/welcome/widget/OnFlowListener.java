/*
 * Callback from MultiDirectionSlidingDrawer, which passes 1 on open and 0 on close.
 */
package com.daldetro.ebz.ui.welcome.widget;

/**
 * 抽屉打开 (type 1) 或合上 (其他值) 时通知。
 */
public interface OnFlowListener {
	void onFlowChanged(int type);
}
