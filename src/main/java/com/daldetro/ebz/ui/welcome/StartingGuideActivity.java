/*
 * Alternative first-run guide that shows images in an ImageSwitcher with fade transitions. It
 * forwards to MainActivity instead when the guide was already shown and manual_show is not set.
 * GuideSwipeListener, SkipClickListener and LayoutReadyListener each receive this activity, so
 * they can reach its package-private state such as currentIndex, guideImages and imageSwitcher.
 */
package com.daldetro.ebz.ui.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppPrefs;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class StartingGuideActivity extends Activity implements ViewSwitcher.ViewFactory{
 	ImageSwitcher imageSwitcher;
 	int imageWidth, imageHeight;
 	private LinearLayout skipLayout;
 	private boolean skipVisible;
 	boolean manualShow;
 	ArrayList<Integer> guideImages = new ArrayList<Integer>();
 	
 	/**
 	 * Rounds value*scale to a whole number with DecimalFormat("0"), whose default rounding is
 	 * half-even, then parses the text back. Example: 720*0.75 gives "540", which becomes 540.
 	 */
 	private int scaleValue(int value, double scale) {
 		return Integer.parseInt(new DecimalFormat("0").format(value * scale));
	}
 	
 	int currentIndex = 0;
 	
 	/**
 	 * When skipVisible is false, the skip panel is sized and placed as fractions of the switcher's
 	 * current size, so this needs a laid-out switcher with nonzero width and height. Example for
 	 * 720x1280: width 181, height 61, top 1144, left 540.
 	 */
 	final void updateSkipLayout() {
 		if(skipVisible) {
 			skipLayout.setVisibility(View.VISIBLE);
 		}else {
 			int imageWidth = imageSwitcher.getWidth();
 			int imageHeight = imageSwitcher.getHeight();
 			int layoutWidth = scaleValue(imageWidth,0.251388);
 			int layoutHeight = scaleValue(imageHeight,0.04765);
 			int top = scaleValue(imageHeight,0.89375);
 			int left = scaleValue(imageWidth,0.75);
 			//按图像尺寸的比例设置跳过按钮的大小和位置
 			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(layoutWidth,layoutHeight);
 			layoutParams.setMargins(left, top, 0, 0);
			skipLayout.setLayoutParams(layoutParams);
			
			skipLayout.setVisibility(View.VISIBLE);
 		}
 	}
 	
 	private void hideSkipLayout(){
 		skipLayout.setVisibility(View.GONE);
 	}
 
	@Override
	public View makeView() {
		// Called by the ImageSwitcher, through setFactory, to create each child. Every image is
		// stretched with FIT_XY over a black background to fill the switcher.
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundColor(0xFF000000);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return imageView;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		manualShow = getIntent().getBooleanExtra("manual_show", false);
		// On this path setContentView never runs, so skipLayout and imageSwitcher stay null.
		// onDestroy checks imageSwitcher for that reason.
		if(AppPrefs.isStartingGuideShown() && !manualShow){
			startActivity(new Intent(this,MainActivity.class));
			finish();
		}else {
			setContentView(R.layout.starting_guide_switch);
			skipLayout = (LinearLayout) findViewById(R.id.skip_panel);
			imageSwitcher = (ImageSwitcher) findViewById(R.id.examples);
			// The factory must be set before setImageResource, because the switcher needs views
			// from makeView to show an image.
			imageSwitcher.setFactory(this);
			
			// Three entries that all use the same drawable; index 0 is shown at once below.
			guideImages.add(R.drawable.image_09);
			guideImages.add(R.drawable.image_09);
			guideImages.add(R.drawable.image_09);
			
			imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
					android.R.anim.fade_in));
			imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
					android.R.anim.fade_out));
			imageSwitcher.setImageResource(guideImages.get(0));
			
			imageSwitcher.setOnTouchListener(new GuideSwipeListener(this));
			LayoutReadyListener listener = new LayoutReadyListener(this);
			// A global-layout listener on the skip panel lets sizing wait until views have real
			// measured dimensions.
			skipLayout.getViewTreeObserver().addOnGlobalLayoutListener(listener);
			
			
			skipLayout.setOnClickListener(new SkipClickListener(this));
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Skipped when the activity forwarded to MainActivity and never built its views.
		if (imageSwitcher != null) {
			imageSwitcher.removeAllViews();
			imageSwitcher.destroyDrawingCache();
			System.gc();
		}
	}
}
