package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J35: the key grid filters live, movies and series together and opens the right player. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void seed() throws Exception {
        HomeSession.start();
    }

    @After
    public void stop() {
        HomeSession.stop();
    }

    private static void type(AdapterView<?> keys, String text) {
        for (char c : text.toCharArray()) {
            for (int i = 0; i < keys.getAdapter().getCount(); i++) {
                if (String.valueOf(c).equals(String.valueOf(keys.getAdapter().getItem(i)))) {
                    keys.performItemClick(null, i, i);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keysFilterAllListsAndOpenThePlayer() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final Dialog loading = ShadowDialog.getLatestDialog();
        final AdapterView<?> results = activity.findViewById(R.id.serach_channel_list);
        HomeSession.waitFor(() -> SeparateS1Product.getmJsonData() != null
                && SeparateS1Product.getmJsonMovieData() != null && SeparateS1Product.getmJsonSeriesData() != null);
        // the loading dialog the fetchers showed goes once the three lists are in
        assertFalse(loading.isShowing());

        AdapterView<?> keys = activity.findViewById(R.id.search_gv);
        type(keys, "RIVER");
        assertEquals("RIVER", ((TextView) activity.findViewById(R.id.search_tv_value)).getText().toString());
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(null, 0, 0);
        assertEquals(PremiumVodPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("s1", SeparateS1Product.getCurrLive().getId());

        activity.findViewById(R.id.search_clear).performClick();
        type(keys, "WORLDNEWS");
        assertEquals("World News 24", ((Live) results.getAdapter().getItem(0)).getTitle());
        results.performItemClick(null, 0, 0);
        assertEquals(IJKPlayerS1Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
