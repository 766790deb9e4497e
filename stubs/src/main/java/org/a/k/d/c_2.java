// Stand-in for the obfuscated security library's MD5 password encoder: lower-case hex MD5 (UTF-8) of the
// password, or of "password{salt}" when a salt is given.
package org.a.k.d;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class c_2 {
	public String a(String password, Object salt) {
		String text = (password == null ? "" : password) + (salt == null || "".equals(salt.toString()) ? "" : "{" + salt + "}");
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
