package com.daldetro.ebz.ui.dialog;

/**
 * Task that cycles the highlighted star level every half second while the
 * dialog is running, starting over after the last star.
 */
class RatingAnimator implements Runnable {

	final RatingDialog owner;

	RatingAnimator(RatingDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		int level = 0;

		// Posts levels 0 to 7, then wraps to 0, one every 500 ms, until running is cleared.
		while (owner.running) {
			owner.handler.sendEmptyMessage(level);

			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			if (level == 7) {
				level = 0;
			} else {
				level++;
			}
		}
	}
}
