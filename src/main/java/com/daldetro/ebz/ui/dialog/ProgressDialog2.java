/*
 * Loading dialog with a message and eight step icons animated in a loop. onStart sets running and
 * starts a TickRunnable thread that sends a step number to tickHandler every 500 ms, and
 * StepHandler lights the icons up to that step. onStop clears running to end the loop, and the
 * cancel button also records cancelled. While PolicyMtnHldCustInfoStepOneActivity has pending
 * branch entries the message shows a progress count, and textHandler is static so other code can
 * ask for that text to be refreshed.
 */
package com.daldetro.ebz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldetro.ebz.R;
import com.daldetro.ebz.ui.policy.PolicyMtnHldCustInfoStepOneActivity;

public class ProgressDialog2 extends Dialog {
	
	boolean running;
	Handler tickHandler;
	public static Handler textHandler;
	boolean cancelled = false;
	
	TextView messageView;
	private String message;
	private View cancelView;
	private ImageView[] stepIcons = new ImageView[8];

	public ProgressDialog2(Context context) {
		super(context, R.style.Dialog);
		message = context.getString(R.string.toast_loading);
	}

	public ProgressDialog2(Context context, String message) {
		super(context, R.style.Dialog);
		this.message = message;
	}
	/**
	 * Lights icons 0 through progress and dims the rest; for progress 2 the first three use
	 * loding_point01, and a negative value dims all of them.
	 */
	final void updateSteps(int progress) {
		for (int i = 0; i < stepIcons.length; i++) {
			int res = i <= progress ? R.drawable.loding_point01 :
				R.drawable.loding_point02;
			stepIcons[i].setImageResource(res);
		}
	}
	
	private void initStepViews() {
		stepIcons[0] = (ImageView) findViewById(R.id.step1icon);
		stepIcons[1] = (ImageView) findViewById(R.id.step2icon);
		stepIcons[2] = (ImageView) findViewById(R.id.step3icon);
		stepIcons[3] = (ImageView) findViewById(R.id.step4icon);
		stepIcons[4] = (ImageView) findViewById(R.id.step5icon);
		stepIcons[5] = (ImageView) findViewById(R.id.step6icon);
		stepIcons[6] = (ImageView) findViewById(R.id.step7icon);
		stepIcons[7] = (ImageView) findViewById(R.id.step8icon);
		
		for (int i = 0; i < stepIcons.length; i++) {
			stepIcons[i].setImageResource(R.drawable.loding_point02);
		}
	}
	final void resetSteps() {
		for (int i = 0; i < stepIcons.length; i++) {
			stepIcons[i].setImageResource(R.drawable.loding_point02);
		}
	}
	private void startTicking() {
		// 将动画标记为running
		running = true;
		new Thread(new TickRunnable(this)).start();
	}

	public boolean isCancelled() {
		return cancelled;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_progress);
		setCanceledOnTouchOutside(false);

		cancelView = findViewById(R.id.progress_cancel);
		messageView = (TextView) findViewById(R.id.progress_message);
		
		int codeStep = PolicyMtnHldCustInfoStepOneActivity.codeStep;
		// Example: a codeStep of 5 with 3 entries left shows (2/5); a codeStep of 1, or no
		// entries, shows the plain message.
		if (PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries != null && PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries.size() > 0 && codeStep != 1) {
			String detailString = "("
					+ (codeStep - PolicyMtnHldCustInfoStepOneActivity.policyBranchEntries
							.size()) + "/" + codeStep + ")";
			messageView.setText("联系信息变更中..."+detailString);
		} else {
			messageView.setText(message+"");
			
		}
		
		cancelView.setOnClickListener(new CancelClickListener2(this));
		initStepViews();
		
		// Both handlers are created here on the UI thread, before onStart starts the thread that
		// posts to tickHandler.
		tickHandler = new StepHandler(this);
		textHandler = new TextHandler(this); 
		
	}
	@Override
	protected void onStart() {
		// 当dialog显示的时候开始执行动画
		super.onStart();
		startTicking();
	}
	@Override
	protected void onStop() {
		super.onStop();
		// 这将取消dialog的动画循环
		running = false;
		
	}

}
