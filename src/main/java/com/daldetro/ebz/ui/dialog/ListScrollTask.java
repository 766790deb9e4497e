/*
 * Animates a scroll from a background thread. doInBackground takes args[0] as an Integer pixel
 * distance and args[1] as the ListView, then publishes one progress step per pixel with a short
 * sleep between steps. Each step runs on the UI thread and moves the list one pixel up or down.
 */
package com.daldetro.ebz.ui.dialog;

import android.os.AsyncTask;
import android.widget.ListView;

/**
 * Task that scrolls a list view by the given distance one pixel at a time,
 * pausing briefly between steps.
 */
class ListScrollTask extends AsyncTask<Object, Integer, Void> {

	ListView listView;
	int delayMs = 5;
	int direction;
	final DatePickerDialog owner;

	ListScrollTask(DatePickerDialog owner) {
		this.owner = owner;
	}

	protected Void scroll(Object... args) {
		int diff = (Integer) args[0];
		listView = (ListView) args[1];
		direction = 1;
		// The sign gives the direction: a diff of -3 means three steps of scrollBy(0, -1), and
		// zero publishes nothing.
		if (diff < 0) {
			direction = -1;
		}
		for (int i = 1; i <= Math.abs(diff); i++) {
			publishProgress(0);
			try {
				Thread.sleep(delayMs);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	protected void onScrollProgress(Integer... values) {
		super.onProgressUpdate(values);
		listView.scrollBy(0, direction);
	}

	@Override
	protected Void doInBackground(Object... args) {
		return scroll(args);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		onScrollProgress(values);
	}
}
