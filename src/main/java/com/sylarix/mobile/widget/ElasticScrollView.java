/*
 * Adds a rubber-band effect to a ScrollView. When a drag continues past the top or bottom scroll
 * limit, the single child is shifted by the extra distance, and on release it moves back to where
 * it started. handleTouch runs before the normal ScrollView handling. originalRect stores the
 * child's bounds at the first overscroll and also serves as the flag that a stretch is in
 * progress.
 */
package com.sylarix.mobile.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ElasticScrollView extends ScrollView {
	private View content;// 子View
	private float lastY;// 手指滑动到屏幕位置
	/**
	 * Empty means the child is not stretched. It is filled once at the edge and cleared by
	 * restorePosition.
	 */
	private Rect originalRect = new Rect();

	public ElasticScrollView(Context context) {
		super(context);
	}

	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
    protected void onFinishInflate() {
        // Set only after XML inflation. A view built in code keeps content null, and its touches
        // go straight to ScrollView.
        if (getChildCount() > 0) {//获取子视图
            content = getChildAt(0);
        }
    }

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (content == null) {
			return super.onTouchEvent(ev);
		}
		handleTouch(ev);
		return super.onTouchEvent(ev);
    }
	
	public void handleTouch(MotionEvent event) {
    	switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float y = event.getY();
			int delta = (int) (lastY - y);
			// Scrolls first, so the edge check below sees the new scroll position.
			scrollBy(0, delta);//移动逻辑视图位置
			lastY = y;
			if (isAtEdge()) {//如果到了scrollview滑动边界
				// The bounds are saved only once per stretch, so later moves shift the child
				// without losing its start position.
				if (originalRect.isEmpty()) {//尚未记录原始位置，则记录于originalRect中
					originalRect.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
				}
				//在到达边界的基础上，继续加刚才的移动距离。超过ScrollView的滑动边界后才开始改变子View的位置。
				content.layout(content.getLeft(), content.getTop() - delta, content.getRight(), content.getBottom() - delta);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (isStretched()) {//判断originalRect是否已记录，如已记录说明已经移动，则通过动画方式复位
				restorePosition();
			}
			break;
		default:
			break;
		}
    }
	
	public boolean isStretched() {
		return !originalRect.isEmpty();
	}
	
	 public boolean isAtEdge() {
	         int offset = content.getMeasuredHeight() - getHeight();    //子View高度减去scrollView高度
	         int scrollY = getScrollY();                                 //滑动高度
	         // Also true whenever the child is shorter than the view, because scrollY then stays
	         // 0.
	         if (scrollY == 0 || scrollY == offset) {
	                 return true;
	         }
	         return false;
	 }
	 
	 public void restorePosition() {
	        TranslateAnimation animation = new TranslateAnimation(0, 0, content.getTop(),  originalRect.top);//开始y坐标、结束y坐标
	        animation.setDuration(200);
	        content.startAnimation(animation);
	        // The child is put back at once while the 200 ms animation plays. Clearing the
	        // rectangle lets the next stretch record fresh bounds.
	        content.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
	        originalRect.setEmpty();
	 }
}
