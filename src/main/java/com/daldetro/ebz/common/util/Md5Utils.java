/*
 * Computes the MD5 hex digest of a string, or returns an empty string for empty input; main prints
 * the digest of a sample string.
 */
package com.daldetro.ebz.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5签名计算
 *
 */
public class Md5Utils {
	
	/**
	 * 字符串MD5摘要
	 * @param s
	 * @return
	 * @throws NoSuchAlgorithmException
	 */
	public static String md5(String s) throws NoSuchAlgorithmException {
		// Returns the 32 char lowercase hex MD5 of the string's bytes in the platform default
		// charset.
        	//看是否为空，如果为空就不再执行
        	 if(!"".endsWith(s)){
        	        // "".endsWith(s) is true only for an empty s, so empty input skips hashing; a
        	        // null s throws NullPointerException from endsWith.
        	        MessageDigest md = MessageDigest.getInstance("MD5");
                    md.update(s.getBytes());
                    byte[] bytes = md.digest();
                    StringBuffer sb = new StringBuffer("");
                    for (int i = 0; i < bytes.length; i++) {
                         int temp = bytes[i];
                         // Adding 256 maps a signed byte to 0..255, and values under 16 get a
                         // leading 0 so each byte yields two hex digits; for example, -1 gives ff
                         // and 10 gives 0a.
                         if (temp < 0) {
                              temp += 256;
                         }
                         if (temp < 16) {
                              sb.append("0");
                         }
                         sb.append(Integer.toHexString(temp));
                    }
                    return sb.toString().toLowerCase();
        	 }else{
        		 return "";
        	 }
	}

	public static void main(String[] args){
        try {
			System.out.println(md5("123456"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}
}
