// Stand-in for the chat SDK's platformtools.Util: only the array-to-list helper the code uses.
package com.tencent.mm.sdk.platformtools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Util {
	public static List<String> stringsToList(String[] items) {
		return items == null ? null : new ArrayList<String>(Arrays.asList(items));
	}
}
