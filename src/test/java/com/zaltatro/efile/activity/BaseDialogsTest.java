package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IDialogListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J32: BaseActivity's parental lock dialog (with the lock change) and its clear-data/logout dialog. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogsTest extends AccountTestSupport {

    private static void enter(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    @Test
    public void j32_lockDialogChecksCodeAndLockCanBeChanged() {
        BaseActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        final Object[] unlocked = new Object[2];
        screen.showUnlockDialog(BaseActivity.TYPE_UNLOCK_LIV_PLAY, new IDialogListener() {
            public void iStartNetSet() {}
            public void iClickDateTimeOk(Object o, long t) {}
            public void iFinishTimerTile(Object o) {}
            public void iSelectDialog(int type, Object o, Object s) {}
            public void iUnlockSuccess(int type, Object o) {
                unlocked[0] = type;
                unlocked[1] = o;
            }
        }, "channel-401");
        Dialog lock = ShadowDialog.getLatestDialog();
        lock.findViewById(R.id.positiveButton).performClick();
        assertEquals(str(R.string.toast_password_null), toast());
        enter(lock, R.id.codeET, "1111");
        lock.findViewById(R.id.positiveButton).performClick();
        assertEquals(str(R.string.toast_password_error), toast());
        assertTrue(lock.isShowing());

        lock.findViewById(R.id.codeTV).performClick();
        Dialog change = ShadowDialog.getLatestDialog();
        enter(change, R.id.codeET_old, BaseActivity.PWD_ROOT_LOCK);
        enter(change, R.id.codeET_new, "2468");
        enter(change, R.id.codeET_new_two, "2468");
        change.findViewById(R.id.positiveButton).performClick();
        assertEquals(str(R.string.toast_change_Password_complete), toast());

        enter(lock, R.id.codeET, BaseActivity.PWD_LOCK_DEF);
        lock.findViewById(R.id.positiveButton).performClick();
        assertTrue(lock.isShowing());
        enter(lock, R.id.codeET, "2468");
        lock.findViewById(R.id.positiveButton).performClick();
        assertFalse(lock.isShowing());
        assertEquals(BaseActivity.TYPE_UNLOCK_LIV_PLAY, unlocked[0]);
        assertEquals("channel-401", unlocked[1]);
    }

    @Test
    public void j32_clearDataLogsOutKeepingTheParentalLock() {
        BaseActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        SharedPreferences prefs = screen.getSharedPreferences("elinksmart_preferences", 0);
        prefs.edit().putString("email_name1", "user@example.org").putString("program_lock", "1357").commit();
        screen.showCleanDataDialog();
        assertTrue(dialogText().contains(str(R.string.dialog_clear)));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();

        assertFalse(prefs.contains("email_name1"));
        assertEquals("1357", prefs.getString("program_lock", ""));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginTVV5Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isStartByUser", false));
        assertTrue(screen.isFinishing());
    }
}
