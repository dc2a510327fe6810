package com.zaltatro.efile.activity;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J29 (and the parental lock of J32 through its callers): play, delete one, delete all, locks behind the code. */
@RunWith(RobolectricTestRunner.class)
public class ProfileHistoryFavActivityTest extends ProfileTestSupport {

    private ProfileHistoryFavActivity open(int index) {
        Intent intent = new Intent(context, ProfileHistoryFavActivity.class).putExtra("INTENT_KEY_INDEX", index);
        return Robolectric.buildActivity(ProfileHistoryFavActivity.class, intent).setup().get();
    }

    private static void yes() {
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        idle();
    }

    private static Dialog unlock(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.codeET)).setText(code);
        dialog.findViewById(R.id.positiveButton).performClick();
        idle();
        return dialog;
    }

    @Test
    public void historyPlaysDeletesOneAndAll() {
        DB_DAO dao = DB_DAO.getInstance(context);
        dao.addHis(live("m1", "premiumMovie", "Movie 1"));
        dao.addHis(live("c1", "premiumLive", "Chan 1"));
        dao.addHis(live("c2", "premiumLive", "Chan 2"));
        ProfileHistoryFavActivity activity = open(0);
        GridView grid = activity.findViewById(R.id.rv_fg_pf_favorite);
        assertEquals(3, grid.getAdapter().getCount());

        grid.performItemClick(null, 2, 0);
        assertEquals(PremiumVodPlayerActivity.class.getName(), started(activity).getComponent().getClassName());

        activity.findViewById(R.id.iv_fg_pf_edit).performClick();
        grid.performItemClick(null, 0, 0);
        idle();
        assertEquals(2, dao.getLiveList(DB_DAO.TABLE_HIS).size());
        assertEquals(2, grid.getAdapter().getCount());

        activity.findViewById(R.id.iv_fg_pf_delete).performClick();
        yes();
        assertTrue(dao.getLiveList(DB_DAO.TABLE_HIS).isEmpty());
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void favouritesDeleteOneAndAll() {
        DB_DAO dao = DB_DAO.getInstance(context);
        dao.addFav(live("m1", "premiumMovie", "Movie 1"));
        dao.addFav(live("m2", "premiumMovie", "Movie 2"));
        ProfileHistoryFavActivity activity = open(1);
        GridView grid = activity.findViewById(R.id.rv_fg_pf_favorite);
        activity.findViewById(R.id.iv_fg_pf_edit).performClick();
        grid.performItemClick(null, 0, 0);
        assertEquals(1, dao.getLiveList(DB_DAO.TABLE_FAV).size());
        activity.findViewById(R.id.iv_fg_pf_delete).performClick();
        yes();
        assertTrue(dao.getLiveList(DB_DAO.TABLE_FAV).isEmpty());
    }

    @Test
    public void lockListNeedsTheParentalCode() {
        DB_DAO dao = DB_DAO.getInstance(context);
        dao.addLock(live("c1", "premiumLive", "Chan 1"));
        dao.addLock(live("c2", "premiumLive", "Chan 2"));
        ProfileHistoryFavActivity activity = open(2);
        GridView grid = activity.findViewById(R.id.rv_fg_pf_favorite);
        assertEquals(2, grid.getAdapter().getCount());

        // playing a locked channel asks for the code first
        grid.performItemClick(null, 0, 0);
        assertNull(started(activity));
        unlock("8888");
        assertEquals(IJKPlayerS1Activity.class.getName(), started(activity).getComponent().getClassName());

        // edit mode: a wrong code keeps the dialog, the right one enables deleting
        activity.findViewById(R.id.iv_fg_pf_edit).performClick();
        Dialog dialog = unlock("1111");
        assertTrue(dialog.isShowing());
        assertEquals(str(R.string.toast_password_error), toast());
        unlock("8888");
        assertFalse(dialog.isShowing());
        grid.performItemClick(null, 0, 0);
        assertEquals(1, dao.getLiveList(DB_DAO.TABLE_LOCK).size());

        // delete all: confirm, then the code
        activity.findViewById(R.id.iv_fg_pf_delete).performClick();
        yes();
        assertEquals(1, dao.getLiveList(DB_DAO.TABLE_LOCK).size());
        unlock("8888");
        assertTrue(dao.getLiveList(DB_DAO.TABLE_LOCK).isEmpty());
    }
}
