/*
 * Splash-style screen that schedules DelayedRedirectTask on a Timer three seconds after creation.
 * Back skips the wait: it cancels the timer and opens targetActivities[position], where position
 * is the intent's position extra, default 0. animateView plays a rotation plus translation on a
 * view, and its end listener carries a step code that onAnimationStep uses. After a show step,
 * onAnimationStep starts the hide animation; after that, it hides pageView. LayoutAsyncTask is
 * started with this activity on every resume.
 */
package com.daldetro.ebz.ui.welcome;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.ui.SuperActivity;
import com.daldetro.ebz.ui.call.PhoneCallActivity;
import com.daldetro.ebz.ui.customer.CustomerCenterActivity;
import com.daldetro.ebz.ui.gevey.CardStepOneActivity;
import com.daldetro.ebz.ui.knowledge.InsureKnowLedgeActivity;
import com.daldetro.ebz.ui.loginandregister.LoginManagerActivityGroup;
import com.daldetro.ebz.ui.news.CompanyNewsActivity;
import com.daldetro.ebz.ui.nserve.OneAddnActivity;
import com.daldetro.ebz.ui.twodimensioncode.TwoDimensionCode;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class ToulanActivity extends SuperActivity{
	/**
	 * One Timer owned by this activity; once cancelled on Back it can schedule nothing more.
	 */
	private final Timer timer = new Timer();
	int startX, startY, endX, endY;
	int offsetX,offsetY;
	int widthOffset, heightOffset;
	int windowWidth, windowHeight, windowTop;
	int position;
	View contentView, pageView, guideView;
	
	Handler handler = new RedirectHandler(this);
	
	/**
	 * Step codes passed through animateView to its end listener and on to onAnimationStep.
	 */
	private static final int STEP_SHOW = 1, STEP_HIDE = 2;
	
	/**
	 * Same half-even rounding as a DecimalFormat("0") round trip; for example 1280*0.5 gives 640.
	 */
	int scaleValue(int value, double scale) {
 		return Integer.parseInt(new DecimalFormat("0").format(value * scale));
	}
	
	/**
	 * Indexed by the intent's position extra, so valid positions are 0 to 7.
	 */
	Class[] targetActivities = new Class[] {
			OneAddnActivity.class,LoginManagerActivityGroup.class,
			PhoneCallActivity.class,CustomerCenterActivity.class,
			TwoDimensionCode.class,CardStepOneActivity.class,
			InsureKnowLedgeActivity.class,CompanyNewsActivity.class
	};
	
	/**
	 * 动画结束后：显示步骤接着播放移动动画，否则隐藏页面视图
	 * @param step
	 * @param view
	 */
	void onAnimationStep(int step, View view) {
		// The finished animation is cleared first, so the next animation or the visibility change
		// starts from the view's laid-out position.
		view.clearAnimation();
		if(step == STEP_SHOW) {
			// animateView takes startX, endX, startY, endY in that order. Example:
			// heightOffset=100, offsetY=20, windowHeight=800, windowWidth=480, widthOffset=40,
			// windowTop=50 moves x from 80 to 780 and y from 440 to 10 over 300 ms.
			animateView(pageView,heightOffset-offsetY,windowHeight-offsetY,windowWidth-widthOffset,windowTop-widthOffset,STEP_HIDE,300);
		}else {
			pageView.setVisibility(View.GONE);
		}
	}
	
	public void animateView(View view, int startX, int endX, int startY, int endY,
			final int step, int animStep) {
		// Passing true makes the set's interpolator apply to both child animations. The rotation
		// turns 1000 degrees about the view's centre and repeats once, so it runs twice as long as
		// the translation. Only the translation has the end listener.
		AnimationSet as = new AnimationSet(true);
		TranslateAnimation anim = new TranslateAnimation(startX,
				endX, startY,
				endY);
		anim.setDuration(animStep);
		// The show step waits 500 ms before starting; any other step starts at once.
		if(step == STEP_SHOW) {
			as.setStartOffset(500);
			as.setInterpolator(new DecelerateInterpolator());// 减速
		}else {
			as.setStartOffset(0);
			as.setInterpolator(new AccelerateDecelerateInterpolator());// 加速，减速
		}

		anim.setAnimationListener(new AnimationEndListener(this,step, view));
		
		RotateAnimation rotateAnimation = new RotateAnimation(0, 1000,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(animStep);
		rotateAnimation.setRepeatCount(1);
		as.addAnimation(rotateAnimation);
		as.addAnimation(anim);
		view.startAnimation(as);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.setContentView(R.layout.test_layout);
		super.onCreate(savedInstanceState);
		contentView = getWindow().findViewById(android.R.id.content);
		pageView = findViewById(R.id.test_layout);
		guideView = findViewById(R.id.guide_view);
		// visibleFrame is initialized at construction, before onCreate, so it can be filled here
		// even though it is declared at the bottom of the class.
		contentView.getWindowVisibleDisplayFrame(visibleFrame);
		
		redirectTask = new DelayedRedirectTask(this);
		position = getIntent().getIntExtra("position", 0);
		// position is read before the task fires, so the task, which holds this activity, can use
		// it after the 3000 ms delay.
		this.timer.schedule(redirectTask, 3000);
	}

	private TimerTask redirectTask;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back press (repeat count 0) redirects. Returning false reports the key
		// event as not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){
			// Cancelling drops the pending redirect, so the target screen is not started a second
			// time.
			timer.cancel();
			startActivity(new Intent(this,targetActivities[position]));
			finish();
		}
		return false;
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// A new LayoutAsyncTask starts on every resume, not only the first.
		LayoutAsyncTask layoutTask = new LayoutAsyncTask(this);
		layoutTask.execute();
		
	}
	
	
	Rect visibleFrame = new Rect();
	

}
