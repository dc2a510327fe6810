// Stands in for the file IO helpers of the blankj utilcode library (not served).
package com.blankj.utilcode.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileIOUtils {
    private FileIOUtils() {
    }

    /** Copies the stream into the file (parent folders made, old content replaced) and closes it. */
    public static boolean writeFileFromIS(File file, InputStream in) {
        if (file == null || in == null) return false;
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
        try (InputStream is = in; OutputStream os = new FileOutputStream(file)) {
            copy(is, os);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The file read as UTF-8 text, or null when it can't be read. */
    public static String readFile2String(String path) {
        if (path == null) return null;
        try (InputStream is = new FileInputStream(path)) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            copy(is, os);
            return os.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    private static void copy(InputStream is, OutputStream os) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = is.read(buf)) != -1; ) os.write(buf, 0, n);
    }
}
