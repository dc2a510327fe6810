package com.zaltatro.efile.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A seeded session (token, registration preferences) on top of the server replacement. */
public abstract class ProfileTestSupport extends AccountTestSupport {
    Context context;

    @Before
    public void seedSession() {
        context = RuntimeEnvironment.getApplication();
        SeparateS1Product.setToken("tok-profile");
        MySharedPreferences.saveStringSec(context, "register_eidt1", "A1B2C3SN");
        MySharedPreferences.saveLongValue(context, "regTimeLong", 1700000000L);
        MySharedPreferences.saveLongValue(context, "expTimeLong", -1L);
        DB_DAO dao = DB_DAO.getInstance(context);
        dao.deleteAllHis();
        dao.deleteAllFav();
        dao.deleteAllLock();
    }

    static Live live(String id, String type, String title) {
        Live live = new Live();
        live.setId(id);
        live.setType(type);
        live.setTitle(title);
        return live;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Started and resumed, but its window not yet attached: Robolectric's window is in touch mode and, on
     * attaching, would focus the first button, which a TV (no touch mode) keeps where onCreate put it.
     */
    static <T extends Activity> T resumed(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
    }

    /** The activity the given one started last, or null. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
