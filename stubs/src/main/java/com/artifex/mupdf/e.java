// Stand-in for an obfuscated static setting of the PDF library (the code only clears it with null).
package com.artifex.mupdf;

public class e {
	public static void a(Object setting) {
	}
}
