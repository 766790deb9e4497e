/*
 * Wraps ReaderView for PdfOpener and adds page turns on taps near the edges. The scale, scroll and
 * touch overrides only pass through to ReaderView.
 */
package com.sylarix.mobile.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.artifex.mupdf.ReaderView;

class PdfReaderView extends ReaderView

{

    PdfReaderView(Context context)
    {
        super(context);
    }

    /**
     * ReaderView calls these two methods with a child view, and each casts that view. Every view
     * the adapter supplies must therefore be of that type.
     */
    @Override
    protected void a(View view)
    {
        ((com.artifex.mupdf.h) view).a();
    }

    @Override
    protected void b(View view)
    {
        ((com.artifex.mupdf.h) view).b();
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector)
    {
        return super.onScaleBegin(detector);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY)
    {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    // tapping the left or right fifth of the view turns the page
    @Override
    public boolean onSingleTapUp(MotionEvent event)
    {
        // Width is divided as an int before the cast. For a width of 1000, taps with x below 200
        // call b() and taps above 800 call a(). For a width of 1003, the bounds are 200 and 802.
        if(event.getX() < (float)(super.getWidth() / 5))
            super.b();
        else
        if(event.getX() > (float)((super.getWidth() * 4) / 5))
            super.a();
        // Every tap, including an edge tap that already turned a page, is also passed on to
        // ReaderView.
        return super.onSingleTapUp(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return super.onTouchEvent(event);
    }
}
