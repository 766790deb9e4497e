// Stand-in for the obfuscated security library class that the in-tree UrlPatternMapper names its logger after
// (loaded by name).
package com.c.a.a.b;

public class a {
}
