package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.zaltatro.efile.LiveSession;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J24: MENU on the player opens channel management; skipping and locking a channel are saved. */
@RunWith(RobolectricTestRunner.class)
public class LivingProListManageActivityTest {
    @Before
    public void setUp() throws Exception {
        LiveSession.start();
    }

    @After
    public void tearDown() {
        LiveSession.stop();
    }

    @Test
    public void skipAndLockAreSaved() throws Exception {
        IJKPlayerS1Activity player = Robolectric.buildActivity(IJKPlayerS1Activity.class).setup().get();
        player.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        Intent skipIntent = shadowOf(player).getNextStartedActivity();
        assertEquals(LivingProListManageActivity.class.getName(), skipIntent.getComponent().getClassName());
        assertEquals(1, skipIntent.getIntExtra("key_skip_type", 0));

        LivingProListManageActivity skip = Robolectric.buildActivity(LivingProListManageActivity.class, skipIntent).setup().get();
        ListView list = skip.findViewById(R.id.lv_prolist);
        assertTrue(LiveSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1));
        Live first = (Live) list.getAdapter().getItem(0);
        list.performItemClick(null, 0, 0);
        assertTrue(DB_DAO.getInstance(skip).getLiveList(DB_DAO.TABLE_SKIP).contains(first));

        Intent lockIntent = new Intent(RuntimeEnvironment.getApplication(), LivingProListManageActivity.class).putExtra("key_skip_type", 2);
        LivingProListManageActivity lock = Robolectric.buildActivity(LivingProListManageActivity.class, lockIntent).setup().get();
        ListView list2 = lock.findViewById(R.id.lv_prolist);
        assertTrue(LiveSession.waitFor(() -> list2.getAdapter() != null && list2.getAdapter().getCount() > 1));
        Live second = (Live) list2.getAdapter().getItem(1);
        list2.performItemClick(null, 1, 1);
        assertTrue(DB_DAO.getInstance(lock).getLiveList(DB_DAO.TABLE_LOCK).contains(second));

        // a fresh channel list takes both flags from the database
        SeparateS1Product.setmJsonData(SeparateS1Product.getmJsonData());
        assertTrue(SeparateS1Product.getLiveByLiveId(first.getId()).getIsHidden());
        assertTrue(SeparateS1Product.getLiveByLiveId(second.getId()).getIsLocked());
    }
}
