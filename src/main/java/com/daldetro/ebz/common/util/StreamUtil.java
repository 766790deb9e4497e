/*
 * Reads a whole InputStream as text using the platform default charset and closes the stream.
 */
package com.daldetro.ebz.common.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtil {

	
	public static String readStreamToString(InputStream is){
		InputStreamReader isr = null;
		BufferedReader br = null;
		StringBuffer buffer = new StringBuffer();
		try {
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			String line ;
			while ((line = br.readLine()) != null) {
				// Line breaks are dropped, so "a\nb" yields "ab".
				buffer.append(line);
			}
		}catch (IllegalStateException e) {
			// Read errors are only printed, and whatever was read up to that point is returned.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			// Closes the readers and the stream itself, so the caller must not reuse the stream
			// afterwards.
			try {
				br.close();
				isr.close();
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return buffer.toString() ;
	}
}
