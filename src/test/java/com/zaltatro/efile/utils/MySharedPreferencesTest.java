package com.zaltatro.efile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** *Sec values are stored encoded and read back as saved. */
@RunWith(RobolectricTestRunner.class)
public class MySharedPreferencesTest {

    @Test
    public void secValueRoundTripsAndIsNotStoredPlain() {
        Context context = RuntimeEnvironment.getApplication();
        MySharedPreferences.saveStringSec(context, "email_pwd1", "secret pw");
        assertNotEquals("secret pw", MySharedPreferences.getString(context, "email_pwd1", ""));
        assertEquals("secret pw", MySharedPreferences.getStringSec(context, "email_pwd1", ""));
    }
}
