/*
 * Reads a whole stream as UTF-8 text in 4 KB chunks and closes the stream on every path.
 */
package com.zaltatro.efile.myyahoo.Dao;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class InputStreamUtil {

    /**
     * 以 UTF-8 读出全部文本；in 为空或读取失败时返回 null
     */
    public static String getTextStreamUTF(InputStream in) {
        if (in == null) return null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            // Decoding the whole byte array at once keeps multi-byte characters intact when a
            // chunk boundary splits them.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
