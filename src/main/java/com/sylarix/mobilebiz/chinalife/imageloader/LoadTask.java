/*
 * Runs on AsyncImageLoader's pool: it downloads the URL through the shared fetcher, then posts a
 * CallbackTask to the owner's handler, so the callback and the loadingUrls cleanup run on that
 * handler's thread.
 */
package com.sylarix.mobilebiz.chinalife.imageloader;

import android.graphics.Bitmap;

class LoadTask implements Runnable {
	final AsyncImageLoader owner;
	private final String url;
	private final boolean save;
	private final ImageCallback callback;

	LoadTask(AsyncImageLoader owner, String url, boolean save, ImageCallback callback) {
		this.owner = owner;
		this.url = url;
		this.save = save;
		this.callback = callback;
	}

	public void run() {
		final Bitmap bitmap = AsyncImageLoader.fetcher.download(url, save);
		owner.handler.post(new CallbackTask(this, callback, bitmap, url));
	}
}
