package com.sylarix.mobilebiz.chinalife.imageloader;

import android.graphics.Bitmap;

/**
 * A listener to receive the status of a fetch action. <br />
 * Note that these listener's methods will be invoked on the main thread.
 */
public interface LoadListener {
	/**
	 * Invoked when the fetching has started. <br />
	 * This call will be triggered on the main thread.
	 * 
	 * @param loader
	 *            the loader that started working on the image
	 */
	public void onStart(BitmapLoader loader);

	/**
	 * Invoked when the fetching has finished and the fetched image has been
	 * successfully decoded. <br />
	 * This call will be triggered on the main thread.
	 * 
	 * @param loader
	 *            the loader that started working on the image
	 * @param bitmap
	 *            the resulting {@link android.graphics.Bitmap} object
	 */
	public void onSuccess(BitmapLoader loader, Bitmap bitmap);

	/**
	 * Invoked when an error occurs during download. <br />
	 * This call will be triggered on the main thread.
	 * 
	 * @param loader
	 *            the loader that started working on the image
	 * @param e
	 *            a {@link java.lang.Throwable} object describing the error
	 */
	public void onError(BitmapLoader loader, Throwable e);
}
