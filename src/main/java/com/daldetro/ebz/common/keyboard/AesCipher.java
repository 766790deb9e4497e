/*
 * Encrypts strings with AES into uppercase hex and decrypts such hex back. Each call derives a
 * 128-bit key from the fixed KEY seed through a seeded SHA1PRNG and a KeyGenerator. encrypt runs
 * text bytes through deriveKey, aesEncrypt and toHex, while decrypt runs hexToBytes, aesDecrypt
 * and new String. Both catch every exception and return their input unchanged.
 */
package com.daldetro.ebz.common.keyboard;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
	
	private final static String KEY = "KEY_SEED_PLACEHOLDER";
    private final static String HEX_DIGITS = "0123456789ABCDEF";
    
	public static String encrypt(String input){
        try {
            final byte[] byteKey = deriveKey(KEY.getBytes());
            final byte[] byteInput = input.getBytes();
            final byte[] byteEncrypt = aesEncrypt(byteKey, byteInput);
            return toHex(byteEncrypt);
        } catch (Exception e) {
            return input;
        }
    }
	
	/**
	 * Writes two uppercase digits per byte, high nibble first, so output is always twice the input
	 * length; {0x0A, 0x1B} gives "0A1B", and a null array gives "".
	 */
	public static String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        }
        final StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHexByte(result, buf[i]);
        }
        return result.toString();
    }
	
	private static void appendHexByte(StringBuffer result, byte b) {
        // The mask removes the sign bits that >> copies in for negative bytes: for b = -16, b >> 4
        // is -1 and & 0x0f turns it into 15, 'F', so the byte prints as "F0".
        result.append(HEX_DIGITS.charAt((b >> 4) & 0x0f)).append(
                HEX_DIGITS.charAt(b & 0x0f));
    }

    private static byte[] aesEncrypt(byte[] rawKey, byte[] clear)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        final SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        final Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        final byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }
    
	public static String decrypt(String input){
        try {
            final byte[] byteKey = deriveKey(KEY.getBytes());
            final byte[] byteInput = hexToBytes(input);
            final byte[] byteDecrypt = aesDecrypt(byteKey, byteInput);
            return new String(byteDecrypt);
        } catch (Exception e) {
            return input;
        }
    }
	
	/**
	 * Seeding before kgen.init makes the 16-byte key come from that seeded stream; decrypt can
	 * only undo encrypt if this returns the same bytes for the same seed on both calls.
	 */
	private static byte[] deriveKey(byte[] seed) throws NoSuchAlgorithmException, NoSuchProviderException {
        final KeyGenerator kgen = KeyGenerator.getInstance("AES");
        
        final SecureRandom sr = SecureRandom.getInstance("SHA1PRNG","Crypto");
        sr.setSeed(seed);
        kgen.init(128,sr);
        
        final SecretKey skey = kgen.generateKey();
        final byte[] raw = skey.getEncoded();
        return raw;
    }
	
	private static byte[] aesDecrypt(final byte[] key, final byte[] encrypted)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        final SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        final Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        final byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }
	
	public static String encodeHex(String input){
		return toHex(input.getBytes());
	}
	
	public static String decodeHex(String input){
		return new String(hexToBytes(input));
	}
    
    public static byte[] hexToBytes(String input) {
        // A trailing odd character is dropped, so "1AF" yields the single byte 0x1A; "FF" parses
        // to 255 and byteValue narrows it to -1. Non-hex pairs throw NumberFormatException, which
        // decrypt catches and decodeHex passes on.
        int len = input.length() / 2;
        final byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(input.substring(2 * i, 2 * i + 2), 16)
                    .byteValue();
        }
        return result;
    }
    
    
}
