// Stands in for the file IO helpers of the blankj utilcode library (not served), under the
// obfuscated names the code calls: e = write stream to file, d = read file as text.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.InputStream;

public final class g_2 {
    private g_2() {
    }

    public static boolean e(File file, InputStream in) {
        return FileIOUtils.writeFileFromIS(file, in);
    }

    public static String d(String path) {
        return FileIOUtils.readFile2String(path);
    }
}
