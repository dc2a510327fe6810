/*
 * Exercises the My tab of the home screen, the profile screen, the history, favourites and lock
 * lists, and the more-settings panes. It also covers recording, record playback and BaseActivity's
 * parental-code dialogs. Tests seed state through DB_DAO, SharedPreferences and record files,
 * drive the UI with clicks, then check what was stored or started. The confirm and unlock helpers
 * act on whatever dialog ShadowDialog reports as latest. Each call must therefore come right after
 * the step that opened the dialog it is meant for.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.fragments.FragmentHideAdult;
import com.zaltatro.efile.activity.fragments.FragmentMy;
import com.zaltatro.efile.activity.fragments.FragmentTVRenew;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.update.UpdateActivity;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.MemoryUtil;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.horizontal.HListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

/** J27-J32: the My tab, profile, history and favourites, more settings, records and BaseActivity's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends SessionTestSupport {

    private SharedPreferences preferences() {
        // Opens the preferences file in private mode (0). The parental code, the child-lock flag
        // and the account keys checked below live in this file.
        return context.getSharedPreferences("elinksmart_preferences", 0);
    }

    private FragmentMy myTab() {
        // Opens the home screen at index 0 and returns its FragmentMy.
        return fragment(openHome(0), FragmentMy.class);
    }

    private static HListView row(FragmentMy my, int id) {
        return my.getView().findViewById(id);
    }

    private static void enter(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    /** Presses the positive button of the latest dialog. */
    private static Dialog confirm() {
        // Clicks the latest dialog's positive button, then idles so that work posted by the click
        // has finished before the caller checks anything.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positiveButton).performClick();
        idle();
        return dialog;
    }

    /** Enters the parental code in the latest dialog and confirms. */
    private static Dialog unlock(String code) {
        // Types the code into codeET of the latest dialog, then confirms it.
        enter(ShadowDialog.getLatestDialog(), R.id.codeET, code);
        return confirm();
    }

    @Test
    public void j27_rowsShowNewestThreeAndMoreTileOpensTheLists() {
        DB_DAO dao = DB_DAO.getInstance(context);
        // Adds five history entries and one favourite.
        for (int i = 1; i <= 5; i++) dao.addHis(live("h" + i, "premiumLive", "His " + i));
        dao.addFav(live("f1", "premiumMovie", "Fav 1"));
        FragmentMy my = myTab();
        HListView history = row(my, R.id.my_hislist);
        // A row shows the newest three plus a trailing tile. Five history entries give 3 + 1 = 4,
        // and one favourite gives 1 + 1 = 2.
        assertEquals(4, history.getAdapter().getCount());
        assertEquals(2, row(my, R.id.my_favlist).getAdapter().getCount());
        // the trailing tile's title is a resource id written as a number: the pinned placeholder
        assertEquals(str(2131821508), ((TextView) history.getChildAt(3).findViewById(R.id.item_title)).getText().toString());

        // The trailing tile opens the full list: index 0 for history, index 1 for favourites.
        history.getChildAt(3).performClick();
        assertEquals(0, nextStarted(ProfileHistoryFavActivity.class).getIntExtra("INTENT_KEY_INDEX", -1));
        row(my, R.id.my_favlist).getChildAt(1).performClick();
        assertEquals(1, nextStarted(ProfileHistoryFavActivity.class).getIntExtra("INTENT_KEY_INDEX", -1));
        // The first tile is the newest entry, h5. Its type premiumLive opens the live player.
        history.getChildAt(0).performClick();
        nextStarted(IJKPlayerS1Activity.class);
        assertEquals("premiumLive", SeparateS1Product.getCurrLive().getType());
    }

    @Test
    public void j27_tilesOpenSettingsRecordsAndSaveTheirSwitches() {
        HListView more = row(myTab(), R.id.my_morelist);
        // Seven tiles. Positions used below: 0 QR code, 1 update, 2 hide adult, 3 parental code, 5
        // autoplay, 6 records.
        assertEquals(7, more.getAdapter().getCount());
        more.getChildAt(1).performClick();
        assertEquals(ProfileMoreSettingActivity.FUNCTION_INDEX_UPDATE,
                nextStarted(ProfileMoreSettingActivity.class).getIntExtra("function_index", -1));
        more.getChildAt(6).performClick();
        nextStarted(RecordsActivity.class);
        more.getChildAt(0).performClick();
        nextStarted(QRCodeActivity.class);

        // hide adult: shown as stored (default on); a tap on the row switches hiding off, showing adult categories
        more.getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The switch shows "hideadult" as stored, defaulting to true. getIsShowAdult is its
        // opposite.
        assertTrue(((Switch) dialog.findViewById(R.id.switch_sw)).isChecked());
        assertFalse(SeparateS1Product.getIsShowAdult());
        dialog.findViewById(R.id.switch_ll).performClick();
        assertFalse(MySharedPreferences.getBooleanValue(context, "hideadult", true));
        assertTrue(SeparateS1Product.getIsShowAdult());

        more.getChildAt(5).performClick();
        dialog = ShadowDialog.getLatestDialog();
        boolean autoplay = ((Switch) dialog.findViewById(R.id.switch_sw)).isChecked();
        // Tapping the row flips the switch and saves "autoplay". The expected value is the
        // opposite of whatever was shown.
        dialog.findViewById(R.id.switch_ll).performClick();
        assertEquals(!autoplay, MySharedPreferences.getBooleanValue(context, "autoplay", autoplay));
    }

    @Test
    public void j27_parentalCodeChangeChecksTheOldCodeThenSaves() {
        row(myTab(), R.id.my_morelist).getChildAt(3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        enter(dialog, R.id.codeET_new, "1234");
        enter(dialog, R.id.codeET_new_two, "1234");
        // A wrong old code keeps the dialog open and saves nothing under "program_lock".
        enter(dialog, R.id.codeET_old, "0000");
        confirm();
        assertTrue(dialog.isShowing());
        assertNull(preferences().getString("program_lock", null));

        // With the default code as the old code, the new code is saved and the dialog closes.
        enter(dialog, R.id.codeET_old, BaseActivity.PWD_LOCK_DEF);
        confirm();
        assertFalse(dialog.isShowing());
        assertEquals("1234", preferences().getString("program_lock", null));
    }

    @Test
    public void j28_profileShowsTheAccountAndItsTilesOpenTheirScreens() {
        // The activation code saved under "activeCode_eidt" appears on the profile screen.
        preferences().edit().putString("activeCode_eidt", "CODE9").commit();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // the SN suffix is cut off before display
        assertEquals(String.format(str(R.string.settings_tv_snid), "A1B2C3"),
                ((TextView) profile.findViewById(R.id.account_snid)).getText().toString());
        assertTrue(((TextView) profile.findViewById(R.id.account_active_code)).getText().toString().contains("CODE9"));
        assertTrue(((TextView) profile.findViewById(R.id.account_time)).getText().toString().contains(str(R.string.exp_unlimited)));

        profile.findViewById(R.id.personal_renew).performClick();
        nextStarted(AccountRenewS1Activity.class);
        profile.findViewById(R.id.personal_qr).performClick();
        nextStarted(QRCodeActivity.class);

        RecyclerView tiles = profile.findViewById(R.id.fun_recyclerView);
        // Six function tiles. Tile 3 opens the more-settings screen on the FragmentTVRenew pane.
        assertEquals(6, tiles.getAdapter().getItemCount());
        tiles.getChildAt(3).findViewById(R.id.fun_item_layout).performClick();
        // resumed brings the started activity up, so its pane fragments exist.
        ProfileMoreSettingActivity more = resumed(ProfileMoreSettingActivity.class, nextStarted(ProfileMoreSettingActivity.class));
        assertNotNull(shownPane(more, FragmentTVRenew.class));
    }

    @Test
    public void j28_favouritesAndMyListButtonsOpenTheirLists() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.personal_favorite).performClick();
        assertEquals(ProfileHistoryFavActivity.INDEX_FAVORITE, nextStarted(ProfileHistoryFavActivity.class).getIntExtra("INTENT_KEY_INDEX", -1));
        profile.findViewById(R.id.personal_my_list).performClick();
        assertEquals(ProfileHistoryFavActivity.INDEX_MY_LIST, nextStarted(ProfileHistoryFavActivity.class).getIntExtra("INTENT_KEY_INDEX", -1));
    }

    @Test
    public void j28_logoutClearsTheAccountAndOpensLogin() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.personal_logout).performClick();
        // Confirms the logout dialog. The stored registration code and registration time are then
        // cleared.
        confirm();
        assertEquals("", MySharedPreferences.getStringSec(context, "register_eidt1", ""));
        assertEquals(0, MySharedPreferences.getLongValue(context, "regTimeLong", 0));
        assertTrue(nextStarted(LoginTVV5Activity.class).getBooleanExtra("isStartByUser", false));
        assertTrue(profile.isFinishing());
    }

    private ProfileHistoryFavActivity openList(int index) {
        // Index 0 is history, 1 favourites and 2 the lock list, as the tests below use them.
        Intent intent = new Intent(context, ProfileHistoryFavActivity.class).putExtra("INTENT_KEY_INDEX", index);
        return Robolectric.buildActivity(ProfileHistoryFavActivity.class, intent).setup().get();
    }

    @Test
    public void j29_historyPlaysDeletesOneAndAll() {
        DB_DAO dao = DB_DAO.getInstance(context);
        dao.addHis(live("m1", "premiumMovie", "Movie 1"));
        dao.addHis(live("c1", "premiumLive", "Chan 1"));
        dao.addHis(live("c2", "premiumLive", "Chan 2"));
        ProfileHistoryFavActivity history = openList(0);
        GridView grid = history.findViewById(R.id.rv_fg_pf_favorite);
        assertEquals(3, grid.getAdapter().getCount());
        // Movie 1 was added first and sits at position 2, so the list shows the newest first. Its
        // premiumMovie type opens the VOD player.
        grid.performItemClick(null, 2, 0);
        nextStarted(PremiumVodPlayerActivity.class);

        // In edit mode a click deletes the entry instead of playing it.
        history.findViewById(R.id.iv_fg_pf_edit).performClick();
        grid.performItemClick(null, 0, 0);
        idle();
        assertEquals(2, dao.getLiveList(DB_DAO.TABLE_HIS).size());
        assertEquals(2, grid.getAdapter().getCount());
        // Delete-all asks for confirmation, then empties both the table and the grid.
        history.findViewById(R.id.iv_fg_pf_delete).performClick();
        confirm();
        assertTrue(dao.getLiveList(DB_DAO.TABLE_HIS).isEmpty());
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void j29_favouritesDeleteOneAndAll() {
        DB_DAO dao = DB_DAO.getInstance(context);
        dao.addFav(live("m1", "premiumMovie", "Movie 1"));
        dao.addFav(live("m2", "premiumMovie", "Movie 2"));
        ProfileHistoryFavActivity favourites = openList(1);
        favourites.findViewById(R.id.iv_fg_pf_edit).performClick();
        ((GridView) favourites.findViewById(R.id.rv_fg_pf_favorite)).performItemClick(null, 0, 0);
        assertEquals(1, dao.getLiveList(DB_DAO.TABLE_FAV).size());
        favourites.findViewById(R.id.iv_fg_pf_delete).performClick();
        confirm();
        assertTrue(dao.getLiveList(DB_DAO.TABLE_FAV).isEmpty());
    }

    @Test
    public void j29_lockListNeedsTheParentalCode() {
        DB_DAO dao = DB_DAO.getInstance(context);
        dao.addLock(live("c1", "premiumLive", "Chan 1"));
        dao.addLock(live("c2", "premiumLive", "Chan 2"));
        ProfileHistoryFavActivity locks = openList(2);
        GridView grid = locks.findViewById(R.id.rv_fg_pf_favorite);
        assertEquals(2, grid.getAdapter().getCount());

        // playing a locked channel asks for the code first
        grid.performItemClick(null, 0, 0);
        // Nothing has started yet: the channel plays only after the code is entered.
        assertNull(nextStarted());
        unlock(BaseActivity.PWD_LOCK_DEF);
        nextStarted(IJKPlayerS1Activity.class);

        // edit mode: a wrong code keeps the dialog, the right one enables deleting
        locks.findViewById(R.id.iv_fg_pf_edit).performClick();
        // A wrong code gives the error toast and keeps the dialog open.
        Dialog dialog = unlock("1111");
        assertTrue(dialog.isShowing());
        assertEquals(str(R.string.toast_password_error), toast());
        unlock(BaseActivity.PWD_LOCK_DEF);
        assertFalse(dialog.isShowing());
        // Once unlocked, a click in edit mode removes one lock entry.
        grid.performItemClick(null, 0, 0);
        assertEquals(1, dao.getLiveList(DB_DAO.TABLE_LOCK).size());

        // delete all: confirm, then the code
        locks.findViewById(R.id.iv_fg_pf_delete).performClick();
        // Delete-all asks for confirmation first and then the code. Both entries remain until the
        // code is given.
        confirm();
        assertEquals(1, dao.getLiveList(DB_DAO.TABLE_LOCK).size());
        unlock(BaseActivity.PWD_LOCK_DEF);
        assertTrue(dao.getLiveList(DB_DAO.TABLE_LOCK).isEmpty());
    }

    private static Fragment shownPane(ProfileMoreSettingActivity activity, Class<?> type) {
        // Settings panes are fragments that are shown and hidden in place. This returns the first
        // visible fragment of the type, or null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && !fragment.isHidden()) return fragment;
        }
        return null;
    }

    @Test
    public void j30_hideAdultPaneSavesWhereTheMyTabDoes() {
        // FUNCTION_INDEX_HIDEADULT, defined on ProfileActivity, selects the hide-adult pane.
        Intent intent = new Intent(context, ProfileMoreSettingActivity.class)
                .putExtra("function_index", ProfileActivity.FUNCTION_INDEX_HIDEADULT);
        ProfileMoreSettingActivity settings = resumed(ProfileMoreSettingActivity.class, intent);
        Fragment pane = shownPane(settings, FragmentHideAdult.class);
        assertTrue(((Switch) pane.getView().findViewById(R.id.switch_sw)).isChecked());
        assertFalse(SeparateS1Product.getIsShowAdult());
        // hiding switched off: adult categories are shown, also after a restart
        pane.getView().findViewById(R.id.switch_ll).performClick();
        assertFalse(MySharedPreferences.getBooleanValue(context, "hideadult", true));
        assertTrue(SeparateS1Product.getIsShowAdult());
        // The flag still holds after clear(true), because it follows the stored preference.
        SeparateS1Product.clear(true);
        assertTrue(SeparateS1Product.getIsShowAdult());

        // The version button hides the hide-adult pane and shows FragmentTVRenew.
        settings.findViewById(R.id.btn_version).performClick();
        assertNull(shownPane(settings, FragmentHideAdult.class));
        assertNotNull(shownPane(settings, FragmentTVRenew.class));
    }

    @Test
    public void j30_versionPaneFindsTheNewerVersion() {
        // With no intent, the screen opens on the FragmentTVRenew pane.
        ProfileMoreSettingActivity settings = resumed(ProfileMoreSettingActivity.class, null);
        shownPane(settings, FragmentTVRenew.class).getView().findViewById(R.id.btn_check_version).performClick();
        // Polled because the version check goes over the network. peek leaves the intent queued.
        waitFor("update screen", () -> {
            Intent next = shadowOf(settings).peekNextStartedActivity();
            return next != null && UpdateActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void j31_livePlayerRecordsTheStreamsSegmentsAndBackAsksToStop() throws Exception {
        SeparateS1Product.setCurrLive(SeparateS1Product.getLiveByLiveId("101"));
        IJKPlayerS1Activity player = Robolectric.buildActivity(IJKPlayerS1Activity.class).setup().get();
        IjkVideoView video = player.findViewById(R.id.live_ijk_player);
        waitFor("playing", video::isPlaying);
        // The record key starts recording on the playing stream.
        pressKey(player, KeyEvent.KEYCODE_MEDIA_RECORD);
        assertTrue(video.isRecording());
        // the HLS list's three segments (500 MPEG-TS packets each, sync byte 0x47), not the list's text
        File dir = new File(MemoryUtil.getRecordPath(context));
        // Three segments of 500 packets at 188 bytes each make 282000 bytes, in a single file.
        waitFor("segments recorded", () -> dir.listFiles().length == 1 && dir.listFiles()[0].length() == 3 * 500 * 188);
        File record = dir.listFiles()[0];
        // The file name starts with the channel title and a space.
        assertTrue(record.getName().startsWith(SeparateS1Product.getCurrLive().getTitle() + " "));
        try (FileInputStream in = new FileInputStream(record)) {
            assertEquals(0x47, in.read());
        }

        // BACK while recording asks whether to stop. Confirming stops the recording but keeps the
        // player open.
        pressKey(player, KeyEvent.KEYCODE_BACK);
        assertTrue(dialogText().contains(str(R.string.recordloading_stop)));
        confirm();
        assertFalse(video.isRecording());
        assertFalse(player.isFinishing());
    }

    /** Picks an option of the latest select dialog. */
    private static void choose(int option) {
        // Clicks the option through the list's shadow, then idles so its action completes.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.sort_list)).performItemClick(option);
        idle();
    }

    @Test
    public void j31_recordsAreListedNewestFirstAndPlayedOrDeletedThroughTheirDialog() throws Exception {
        // getRecordPath is used as a directory prefix, so the file names are appended to it
        // directly.
        File older = new File(MemoryUtil.getRecordPath(context) + "News 20240101_080000.ts");
        File newer = new File(MemoryUtil.getRecordPath(context) + "Sport 20240102_200000.ts");
        for (File file : new File[]{older, newer}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file holds one 188-byte packet of zeros.
                out.write(new byte[188]);
            }
        }
        // Modification times set the order: the newer file is listed first.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);

        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        idle();
        ListView list = records.findViewById(R.id.record_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(newer.getName(), ((Live) list.getAdapter().getItem(0)).getTitle());

        // Play: the info bar shows the record's name and follows its progress
        shadowOf(list).performItemClick(0);
        // Options: 0 plays, 1 deletes that record, 2 deletes all records.
        choose(0);
        IjkVideoView player = records.findViewById(R.id.record_player);
        waitFor("record playing", player::isPlaying);
        // Three seconds of looper time let the progress display update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(newer.getName(), ((TextView) records.findViewById(R.id.inforbar_program)).getText().toString());
        // The elapsed time has moved off zero, so the bar follows playback.
        assertNotEquals(TimeUtils.msecToTime(0) + "/", ((TextView) records.findViewById(R.id.current_tv)).getText().toString());
        assertFalse(list.isShown());

        // Back returns to the list
        records.onBackPressed();
        // Back stops playback and shows the list again, instead of finishing the screen.
        assertTrue(list.isShown());
        assertFalse(player.isPlaying());
        assertFalse(records.isFinishing());

        // Delete removes that record's file, Delete all the rest
        shadowOf(list).performItemClick(0);
        // Deletes the newest record, which is the one at position 0.
        choose(1);
        assertFalse(newer.exists());
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        // Delete all removes the remaining file and shows the empty view.
        choose(2);
        assertFalse(older.exists());
        assertTrue(records.findViewById(R.id.record_empty).isShown());
    }

    @Test
    public void j32_lockDialogChecksTheCodeAndTheLockCanBeChanged() {
        // Any BaseActivity subclass can show the lock dialogs, so ContactUsActivity serves as the
        // host.
        BaseActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        Object[] unlocked = new Object[2];
        // The listener keeps the type and the object that the dialog passes back on success.
        screen.showUnlockDialog(BaseActivity.TYPE_UNLOCK_LIV_PLAY, new IDialogListener() {
            public void iStartNetSet() { }
            public void iClickDateTimeOk(Object o, long t) { }
            public void iFinishTimerTile(Object o) { }
            public void iSelectDialog(int type, Object o, Object s) { }
            public void iUnlockSuccess(int type, Object o) {
                unlocked[0] = type;
                unlocked[1] = o;
            }
        }, "channel-401");
        // Confirming with an empty field gives the empty-code toast.
        Dialog lock = confirm();
        assertEquals(str(R.string.toast_password_null), toast());
        unlock("1111");
        assertEquals(str(R.string.toast_password_error), toast());
        assertTrue(lock.isShowing());

        // codeTV opens the change-code dialog on top of the lock dialog.
        lock.findViewById(R.id.codeTV).performClick();
        Dialog change = ShadowDialog.getLatestDialog();
        enter(change, R.id.codeET_old, BaseActivity.PWD_LOCK_DEF);
        enter(change, R.id.codeET_new, "2468");
        enter(change, R.id.codeET_new_two, "2468");
        confirm();
        assertEquals(str(R.string.toast_change_Password_complete), toast());

        // The default code is no longer accepted, so the lock dialog stays open.
        enter(lock, R.id.codeET, BaseActivity.PWD_LOCK_DEF);
        lock.findViewById(R.id.positiveButton).performClick();
        assertTrue(lock.isShowing());
        // The new code unlocks. The callback receives the dialog type and the "channel-401"
        // object.
        enter(lock, R.id.codeET, "2468");
        lock.findViewById(R.id.positiveButton).performClick();
        assertFalse(lock.isShowing());
        assertEquals(BaseActivity.TYPE_UNLOCK_LIV_PLAY, unlocked[0]);
        assertEquals("channel-401", unlocked[1]);
    }

    @Test
    public void j32_logoutOnTheMyTabClearsDataButKeepsTheParentalLock() {
        // Seeds child lock off and code "4321". Logout must leave both of them as they are.
        preferences().edit().putBoolean("isOpenChildLock", false).putString("program_lock", "4321").commit();
        FragmentMy my = myTab();
        // The logout button is found by its label within the fragment's view.
        findButton(my.getView(), str(R.string.my_btn_logout)).performClick();
        confirm();
        assertNull(preferences().getString("register_eidt1", null));
        assertEquals(0, preferences().getLong("regTimeLong", 0));
        assertFalse(preferences().getBoolean("isOpenChildLock", true));
        assertEquals("4321", preferences().getString("program_lock", null));
        assertTrue(nextStarted(LoginTVV5Activity.class).getBooleanExtra("isStartByUser", false));
        assertTrue(my.getActivity().isFinishing());
    }

    private static View findButton(View view, String text) {
        // Searches depth-first and returns the first Button whose text matches, or null if none
        // does.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
