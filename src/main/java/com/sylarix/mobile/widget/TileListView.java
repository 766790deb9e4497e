package com.sylarix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The Class TileListView.
 */
public class TileListView extends ListView {

    /**
     * Instantiates a new tile list view.
     *
     * @param context the context
     */
    public TileListView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new tile list view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public TileListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates a new tile list view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public TileListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge AT_MOST height makes the list measure all its items, so it expands fully within a
        // scrolling parent instead of scrolling itself.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
