/*
 * Shows a month calendar under a fixed weekday header and lets the user swipe sideways to change
 * month. Three CalendarPage slots are reused as a ring. The slot at currentIndex holds the shown
 * month, and its neighbours, found with prevIndex and nextIndex, hold the previous and next
 * months. onInterceptTouchEvent claims a touch once the drag is clearly horizontal, and
 * onTouchEvent adds up the drag. On release, slideToPage moves the ring index, starts a
 * MonthLoadTask tagged with the direction, notifies the page listener and runs SlideAnimation. Day
 * taps from all three pages go through one shared DateSelectionRelay.
 */
package com.sylarix.mobile.widget;

import com.sylarix.mobile.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 可左右滑动切换月份的日历控件，内部循环使用三个页面。
 */
public class CalendarView extends FrameLayout {

    Context context;

    /*pages and index*/
    private int startPage = 0;
	/**
	 * Ring of three slots indexed 0 to 2. The visible slot moves with currentIndex, so slot 0 is
	 * not always the shown month.
	 */
	CalendarPage[] pages; // 三个calendarView
	private LinearLayout weekdayRow;// 星期栏目
	private SlideAnimation pageAnimation;//页面切换动画
	/**
	 * Content of the slot at currentIndex. slideToPage reloads it from that slot every time the
	 * index moves, so the two stay in step.
	 */
	CalendarView2 currentPage;//当前页面
	int currentIndex;//当前页面的index
	
	OnDateSelectListener daySelectedListener;//选中一天的listener
    private OnPageLoadListener monthChangeListener;//修改月份的listener
    
    /*dimensions*/
    private final int headerHeight = 30;
    
    /*gesture polling*/
    //1. Page turning when finger slides quickly(from A to B)
    //2. Page turning when finger slides slowly and loose the touch when most part of the screen is covered (form A to B)
    //3. Page does nothing if it doesn't meet the above two situations
    int animationDuration = 250;
    /**
     * Fixed slot numbers used only for the first setup and the layout reset. After a swipe the
     * shown month is at currentIndex, not centerIndex.
     */
    private final int centerIndex = 0;
    private final int nextIndex = 1;
    private Scroller scroller;//实现平滑动画
    private VelocityTracker velocityTracker;//估算触点速度
    /**
     * Fling threshold in pixels per second, compared with the tracker velocity computed over 1000
     * ms on ACTION_UP.
     */
    private final int flingVelocity = 300;
    private int touchSlop;//触发移动事件的最小距离
    private float downX;
    private float downY;
    int touchState = 0;//表示当前的触摸，0静止，1滚动
    /**
     * Total horizontal drag since ACTION_DOWN. It is positive when the finger moves left, because
     * each move adds downX minus the new x.
     */
    private int dragOffset;
    private int scrollOffset = 0;
    /**
     * Updated on every layout. offsetFor uses it to place the neighbour pages one width away.
     */
    private int pageWidth = 0;
    
    /*loading async*/
    Interpolator interpolator;//实现减速
    /**
     * Tags passed to MonthLoadTask. slideToPage sends loadNextTag or loadPrevTag according to the
     * swipe direction.
     */
    private final int loadCurrentTag = 100;
    private final int loadNextTag = 101;
    private final int loadPrevTag = 102;
    
    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        this.setBackgroundColor(Color.GRAY);
        this.context = context;
        
        scroller = new Scroller(context);
        
        // Starts on slot 0, so the previous slot is 2 and the next slot is 1.
        currentIndex = startPage;        
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        
        weekdayRow = new LinearLayout(context);
        // The header height is a raw pixel count and is not scaled by density.
        LinearLayout.LayoutParams lp =
        	        new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, headerHeight);
        this.addView(weekdayRow, lp);
        
        TextView Monday = new TextView(context);
        TextView Tuesday = new TextView(context);
        TextView Wednesday = new TextView(context);
        TextView Thursday = new TextView(context);
        TextView Friday = new TextView(context);
        TextView Saturday = new TextView(context);
        TextView Sunday = new TextView(context);
        Monday.setText("周一");
        Tuesday.setText("周二");
        Wednesday.setText("周三");
        Thursday.setText("周四");
        Friday.setText("周五");
        Saturday.setText("周六");
        Sunday.setText("周日");
        Monday.setGravity(Gravity.CENTER);
        Tuesday.setGravity(Gravity.CENTER);
        Wednesday.setGravity(Gravity.CENTER);
        Thursday.setGravity(Gravity.CENTER);
        Friday.setGravity(Gravity.CENTER);
        Saturday.setGravity(Gravity.CENTER);
        Sunday.setGravity(Gravity.CENTER);
        
        // All seven labels share one params object with weight 1, so they split the row width
        // equally.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        ll.weight = 1;
        weekdayRow.addView(Monday, ll);
        weekdayRow.addView(Tuesday, ll);
        weekdayRow.addView(Wednesday, ll);
        weekdayRow.addView(Thursday, ll);
        weekdayRow.addView(Friday, ll);
        weekdayRow.addView(Saturday, ll);
        weekdayRow.addView(Sunday, ll);
        
        // Built before the slots because the neighbour contents are derived from it through
        // getNextMonth and getPrevMonth.
        currentPage = new CalendarView2(this.context);
        
        //Create new pages
        pages = new CalendarPage[3];
        pages[centerIndex] = new CalendarPage(this, centerIndex, this);
        pages[nextIndex] = new CalendarPage(this, nextIndex, this);
        // prevIndex(0) is 2, so slots 0, 1 and 2 hold the current, next and previous month. Only
        // the current slot starts visible.
        pages[prevIndex(currentIndex)] = new CalendarPage(this, prevIndex(currentIndex), this);
        pages[centerIndex].setVisibility(View.VISIBLE);
        pages[nextIndex].setVisibility(View.GONE);
        pages[prevIndex(currentIndex)].setVisibility(View.GONE);
        pages[centerIndex].setContentView(currentPage);
        pages[nextIndex].setContentView(currentPage.getNextMonth());
        pages[prevIndex(currentIndex)].setContentView(currentPage.getPrevMonth());
        
        //Attach listener
        DateSelectionRelay dayListener = new DateSelectionRelay(this);
        ((CalendarView2)pages[centerIndex].getContentView()).setOnDaySelectedListener(dayListener);
        ((CalendarView2)pages[nextIndex].getContentView()).setOnDaySelectedListener(dayListener);
        ((CalendarView2)pages[prevIndex(currentIndex)].getContentView()).setOnDaySelectedListener(dayListener);
        
        pageAnimation = new SlideAnimation(this);
        interpolator=AnimationUtils.loadInterpolator(this.context,android.R.anim.decelerate_interpolator);
    }

    
    /**
     * Steps backward around the ring: 0 wraps to 2, and any other index drops by one. nextIndex
     * wraps 2 to 0. Both expect an index in 0..2.
     */
    final int prevIndex(int index){
    	return index == 0 ? 2 : index - 1;
    }
    final int nextIndex(int index){
        return index == 2 ? 0 : index + 1;
    }
    /**
     * Gives a slot's horizontal offset relative to the visible one. The previous slot gets
     * pageWidth plus scrollOffset, the next slot gets the negative of that, and the current slot
     * gets 0. With width 480 and scrollOffset 0, previous is 480 and next is -480.
     */
    final int offsetFor(int index){
        int offset = pageWidth + scrollOffset;
        if (index == prevIndex(currentIndex)){
            return offset;
        } else if (index == nextIndex(currentIndex)){
            return offset * -1;
        } 
        return 0;
    }
    
    /**
     * Handler animations when page slides to another
     * 这里实现页面移动
     */
    public void slideToPage(int offset){
        // Offset 1 moves to the next slot and -1 to the previous one; with currentIndex 2, offset
        // 1 wraps to slot 0. Any other value, such as 0 for a short drag, keeps the index and only
        // runs the animation.
        if (offset == 1){
            currentIndex = nextIndex(currentIndex);
            currentPage = (CalendarView2)pages[currentIndex].getContentView();
            new MonthLoadTask(this).
            execute(new Integer[] {loadNextTag});
        } else if (offset == -1){
            currentIndex = prevIndex(currentIndex);
            currentPage = (CalendarView2)pages[currentIndex].getContentView();
            new MonthLoadTask(this).
            execute(new Integer[] {loadPrevTag});
        }
        // The listener is called only when the month actually changed.
        if (offset != 0 && monthChangeListener != null) {
            monthChangeListener.onPageLoaded(currentPage);
        }
        // The animation is prepared before it is started.
        pageAnimation.prepareSlide();
        this.startAnimation(pageAnimation);
    }

    /**
     * 横向滑动超过阈值时拦截触摸事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        // Once a horizontal drag has been claimed, later moves are intercepted without checking
        // again.
        if (action == MotionEvent.ACTION_MOVE && touchState != 0) {
            return true;
        }

        float x = ev.getX();
        float y = ev.getY();
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            downX = x;
            downY = y;
            dragOffset = 0;
            // A down that arrives while the scroller is still running is claimed at once, so a
            // finger landing mid-animation goes to this view.
            touchState = scroller.isFinished() ? 0 : 1;
            break;
        case MotionEvent.ACTION_MOVE:
            int xDiff = (int)Math.abs(downX - x);
            int yDiff = (int)Math.abs(downY - y);
            // Claims the gesture only when horizontal travel exceeds the system touch slop and
            // also beats vertical travel. With slop 16, dx 20 and dy 10 claims it; dx 20 and dy 25
            // leaves the event to the child.
            if (xDiff > touchSlop && xDiff > yDiff){
                touchState = 1;
            } else {
                return false;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            touchState = 0;
            break;
        }

        return touchState != 0;
    }
    
    /**
     * 需要实现视图外观，视图大小的重新调整在这里实现
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);        
        // The width is refreshed on every pass, even when the bounds did not change.
        pageWidth = right - left;
        if (changed) {
            weekdayRow.scrollTo(0, 0);
            pages[centerIndex].setPageScroll(0);
            pages[nextIndex].setPageScroll(0);
            // Slot 2 is given by number here, next to the two named slots, so all three slots are
            // reset.
            pages[2].setPageScroll(0);
        }
    }
    
    /**
     * 处理所要滑动的逻辑，实现滑动后页面的调整
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Obtained on the first touch and recycled on ACTION_UP, so each gesture gets a fresh
        // tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            if(!scroller.isFinished()){
                scroller.abortAnimation();
            }
            downX = x;
            downY = y;
            dragOffset = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            // Deltas are taken from the previous move, not from the down point, because downX and
            // downY are overwritten just below.
            int deltaX = (int) (downX - x);
            int deltaY = (int) (downY - y);
            downX = x;
            downY = y;
            // A move counts only if its horizontal part is more than 1.5 times its vertical part.
            // dx 30 with dy 19 gives 60 > 57 and is added; dy 20 gives 60 > 60, which fails, and
            // the event is refused.
            if(Math.abs(deltaX) * 2 > Math.abs(deltaY) * 3){
                dragOffset += deltaX;
            }else{
                return false;
            }
            break;
        case MotionEvent.ACTION_UP:
            // Compute velocity
            velocityTracker.computeCurrentVelocity(1000);
            //获取x轴的速度
            int xVelocity = (int) velocityTracker.getXVelocity();
            int width = getWidth();
            //根据x轴的速度和位移距离决定切换到上一页、下一页或复原
            if (xVelocity > flingVelocity || dragOffset <= - width / 2){//上一页
                slideToPage(-1);
            } else if (xVelocity < -flingVelocity || dragOffset >= width /2){//下一页
                slideToPage(1);
            } else {//复原
                slideToPage(0);
            }

            // Released after each gesture; the next touch obtains a new tracker.
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }

            touchState = 0;
            break;
        case MotionEvent.ACTION_CANCEL:
            touchState = 0;
            break;
        }
        return true;
    }
    
    /*widget click events*/
    public void setOnDaySelectedListener(OnDateSelectListener listener){
        this.daySelectedListener = listener;
    }
    public void setOnPageLoadListener(OnPageLoadListener listener){
        this.monthChangeListener = listener;
    }
}
