/*
 * Small text helpers: splitting text into lines at the full-width semicolon, converting full-width
 * characters to their ASCII forms, and testing for digits only.
 */
package com.daldetro.ebz.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {

    /**
     * 传入一个字符串，将字符“；”分离出来，单独换行，返回字符串格式化好的是
     */
    public static String formatSemicolonLines(String value) {
        String output = "";
        if (value != null) {
            // Each piece, including the last, gets an ASCII ";" and a newline. Example: "a；b"
            // gives "a;\nb;\n", and text without the full-width semicolon gives the text followed
            // by ";\n".
            String[] groups = value.split("；");
            StringBuffer buffer = new StringBuffer();
            for (int j = 0; j < groups.length; j++) {
                buffer.append(groups[j] + ";" + "\n");
            }

            output = buffer.toString();
        } else {
            output = "";
        }
        return output;
    }

    public static String toHalfWidth(String text) {
        // text must be non-null.
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // U+3000, the ideographic space, becomes an ordinary space.
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if ((chars[i] > '\uff00') && (chars[i] < '\uff5f')) {
                // The full-width forms U+FF01 to U+FF5E are moved down by 65248 (0xFEE0) onto
                // ASCII 0x21 to 0x7E. Example: U+FF21 becomes 'A' (0x41).
                chars[i] = (char) (chars[i] - 65248);
            }
        }
        return new String(chars);
    }

    /**
     * 判断是否为数字
     */
    public static boolean isNumeric(String control) {
        // [0-9]* also matches the empty string, so blank or whitespace-only input returns true;
        // control must be non-null because trim is called on it.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(control.trim());
        return isNum.matches();
    }

}
