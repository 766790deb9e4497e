/*
 * Names each thread it creates for the image cache with a counter suffix starting at 1, so the
 * names end #1, #2, #3.
 */
package com.sylarix.mobile;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class ImageThreadFactory implements ThreadFactory {
	/**
	 * The atomic counter keeps names distinct when threads are created concurrently.
	 */
	private final AtomicInteger threadCounter = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable r) {

		return new Thread(r, "CustomApplication Thread[ImageCache]#"
				+ threadCounter.getAndIncrement());
	}
}
