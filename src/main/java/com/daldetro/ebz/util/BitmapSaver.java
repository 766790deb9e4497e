/*
 * Writes bitmaps as full-quality PNG files. One method writes to a given path after creating its
 * parent folders; the other writes to the root of external storage under a name plus ".png".
 */
package com.daldetro.ebz.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

	/**
	 * 保存图片为PNG，目录不存在时先创建
	 */
	public static void saveBitmapAsPng(Bitmap bitmap, String file)
			throws IOException {
		BufferedOutputStream bos = null;

		try {
			File f = new File(file);

			// The folder is everything before the last separator, so "/a/b/c.png" gives "/a/b".
			// For a path with no separator, lastIndexOf returns -1 and substring throws.
			String path = file.substring(0, file.lastIndexOf(File.separator));
			File dir = new File(path);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// If the file already exists, createNewFile does nothing and the stream below
			// overwrites it.
			f.createNewFile();
			bos = new BufferedOutputStream(new FileOutputStream(f));

			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

		} finally {

			// Closing flushes the buffered PNG bytes. A failure to close is only logged, not
			// rethrown to the caller.
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					Log.e("错误", e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * 保存图片到SD卡
	 */
	public static void saveBitmapToExternal(Bitmap bitmap, String strFileName) {

		String sdcard = Environment.getExternalStorageDirectory().toString();
		System.out.println("***" + sdcard);
		// For example, the name "photo" becomes <external root>/photo.png. No folder is created
		// here.
		String pathName = sdcard + "/" + strFileName + ".png";
		File file = new File(pathName);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
		}
		// Opening fails if the file cannot be created; the error is only printed and the method
		// returns without writing anything.
		if (fos == null) {
			return;
		}
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		try {
			fos.flush();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
