/*
 * FrameLayout whose open and close both go through flow. flow records the state, shows or hides
 * the view and reports 1 or 0 to the listener when one is set.
 */
package com.daldetro.ebz.ui.welcome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可开合的抽屉：开合时显示或隐藏自身内容，并通知 OnFlowListener (打开为 1，合上为 0)。
 */
public class MultiDirectionSlidingDrawer extends FrameLayout {

	private boolean opened;
	private OnFlowListener flowListener;

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnFlowListener(OnFlowListener listener) {
		flowListener = listener;
	}

	public boolean isOpened() {
		return opened;
	}

	public void open() {
		flow(true);
	}

	public void close() {
		flow(false);
	}

	private void flow(boolean open) {
		opened = open;
		// GONE rather than INVISIBLE, so a closed drawer takes no layout space. A repeated call
		// reports again even when the state has not changed.
		setVisibility(open ? VISIBLE : GONE);
		if (flowListener != null) {
			flowListener.onFlowChanged(open ? 1 : 0);
		}
	}
}
