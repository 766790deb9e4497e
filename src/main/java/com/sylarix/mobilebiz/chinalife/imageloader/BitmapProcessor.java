/*
 * Hook that FetchTask applies to a decoded bitmap; a null return keeps the original.
 */
package com.sylarix.mobilebiz.chinalife.imageloader;

import android.graphics.Bitmap;

public interface BitmapProcessor {
	public Bitmap process(Bitmap bitmap);
}
