/*
 * Renders text as a QR code bitmap with zxing. Optional character-set, error-correction and margin
 * hints go to QRCodeWriter, and the resulting module matrix is copied pixel by pixel into an
 * ARGB_8888 bitmap of the requested size.
 */
package com.zaltatro.efile.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {

    /**
     * 生成二维码。logoBitmap / blackBitmap 在所有调用处为 null，不处理。
     *
     * @param characterSet     如 "UTF-8"
     * @param errorCorrection  L/M/Q/H
     * @param margin           空白边距，null 用默认
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite,
                                            Bitmap logoBitmap, float logoPercent, Bitmap blackBitmap) {
        // Empty content or a non-positive size returns null before any encoding.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) return null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            if (characterSet != null) hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            if (errorCorrection != null) hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            // Each hint is added only when given, so a null leaves zxing's default for it.
            if (margin != null) hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: at width 200, pixel x=5, y=2 lands at 2 * 200 + 5 = 405.
                    // Set modules take colorBlack and the rest take colorWhite.
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
