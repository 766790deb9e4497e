// Stand-in for the obfuscated pinyin library's helper: the readings of one character, from pinyin4j.
package net.a.a;

import net.a.a.a.b_2;
import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class j {
	public static String[] a(char c, b_2 format) throws net.a.a.a.a.a_2 {
		try {
			return PinyinHelper.toHanyuPinyinStringArray(c, format.format);
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			throw new net.a.a.a.a.a_2(e.getMessage());
		}
	}
}
