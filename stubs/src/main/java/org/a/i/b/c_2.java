// Stand-in for the obfuscated security library's url-definition map: add a pattern, set/read lower-casing.
package org.a.i.b;

import org.a.r_2;

public interface c_2 {
	void a(String pattern, r_2 attributes);

	void a(boolean convertToLowercase);

	boolean b();
}
