package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.update.GetServerUrl;
import com.zaltatro.efile.utils.Contant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** J11: the share-login QR carries the seeded session's token. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest extends AccountTestSupport {

    @After
    public void noProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void j11_qrEncodesTheSeededLogin() throws Exception {
        // the update XML's address (R.string.app_update) is a name served by the replacement
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", base.substring(base.lastIndexOf(':') + 1));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertNotNull(GetServerUrl.pullUpdateXml(RuntimeEnvironment.getApplication()));
        SeparateS1Product.setToken("seeded-token");

        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        ImageView image = (ImageView) ((android.view.ViewGroup) qr.findViewById(com.zaltatro.efile.R.id.qrcode_right_tv_tip2).getParent()).getChildAt(0);
        waitFor("QR image", () -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();

        assertTrue(url, url.startsWith(GetServerUrl.getUpdateInfo().getQrurl() + "?lid="));
        String[] login = Contant.decryptQ(url.substring(url.indexOf("lid=") + 4)).split(";");
        assertEquals("seeded-token", login[0]);
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(login[1])) < 60);
    }
}
