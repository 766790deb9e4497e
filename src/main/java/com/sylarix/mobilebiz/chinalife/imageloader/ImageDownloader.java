/*
 * Fetches and caches bitmaps for AsyncImageLoader. get looks first in the shared soft-reference
 * map, then in a file under cacheDir named by the MD5 hex of the URL. download fetches over HTTP
 * and, when asked to save, fills both levels. The memory map is handed in by AsyncImageLoader and
 * shared by all its instances. cacheDir must be set before any disk path is built, since a null
 * directory makes the path start with "null/".
 */
package com.sylarix.mobilebiz.chinalife.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class ImageDownloader {

	private Map<String, SoftReference<Bitmap>> memoryCache;
	private String cacheDir;
	private boolean diskCacheEnabled = true;

	public ImageDownloader(Map<String, SoftReference<Bitmap>> memoryCache) {
		this.memoryCache = memoryCache;
	}

	private Bitmap readFromDisk(String url) {
		Bitmap newBitmap = null;
		// md5Key returns null if MD5 or UTF-8 is unavailable, and the disk read is then skipped.
		String key = md5Key(url);
		if (key != null) {
			String filePath = cacheDir + "/" + key;
			try {
				FileInputStream inStream = new FileInputStream(filePath);
				try {
					newBitmap = BitmapFactory.decodeStream(inStream);
				} finally {
					inStream.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return newBitmap;
	}
	
	private static String md5Key(String key) {
		String cacheKey = null;
		try {
			final MessageDigest mDigest = MessageDigest.getInstance("MD5");
			mDigest.reset();
			mDigest.update(key.getBytes("UTF-8"));
			final byte[] digest = mDigest.digest();
			final StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				// Each byte becomes two lowercase hex digits, with a leading zero below 16 (0x0a
				// gives "0a"), so the 16-byte digest always yields a 32-character key.
				if (Integer.toHexString(0xFF & digest[i]).length() == 1) {
					hexString.append('0').append(Integer.toHexString(0xFF & digest[i]));
				} else {
					hexString.append(Integer.toHexString(0xFF & digest[i]));
				}
			}
			cacheKey = hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return cacheKey;
	}

	public Bitmap download(String url,boolean save) {
		Bitmap bitmap;
		try {
			URL bitmapUrl = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) bitmapUrl.openConnection();
			InputStream is = connection.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			if (save) {
				// A null bitmap from a failed decode is stored too; get then finds the key and
				// returns null without trying the disk.
				memoryCache.put(url, new SoftReference<Bitmap>(bitmap));
				//保存至磁盘缓存
				if (diskCacheEnabled && bitmap != null) {
					String key = md5Key(url);
					String filePath = cacheDir + "/" + key;
					FileOutputStream outStream = new FileOutputStream(filePath);
					try {
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
					} finally {
						outStream.close();
					}
				}
			}
			is.close();
			connection.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}

	public void setCacheDir(String cacheDir) {
		this.cacheDir = cacheDir;
	}

	public void setDiskCacheEnabled(boolean enabled) {
		diskCacheEnabled = enabled;
	}

	/**
	 * Writes only when the memory map still holds a live bitmap for the URL; otherwise it returns
	 * quietly.
	 */
	public void saveToDisk(String url) {
		String key = md5Key(url);
		String filePath = cacheDir + "/" + key;
		SoftReference<Bitmap> reference = memoryCache.get(url);
		Bitmap bitmap = reference != null ? reference.get() : null;
		if (bitmap == null) {
			return;
		}
		try {
			FileOutputStream outStream = new FileOutputStream(filePath);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			} finally {
				outStream.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public Bitmap get(String url) {
		// When the key is present, a reference cleared by the collector returns null here and the
		// disk is not consulted.
		if (memoryCache.containsKey(url)) {
			SoftReference<Bitmap> reference;
			synchronized (memoryCache) {
				reference = memoryCache.get(url);
				if (reference != null) {
					return reference.get();
				}
			}
		}
		Bitmap bitmap = null;
		// 从disk获取
		if (diskCacheEnabled) {
			bitmap = readFromDisk(url);
			if (bitmap != null) {
				memoryCache.put(url, new SoftReference<Bitmap>(bitmap));
			}
		}
		return bitmap;
	}
}
