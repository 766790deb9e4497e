/*
 * Lays children side by side as screens and lets the user page between them by dragging
 * horizontally. onInterceptTouchEvent takes a gesture from the children once it moves horizontally
 * past the touch slop. onTouchEvent then drags the content at half the finger's speed and, on
 * release, picks the previous, next or nearest screen. snapToScreen starts a Scroller animation
 * that computeScroll advances frame by frame, and it reports the new screen index to the listener.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class ScrollLayout extends ViewGroup {
    private Scroller scroller;
    private int currentScreen;
    private float lastMotionX;
    private float lastMotionY;
    private OnItemSelectedListener screenChangeListener;
    private int defaultScreen = 0;
    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_SCROLLING = 1;
    private int touchState = TOUCH_STATE_REST;
    private int touchSlop;
    private static final int SNAP_VELOCITY = 150;
    private VelocityTracker velocityTracker;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        currentScreen = defaultScreen;
        // Minimum finger travel, in pixels, before a move counts as a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.FILL_PARENT));
    }

    public void snapToDestination() {
        int screenWidth = getWidth();
        // Rounds to the nearest screen: with width 480, a scroll of 700 gives (700 + 240) / 480 =
        // 1 and 730 gives 2. This needs a nonzero width.
        int destScreen = (getScrollX() + screenWidth / 2) / screenWidth;
        snapToScreen(destScreen);
    }

    public void snapToScreen(int whichScreen) {
        // Clamps to a valid index, e.g. 7 with five children becomes 4 and -1 becomes 0.
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        if (getScrollX() != (whichScreen * getWidth())) {
            final int delta = whichScreen * getWidth() - getScrollX();
            // The duration is two milliseconds per pixel, so a 480-pixel move takes 960 ms; the
            // listener fires only when the scroll position actually has to change.
            scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
            currentScreen = whichScreen;
            invalidate();
            if (screenChangeListener != null) {
                screenChangeListener.onItemSelected(currentScreen);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Called during drawing; each frame moves to the Scroller's next position and requests
            // another frame until the animation ends.
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public int getCurScreen() {
        return currentScreen;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = true;

        final int action = ev.getAction();
        // Once a drag is under way, later moves are intercepted at once without rechecking the
        // slop.
        if ((action == MotionEvent.ACTION_MOVE) && (touchState != TOUCH_STATE_REST)) {
            return intercept;
        }

        final float x = ev.getX();
        final float y = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionX = x;
                lastMotionY = y;
                // A press during a running animation counts as scrolling, so the gesture is
                // intercepted and can stop the moving scroll.
                touchState = scroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchState = TOUCH_STATE_REST;
                break;

            case MotionEvent.ACTION_MOVE:
                final int xDiff = (int) Math.abs(lastMotionX - x);
                final int yDiff = (int) Math.abs(lastMotionY - y);

                // Horizontal travel must exceed both the slop and the vertical travel; otherwise
                // the move stays with the child and the state is left unchanged.
                if (xDiff > touchSlop && xDiff > yDiff) {
                    touchState = TOUCH_STATE_SCROLLING;
                    break;
                }
                return false;
        }
        intercept = touchState != TOUCH_STATE_REST;
        return intercept;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        int childLeft = 0;
        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            // Gone children take no space; the others are placed left to right at their measured
            // widths and heights.
            if (childView.getVisibility() != View.GONE) {
                final int childWidth = childView.getMeasuredWidth();
                childView.layout(childLeft, 0, childLeft + childWidth,
                        childView.getMeasuredHeight());
                childLeft += childWidth;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child gets the container's own specs, so with an exact width each screen is as
            // wide as the layout.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Keeps the current screen in view after a size change.
        scrollTo(currentScreen * width, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        if (velocityTracker == null) {
            // Obtained on the first event of a gesture and recycled on up or cancel.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:

                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastMotionX = x;
                lastMotionY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) (lastMotionX - x);
                int deltaY = (int) (lastMotionY - y);
                lastMotionX = x;
                lastMotionY = y;

                // Drags only when horizontal travel is more than 1.5 times the vertical: dx 30, dy
                // 18 gives 60 > 54, scrolling by 15.
                if (Math.abs(deltaX) * 2 > Math.abs(deltaY) * 3) {
                    scrollBy(deltaX / 2, 0);
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:

                final VelocityTracker velocityTracker = this.velocityTracker;
                // Velocity in pixels per second; a positive value means the finger moved right,
                // which goes to the previous screen.
                velocityTracker.computeCurrentVelocity(1000);
                int velocityX = (int) velocityTracker.getXVelocity();

                if (velocityX > SNAP_VELOCITY && currentScreen > 0) {
                    snapToScreen(currentScreen - 1);
                } else if (velocityX < -SNAP_VELOCITY
                        && currentScreen < getChildCount() - 1) {
                    snapToScreen(currentScreen + 1);
                } else {
                    // A slow release, or a fling past the first or last screen, settles on the
                    // nearest screen.
                    snapToDestination();
                }

                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }

                touchState = TOUCH_STATE_REST;
                break;
            case MotionEvent.ACTION_CANCEL:
                snapToDestination();
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                touchState = TOUCH_STATE_REST;
                break;
        }
        return true;
    }

    public void setOnScreenChangeListener(OnItemSelectedListener screenChangeListener) {
        this.screenChangeListener = screenChangeListener;
    }
}
