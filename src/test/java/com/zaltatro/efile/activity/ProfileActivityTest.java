package com.zaltatro.efile.activity;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentTVRenew;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J28: account details, renew/QR, the update tile opening the version pane, logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest extends ProfileTestSupport {

    @Test
    public void showsAccountAndTilesOpenTheirScreens() {
        context.getSharedPreferences("elinksmart_preferences", 0).edit().putString("activeCode_eidt", "CODE9").commit();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // the SN suffix is cut off before display
        assertEquals(String.format(str(R.string.settings_tv_snid), "A1B2C3"),
                ((TextView) activity.findViewById(R.id.account_snid)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.account_active_code)).getText().toString().contains("CODE9"));
        assertTrue(((TextView) activity.findViewById(R.id.account_time)).getText().toString().contains(str(R.string.exp_unlimited)));

        activity.findViewById(R.id.personal_renew).performClick();
        assertEquals(AccountRenewS1Activity.class.getName(), started(activity).getComponent().getClassName());
        activity.findViewById(R.id.personal_qr).performClick();
        assertEquals(QRCodeActivity.class.getName(), started(activity).getComponent().getClassName());

        RecyclerView tiles = activity.findViewById(R.id.fun_recyclerView);
        assertEquals(6, tiles.getAdapter().getItemCount());
        tiles.getChildAt(3).findViewById(R.id.fun_item_layout).performClick();
        Intent intent = started(activity);
        assertEquals(ProfileMoreSettingActivity.class.getName(), intent.getComponent().getClassName());
        ProfileMoreSettingActivity more = resumed(ProfileMoreSettingActivity.class, intent);
        assertTrue(more.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentTVRenew);
    }

    @Test
    public void logoutClearsTheAccountAndOpensLogin() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.personal_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.positiveButton).performClick();
        idle();
        assertEquals("", MySharedPreferences.getStringSec(context, "register_eidt1", ""));
        assertEquals(0, MySharedPreferences.getLongValue(context, "regTimeLong", 0));
        Intent intent = started(activity);
        assertEquals(LoginTVV5Activity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isStartByUser", false));
        assertTrue(activity.isFinishing());
    }
}
