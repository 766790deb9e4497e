package com.sylarix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The Class TileGridView.
 */
public class TileGridView extends GridView
{

	/**
	 * Instantiates a new tile grid view.
	 * 
	 * @param context the context
	 */
	public TileGridView(Context context)
	{
		super(context);
	}

	/**
	 * Instantiates a new tile grid view.
	 * 
	 * @param context the context
	 * @param attrs the attrs
	 */
	public TileGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Instantiates a new tile grid view.
	 * 
	 * @param context the context
	 * @param attrs the attrs
	 * @param defStyle the def style
	 */
	public TileGridView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{

		// An AT_MOST height this large makes the grid measure every row, so it shows at full
		// height inside a scrolling parent. The shift keeps the size within the MeasureSpec size
		// bits.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
