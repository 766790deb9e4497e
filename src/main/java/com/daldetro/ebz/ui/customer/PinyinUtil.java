/*
 * Turns Chinese names into pinyin strings for search. toPinyinSet maps each character to its
 * toneless lowercase readings, passes ASCII letters through and maps any other character to an
 * empty string. combineSegments then forms every combination of readings, and toPinyinJoined joins
 * the results with commas. firstLetter gives the first pinyin letter of a name's first character.
 */
package com.daldetro.ebz.ui.customer;

import java.util.HashSet;
import java.util.Set;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
	public static void handleSegments(String [] segment){
		
	}
	
	public static String[] firstCombination(String[][] segments) {
		return combineSegments(segments)[0];
	}

	/**
	 * Commas go only between elements. The order follows the set's iteration order, the result is
	 * lowercased, and an empty set gives an empty string.
	 */
	public static String joinWithComma(Set<String> set) {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		for (String s : set) {
			if (i == set.size() - 1) {
				// 如果是最后一个元素，无需添加逗号
				sb.append(s);
			} else {
				sb.append(s + ",");
			}
			i++;
		}
		return sb.toString().toLowerCase();
	}

	/**
	 * Merges the first two arrays into their cross product and recurses until one array remains.
	 * For example {{a,b},{c},{d,e}} becomes {{ac,bc},{d,e}} and then {{acd,ace,bcd,bce}}. The
	 * result size is the product of all array sizes, so names with many multi-reading characters
	 * grow quickly.
	 */
	private static String[][] combineSegments(String[][] segments) {
		if (segments.length < 2) {
			return segments;
		}
		String[] first = segments[0];
		String[] second = segments[1];
		String[] merged = new String[first.length * second.length];
		int i=0;
		for (int firstIndex = 0; firstIndex < first.length; firstIndex++) {
			for (int secondIndex = 0; secondIndex < second.length; secondIndex++) {
				merged[i] = first[firstIndex] + second[secondIndex];
				i++;
			}
		}
		String[][] ret = new String[segments.length - 1][];
		for (int index = 2; index < segments.length; index++) {
			ret[index - 1] = segments[index];
		}
		ret[0] = merged;
		return combineSegments(ret);
	}

	/**
	 * Returns an empty string when the first non-blank character is outside the matched CJK range.
	 * Blank input makes names[0] throw, and the catch also returns an empty string.
	 */
	public static String firstLetter(String shoutcutChars) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		char[] names = shoutcutChars.trim().toCharArray();
		String shortercut = "";
		try {
			String name = Character.toString(names[0]);
			if (name.matches("[\\u4E00-\\u9FA5]+")) {
				String[] codes = PinyinHelper.toHanyuPinyinStringArray(names[0], format);
				shortercut = codes[0].substring(0, 1);
			}

			return shortercut;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return shortercut;
	}

	/**
	 * Null or blank input returns null. Different characters can yield the same string, for
	 * example a symbol and an empty reading, and the set keeps one copy of each.
	 */
	public static Set<String> toPinyinSet(String fullName) {
		if(fullName == null || fullName.trim().equalsIgnoreCase(""))
		{
			return null;
		}
		char[] names = fullName.toCharArray();
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		String[][] segments = new String[fullName.length()][];

		for (int i = 0; i < names.length; i++) {
			char name = names[i];
			String fullTmp = String.valueOf(name);
			if (fullTmp.matches("[\\u4E00-\\u9FA5]+")) {
				try {
					String[] codes = PinyinHelper.toHanyuPinyinStringArray(names[i], format);
					segments[i] = codes;
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else if ((name >= 'A' && name <= 'Z') || (name >= 'a') && name <= 'z') {
				segments[i] = new String[] { String.valueOf(names[i]) };
			} else {
				segments[i] = new String[] { "" };
			}
		}
		String[] tmpPinyins = firstCombination(segments);
		Set<String> pinyinSet = new HashSet<String>();

		for (int i = 0; i < tmpPinyins.length; i++) {
			pinyinSet.add(tmpPinyins[i]);
		}
		return pinyinSet;
	}

	public static String toPinyinJoined(String fullName) {
		Set<String> pinyins = null;
		pinyins = PinyinUtil.toPinyinSet(fullName);
		return PinyinUtil.joinWithComma(pinyins);
	}
}
