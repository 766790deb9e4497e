// Stand-in for the obfuscated pinyin library's case type: b is lower case (hands on to pinyin4j).
package net.a.a.a;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;

public class a_2 {
	public static final HanyuPinyinCaseType b = HanyuPinyinCaseType.LOWERCASE;
}
