/*
 * Formats numeric strings with thousands separators and leaves anything else untouched.
 */
package com.synotor.baselibrary.util;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * 数字整数部分每三位加逗号，如 "1234567.5" 得 "1,234,567.5"；非数字原样返回
     */
    public static String addComma(String str) {
        // Only plain decimal text passes, optionally negative and padded with spaces; "1.0E7",
        // "+5" or ".5" come back exactly as given, untrimmed.
        if (str == null || !str.trim().matches("-?\\d+(\\.\\d+)?")) {
            return str;
        }
        String s = str.trim();
        String sign = s.startsWith("-") ? "-" : "";
        if (!sign.isEmpty()) {
            s = s.substring(1);
        }
        int dot = s.indexOf('.');
        String intPart = dot < 0 ? s : s.substring(0, dot);
        String decPart = dot < 0 ? "" : s.substring(dot);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < intPart.length(); i++) {
            // A comma goes before each digit whose count of remaining digits is a multiple of
            // three: for "1234567" that is before index 1 and before index 4.
            if (i > 0 && (intPart.length() - i) % 3 == 0) {
                sb.append(',');
            }
            sb.append(intPart.charAt(i));
        }
        return sign + sb + decPart;
    }
}
