package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.EditText;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J33: the VOD browser shows the categories and grid from the server and opens the VOD player. */
@RunWith(RobolectricTestRunner.class)
public class VodAndSerialsActivityTest {
    private String base;

    @Before
    public void seed() throws Exception {
        HomeSession.start();
        base = HomeSession.url;
    }

    @After
    public void stop() {
        HomeSession.stop();
    }

    private static VodAndSerialsActivity open(int type) {
        Category category = new Category();
        category.setType(type);
        SeparateS1Product.setCurrCategory(category);
        return Robolectric.buildActivity(VodAndSerialsActivity.class).setup().get();
    }

    @Test
    public void movieGridOpensPlayerAndLockedCategoryNeedsPin() throws Exception {
        VodAndSerialsActivity activity = open(SeparateS1Product.CATEGORY_MOVIE);
        final AdapterView<?> grid = activity.findViewById(R.id.channel_list);
        final AdapterView<?> cates = activity.findViewById(R.id.category_list_listview);
        HomeSession.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        assertEquals(3, cates.getAdapter().getCount());
        assertEquals("Desert Run", ((Live) grid.getAdapter().getItem(0)).getTitle());

        // the locked category (level 18) shows only after the parental PIN
        cates.performItemClick(null, 2, 2);
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.codeET)).setText(BaseActivity.PWD_LOCK_DEF);
        pin.findViewById(R.id.positiveButton).performClick();
        HomeSession.waitFor(() -> "m4".equals(((Live) grid.getAdapter().getItem(0)).getId()));

        grid.performItemClick(null, 0, 0);
        assertEquals(PremiumVodPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("m4", SeparateS1Product.getCurrLive().getId());
    }

    @Test
    public void seriesFailureRetriesOnTheNextVodServer() throws Exception {
        // one live server, two VOD servers of which the first refuses connections
        SeparateS1Product.getLoginSuccessInfo().setUrl_vod(new String[]{"http://127.0.0.1:1", base});
        VodAndSerialsActivity activity = open(SeparateS1Product.CATEGORY_SERIES);
        final AdapterView<?> grid = activity.findViewById(R.id.channel_list);
        HomeSession.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        assertEquals("River Town", ((Live) grid.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void sportHighlightsComeThroughTheMatchViewModel() throws Exception {
        VodAndSerialsActivity activity = open(SeparateS1Product.CATEGORY_SPORT);
        final AdapterView<?> grid = activity.findViewById(R.id.channel_list);
        HomeSession.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        Live first = (Live) grid.getAdapter().getItem(0);
        assertEquals("premiumSport", first.getType());
        assertEquals("Reds 2-1 Blues", first.getTitle());
    }
}
