/*
 * Fetches files over HTTP with HttpURLConnection: openStream resolves the URL through
 * AppConfig.local and returns the response stream, saveFile hands it to FileUtil.saveStreamToSd,
 * and readText collects it as text. saveFile passes checked exceptions through unchanged with
 * sneakyThrow, without declaring them.
 */
package com.sylarix.mobile.net;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import com.sylarix.mobile.util.FileUtil;

/**
 * 网络文件下载接口
 *
 */
public class FileDownloader {
	
	/**
	 * 下载文件并保存到本地
	 * @param url 文件url
	 * @param dirName 保存文件的目录名称
	 * @param fileName 保存文件的文件名称
	 * @return 文件的本地File对象
	 * @throws Exception 下载文件并保存到本地过程中可能发生的异常
	 */
	public File saveFile(String url, String dirName, String fileName) {
		InputStream in = null;
		try {
			in = this.openStream(url);
			return FileUtil.saveStreamToSd(dirName, fileName, in);
		} catch(Exception err) {
			throw sneakyThrow(err);
		} finally {
			// An exception thrown here replaces any exception already leaving the try block.
			try { if (in != null) in.close(); } 
			catch(IOException err) { throw sneakyThrow(new Exception("下载文件时关闭数据流失败!")); }
		}
	}
	
	/**
	 * 下载文本文件
	 * @param url 文件url
	 * @return
	 * @throws Exception 下载文本文件过程中可能发生的异常
	 */
	public String readText(String url) throws Exception {
		InputStream in = null;
		BufferedReader br = null;
		StringBuffer sb = new StringBuffer();
		try {
			in = this.openStream(url);
			// Decodes with the platform default charset.
			br = new BufferedReader(new InputStreamReader(in));
			String line;
			while((line = br.readLine()) != null) {
				// readLine strips "\r\n", "\n" or "\r", so line endings become "\n" and the text
				// always ends with one.
				sb.append(line).append("\n");
			}
		} catch(Exception err) {
			// Only the cause's message is kept, not the cause itself.
			throw new Exception("下载文本文件失败!" + err.getMessage());
		} finally {
			try { if (br != null) br.close(); if (in != null) in.close(); } 
			catch(IOException err) { throw new Exception("下载文本文件时关闭数据流失败!"); }
		}
		return sb.toString();
	}
	
	/**
	 * 打开文件数据流
	 * @param url 文件url
	 * @return 文件数据流
	 * @throws IOException 打开数据流失败
	 */
	public InputStream openStream(String url) throws IOException {
		try {
			HttpURLConnection conn = (HttpURLConnection)new URL(AppConfig.local(url)).openConnection();
			InputStream in = conn.getInputStream();
			// The returned length is ignored.
			conn.getContentLength();
			return in;
		} catch(IOException err) {
			// The original exception and its message are dropped.
			throw new IOException("打开数据流失败!");
		}
	}

	/**
	 * 原样抛出异常，无需在方法上声明受检异常
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes this cast unchecked at runtime, so the original throwable propagates as
		// is; the method never returns, and the throw at call sites only satisfies the compiler.
		throw (T) thrown;
	}

}
