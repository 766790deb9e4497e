// Stand-in for the obfuscated security library's url-definition source base: a(path) gives the attributes of a
// path, a() all attribute sets.
package org.a.i.b;

import java.util.Iterator;

import org.a.r_2;

public abstract class a_2 {
	public abstract r_2 a(String path);

	public abstract Iterator a();
}
