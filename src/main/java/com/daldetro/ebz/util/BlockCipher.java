/*
 * Encrypts and decrypts data in 16-byte blocks with a 32-round substitution-and-rotation cipher
 * keyed by a 16-byte key. The static helpers split the input into blocks and create a new instance
 * for each block. For each call, crypt expands the key into 32 round keys, and cryptBlock runs
 * every block through them. Decryption uses the same block routine with the round keys in reverse
 * order. Text is padded with zero bytes before encryption, and decryptToString strips trailing
 * zero bytes again.
 */
package com.daldetro.ebz.util;

import java.util.Arrays;

public class BlockCipher {

	/**
	 * crypt and expandKey treat any mode other than 0 as encryption.
	 */
	private static final int DECRYPT_MODE = 0;
	private static final int ENCRYPT_MODE = 1;

	/**
	 * One fixed constant per round is mixed into key expansion, so ROUNDS must match the length of
	 * this array.
	 */
	private int[] roundKeys = { 462357, 472066609, 943670861, 1415275113,
			1886879365, -1936483679, -1464879427, -993275175, -521670923,
			-66909679, 404694573, 876298825, 1347903077, 1819507329,
			-2003855715, -1532251463, -1060647211, -589042959, -117504499,
			337322537, 808926789, 1280531041, 1752135293, -2071227751,
			-1599623499, -1128019247, -656414995, -184876535, 269950501,
			741554753, 1213159005, 1684763257

	};

	public static final int ROUNDS = 32;

	private static final int BLOCK_SIZE = 16;

	private byte[] SBOX = { -42, -112, -23, -2, -52, -31, 61, -73, 22, -74, 20,
			-62, 40, -5, 44, 5, 43, 103, -102, 118, 42, -66, 4, -61, -86, 68,
			19, 38, 73, -122, 6, -103, -100, 66, 80, -12, -111, -17, -104, 122,
			51, 84, 11, 67, -19, -49, -84, 98, -28, -77, 28, -87, -55, 8, -24,
			-107, -128, -33, -108, -6, 117, -113, 63, -90, 71, 7, -89, -4, -13,
			115, 23, -70, -125, 89, 60, 25, -26, -123, 79, -88, 104, 107, -127,
			-78, 113, 100, -38, -117, -8, -21, 15, 75, 112, 86, -99, 53, 30,
			36, 14, 94, 99, 88, -47, -94, 37, 34, 124, 59, 1, 33, 120, -121,
			-44, 0, 70, 87, -97, -45, 39, 82, 76, 54, 2, -25, -96, -60, -56,
			-98, -22, -65, -118, -46, 64, -57, 56, -75, -93, -9, -14, -50, -7,
			97, 21, -95, -32, -82, 93, -92, -101, 52, 26, 85, -83, -109, 50,
			48, -11, -116, -79, -29, 29, -10, -30, 46, -126, 102, -54, 96, -64,
			41, 35, -85, 13, 83, 78, 111, -43, -37, 55, 69, -34, -3, -114, 47,
			3, -1, 106, 114, 109, 108, 91, 81, -115, 27, -81, -110, -69, -35,
			-68, 127, 17, -39, 92, 65, 31, 16, 90, -40, 10, -63, 49, -120, -91,
			-51, 123, -67, 45, 116, -48, 18, -72, -27, -76, -80, -119, 105,
			-105, 74, 12, -106, 119, 126, 101, -71, -15, 9, -59, 110, -58,
			-124, 24, -16, 125, -20, 58, -36, 77, 32, 121, -18, 95, 62, -41,
			-53, 57, 72 };

	/**
	 * Each of the word's four bytes is replaced through SBOX independently. Masking with 0xff
	 * turns a signed byte into a 0..255 index and keeps the result unsigned, so a table entry of
	 * -1 contributes 255 instead of sign-extending over the higher bytes.
	 */
	private int substituteBytes(int original) {
		int c1 = SBOX[(original >>> 24) & 0xff] & 0xff;
		int c2 = SBOX[(original >>> 16) & 0xff] & 0xff;
		int c3 = SBOX[(original >>> 8) & 0xff] & 0xff;
		int c4 = SBOX[original & 0xff] & 0xff;
		return c1 << 24 | c2 << 16 | c3 << 8 | c4;
	}

	private int rotateLeft(int x, int n) {
		// Example: rotateLeft(0x80000001, 1) gives 0x00000003, because the top bit wraps around to
		// the bottom.
		return (x << n) | (x >>> (32 - n));
	}

	private int linearTransformKey(int original) {
		return original ^ rotateLeft(original, 13) ^ rotateLeft(original, 23);
	}

	/**
	 * Blocks use four rotations, while key expansion uses two, so swapping the two transforms
	 * would change every output.
	 */
	private int linearTransform(int original) {
		return original ^ rotateLeft(original, 2) ^ rotateLeft(original, 10)
				^ rotateLeft(original, 18) ^ rotateLeft(original, 24);
	}

	private void expandKey(byte[] key, int[] rk, int crypt) {
		int pos;
		int[] k = new int[4];
		int[] t = new int[4];
		// Packs the first 16 key bytes big-endian into four words. A shorter key throws
		// ArrayIndexOutOfBoundsException, and any bytes after the 16th are ignored.
		for (pos = 0; pos < 4; pos++) {
			t[0] = key[(pos * 4) + 0] & 0xff;
			t[1] = key[(pos * 4) + 1] & 0xff;
			t[2] = key[(pos * 4) + 2] & 0xff;
			t[3] = key[(pos * 4) + 3] & 0xff;
			k[pos] = t[0] << 24 | t[1] << 16 | t[2] << 8 | t[3];
		}

		k[0] ^= 0xA3B1BAC6;
		k[1] ^= 0x56AA3350;
		k[2] ^= 0x677D9197;
		k[3] ^= 0xB27022DC;
		// Each step derives one round key from the other three words and the next roundKeys entry.
		// The new word feeds the following step, so the order of the four updates matters.
		for (pos = 0; pos < ROUNDS; pos += 4) {
			k[0] ^= linearTransformKey(substituteBytes(k[1] ^ k[2] ^ k[3]
					^ roundKeys[pos + 0]));
			rk[pos + 0] = k[0];
			k[1] ^= linearTransformKey(substituteBytes(k[2] ^ k[3] ^ k[0]
					^ roundKeys[pos + 1]));
			rk[pos + 1] = k[1];
			k[2] ^= linearTransformKey(substituteBytes(k[3] ^ k[0] ^ k[1]
					^ roundKeys[pos + 2]));
			rk[pos + 2] = k[2];
			k[3] ^= linearTransformKey(substituteBytes(k[0] ^ k[1] ^ k[2]
					^ roundKeys[pos + 3]));
			rk[pos + 3] = k[3];
		}

		// Decryption runs the same block routine with the round keys reversed, so rk[0] swaps with
		// rk[31], rk[1] with rk[30], and so on.
		if (crypt == DECRYPT_MODE) {
			for (pos = 0; pos < ROUNDS / 2; pos += 1) {
				int t1 = rk[pos];
				rk[pos] = rk[ROUNDS - 1 - pos];
				rk[ROUNDS - 1 - pos] = t1;
			}
		}
	}

	/**
	 * 加密文本，文本末尾补‘\0’对齐到Block Size
	 */
	public static byte[] encryptText(String str, byte[] key) {
		if (str == null || str.equals(""))
			return null;
		// 补\0
		int length = str.getBytes().length;
		// Pads with zero chars until the byte length is a multiple of 16, always adding at least
		// one. For example, 20 bytes gets 12 more to reach 32, and exactly 16 bytes gets a whole
		// extra block of 16. Under Android's default UTF-8, each zero char adds one byte.
		int mod = length % BLOCK_SIZE;
		for (int i = mod; i < BLOCK_SIZE; i++) {
			str += (char) 0;
		}
		return encryptBlocks(str.getBytes(), key);
	}

	/**
	 * 加密块
	 */
	public static byte[] encryptBlocks(byte[] blocks, byte[] key) {
		byte[] enc = new byte[blocks.length];
		int length = blocks.length;

		// Only whole 16-byte blocks are processed. The output has the input's length, so any
		// trailing partial block stays as zero bytes.
		for (int i = 0; i + BlockCipher.BLOCK_SIZE <= length; i += BlockCipher.BLOCK_SIZE) {
			byte[] tmpin = new byte[BlockCipher.BLOCK_SIZE];
			for (int j = 0; j < BlockCipher.BLOCK_SIZE; j++) {
				tmpin[j] = blocks[i + j];
			}

			byte[] tmpout = encryptBlock(tmpin, key);
			for (int k = 0; k < tmpout.length; k++) {
				enc[i + k] = tmpout[k];
			}
		}
		return enc;
	}

	/**
	 * 解密块
	 */
	public static byte[] decryptBlocks(byte[] blocks, byte[] key) {
		byte[] dec = new byte[blocks.length];
		int length = blocks.length;
		// Walks the blocks the same way as encryptBlocks, but each block uses the decryption round
		// keys.
		for (int i = 0; i + BlockCipher.BLOCK_SIZE <= length; i += BlockCipher.BLOCK_SIZE) {
			byte[] tmpin = new byte[BlockCipher.BLOCK_SIZE];
			for (int j = 0; j < BlockCipher.BLOCK_SIZE; j++) {
				tmpin[j] = blocks[i + j];
			}

			byte[] tmpout = decryptBlock(tmpin, key);

			for (int k = 0; k < tmpout.length; k++) {
				dec[i + k] = tmpout[k];
			}
		}
		return dec;
	}

	/**
	 * 解密到字符串
	 */
	public static String decryptToString(byte[] blocks, byte[] key) {
		byte[] dec = new byte[blocks.length];
		byte[] decryptBlocks = decryptBlocks(blocks, key);
		int end = decryptBlocks.length;
		// Dropping trailing zero bytes removes the padding added by encryptText, and also any zero
		// bytes that ended the original text. The rest is decoded with the platform charset.
		while (end > 0 && decryptBlocks[end - 1] == 0) {
			end--;
		}
		return new String(decryptBlocks, 0, end);
	}

	/**
	 * 加密块
	 */
	private static byte[] encryptBlock(byte[] in, byte[] key) {
		byte[] out = new byte[BLOCK_SIZE];
		// A new instance is created for each block, so the key is expanded again every 16 bytes.
		// No state carries over between blocks.
		BlockCipher blockCipher = new BlockCipher();
		blockCipher.crypt(in, BLOCK_SIZE, key, out, ENCRYPT_MODE);
		return out;
	}

	/**
	 * 解密块
	 */
	private static byte[] decryptBlock(byte[] in, byte[] key) {
		byte[] out = new byte[BLOCK_SIZE];
		BlockCipher blockCipher = new BlockCipher();
		blockCipher.crypt(in, BLOCK_SIZE, key, out, DECRYPT_MODE);
		return out;
	}

	private static byte[] encryptLongBlock(byte[] in, byte[] key) {
		byte[] out = new byte[2 * BLOCK_SIZE];
		BlockCipher blockCipher = new BlockCipher();
		blockCipher.crypt(in, 2 * BLOCK_SIZE, key, out, ENCRYPT_MODE);
		return out;
	}

	private static byte[] decryptLongBlock(byte[] in, byte[] key) {
		byte[] out = new byte[2 * BLOCK_SIZE];
		BlockCipher blockCipher = new BlockCipher();
		blockCipher.crypt(in, 2 * BLOCK_SIZE, key, out, DECRYPT_MODE);
		return out;
	}

	public int crypt(byte[] in, int ilen, byte[] key, byte[] out, int cryptMode) {

		// Round keys are computed once per call and shared by every block of the input.
		int[] rk = new int[32];
		expandKey(key, rk, cryptMode);

		byte[] outTmp = new byte[BLOCK_SIZE];
		int offset = 0;

		// Processes ilen bytes in 16-byte steps starting at offset 0, and ignores any remainder
		// under 16. Both in and out must hold at least that many whole blocks. The return value is
		// always 0.
		while (ilen >= 16) {
			byte[] copyOfRange = Arrays.copyOfRange(in, offset, offset + 16);
			cryptBlock(copyOfRange, outTmp, rk);
			System.arraycopy(outTmp, 0, out, offset, 16);

			ilen -= 16;
			offset += 16;
		}

		return 0;
	}

	void cryptBlock(byte in[], byte out[], int rk[]) {
		int j, pos;
		int[] k = new int[4];
		int[] t = new int[4];

		// Reads the block as four big-endian words.
		for (j = 0; j < 4; j++) {
			t[0] = in[(j * 4) + 0] & 0xff;
			t[1] = in[(j * 4) + 1] & 0xff;
			t[2] = in[(j * 4) + 2] & 0xff;
			t[3] = in[(j * 4) + 3] & 0xff;

			k[j] = t[0] << 24 | t[1] << 16 | t[2] << 8 | t[3];
		}

		// Each round XORs one word with the transformed mix of its round key and the other three
		// words. Eight passes of four rounds make up the 32 rounds.
		for (pos = 0; pos < ROUNDS; pos += 4) {
			k[0] ^= linearTransform(substituteBytes(rk[pos + 0] ^ k[1] ^ k[2]
					^ k[3]));
			k[1] ^= linearTransform(substituteBytes(rk[pos + 1] ^ k[2] ^ k[3]
					^ k[0]));
			k[2] ^= linearTransform(substituteBytes(rk[pos + 2] ^ k[3] ^ k[0]
					^ k[1]));
			k[3] ^= linearTransform(substituteBytes(rk[pos + 3] ^ k[0] ^ k[1]
					^ k[2]));
		}

		// Writes the words in reverse order, k[3] first, each one big-endian.
		for (pos = 0; pos < BLOCK_SIZE; pos += 4) {
			out[pos + 0] = (byte) ((k[3 - pos / 4] >>> 24) & 0xff);
			out[pos + 1] = (byte) ((k[3 - pos / 4] >>> 16) & 0xff);
			out[pos + 2] = (byte) ((k[3 - pos / 4] >>> 8) & 0xff);
			out[pos + 3] = (byte) (k[3 - pos / 4] & 0xff);
		}
	}
}
