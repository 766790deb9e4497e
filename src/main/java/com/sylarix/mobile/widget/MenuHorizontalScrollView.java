/*
 * Turns a horizontal scroll view into a slide-out menu. Scroll position 0 shows the menu, and the
 * closed position is the menu view's width less the menu button's width and an 80-pixel margin.
 * toggleMenu and the end of a drag both pick a target and call snapToTarget, which animates there
 * and sets the static menuOpened flag that SlidingLinearLayout also reads. setMenuBtn and
 * addMenuViews must run before any toggle, scroll or touch, since all of those read the button and
 * the menu view.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import com.sylarix.mobile.R;

/**
 * 侧滑菜单层
 */


public class MenuHorizontalScrollView extends HorizontalScrollView {
    private final int menuPadding = 80;
    /**
     * Static, so one flag is shared by every instance and read by SlidingLinearLayout; each new
     * instance resets it to false.
     */
    public static boolean menuOpened = false;
    /**
     * 菜单按钮
     */
    private Button menuBtn;

    /**
     * The scroll position to snap to.
     */
    private int targetX;
    MenuHorizontalScrollView scrollView;
    View menuView;
    private int scrollX;
    private float downX = -1;
    int menuWidth;

    /**
     * Instantiates a new menu scroll view.
     *
     * @param context the context
     */
    public MenuHorizontalScrollView(Context context) {
        super(context);
        initView();
    }

    /**
     * Instantiates a new menu scroll view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MenuHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Instantiates a new menu scroll view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public MenuHorizontalScrollView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setHorizontalFadingEdgeEnabled(false);
        setVerticalFadingEdgeEnabled(false);
        scrollView = this;
        scrollView.setVisibility(INVISIBLE);
        menuOpened = false;
    }

    private void snapToTarget() {
        // A target of 0 means the menu is fully shown, so only that case counts as opened.
        if (targetX == 0) {
            menuOpened = true;
        } else {
            menuOpened = false;
        }
        scrollView.smoothScrollTo(targetX, 0);
        menuBtn.setBackgroundResource(R.drawable.title_button_back);

    }

    public void toggleMenu() {
        if (!menuOpened) {
            targetX = 0;
        } else {
            // Closed position, e.g. a 480-pixel menu and a 60-pixel button give 480 - 60 - 80 =
            // 340.
            targetX = menuView.getMeasuredWidth() - menuBtn.getMeasuredWidth()
                    - menuPadding;
        }
        snapToTarget();

    }

    public void addMenuViews(View[] menuViews, ViewPositioner positioner,
                             View menuView) {
        this.menuView = menuView;
        // The first child must be a ViewGroup; the menu views are appended to it hidden, and the
        // listener is called on global layout passes.
        ViewGroup layout = (ViewGroup) getChildAt(0);
        for (View view : menuViews) {
            view.setVisibility(View.INVISIBLE);
            layout.addView(view);
        }
        MenuLayoutListener listener = new MenuLayoutListener(this, layout,
                menuViews, positioner);
        getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepts, so children see every touch first; this view only gets the events they
        // do not consume.
        return false;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Picks the nearer resting point: with the 340 closed position above, a scroll below 170
        // targets 0 (open) and 170 or more targets the closed position.
        if (l < (menuView.getMeasuredWidth() - menuBtn.getMeasuredWidth() - menuPadding) / 2) {
            targetX = 0;

        } else {
            targetX = menuView.getWidth() - menuBtn.getMeasuredWidth()
                    - menuPadding;
        }
        scrollX = l;

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        boolean shouldCallSuperEvent = true;
        int currentX = (int) ev.getRawX();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getRawX();
        }
        // These cases return false so the event is not consumed; when the menu is closed and the
        // press began more than 20 pixels from the left edge, the event is consumed with no
        // scrolling.
        if ((this.scrollX == 0 && currentX < menuWidth)
                || (this.scrollX == menuWidth * 2 && currentX > menuPadding)) {
            shouldCallSuperEvent = false;
        } else {
            if (! menuOpened && downX > 20) {
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                // Lifting the finger settles on the target that onScrollChanged last chose.
                snapToTarget();
                shouldCallSuperEvent = false;
            } else {
                shouldCallSuperEvent = super.onTouchEvent(ev);
            }
        }

        return shouldCallSuperEvent;

    }

    public void setMenuBtn(Button menuBtn) {
        this.menuBtn = menuBtn;
    }

}
