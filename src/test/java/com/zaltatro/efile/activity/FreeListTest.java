package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.zaltatro.efile.LiveSession;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostFreeLiveGet;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.interfaces.ILiveGet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J25: the free product's M3U list feeds the free player, whose MENU loads the Quran list. */
@RunWith(RobolectricTestRunner.class)
public class FreeListTest {
    private final boolean[] loaded = new boolean[1];
    private final ILiveGet listener = new ILiveGet() {
        public void liveGetSuccess(boolean isNative) {
            loaded[0] = true;
        }

        public void liveGetFail(int indexUrl, int error) {
        }

        public void liveGetShowProgress(int progress, String text) {
        }

        public void networkError() {
        }
    };

    @Before
    public void setUp() throws Exception {
        LiveSession.start();
        SeparateS1Product.getLoginSuccessInfo().setProductID(IJKPlayerS1Activity.FREE_PRODUCT_ID);
    }

    @After
    public void tearDown() {
        LiveSession.stop();
    }

    @Test
    public void freeListPlaysAndQuranListReplacesIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new HttpPostFreeLiveGet(host, new LiveGetHandler(listener)).toLiveGetForPostV4(0);
        assertTrue(LiveSession.waitFor(() -> loaded[0]));
        assertEquals("Free News", SeparateS1Product.getFirstLive().getTitle());
        SeparateS1Product.setCurrLive(null);

        IJKPlayerS1Activity act = Robolectric.buildActivity(IJKPlayerS1Activity.class).setup().get();
        IjkVideoView player = act.findViewById(R.id.home_liv_ijk_player);
        assertNotNull("free player layout", player);
        assertTrue(LiveSession.waitFor(player::isPlaying));
        assertEquals(LiveSession.base + "/live/f1.m3u8", SeparateS1Product.getCurrLive().getPathFree());

        act.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(LiveSession.waitFor(() -> "Al-Fatiha".equals(SeparateS1Product.getCurrLive().getTitle())));
        assertTrue(LiveSession.waitFor(player::isPlaying));
    }
}
