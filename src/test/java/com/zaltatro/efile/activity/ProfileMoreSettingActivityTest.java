package com.zaltatro.efile.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Environment;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentHideAdult;
import com.zaltatro.efile.activity.fragments.FragmentTVRenew;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.update.UpdateActivity;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

/** J30: the hide-adult pane saves the switch; the version pane checks for an update. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMoreSettingActivityTest extends ProfileTestSupport {

    @After
    public void unroute() {
        System.clearProperty(OkHttpUtils.KEY_SERVER);
    }

    private static Fragment shown(ProfileMoreSettingActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void hideAdultPaneSavesWhereTheMyTabDoes() {
        Intent intent = new Intent(context, ProfileMoreSettingActivity.class)
                .putExtra("function_index", ProfileActivity.FUNCTION_INDEX_HIDEADULT);
        ProfileMoreSettingActivity activity = resumed(ProfileMoreSettingActivity.class, intent);
        Fragment pane = shown(activity, FragmentHideAdult.class);
        assertNotNull(pane);
        Switch sw = pane.getView().findViewById(R.id.switch_sw);
        assertTrue(sw.isChecked());
        assertFalse(SeparateS1Product.getIsShowAdult());
        // hiding switched off: adult categories are shown
        pane.getView().findViewById(R.id.switch_ll).performClick();
        assertFalse(MySharedPreferences.getBooleanValue(context, "hideadult", true));
        assertTrue(SeparateS1Product.getIsShowAdult());
        SeparateS1Product.clear(true);
        assertTrue("read back after a restart", SeparateS1Product.getIsShowAdult());

        activity.findViewById(R.id.btn_version).performClick();
        assertNull(shown(activity, FragmentHideAdult.class));
        assertNotNull(shown(activity, FragmentTVRenew.class));
    }

    @Test
    public void versionPaneFindsTheNewerVersion() throws Exception {
        System.setProperty(OkHttpUtils.KEY_SERVER, base);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ProfileMoreSettingActivity activity = resumed(ProfileMoreSettingActivity.class, null);
        Fragment pane = shown(activity, FragmentTVRenew.class);
        assertNotNull(pane);
        pane.getView().findViewById(R.id.btn_check_version).performClick();
        waitFor("update screen", () -> {
            Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
            return next != null && UpdateActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
