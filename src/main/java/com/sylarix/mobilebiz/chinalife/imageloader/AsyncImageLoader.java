/*
 * Loads bitmaps by URL on a static pool of three threads, answering from the fetcher's caches at
 * once when it can and otherwise queuing a LoadTask. The static loadingUrls set stops a second
 * request for a URL that is still downloading, and CallbackTask removes the URL once the result is
 * delivered on this loader's handler. Every instance shares the cache map, the fetcher and the
 * executor, so a cache directory or disk flag set through one instance applies to all of them.
 */
package com.sylarix.mobilebiz.chinalife.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageLoader {
	/**
	 * Bound to the looper of the thread that constructs this loader; CallbackTask runs there.
	 */
	Handler handler = new Handler();
	private static ExecutorService executor;
	static HashSet<String> loadingUrls = new HashSet<String>();
	private static Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
	static ImageDownloader fetcher = new ImageDownloader(bitmapCache);

	public AsyncImageLoader(Context context) {
		ensureExecutor();
		setCacheDir(context.getCacheDir().getAbsolutePath());
	}

	public static void ensureExecutor() {
		// Builds a new pool after a shutdown, so a loader created later can still submit work.
		if (executor == null || executor.isShutdown() || executor.isTerminated()) {
			executor = Executors.newFixedThreadPool(3);
		}
	}

	public void setCacheDir(String cacheDir) {
		fetcher.setCacheDir(cacheDir);
	}

	public void loadImage(String url, ImageCallback callback) {
		fetchImage(url, true, callback);
	}

	public void fetchImage(final String url,final boolean save, final ImageCallback callback) {
		// A repeat request for an in-flight URL is dropped, and its callback is never called.
		if (loadingUrls.contains(url)) {
			Log.i("AsyncImageLoader", "###该图片正在下载，不能重复下载！");
			return;
		}
		final Bitmap bitmap = fetcher.get(url);
		if (bitmap != null) {
			if (callback != null) {
				callback.onImageLoaded(bitmap, url);
			}
		}else{
			// Marked before submitting, so the check above also covers the time the task waits in
			// the queue.
			loadingUrls.add(url);
			executor.submit(new LoadTask(this, url, save, callback));
		}
	}

	public void setDiskCacheEnabled(boolean enabled) {
		fetcher.setDiskCacheEnabled(enabled);
	}

	public void preload(String url) {
		loadImage(url, null);
	}
}
