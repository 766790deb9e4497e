/*
 * Sizes the items of a sliding menu for MenuLayoutListener, which hands xy to addView as width and
 * height. prepare caches the button's measured width plus 80. Item 1 then gets the full parent
 * width and every other item that much less, and all items get the parent height.
 */
package com.sylarix.mobile.widget;

import android.widget.Button;

public class ButtonPositioner implements ViewPositioner{

	private Button button;
	private int buttonWidth;
	
	public ButtonPositioner(Button button){
		this.button = button;
	}
	
	@Override
	public void prepare() {

		buttonWidth = this.button.getMeasuredWidth() + (80);
	}

	@Override
	public void computePosition(int index, int parentWidth, int parentHeight,
			int[] xy) {
		xy[0] = parentWidth;
		xy[1] = parentHeight;
		//X轴位置
		if(index != 1){
			xy[0] = parentWidth - buttonWidth;
		}

	}

}
