package com.calnenix.mobile.analytics.log;

import java.io.UnsupportedEncodingException;

/**
 * <p>
 * The EncodingUtil class provides utility methods for hashing and encoding of
 * values.
 * </p>
 */
public class EncodingUtil {

    private static final String LATIN1_CHARSET = "ISO-8859-1";
    private static final String UTF8_CHARSET = "UTF-8";
    private static final String UTF16BE_CHARSET = "UTF-16BE";
    private static final String US_ASCII_CHARSET = "US-ASCII";

    private static final String DEFAULT_CHARSET = "ISO-8859-1";

    /** Constructs a new instance of EncodingUtil. */
    public EncodingUtil() {
    }

    /**
     * <p>Convert base10 int to base64 encoded string based on a hash.</p>
     *
     * @param toEncode
     *            int to encode as string of Base64.
     *
     * @return Base64 string.
     */
    public static String encodeInt(int toEncode) {
    	return encodeString(Integer.toString(toEncode));
    }

    /**
     * <p>Hash a plain string and encode the hash as base64, passing the Latin1
     * character set name.</p>
     *
     * @param stringToEncode
     *            String to hash and encode as string of Base64.
     *
     * @return Base64 string.
     */
    public static String encodeString(String stringToEncode) {
        return encodeHashed(stringToEncode, LATIN1_CHARSET);
    }

    /**
     * <p>Hash a plain string and encode the hash as base64.</p>
     *
     * @param stringToEncode
     *            String to hash and encode as String of Base64.
     *
     * @return Base64 String.
     */
    public static String encodeHashed(String stringToEncode, String encoding) {
        byte[] buffer = longToBytes(hashString(stringToEncode));
        return base64Encode(buffer);
    }

    /**
     * <p>Generate base64 encoded string from byte array of binary data.</p>
     *
     * @param toEncode
     *            Byte buffer to make as String of Base64.
     *
     * @return Base64 String.
     */
    public static String base64Encode(byte[] toEncode) {
    	// On any encoder failure this marker text is returned instead of throwing, so callers
    	// always get a non-null string.
    	String retVal = "BASE64_CONVERSION_FAILED";

    	try {
    		retVal = new String(Base64Encoder.encode(toEncode, false));
		} catch (Exception e) {
			//Nothing Needs to be Done.
		}

    	return retVal.toString();
    }

    /**
     * <p>Convert long value to a byte array.</p>
     *
     * @param value
     *            Long to use when building the byte array.
     *
     * @return A byte array serialized from the long value.
     */
    public static byte[] longToBytes(long value) {
        byte[] byteArray = new byte[8];

        // Big-endian: the top byte goes first, e.g. 0x0102030405060708L gives bytes 01 02 ... 08.
        for (int bitIndex = 56, byteIndex = 0; bitIndex >= 0; bitIndex -= 8) {
            byteArray[byteIndex++] = (byte)(value >>> bitIndex);
        }

        return byteArray;
    }

    /**
     * <p>Convert plain string to a base64 string of its bytes using Latin1
     * encoding (defaults to system default if Latin1 is not available).</p>
     *
     * @param stringToConvert
     *            String to convert.
     *
     * @return Base64 string of the string's bytes.
     */
    public static String encodeLatin1OrDefault(String stringToConvert) {
    	String retVal;
    	try {
    		// Latin1 maps each char below 256 to one byte; chars above that cannot be kept as they
    		// are.
    		retVal = base64Encode(stringToConvert.getBytes(LATIN1_CHARSET));
    	} catch (UnsupportedEncodingException e) {
    		// Falls back to the platform default charset, so output can differ between devices.
    		retVal = base64Encode(stringToConvert.getBytes());
    	}
        return retVal;
    }

    /**
     * <p>Converts string to a hash.</p>
     *
     * @param stringToHash
     *            Object to create hash from.
     *
     * @return Hash representing the string.
     */
    public static long hashString(String stringToHash) {
        return computeHash(stringToHash);
    }

    /**
     * <p>Computes a 64-bit hash of the string's characters.</p>
     *
     * @param stringToHash
     *            Object to hash.
     * @return long Hash representing the string.
     */
    public static long computeHash(String stringToHash) {
        // The seed is an int literal, so it is sign-extended to a long before hashing starts.
        long hash = 0xAAAAAAAA;

        // Even and odd positions mix each char differently, so the same characters in another
        // order give another hash. An empty string returns the seed unchanged.
        for (int i = 0; i < stringToHash.length(); i++) {
            if ((i & 1) == 0) {
                hash ^= ((hash << 7) ^ stringToHash.charAt(i) * (hash >> 3));
            }
            else {
                hash ^= (~((hash << 11) + stringToHash.charAt(i) ^ (hash >> 5)));
            }
        }

        return hash;
    }
}
