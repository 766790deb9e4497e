/*
 * Keeps bitmaps in memory by string key through soft references, which the garbage collector may
 * clear under memory pressure. ResultHandler adds each bitmap that BitmapLoader fetches
 * successfully.
 */
package com.sylarix.mobilebiz.chinalife.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.sylarix.mobile.CustomApplication;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BizService {

	private final HashMap<String, SoftReference<Bitmap>> entries = new HashMap<String, SoftReference<Bitmap>>();

	public static BizService getInstance(Context context) {
		return CustomApplication.getInstance().getBizService();
	}
	
	public BizService(Context context) {
		
	}
	
	public Bitmap getBitmap(String key){
		SoftReference<Bitmap> value = entries.get(key);
		Bitmap bitmap = null;
		if (value == null) {
			return null;
		}
		// If the reference has been cleared, the entry is removed so that later lookups miss at
		// the first check.
		bitmap = value.get();
		// 软引用可能已经被释放了
		if (bitmap == null) {
			entries.remove(key);
		}
		return bitmap;
	}
	
	public void clear(){
		entries.clear();
	}
	
	public void put(String key ,Bitmap bitmap){
		entries.put(key, new SoftReference<Bitmap>(bitmap));
	}
}
