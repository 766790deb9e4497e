package com.sylarix.mobilebiz.chinalife.imageloader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * Created in the FetchTask constructor, so it is bound to the looper of the thread calling
 * loadBitmap. The codes 256, 257 and 258 must match FetchTask.
 */
class ResultHandler extends Handler {
	final BitmapLoader owner;
	private String url;
	private LoadListener listener;

	/**
	 * Creates a new instance with the given arguments.
	 * 
	 * @param owner
	 *            the {@link BitmapLoader} instance to which
	 *            this {@link android.os.Handler} is bound
	 * @param url
	 *            the URL string from which the loader is working on
	 * @param listener
	 *            the listener to notify
	 */
	ResultHandler(BitmapLoader owner, String url, LoadListener listener) {
		super();
		this.owner = owner;
		this.url = url;
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 256: // start
			if (listener != null) {
				listener.onStart(owner);
			}
			break;
		case 257: // error
			if (listener != null) {
				listener.onError(owner, (Throwable) msg.obj);
			}
			break;
		case 258: // success
			// Cached under the requested URL before the listener is told, so the cache already
			// holds it during onSuccess.
			Bitmap bitmap = (Bitmap) msg.obj;
			// Cache result
			BitmapLoader.memoryCache.put(url,bitmap);

			if (listener != null) {
				listener.onSuccess(owner, bitmap);
			}
			break;
		default:
			super.handleMessage(msg);
		}
	}
}
