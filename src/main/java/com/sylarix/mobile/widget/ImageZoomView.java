/*
 * View with only the layout constructor; it adds no drawing or touch handling of its own.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可缩放的图片视图（缩放状态见 ZoomState、ZoomController、ZoomRatio）
 */
public class ImageZoomView extends View {

	public ImageZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
