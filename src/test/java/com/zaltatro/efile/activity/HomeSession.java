package com.zaltatro.efile.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Test support for the home jobs: the server replacement, a seeded session (what loginSuccess
 * saves) and the home screen opened the way LoginTVV5Activity opens it.
 */
final class HomeSession {
    static String url;

    static Context start() throws Exception {
        url = "http://127.0.0.1:" + StubServer.start(0);
        System.setProperty(OkHttpUtils.KEY_SERVER, url);
        Context context = RuntimeEnvironment.getApplication();
        for (String key : new String[]{"aaa_account_url", "aaa_live_url", "aaa_vod_url", "aaa_picture_url"}) {
            MySharedPreferences.saveStringSec(context, key, url);
        }
        MySharedPreferences.saveStringSec(context, "register_eidt1", "SN0001");
        long now = System.currentTimeMillis() / 1000;
        MySharedPreferences.saveLongValue(context, "regTimeLong", now - 86400);
        MySharedPreferences.saveLongValue(context, "expTimeLong", now + 30 * 86400);
        MySharedPreferences.saveIntValue(context, "expDay", 30);
        SeparateS1Product.clear(true);
        SeparateS1Product.setToken("token-test");
        return context;
    }

    static void stop() {
        StubServer.stop();
        System.clearProperty(OkHttpUtils.KEY_SERVER);
        SeparateS1Product.clear(true);
    }

    /** The live list download that loginSuccess starts before the home screen opens. */
    static void loadLive(Context context) {
        final boolean[] done = new boolean[1];
        // kept here: the handler holds its listener weakly
        ILiveGet listener = new ILiveGet() {
            public void liveGetSuccess(boolean isLogin) { done[0] = true; }
            public void liveGetFail(int indexUrl, int error) { }
            public void liveGetShowProgress(int type, String text) { }
            public void networkError() { }
        };
        new HttpPostLiveGet(context, new LiveGetHandler(listener)).toLiveGetForPostV4(0);
        waitFor(() -> done[0] && SeparateS1Product.getmJsonData() != null && listener != null);
    }

    static ActivityController<HomeS1Activity> openHome(Context context) {
        Intent intent = new Intent(context, HomeS1Activity.class);
        intent.putExtra("expireDay", 30);
        intent.putExtra("toastString", "");
        intent.putExtra("ischeckupdate", true);
        intent.putExtra("isflushlive", true);
        ActivityController<HomeS1Activity> controller = Robolectric.buildActivity(HomeS1Activity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static <T extends Fragment> T fragment(HomeS1Activity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
