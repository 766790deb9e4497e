/*
 * Delivers a downloaded bitmap, which may be null, to the callback on the loader's handler thread.
 */
package com.sylarix.mobilebiz.chinalife.imageloader;

import android.graphics.Bitmap;

class CallbackTask implements Runnable {
	final LoadTask owner;
	private final ImageCallback callback;
	private final Bitmap bitmap;
	private final String url;

	CallbackTask(LoadTask owner, ImageCallback callback, Bitmap bitmap, String url) {
		this.owner = owner;
		this.callback = callback;
		this.bitmap = bitmap;
		this.url = url;
	}

	public void run() {
		if (callback != null) {
			callback.onImageLoaded(bitmap, url);
		}

		// Runs even with no callback, so preloads also free their URL for later requests.
		AsyncImageLoader.loadingUrls.remove(url);
	}
}
