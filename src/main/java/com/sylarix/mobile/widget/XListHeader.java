/*
 * A list header whose visible height is set directly and whose arrow, progress bar and text follow
 * three states. Going from normal to ready turns the arrow up, and going back turns it down.
 * Refreshing swaps the arrow for the progress bar.
 */
package com.sylarix.mobile.widget;

import com.sylarix.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class XListHeader extends LinearLayout {
	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_REFRESHING = 2;
	private LinearLayout container;
	final XListView listView;
	private ImageView arrowView;
	private int state = STATE_NORMAL;
	private ProgressBar progressView;
	private TextView textView;
	private final int ROTATE_DURATION = 180;
	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;

	public XListHeader(XListView listView, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.listView = listView;
		initView(context);
	}

	public XListHeader(XListView listView, Context context) {
		super(context);
		this.listView = listView;
		initView(context);
	}

	private void initView(Context context) {
		// Height 0 starts the header collapsed, and bottom gravity keeps the content anchored to
		// the bottom as setVisibleHeight grows it.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header,
				null);
		addView(container, lp);
		setGravity(Gravity.BOTTOM);
		// The lookups run after addView because findViewById only searches this header's own
		// children.
		arrowView = (ImageView) findViewById(R.id.xlistview_header_arrow);
		textView = (TextView) findViewById(R.id.xlistview_header_text);
		progressView = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
		// fillAfter keeps the arrow at its final angle after each 180 ms turn, so the down
		// animation starts from -180, where the up one stopped.
		rotateUpAnimation = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		rotateUpAnimation.setDuration(ROTATE_DURATION);
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		rotateDownAnimation.setDuration(ROTATE_DURATION);
		rotateDownAnimation.setFillAfter(true);
	}

	public int getHeaderHeight() {
		// Returns the container's laid-out height, which follows setVisibleHeight after layout and
		// is 0 before the first layout pass.
		return container.getHeight();
	}

	public void setState(int newState) {
		// Repeating the current state does nothing, so animations are not restarted.
		if (newState == state)
			return;
		if (newState == STATE_REFRESHING) {
			arrowView.clearAnimation();
			arrowView.setVisibility(View.INVISIBLE);
			progressView.setVisibility(View.VISIBLE);
		} else {
			arrowView.setVisibility(View.VISIBLE);
			progressView.setVisibility(View.INVISIBLE);
		}
		switch (newState) {
		case STATE_NORMAL:
			// Only a change from ready to normal turns the arrow back down; leaving refreshing
			// just clears any animation.
			if (state == STATE_READY)
				arrowView.startAnimation(rotateDownAnimation);
			if (state == STATE_REFRESHING)
				arrowView.clearAnimation();
			textView.setText(R.string.xlistview_arrow_hint_normal);
			break;
		case STATE_READY:
			if (state != STATE_READY) {
				arrowView.clearAnimation();
				arrowView.startAnimation(rotateUpAnimation);
				textView.setText(R.string.xlistview_arrow_hint_ready);
			}

			break;
		case STATE_REFRESHING:
			textView.setText(R.string.xlistview_arrow_hint_refreshing);
			break;
		}
		state = newState;
	}

	public void setVisibleHeight(int height) {
		// Negative heights are clamped to 0.
		if (height < 0)
			height = 0;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

}
