package com.zaltatro.efile.activity;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentMy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J32: the My tab's logout button runs BaseActivity's clear-data dialog. */
@RunWith(RobolectricTestRunner.class)
public class ClearDataDialogTest extends ProfileTestSupport {

    private static View button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void logoutOnMyTabClearsDataButKeepsTheChildLock() {
        SharedPreferences prefs = context.getSharedPreferences("elinksmart_preferences", 0);
        prefs.edit().putBoolean("isOpenChildLock", false).putString("program_lock", "4321").commit();
        HomeS1Activity home = Robolectric.buildActivity(HomeS1Activity.class,
                new Intent(context, HomeS1Activity.class).putExtra("index", 0)).setup().get();
        idle();
        FragmentMy my = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMy) my = (FragmentMy) f;
        }
        button(my.getView(), str(R.string.my_btn_logout)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.positiveButton).performClick();
        idle();

        assertNull(prefs.getString("register_eidt1", null));
        assertEquals(0, prefs.getLong("regTimeLong", 0));
        assertFalse(prefs.getBoolean("isOpenChildLock", true));
        assertEquals("4321", prefs.getString("program_lock", null));
        Intent login = started(home);
        while (login != null && !LoginTVV5Activity.class.getName().equals(login.getComponent().getClassName())) login = started(home);
        assertNotNull(login);
        assertTrue(login.getBooleanExtra("isStartByUser", false));
        assertTrue(home.isFinishing());
    }
}
