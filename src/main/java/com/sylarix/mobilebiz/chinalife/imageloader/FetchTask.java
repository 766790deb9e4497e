/*
 * Performs one download for BitmapLoader on its executor. It reads the whole response into memory,
 * decodes it sampled against 480 by 800, applies the optional processor and reports through
 * ResultHandler. Message 256 (start) always comes first, followed by either 257 (error) or 258
 * (success). The handler is created along with the task on the calling thread, which is where the
 * listener calls run.
 */
package com.sylarix.mobilebiz.chinalife.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

class FetchTask implements Runnable {
	final BitmapLoader owner;
	private String url;
	private ResultHandler handler;
	private BitmapProcessor processor;
	private BitmapFactory.Options options;

	public FetchTask(BitmapLoader owner, String url, LoadListener listener, BitmapProcessor bitmapProcessor, BitmapFactory.Options options) {
		super();
		this.owner = owner;
		this.url = url;
		this.handler = new ResultHandler(owner, url, listener);
		this.processor = bitmapProcessor;
		this.options = options;
	}

	@SuppressWarnings("resource")
	public void run() {
		
		Bitmap bitmap = null;
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		// 256: start
		handler.sendMessage(Message.obtain(handler, 256));
		Exception error;
		try {
			if (TextUtils.isEmpty(url)) {
				throw new Exception("The given URL cannot be null or empty");
			}
			InputStream in = new URL(url).openStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer, 0, 4096)) != -1) {
				out.write(buffer, 0, read);
			}
			in.close();
			bitmap = BitmapLoader.decodeSampledBitmap(out.toByteArray(), 480, 800);
			out.close();
			System.gc();

			// A null from the processor keeps the unprocessed bitmap.
			if (processor != null && bitmap != null) {
				Bitmap processedBitmap = processor.process(bitmap);
				if (processedBitmap != null) {
					bitmap = processedBitmap;
				}
			}
			error = null;
		} catch (Exception e) {
			error = e;
			Log.e(BitmapLoader.TAG, "Error while fetching image", e);
		}

		// A decode that returned null without throwing is still reported as an error, carrying a
		// generic exception.
		if (bitmap == null) {
			// 257: error
			handler.sendMessage(Message.obtain(handler, 257,
					error == null ? new Exception("Skia image decoding failed")
							: error));
		} else {
			// 258: success
			handler.sendMessage(Message.obtain(handler, 258,
					bitmap));
		}
	}
}
