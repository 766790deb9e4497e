package com.sylarix.mobilebiz.chinalife.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sylarix.mobile.CustomApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Fetches and decodes bitmaps on the application executor and stores each success in the shared
 * BizService cache.
 */
public class BitmapLoader {
	
	private static final int MSG_START = 256;
	private static final int MSG_ERROR = 257;
	private static final int MSG_SUCCESS = 258;
	static BizService memoryCache;
	private static ExecutorService executor;
	private static BitmapFactory.Options options;
	static final String TAG = BitmapLoader.class.getSimpleName();

	/**
	 * Creates a new instance of the class associated to the given context.
	 */
	public BitmapLoader(Context context) {
		// These static fields are set only by the first instance, so later contexts do not change
		// them, including the target density.
		if (memoryCache == null) {
			// The cache is shared between all instances of BitmapLoader
			memoryCache = CustomApplication.getInstance().getBizService();
		}
		
		if (executor == null) {
			// The executor is shared between all instances of BitmapLoader
			executor = CustomApplication.getInstance().getExecutor();
		}
		
		if (options == null) {
			// The options are shared between all instances of BitmapLoader
			options = new BitmapFactory.Options();
			options.inDither = true;
			options.inScaled = true;
			// Source images are treated as 160 dpi and scaled to the screen; for example, a
			// 100-pixel width becomes 200 on a 320 dpi display.
			options.inDensity = 160;
			options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
		}
	}
	
	// Computes the sample size needed to fit the image into the requested bounds
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// Stays 1 when the image already fits. Otherwise the shorter side is used: a 1000x2000
		// image with bounds 480x800 gives round(1000/480) = 2, while a 2000x1000 image gives
		// round(1000/800) = 1.
		if (height > reqHeight || width > reqWidth) {
			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
		}
		return inSampleSize;
	}
	
	// Decodes image and scales it to reduce memory consumption
	public static Bitmap decodeSampledBitmap(byte[] bitmap, int reqWidth,int reqHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only fills outWidth and outHeight, with no pixel allocation; the second
		// pass decodes with the sample size and returns null for undecodable bytes.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		     //Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length, options);
	}

	/**
	 * Request the loading of the bitmap from the given URL.
	 * 
	 * The given {@link LoadListener} receives the result of the action.
	 * 
	 * @param url
	 *            an URL string
	 * @param listener
	 *            a {@link LoadListener} to receive the result
	 * @return a {@link java.util.concurrent.Future} of the execution
	 */
	public Future<?> loadBitmap(String url, LoadListener listener) {
		return loadBitmapWithProcessor(url, listener, null);
	}

	/**
	 * Request the loading of the bitmap from the given URL and pass the
	 * bitmapProcessor to process the resulting bitmap.
	 * 
	 * The given {@link LoadListener} receives the result of the action.
	 * 
	 * @param url
	 *            an URL string
	 * @param listener
	 *            a {@link LoadListener} to receive the result
	 * @param bitmapProcessor
	 *            a Bitmap Processor to process the result before it is returned
	 * @return a {@link java.util.concurrent.Future} of the execution
	 */
	public Future<?> loadBitmapWithProcessor(String url,LoadListener listener, BitmapProcessor bitmapProcessor) {
		return loadBitmapWithOptions(url, listener, bitmapProcessor, null);
	}

	/**
	 * Request the loading of the bitmap from the given URL and pass the
	 * bitmapProcessor to process the resulting bitmap, in addition to this
	 * options can be set
	 * 
	 * The given {@link LoadListener} receives the result of the action.
	 * 
	 * @param url
	 *            an URL string
	 * @param listener
	 *            a {@link LoadListener} to receive the result
	 * @param bitmapProcessor
	 *            a Bitmap Processor to process the result before it is returned
	 * @param options
	 *            Options passed on to the fetch task
	 * @return a {@link java.util.concurrent.Future} of the execution
	 */
	public Future<?> loadBitmapWithOptions(String url,LoadListener listener, BitmapProcessor bitmapProcessor,BitmapFactory.Options options) {
		// Every call submits a new task; this path does not check memoryCache first.
		return executor.submit(new FetchTask(this, url,listener, bitmapProcessor, options));
	}

}
