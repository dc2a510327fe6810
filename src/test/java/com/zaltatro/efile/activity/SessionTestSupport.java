package com.zaltatro.efile.activity;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Base of the screen tests. Each test gets the server replacement on a free port, the efile.server
 * routing and every server list pointing at it, and (unless the class starts from the login screen)
 * the session loginSuccess leaves: the token, the registration preferences and the live list it
 * downloads. The server stops after each test.
 */
public abstract class SessionTestSupport {
    public static final String TOKEN = "seeded-token";
    public static String base;
    protected final Context context = RuntimeEnvironment.getApplication();

    /** The account tests override this: they begin at the login screen with no session. */
    protected boolean startsLoggedIn() {
        return true;
    }

    @Before
    public void startServerAndSeedSession() throws Exception {
        base = "http://127.0.0.1:" + StubServer.start(0);
        System.setProperty(OkHttpUtils.KEY_SERVER, base);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SeparateS1Product.clear(true);
        for (String key : new String[]{"aaa_account_url", "aaa_live_url", "aaa_vod_url", "aaa_picture_url"}) {
            MySharedPreferences.saveStringSec(context, key, base);
        }
        if (!startsLoggedIn()) return;
        SeparateS1Product.setToken(TOKEN);
        MySharedPreferences.saveStringSec(context, "register_eidt1", "A1B2C3SN");
        MySharedPreferences.saveLongValue(context, "regTimeLong", 1700000000L);
        MySharedPreferences.saveLongValue(context, "expTimeLong", -1L);
        MySharedPreferences.saveIntValue(context, "expDay", 30);
        loadLiveList();
    }

    @After
    public void stopServer() {
        StubServer.stop();
        System.clearProperty(OkHttpUtils.KEY_SERVER);
        SeparateS1Product.clear(true);
    }

    /** The live list download that loginSuccess starts before the home screen opens. */
    private static void loadLiveList() {
        final boolean[] done = new boolean[1];
        // kept in a local until the list is in: the handler holds its listener weakly
        ILiveGet listener = new ILiveGet() {
            public void liveGetSuccess(boolean isNative) { done[0] = true; }
            public void liveGetFail(int indexUrl, int error) { }
            public void liveGetShowProgress(int progress, String text) { }
            public void networkError() { }
        };
        new HttpPostLiveGet(RuntimeEnvironment.getApplication(), new LiveGetHandler(listener)).toLiveGetForPostV4(0);
        waitFor("live list", () -> done[0] && listener != null && SeparateS1Product.getmJsonData() != null);
    }

    /** The home screen with the extras LoginTVV5Activity gives it after the live list is in. */
    protected HomeS1Activity openHome() {
        return openHome(new Intent(context, HomeS1Activity.class));
    }

    /** The home screen as above, on the given tab. */
    protected HomeS1Activity openHome(int tabIndex) {
        return openHome(new Intent(context, HomeS1Activity.class).putExtra("index", tabIndex));
    }

    private static HomeS1Activity openHome(Intent intent) {
        intent.putExtra("expireDay", 30).putExtra("toastString", "")
                .putExtra("ischeckupdate", true).putExtra("isflushlive", true);
        HomeS1Activity home = Robolectric.buildActivity(HomeS1Activity.class, intent).setup().get();
        idle();
        return home;
    }

    /** Runs the main looper until the condition holds; the app's requests answer on their own threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.getAsBoolean()) return;
            sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** As waitFor, moving the main looper's clock on a second each round, for screens driven by timers. */
    public static void waitForAdvancingClock(String what, BooleanSupplier condition) {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            sleep(100);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void pressKey(Activity activity, int keyCode) {
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    /** The next activity started since the last call, whatever it is, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started activity of this class, passing over others (update screen, services' screens). */
    public static Intent nextStarted(Class<?> type) {
        return nextStarted(type.getName());
    }

    public static Intent nextStarted(String className) {
        for (Intent intent; (intent = nextStarted()) != null; ) {
            if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) return intent;
        }
        throw new AssertionError("not started: " + className);
    }

    /**
     * Started and resumed, but its window not yet attached: Robolectric's window is in touch mode and, on
     * attaching, would focus the first button, which a TV (no touch mode) keeps where onCreate put it.
     */
    public static <T extends Activity> T resumed(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** All texts of the latest dialog shown, or "" when none. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "";
        StringBuilder texts = new StringBuilder();
        collectTexts(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    public static void waitForDialog(String message) {
        waitFor("dialog " + message, () -> dialogText().contains(message));
    }

    public static String str(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /** Lines the replacement logged for mail requests (common/mailcode, common/sendmail). */
    public static String mailLog() {
        File file = StubServer.mailFile();
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** Waits until the replacement logged a mail request, after the given log length, holding the text. */
    public static void waitForMail(int logLengthBefore, String text) {
        waitFor("mail with " + text, () -> mailLog().substring(logLengthBefore).contains(text));
    }

    /** An address on loopback where nothing listens: a free port, closed again. */
    public static String refusingAddress() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    public static Live live(String id, String type, String title) {
        Live live = new Live();
        live.setId(id);
        live.setType(type);
        live.setTitle(title);
        return live;
    }
}
