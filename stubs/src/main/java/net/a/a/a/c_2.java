// Stand-in for the obfuscated pinyin library's tone type: b is "without tone" (hands on to pinyin4j).
package net.a.a.a;

import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class c_2 {
	public static final HanyuPinyinToneType b = HanyuPinyinToneType.WITHOUT_TONE;
}
