package com.zaltatro.efile.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentMy;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.view.horizontal.HListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J27: the My tab with a seeded session. */
@RunWith(RobolectricTestRunner.class)
public class FragmentMyTest extends ProfileTestSupport {
    HomeS1Activity host;
    FragmentMy my;

    private HListView row(int id) {
        return my.getView().findViewById(id);
    }

    private void showMyTab() {
        host = Robolectric.buildActivity(HomeS1Activity.class,
                new Intent(context, HomeS1Activity.class).putExtra("index", 0)).setup().get();
        idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMy) my = (FragmentMy) f;
        }
        shadowOf(host).clearNextStartedActivities();
    }

    @Test
    public void rowsShowNewestThreeAndMoreTileOpensTheLists() {
        DB_DAO dao = DB_DAO.getInstance(context);
        for (int i = 1; i <= 5; i++) dao.addHis(live("h" + i, "premiumLive", "His " + i));
        dao.addFav(live("f1", "premiumMovie", "Fav 1"));
        showMyTab();

        HListView his = row(R.id.my_hislist);
        assertEquals(4, his.getAdapter().getCount());
        assertEquals(2, row(R.id.my_favlist).getAdapter().getCount());
        // the trailing tile's title is a resource id written as a number: the pinned placeholder
        assertEquals(str(2131821508), ((TextView) his.getChildAt(3).findViewById(R.id.item_title)).getText().toString());

        his.getChildAt(3).performClick();
        Intent intent = started(host);
        assertEquals(ProfileHistoryFavActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("INTENT_KEY_INDEX", -1));
        row(R.id.my_favlist).getChildAt(1).performClick();
        assertEquals(1, started(host).getIntExtra("INTENT_KEY_INDEX", -1));

        his.getChildAt(0).performClick();
        assertEquals(IJKPlayerS1Activity.class.getName(), started(host).getComponent().getClassName());
        assertEquals("premiumLive", SeparateS1Product.getCurrLive().getType());
    }

    @Test
    public void tilesOpenSettingsRecordsAndSaveTheirSwitches() {
        showMyTab();
        HListView more = row(R.id.my_morelist);
        assertEquals(7, more.getAdapter().getCount());

        more.getChildAt(1).performClick();
        Intent intent = started(host);
        assertEquals(ProfileMoreSettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ProfileMoreSettingActivity.FUNCTION_INDEX_UPDATE, intent.getIntExtra("function_index", -1));
        more.getChildAt(6).performClick();
        assertEquals(RecordsActivity.class.getName(), started(host).getComponent().getClassName());
        more.getChildAt(0).performClick();
        assertEquals(QRCodeActivity.class.getName(), started(host).getComponent().getClassName());

        // hide adult: shown as stored (default on), a tap on the row flips and saves it
        more.getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Switch sw = dialog.findViewById(R.id.switch_sw);
        assertTrue(sw.isChecked());
        assertFalse(SeparateS1Product.getIsShowAdult());
        // hiding switched off: adult categories are shown
        dialog.findViewById(R.id.switch_ll).performClick();
        assertFalse(MySharedPreferences.getBooleanValue(context, "hideadult", true));
        assertTrue(SeparateS1Product.getIsShowAdult());

        // autoplay
        more.getChildAt(5).performClick();
        dialog = ShadowDialog.getLatestDialog();
        boolean before = ((Switch) dialog.findViewById(R.id.switch_sw)).isChecked();
        dialog.findViewById(R.id.switch_ll).performClick();
        assertEquals(!before, MySharedPreferences.getBooleanValue(context, "autoplay", before));
    }

    @Test
    public void numericIdsInTheCodeKeepTheirResourceTypes() {
        Resources res = context.getResources();
        for (int id : new int[]{2131231150, 2131231151, 2131231153, 2131231154, 2131231156, 2131231157, 2131231158, 2131231162, 2131231165}) {
            assertEquals("drawable", res.getResourceTypeName(id));
        }
        for (int id : new int[]{2131821339, 2131821377, 2131821382, 2131821384, 2131821389, 2131821390, 2131821391, 2131821392, 2131821508}) {
            assertEquals("string", res.getResourceTypeName(id));
        }
        assertEquals("raw", res.getResourceTypeName(2131755012));
    }

    @Test
    public void parentalCodeChangeChecksOldCodeThenSaves() {
        showMyTab();
        row(R.id.my_morelist).getChildAt(3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText old = dialog.findViewById(R.id.codeET_old);
        ((EditText) dialog.findViewById(R.id.codeET_new)).setText("1234");
        ((EditText) dialog.findViewById(R.id.codeET_new_two)).setText("1234");
        old.setText("0000");
        dialog.findViewById(R.id.positiveButton).performClick();
        assertTrue(dialog.isShowing());
        assertNull(host.getSharedPreferences("elinksmart_preferences", 0).getString("program_lock", null));

        old.setText("8888");
        dialog.findViewById(R.id.positiveButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1234", host.getSharedPreferences("elinksmart_preferences", 0).getString("program_lock", null));
    }
}
