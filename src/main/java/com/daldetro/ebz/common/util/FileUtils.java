/*
 * File helpers that locate or create an app folder on external storage and read whole streams or
 * bundled assets through AppContext's AssetManager. Failures are swallowed, so callers get null or
 * partial text, never an exception.
 */
package com.daldetro.ebz.common.util;

import android.content.res.AssetManager;
import android.os.Environment;

import com.daldetro.ebz.common.app.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	/**
	 * 获取应用程序目录
	 */
	public static String getAppDirectory() {
		String path = null;
		// Returns null when external storage is not mounted or the folder cannot be created;
		// otherwise the path ends with a slash.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String appFolder = Environment.getExternalStorageDirectory() + "/ebaozhang";
			File file = new File(appFolder);
			if (!file.exists()) {
				if (file.mkdir()) {
					path = appFolder + "/";
				}
			} else {
				path = appFolder + "/";
			}
		}
		return path;
	}

	/**
	 * 将输入流的数据转换成字符串
	 */
	public static String readStreamToString(InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int len;
		try {
			// Reads 1 KB chunks until end of stream; a read error stops early and keeps what was
			// read. Both streams are closed afterwards, and the bytes are decoded with the
			// platform default charset.
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
		} catch (IOException e) {
		} finally {
			try {
				out.close();
				in.close();
			} catch (IOException e) {
			}
		}
		return out.toString();
	}

	/**
	 * 从asset读字符串
	 */
	public static String readAssetText(String fileName) {
		AssetManager am = AppContext.getInstance().getAssets();
		String ret = null;
		try {
			// Null means the asset could not be opened.
			ret = readStreamToString(am.open(fileName));
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * 从asset读图片流
	 */
	public static InputStream openAssetPng(String fileName) {
		// The .png extension is appended to fileName; null means the asset was missing, and the
		// caller must close the returned stream.
		AssetManager am = AppContext.getInstance().getAssets();
		InputStream is = null;
		try {
			is = am.open(fileName + ".png");
		} catch (Exception e) {
		}
		return is;
	}
	
}
