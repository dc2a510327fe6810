// Stands in for the regex helpers of the blankj utilcode library (not served).
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private RegexUtils() {
    }

    public static boolean isEmail(CharSequence s) {
        return s != null && EMAIL.matcher(s).matches();
    }
}
