/*
 * Converts bitmaps to and from Base64 text. Decoding turns the text into bytes and lets
 * BitmapFactory build the image; encoding first compresses the bitmap to JPEG at full quality.
 */
package com.daldetro.ebz.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapCodec {

	public static Bitmap decodeBase64Bitmap(String encoded) {
		byte[] decode = Base64.decode(encoded, android.util.Base64.DEFAULT);
		// BitmapFactory returns null when the bytes are not a decodable image. Base64.decode
		// throws IllegalArgumentException on malformed text.
		return BitmapFactory.decodeByteArray(decode, 0, decode.length);
	}

	public static String encodeBitmapBase64(Bitmap bitmap) {
		// Stays null when bitmap is null or an IOException occurs, so callers must handle a null
		// result.
		String encoded = null;

		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

				baos.flush();
				baos.close();
				byte[] byteArray = baos.toByteArray();
				encoded = Base64.encodeToString(byteArray,
						android.util.Base64.DEFAULT);
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			if (baos != null) {
				try {
					baos.flush();
					baos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return encoded;
	}

}
