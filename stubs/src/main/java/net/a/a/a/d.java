// Stand-in for the obfuscated pinyin library's u-umlaut style: b writes it as "v" (hands on to pinyin4j).
package net.a.a.a;

import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class d {
	public static final HanyuPinyinVCharType b = HanyuPinyinVCharType.WITH_V;
}
