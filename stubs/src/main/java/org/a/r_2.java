// Stand-in for the obfuscated security library's attribute set: a() iterates, a(q) adds, b(q) tells if held.
package org.a;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class r_2 {
	private final List<q_2> attributes = new ArrayList<q_2>();

	public Iterator<q_2> a() {
		return attributes.iterator();
	}

	public void a(q_2 attribute) {
		attributes.add(attribute);
	}

	public boolean b(q_2 attribute) {
		return attributes.contains(attribute);
	}
}
