/*
 * Turns touches on CityListActivity's letter index strip into jumps in the list. The finger's y
 * position picks a letter, and if letterIndexMap holds a row for that letter, the list scrolls
 * there and the hint view shows the letter. Down and up events darken and then clear the strip and
 * hide the hint.
 */
package com.daldetro.ebz.ui.nserve;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class IndexTouchListener implements View.OnTouchListener {

	final CityListActivity activity;
	IndexTouchListener(CityListActivity activity){
		this.activity=activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 触摸到cityLetterIndex时，判断手指y坐标，来获得对应字符
		int index = (int) (event.getY() / activity.itemHeight);
		// 在可选范围内，则显示索引提示，并设置listView显示哪部分（选中第几个item）
		if (index > -1 && index < activity.letters.length) {
			// With itemHeight 40, a y of 130 gives 3.25, truncated to index 3, the fourth letter.
			// Truncation toward zero also maps a small negative y to 0.
			String key = activity.letters[index];
			if (activity.letterIndexMap.containsKey(key)) {
				int pos = activity.letterIndexMap.get(key);
				if (activity.cityListView.getHeaderViewsCount() > 0) {
					// Header rows come before the data rows, so their count is added to the stored
					// index.
					activity.cityListView.setSelectionFromTop(pos + activity.cityListView.getHeaderViewsCount(), 0);
				} else {
					activity.cityListView.setSelectionFromTop(pos, 0);
				}
				activity.hintView.setVisibility(View.VISIBLE);
				activity.hintView.setText(activity.letters[index]);
			}
		}
		// 触摸状态改变事件处理
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.indexLayout.setBackgroundColor(Color.parseColor("#606060"));
			break;
		case MotionEvent.ACTION_UP:
			activity.indexLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
			activity.hintView.setVisibility(View.INVISIBLE);
			break;
		}
		// Returning true consumes the gesture, so later move and up events keep coming here.
		return true;
	}

}
