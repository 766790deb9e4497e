/*
 * Modal dialog that shows a message above eight stars and animates them as a repeating fill,
 * moving up one star level every half second from level 0 to 7. onStart sets running and starts a
 * RatingAnimator thread. That thread posts each level to the RatingHandler created in onCreate, so
 * star images change only on the UI thread. onStop or the close button clears running, and the
 * thread ends after its current sleep. isConfirmed reports whether the close button was used.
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

public class RatingDialog extends Dialog {

	Handler handler;
	boolean confirmed = false;
	/**
	 * Shared with the animator thread, which checks it before each step.
	 */
	boolean running;
	private View contentView;
	private String message;
	private ImageView[] stars = new ImageView[8];

	public RatingDialog(Context context) {
		super(context, R.style.generic_modal_dialog);
		message = context.getString(R.string.profile_rating);
	}

	public RatingDialog(Context context, String message) {
		super(context, R.style.generic_modal_dialog);
		this.message = message;
	}

	final void showLevel(int level) {
		for (int i = 0; i < stars.length; i++) {
			// Level n fills stars 0 through n and outlines the rest, so level 2 fills three stars.
			// A level of -1 would fill none, but the handler sends that value to resetStars
			// instead.
			stars[i].setImageResource((i <= level) ? R.drawable.star : R.drawable.star_outline);
		}
	}

	private void bindStars() {
		stars[0] = (ImageView) findViewById(R.id.star1);
		stars[1] = (ImageView) findViewById(R.id.star2);
		stars[2] = (ImageView) findViewById(R.id.star3);
		stars[3] = (ImageView) findViewById(R.id.star4);
		stars[4] = (ImageView) findViewById(R.id.star5);
		stars[5] = (ImageView) findViewById(R.id.star6);
		stars[6] = (ImageView) findViewById(R.id.star7);
		stars[7] = (ImageView) findViewById(R.id.star8);

		for (int i = 0; i < stars.length; i++) {
			stars[i].setImageResource(R.drawable.star_outline);
		}
	}

	final void resetStars() {
		for (int i = 0; i < stars.length; i++) {
			stars[i].setImageResource(R.drawable.star_outline);
		}
	}

	private void startAnimation() {
		running = true;
		new Thread(new RatingAnimator(this)).start();
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ebz_pub_loading_dialog);
		setCanceledOnTouchOutside(false);

		contentView = findViewById(R.id.btn_close);
		((TextView) findViewById(R.id.textView1)).setText(message);

		contentView.setOnClickListener(new RatingDismissListener(this));
		bindStars();
		handler = new RatingHandler(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		startAnimation();
	}

	@Override
	protected void onStop() {
		super.onStop();
		running = false;
	}
}
