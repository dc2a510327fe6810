/*
 * Checks that the share-login QR screen encodes a link made from the session that
 * SessionTestSupport seeds. The test opens the screen and waits for the QR bitmap to appear. It
 * decodes the bitmap with ZXing, then checks the link prefix and the decrypted token and
 * timestamp.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.update.GetServerUrl;
import com.zaltatro.efile.utils.Contant;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J11: the share-login QR carries the seeded session's token. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest extends SessionTestSupport {

    @Test
    public void j11_qrEncodesTheSeededLogin() throws Exception {
        // the share address comes from the update XML, which the home screen's update check reads
        assertNotNull(GetServerUrl.pullUpdateXml(context));
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        // The QR ImageView has no id of its own here, so it is taken as the first child of the tip
        // text's parent; moving either view in the layout breaks this lookup.
        ImageView image = (ImageView) ((ViewGroup) qr.findViewById(R.id.qrcode_right_tv_tip2).getParent()).getChildAt(0);
        // The image is filled after setup returns, so the BitmapDrawable cast on the next line
        // would fail until it is there.
        waitFor("QR image", () -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The pixels are read row by row with a stride equal to the width, which is the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // the image is a generated code, read as such: the general detector misses some payloads
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();

        // The decoded URL is the failure message. The expected prefix needs the update info that
        // pullUpdateXml loaded above.
        assertTrue(url, url.startsWith(GetServerUrl.getUpdateInfo().getQrurl() + "?lid="));
        // The text after "lid=" (four characters) decrypts to "token;seconds", split into the
        // token and the creation time.
        String[] login = Contant.decryptQ(url.substring(url.indexOf("lid=") + 4)).split(";");
        assertEquals(TOKEN, login[0]);
        // The time is in seconds, so now is divided by 1000 before comparing; for example,
        // 1700000030 against 1700000000 differs by 30 and passes.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(login[1])) < 60);
    }
}
