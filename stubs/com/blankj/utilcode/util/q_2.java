// Stands in for the regex helpers of the blankj utilcode library (not served), under the
// obfuscated name the code calls: a(s) is the e-mail check.
package com.blankj.utilcode.util;

public final class q_2 {
    private q_2() {
    }

    public static boolean a(CharSequence s) {
        return RegexUtils.isEmail(s);
    }
}
