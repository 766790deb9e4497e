// Stand-in for the obfuscated pinyin library's "bad output format combination" exception.
package net.a.a.a.a;

public class a_2 extends Exception {
	public a_2(String message) {
		super(message);
	}
}
