/*
 * Receives a bitmap with its URL; after a failed AsyncImageLoader download the bitmap is null.
 */
package com.sylarix.mobilebiz.chinalife.imageloader;

import android.graphics.Bitmap;

public abstract interface ImageCallback
{
  public abstract void onImageLoaded(Bitmap bitmap, String url);
}
