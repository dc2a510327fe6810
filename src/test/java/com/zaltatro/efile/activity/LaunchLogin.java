/*
 * Builds the manifest's launcher activity against a local StubServer and writes its visible
 * widgets to the console as text. launch starts the stub and sets the server property before the
 * activity is built, so its requests go to the stub from the start, and stop undoes both after
 * each run.
 */
package com.zaltatro.efile.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.zaltatro.efile.utils.okhttp.OkHttpUtils;

import server.StubServer;

/**
 * The program's start: `mvn -q test -Dtest=LaunchLogin` starts the server replacement on the port the
 * app's default server lists name (8765), points the efile.server setting at it, opens the launcher
 * activity the manifest declares and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchLogin {

    @After
    public void stop() {
        // Clears the property and stops the stub so later tests in the same JVM do not use them.
        System.clearProperty(OkHttpUtils.KEY_SERVER);
        StubServer.stop();
    }

    @Test
    public void launch() throws Exception {
        // The port system property overrides the default 8765.
        int port = Integer.getInteger("port", 8765);
        StubServer.start(port);
        System.setProperty(OkHttpUtils.KEY_SERVER, "http://127.0.0.1:" + port);
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is found through the package manager and then loaded by class
        // name, so the test names no activity itself.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity first = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // Gives background requests time to answer before the main looper runs the tasks they
        // posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder sb = new StringBuilder("=== " + launcher.getComponent().getShortClassName() + " shows:\n");
        print(first.getWindow().getDecorView(), sb);
        if (ShadowToast.getTextOfLatestToast() != null) sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        System.out.println(sb);
    }

    private static void print(View view, StringBuilder sb) {
        // Hidden views are skipped along with their whole subtree.
        if (!view.isShown()) return;
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            // A field shows its text, or its hint in parentheses when empty.
            sb.append("[field] ").append(edit.getText().length() > 0 ? edit.getText() : "(" + edit.getHint() + ")").append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Text views with text are printed, marked as buttons when clickable.
            sb.append(view.isClickable() ? "[button] " : "").append(((TextView) view).getText()).append('\n');
        } else if (view.isClickable() && !(view instanceof ViewGroup)) {
            CharSequence word = view.getContentDescription();
            // A clickable leaf without text is named by its content description, else by its
            // resource id name.
            sb.append("[button] ").append(word != null ? word : view.getResources().getResourceEntryName(view.getId())).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), sb);
        }
    }
}
