/*
 * Waits 300 ms off the UI thread, then on the UI thread sizes and places pageView and guideView as
 * fractions of the screen and starts pageView's animation. Every position comes from startX, the
 * visible frame's width, and startY, its height minus the measured window frame's top, so the
 * layout scales with the screen. The computed values are stored in activity fields.
 */
package com.daldetro.ebz.ui.welcome;

import android.graphics.Rect;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

class LayoutAsyncTask extends AsyncTask<Void, Void, Void> {
	final ToulanActivity activity;
	
	LayoutAsyncTask(ToulanActivity activity) {
		this.activity = activity;
	}

	protected Void pauseBriefly(Void... params) {

		try {
			// If the sleep is interrupted, the trace is printed and null is still returned, so the
			// layout simply runs early.
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	protected void layoutViews(Void result) {
		Rect winowFrame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(winowFrame);
		// 获取程序显示的区域
		int top = winowFrame.top;// 状态栏高度
		// Width and height come from the activity's visibleFrame field; only top comes from the
		// frame measured just above.
		activity.startX = activity.visibleFrame.width();  //屏幕的宽度
		activity.startY = activity.visibleFrame.height() - top;//屏幕的高度
		// endX is the side length of the square pageView, at fraction 0.1055555 of the width.
		activity.endX = activity.scaleValue(this.activity.startX, 0.1055555);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.activity.endX, this.activity.endX);
		// Subtracting half of endX makes the point at 0.847 of the width the view's horizontal
		// centre; widthOffset, at 0.7125 of the height, is its top margin.
		activity.offsetY = activity.scaleValue(this.activity.startX, 0.847222222) - this.activity.endX / 2;
		activity.widthOffset = activity.scaleValue(this.activity.startY, 0.7125);
		params.setMargins(activity.offsetY, activity.widthOffset, 0, 0);
		activity.pageView.setLayoutParams(params);
		activity.pageView.setVisibility(View.VISIBLE);

		// heightOffset and windowWidth become the animation target below; windowHeight and
		// windowTop are only stored.
		activity.heightOffset = activity.scaleValue(this.activity.startX, 0.615277777777) - this.activity.endX / 2;
		activity.windowWidth = activity.scaleValue(this.activity.startY, 0.4125) - this.activity.endX;
		activity.windowHeight = activity.scaleValue(this.activity.startX, 0.566666666) - this.activity.endX / 2;
		activity.windowTop = activity.scaleValue(this.activity.startY, 0.50390625);

		activity.guideView.setVisibility(View.VISIBLE);
		
		int guideViewWidth = activity.scaleValue(this.activity.startX, 0.156944444);
		int guideViewHeight = activity.scaleValue(this.activity.startY, 0.084375);
		RelativeLayout.LayoutParams guideViewParams = new RelativeLayout.LayoutParams(guideViewWidth,guideViewHeight);
		activity.endY = activity.scaleValue(this.activity.startX, 0.4875);
		activity.offsetX = activity.scaleValue(this.activity.startY, 0.49296875);
		guideViewParams.setMargins(activity.endY, activity.offsetX, 0, 0);
		this.activity.guideView.setLayoutParams(guideViewParams);
		// Moves pageView from where it was just placed by heightOffset minus offsetY horizontally
		// and windowWidth minus widthOffset vertically.
		activity.animateView(activity.pageView, 0, this.activity.heightOffset
				- activity.offsetY, 0,
				activity.windowWidth - activity.widthOffset, 1, 600);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return pauseBriefly(params);
	}

	/**
	 * onPostExecute runs on the UI thread, which layoutViews needs because it changes views.
	 */
	protected void onPostExecute(Void results) {
		layoutViews(results);
	}

}
