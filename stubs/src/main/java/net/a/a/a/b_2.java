// Stand-in for the obfuscated pinyin library's output format: wraps pinyin4j's HanyuPinyinOutputFormat.
package net.a.a.a;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class b_2 {
	public final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	public void a(HanyuPinyinCaseType type) {
		format.setCaseType(type);
	}

	public void a(HanyuPinyinToneType type) {
		format.setToneType(type);
	}

	public void a(HanyuPinyinVCharType type) {
		format.setVCharType(type);
	}
}
