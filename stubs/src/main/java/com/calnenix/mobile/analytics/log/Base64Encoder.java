// Stand-in for the analytics SDK's Base64 encoder (used by the in-tree EncodingUtil): hands on to android.util.Base64.
package com.calnenix.mobile.analytics.log;

import android.util.Base64;

public class Base64Encoder {
	public static byte[] encode(byte[] data, boolean lineBreaks) {
		return Base64.encode(data, lineBreaks ? Base64.DEFAULT : Base64.NO_WRAP);
	}
}
