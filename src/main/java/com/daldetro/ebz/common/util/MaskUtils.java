/*
 * Masking helpers for display. Each keeps some leading or trailing characters and replaces the
 * rest with asterisks. Input that is too short comes back unchanged, and empty input comes back as
 * an empty string. In the three maskFirst methods the star count comes from the length, so the
 * output has the same length as the input.
 */
package com.daldetro.ebz.common.util;

import android.text.TextUtils;

public class MaskUtils {

    /**
     * 显示前四位，后三位，其他位数显示成星号****
     */
    public static String maskFirst4Last3(String content) {
        String startMask;
        if (!TextUtils.isEmpty(content)) {
            if (content.length() >= 8) {
                // Example: "ABCDEFGHIJK" has 11 characters and gets 4 stars, giving "ABCD****IJK".
                int lengthStar = content.length() - 7;
                String starStr = "";
                for (int i = 0; i < lengthStar; i++) {
                    starStr = starStr + "*";
                }
                startMask = content.substring(0, 4) + starStr + content.substring(content.length() - 3, content.length());
            } else {
                startMask = content;
            }
        } else {
            startMask = "";
        }
        return startMask;
    }


    /**
     * 显示 后四位数字
     * 传入字符串长度小于五时原样返回
     */
    public static String lastFourDigits(String content) {
        String endStr;
        if (content == null) {
            endStr = "";
        } else {
            // Example: "6222 0000 1234" is trimmed and gives "1234". Input of four characters or
            // fewer is returned without trimming.
            if (content.length() > 4) {
                content = content.trim();
                endStr = content.substring(content.length() - 4, content.length());
            } else {
                endStr = content;
            }
        }
        return endStr;
    }

    /**
     * 显示前三位，后四位，其他位数显示成星号****
     */
    public static String maskFirst3Last4(String content) {
        String startMask;
        if (!TextUtils.isEmpty(content)) {
            if (content.length() >= 10) {
                // Example: "ABCDEFGHIJ" gets 3 stars and becomes "ABC***GHIJ".
                int lengthStar = content.length() - 7;
                String starStr = "";
                for (int i = 0; i < lengthStar; i++) {
                    starStr = starStr + "*";
                }
                startMask = content.substring(0, 3) + starStr + content.substring(content.length() - 4, content.length());
            } else {
                startMask = content;
            }
        } else {
            startMask = "";
        }
        return startMask;
    }

    /**
     * 显示前三位，后三位，其他位数显示成星号****
     */
    public static String maskFirst3Last3(String content) {
        String startMask;
        if (!TextUtils.isEmpty(content)) {
            if (content.length() >= 10) {
                // Example: "ABCDEFGHIJ" gets 4 stars and becomes "ABC****HIJ".
                int lengthStar = content.length() - 6;
                String starStr = "";
                for (int i = 0; i < lengthStar; i++) {
                    starStr = starStr + "*";
                }
                startMask = content.substring(0, 3) + starStr + content.substring(content.length() - 3, content.length());
            } else {
                startMask = content;
            }
        } else {
            startMask = "";
        }
        return startMask;
    }

    /**
     * 将 content 的最后四位替换为4 个星号
     */
    public static String maskLast4Stars(String content) {
        String masked;
        if (!TextUtils.isEmpty(content)) {
            masked = "";
            try {
                // A string shorter than four characters makes substring throw, and the catch
                // leaves masked as "". Example: "12345678" becomes "1234****" and "1234" becomes
                // "****".
                masked = content.substring(0, content.length() - 4) + "****";
            } catch (Exception e) {
                // no ops just return empty content.
            }
        } else {
            masked = "";
        }
        return masked;
    }

    /**
     * Null, and any input of 7 or fewer characters, is returned unchanged.
     */
    public static String maskPrefixKeepLast4(String content) {
        if (content != null && content.length() > 7) {
            // Only lengths of 8 or more get past this line, so front is never negative.
            int front = content.length() - 8;
            // The characters from index length-8 up to length-4 are replaced by five stars, so the
            // result is one character longer than the input. Example: "ABCDEFGHIJ" gives
            // "AB*****GHIJ", and an 8-character input keeps only its last four after the stars.
            int tail = content.length() - 4;
            return content.substring(0, front) + "*****" + content.substring(tail, content.length());
        } else {
            return content;
        }
    }


    public static String maskEmailAddress(String emailStr) {
        String startMask;
        if (!TextUtils.isEmpty(emailStr)) {
            // Input without "@" gives a single-element array and is returned unmasked below.
            String[] group = emailStr.split("@");
            String first = group[0].substring(0, 1);
            String last = group[0].substring(group[0].length() - 1, group[0].length());
            int lengthStar = group[0].length() - 2;
            if (group[0].length() >= 2 && group.length > 1) {
                String starStr = "";
                for (int i = 0; i < lengthStar; i++) {
                    starStr = starStr + "*";
                }
                startMask = first + starStr + last + "@" + group[1];
            } else {
                startMask = emailStr;
            }
        } else {
            startMask = "";
        }
        return startMask;
    }

}
