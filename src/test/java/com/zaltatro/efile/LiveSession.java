package com.zaltatro.efile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.utils.GsonUtil;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;
import server.StubServer;

/** A session seeded as loginSuccess leaves it, against the server replacement on a free port. */
public final class LiveSession {
    public static String base;

    public static void start() throws Exception {
        base = "http://127.0.0.1:" + StubServer.start(0);
        System.setProperty(OkHttpUtils.KEY_SERVER, base);
        Context context = RuntimeEnvironment.getApplication();
        SeparateS1Product.clear(true);
        for (String key : new String[]{"aaa_account_url", "aaa_live_url", "aaa_vod_url", "aaa_picture_url"}) {
            MySharedPreferences.saveStringSec(context, key, base);
        }
        SeparateS1Product.setToken("token-1");
        try (Response r = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(base + "/api/v1/live/all?mode=dynamic").build()).execute()) {
            SeparateS1Product.setmJsonData(GsonUtil.parseJsonWithGson(r.body().string(), JsonLiveAll.class));
        }
    }

    public static void stop() {
        StubServer.stop();
        System.clearProperty(OkHttpUtils.KEY_SERVER);
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
