/*
 * Stacks two GridViews in a vertical layout inside a full-width, content-high PopupWindow. The
 * grids stay empty until setTopMenu and setBottomMenu supply adapters and click listeners, so
 * those calls belong before showAtLocation. The remaining methods pass straight through to the
 * window.
 */
package com.daldetro.ebz.common.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 自绘的弹出菜单：上部一行、下部一格网，各由适配器供项。
 */
public class PopupMenu {

	private final PopupWindow window;
	private final GridView topGrid;
	private final GridView bottomGrid;

	public PopupMenu(Context context, int topColumns, Drawable background, int animationStyle) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundDrawable(background);
		topGrid = new GridView(context);
		// The top grid's column count is fixed here; the bottom grid's count is reset on each
		// setBottomMenu call.
		topGrid.setNumColumns(topColumns);
		bottomGrid = new GridView(context);
		layout.addView(topGrid);
		layout.addView(bottomGrid);
		// The final true makes the window focusable, so it takes input focus from the screen
		// beneath while shown.
		window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setAnimationStyle(animationStyle);
	}

	public void setTopMenu(BaseAdapter adapter, AdapterView.OnItemClickListener listener) {
		topGrid.setAdapter(adapter);
		topGrid.setOnItemClickListener(listener);
	}

	public void setBottomMenu(BaseAdapter adapter, AdapterView.OnItemClickListener listener, int columns) {
		bottomGrid.setNumColumns(columns);
		bottomGrid.setAdapter(adapter);
		bottomGrid.setOnItemClickListener(listener);
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		window.showAtLocation(parent, gravity, x, y);
	}

	public boolean isShowing() {
		return window.isShowing();
	}

	public void dismiss() {
		window.dismiss();
	}

	public void update() {
		window.update();
	}
}
