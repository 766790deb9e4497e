/*
 * Sizing strategy for MenuLayoutListener: prepare runs once, then computePosition fills xy with a
 * width and height per item index.
 */
package com.sylarix.mobile.widget;

public interface ViewPositioner {
	void prepare();
	void computePosition(int index, int parentWidth, int parentHeight, int[] xy);
}
