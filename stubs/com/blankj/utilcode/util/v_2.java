// Stands in for the string helpers of the blankj utilcode library (not served), under the
// obfuscated name the code calls.
package com.blankj.utilcode.util;

public final class v_2 {
    private v_2() {
    }

    /** True for null or a zero-length text. */
    public static boolean h(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Equal texts; two nulls are equal. */
    public static boolean a(CharSequence a, CharSequence b) {
        return a == null ? b == null : b != null && a.toString().equals(b.toString());
    }

    /** Equal texts ignoring case; two nulls are equal. */
    public static boolean b(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
