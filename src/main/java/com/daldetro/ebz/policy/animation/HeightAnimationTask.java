/*
 * Animates a RelativeLayout's height one pixel per step from a background thread. A start height
 * at or above 50 density-scaled pixels shrinks to 0; anything lower grows to that maximum. Each
 * step sleeps about a millisecond and publishes progress, and the UI-thread update rebuilds the
 * layout params. The static running flag is shared by every instance, and setting it false ends
 * the loop.
 */
package com.daldetro.ebz.policy.animation;

import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daldetro.ebz.R;
import com.daldetro.ebz.common.app.AppContext;
import com.daldetro.ebz.common.result.ApiResult;

public class HeightAnimationTask extends AsyncTask<String, Integer, ApiResult>{

	public static boolean running=false;
	private RelativeLayout layout;
	private RelativeLayout.LayoutParams layoutParams;
	private int currentHeight;

    
	public HeightAnimationTask(RelativeLayout layout){
		this.layout=layout;
		// Height is read only once, here, so an unmeasured layout reports 0 and the task starts
		// from 0.
		currentHeight=layout.getHeight();
	}
	
	@Override
	protected ApiResult doInBackground(String... params) {

		// With density 2 the maximum is 100 pixels, so a 100-pixel layout collapses and a 40-pixel
		// one grows by 60 steps.
		int max=(int)(AppContext.density*50);
		running=true;
		if(currentHeight>=max) {
			while(currentHeight>0 && running) {
				currentHeight=currentHeight-1;
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				this.publishProgress(currentHeight);
			}
		}else {
			while(currentHeight<max && running) {
				currentHeight=currentHeight+1;
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				this.publishProgress(currentHeight);
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		super.onPostExecute(result);
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		// Each step builds new params so the view stays MATCH_PARENT wide and below the bar view.
		layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,currentHeight);
		layoutParams.addRule(RelativeLayout.BELOW, R.id.linearlayout_bar);
		layout.setLayoutParams(layoutParams);
	}
}
