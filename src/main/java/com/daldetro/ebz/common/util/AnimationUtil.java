/*
 * Static helpers that apply paired enter and exit transitions to an Activity and rotate a View
 * between 0 and 90 degrees. Every transition helper does nothing unless isAnimationEnabled holds;
 * the rotations always run.
 */
package com.daldetro.ebz.common.util;

import android.app.Activity;
import android.view.View;
import android.view.animation.RotateAnimation;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.MyApplication;

public class AnimationUtil {
	
	public static void applyForwardTransition(Activity activity){
		if(isAnimationEnabled()){
			// overridePendingTransition applies to the transition just requested, so this is
			// called right after starting or finishing an activity.
			activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
		}
	}
	
	public static void rotateForward(View view){
		// The pivot is the view's centre, so a 200×100 view turns about (100, 50). Before layout
		// the size is 0 and the pivot falls on the top-left corner.
		float centerX = view.getWidth() / 2.0f;
		float centerY = view.getHeight() / 2.0f;
		
		RotateAnimation rotateAnimation = new RotateAnimation(0, 90, centerX, centerY);
		rotateAnimation.setDuration(100);
		// Fill-after keeps the end angle of 90 degrees, which is where rotateBack starts, so the
		// two calls toggle the view.
		rotateAnimation.setFillAfter(true);
		view.startAnimation(rotateAnimation);
	}
	
	private static boolean isAnimationEnabled(){
		// Transitions are applied only when MyApplication.sdkVersion is greater than 5.
		return MyApplication.sdkVersion > 5;
	}
		
	public static void applyBackTransition(Activity activity){
		if(isAnimationEnabled()){
			activity.overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_up);
		}
	}
	
	public static void rotateBack(View view){
		float centerX = view.getWidth() / 2.0f;
		float centerY = view.getHeight() / 2.0f;
		
		RotateAnimation rotateAnimation = new RotateAnimation(90, 0, centerX, centerY);
		rotateAnimation.setDuration(100);
		rotateAnimation.setFillAfter(true);
		view.startAnimation(rotateAnimation);
	}
	
	public static void applyPushTransition(Activity activity){
		if(isAnimationEnabled()){
			activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		}
	}
	
	public static void applyPopTransition(Activity activity){
		if(isAnimationEnabled()){
			activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
	}
	
	public static void applyFadeTransition(Activity activity){
		if(isAnimationEnabled())
		{
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);		
		}
	}
}
