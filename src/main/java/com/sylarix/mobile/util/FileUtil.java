/*
 * Helpers for files under the external storage root, addressed by paths relative to it, and for
 * app-private files, plus stream copying and opening a file in another app by its MIME type.
 * Writes go through copy, which closes the output stream it is given once the input is exhausted.
 */
package com.sylarix.mobile.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lombok.SneakyThrows;

/**
 * 文件工具：存储卡文件（路径相对存储卡根目录）与私有文件
 */
public class FileUtil {

	public static boolean isSdCardReady() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static File getSdFile(String dir, String name) {
		return new File(new File(Environment.getExternalStorageDirectory(), dir), name);
	}

	public static void mkdirsOnSd(String dir) {
		new File(Environment.getExternalStorageDirectory(), dir).mkdirs();
	}

	public static File createSdFile(String path) throws IOException {
		File file = new File(Environment.getExternalStorageDirectory(), path);
		// The boolean result is ignored, so an existing file is returned as it is; a missing
		// parent directory makes this throw IOException.
		file.createNewFile();
		return file;
	}

	/** 把数据流存入存储卡 dir/name */
	public static File saveStreamToSd(String dir, String name, InputStream in) throws IOException {
		// Directories are created first so the FileOutputStream below can open the target.
		mkdirsOnSd(dir);
		File file = getSdFile(dir, name);
		copy(in, new FileOutputStream(file));
		return file;
	}

	/** 重新建立应用私有目录下的文件（原有的删掉） */
	public static File recreatePrivateFile(Context context, String name) throws IOException {
		File file = context.getFileStreamPath(name);
		// Deleting first ensures the returned file exists and is empty, whatever was there before.
		file.delete();
		file.createNewFile();
		return file;
	}

	@SneakyThrows
	public static void copyFileTo(String from, String to) {
		copy(new FileInputStream(from), new FileOutputStream(to));
	}

	/** 按扩展名的类型用其他应用打开文件 */
	public static void openFile(Context context, File file) {
		String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// If the extension has no known MIME type, the intent carries a null type.
		intent.setDataAndType(Uri.fromFile(file), MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		out.close();
	}
}
