// Stand-in for the obfuscated security library's configuration attribute (element of r_2).
package org.a;

public interface q_2 {
}
