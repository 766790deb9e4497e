// Stand-in for the obfuscated security library's base exception (unchecked).
package org.a;

public abstract class c_2 extends RuntimeException {
	public c_2(String message) {
		super(message);
	}

	public c_2(String message, Throwable cause) {
		super(message, cause);
	}
}
