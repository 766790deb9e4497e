/*
 * Wraps one image known to the Android MediaStore, together with its content Uri and file path.
 * Rows are read into an object by queryByUri or query, both of which pass through fromCursor and
 * share the same PROJECTION column order. insertImage and saveCopy add rows to the external image
 * table, saveCopy also copies the file, and delete removes both the row and the file. fileName,
 * thumbnailPath and folderName are never read from or written to the MediaStore; they only live in
 * this object.
 */
package com.sylarix.mobile.bean;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;

import com.sylarix.mobile.util.FileUtil;

import java.io.File;

public class MediaImage {

	private Uri uri;

	private String path;

	private String title;

	private String displayName;

	private String dateTaken;

	private String mimeType;

	private String orientation;

	private String size;

	private String fileName;

	private String thumbnailPath;

	private String folderName;

	/**
	 * fromCursor reads these columns by position, so their order here fixes the indexes 0 to 6
	 * used there; adding or moving a column means changing both.
	 */
	public static String[] PROJECTION = new String[] { Images.Media.DATA,
			Images.Media.TITLE, Images.Media.DISPLAY_NAME,
			Images.Media.DATE_TAKEN, Images.Media.MIME_TYPE,
			Images.Media.ORIENTATION, Images.Media.SIZE };

	/**
	 * Uses managedQuery, so the activity owns the cursor and no close is done here. The Uri is
	 * stored after reading, because fromCursor leaves it unset.
	 */
	public static MediaImage queryByUri(Activity activity, Uri uri)
			throws Exception {
		Cursor c = activity.managedQuery(uri, PROJECTION, null, null, null);
		MediaImage image = fromCursor(c);
		image.uri = uri;
		return image;
	}

	/**
	 * A null cursor becomes a generic Exception. Only the first row is read, so if several rows
	 * match, the rest are ignored, and on an empty cursor the getString calls throw, which goes
	 * back to the caller.
	 */
	private static MediaImage fromCursor(Cursor cursor) throws Exception {
		if (cursor == null)
			throw new Exception("读取相册失败！");
		cursor.moveToFirst();
		MediaImage image = new MediaImage();
		image.path = cursor.getString(0);
		image.title = cursor.getString(1);
		image.displayName = cursor.getString(2);
		image.dateTaken = cursor.getString(3);
		image.mimeType = cursor.getString(4);
		image.orientation = cursor.getString(5);
		image.size = cursor.getString(6);
		return image;
	}

	/**
	 * Registers a file already at the given path as a new MediaStore row. Every column except DATA
	 * is given an empty string, so the returned image has only its Uri and path set.
	 */
	public static MediaImage insertImage(Activity activity, String path) {
		MediaImage image = new MediaImage();
		ContentValues values = new ContentValues(7);
		values.put(Images.Media.TITLE, "");
		values.put(Images.Media.DISPLAY_NAME, "");
		values.put(Images.Media.DATE_TAKEN, "");
		values.put(Images.Media.MIME_TYPE, "");
		values.put(Images.Media.ORIENTATION, "");
		values.put(Images.Media.DATA, path);
		values.put(Images.Media.SIZE, "");
		image.uri = activity.getContentResolver().insert(
				Images.Media.EXTERNAL_CONTENT_URI, values);
		image.path = path;
		return image;
	}

	/**
	 * Copies the Uri, path and the seven MediaStore fields, but not fileName, thumbnailPath or
	 * folderName, which come back null in the copy.
	 */
	private MediaImage copy() {
		MediaImage image = new MediaImage();
		image.uri = uri;
		image.path = path;
		image.title = title;
		image.displayName = displayName;
		image.dateTaken = dateTaken;
		image.mimeType = mimeType;
		image.orientation = orientation;
		image.size = size;
		return image;
	}

	/**
	 * Looks the image up by its file path in the DATA column, then closes the cursor in finally so
	 * it is freed even when fromCursor throws.
	 */
	public static MediaImage query(Activity activity, String path)
			throws Exception {
		Cursor c = activity.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
				MediaStore.Images.Media.DATA + " = ?", new String[] { path },
				null);
		try {
			return fromCursor(c);
		} finally {
			if (c != null)
				c.close();
		}
	}

	public Uri getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setDisplayName(String name) {
		this.displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDateTaken(String dateTaken) {
		this.dateTaken = dateTaken;
	}

	public String getDateTaken() {
		return dateTaken;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	public String getOrientation() {
		return orientation;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSize() {
		return size;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Works the name out lazily from the path and caches it. For example, "/sdcard/DCIM/a.jpg"
	 * gives "a.jpg"; a path with no slash gives lastIndexOf -1 plus 1, so 0, and the whole path is
	 * returned. With a null or empty path, the stored value is returned as it is.
	 */
	public String getFileName() {
		if ((fileName == null || "".equals(fileName))
				&& (path != null && !"".equals(path))) {
			fileName = path.substring(path.lastIndexOf("/") + 1);
		}
		return fileName;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public String getFolderName() {
		return folderName;
	}

	/**
	 * Inserts a new MediaStore row that takes this image's columns but points at the new path,
	 * then copies the file from this image's path to it. The new object keeps the copied values,
	 * with the new Uri and path written over them.
	 */
	public MediaImage saveCopy(Activity activity, String path) {
		MediaImage image = copy();
		ContentValues values = new ContentValues(7);
		values.put(Images.Media.TITLE, title);
		values.put(Images.Media.DISPLAY_NAME, displayName);
		values.put(Images.Media.DATE_TAKEN, dateTaken);
		values.put(Images.Media.MIME_TYPE, mimeType);
		values.put(Images.Media.ORIENTATION, orientation);
		values.put(Images.Media.DATA, path);
		values.put(Images.Media.SIZE, size);
		image.uri = activity.getContentResolver().insert(
				Images.Media.EXTERNAL_CONTENT_URI, values);
		image.path = path;
		FileUtil.copyFileTo(this.path, path);
		return image;
	}

	/**
	 * Deletes every MediaStore image row whose DATA equals this path, then deletes the file
	 * itself.
	 */
	public void delete(Activity activity) {
		activity.getContentResolver().delete(Images.Media.EXTERNAL_CONTENT_URI,
				Images.Media.DATA + " = ?", new String[] { path });
		File f = new File(path);
		f.delete();
	}
}
