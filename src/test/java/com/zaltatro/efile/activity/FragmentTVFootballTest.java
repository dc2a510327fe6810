package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zaltatro.efile.LiveSession;
import com.zaltatro.efile.activity.fragments.FragmentTVFootball;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.model.SubscribeMatchServier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** J26: the football schedule comes from the server; tapping a match saves a reminder, which fires at kickoff. */
@RunWith(RobolectricTestRunner.class)
public class FragmentTVFootballTest {
    @Before
    public void setUp() throws Exception {
        LiveSession.start();
        DataFactory.mMatchList.clear();
        DataFactory.mSubscribeMatchIdList.clear();
    }

    @After
    public void tearDown() {
        LiveSession.stop();
    }

    @Test
    public void scheduleReminderSavedAndFires() throws Exception {
        TVPlayActivity act = Robolectric.buildActivity(TVPlayActivity.class).setup().get();
        act.findViewById(com.zaltatro.efile.R.id.rl_oklist_top_football).performClick();
        assertTrue(LiveSession.waitFor(() -> act.getSupportFragmentManager().findFragmentByTag(FragmentTVFootball.class.getSimpleName()) != null));
        FragmentTVFootball football = (FragmentTVFootball) act.getSupportFragmentManager().findFragmentByTag(FragmentTVFootball.class.getSimpleName());
        ListView matches = football.binding.matchListview;
        assertTrue(LiveSession.waitFor(() -> matches.getAdapter() != null && matches.getAdapter().getCount() == 4));
        int running = -1;
        for (int i = 0; i < matches.getAdapter().getCount(); i++) {
            Matches m = (Matches) matches.getAdapter().getItem(i);
            if (m.getCurrent_minute() != 0 && running < 0) running = i;
        }
        Matches match = (Matches) matches.getAdapter().getItem(running);
        matches.performItemClick(null, running, running);
        assertEquals(match.getMatch_id(), Dao_SubMatch.getInstance(act).getAll().get(0).getMatch_id());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SubscribeMatchServier.class.getName(), service.getComponent().getClassName());

        Robolectric.buildService(SubscribeMatchServier.class, service).create().startCommand(0, 1);
        LiveSession.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(match.getTeam1()));
        assertFalse(Dao_SubMatch.getInstance(act).getAll().contains(match));
        assertTrue(Dao_SubMatch.getInstance(act).getAll().isEmpty());

        // opened again, a tap on tomorrow in the date strip fills the new dialog's match list
        football.dismiss();
        act.findViewById(com.zaltatro.efile.R.id.rl_oklist_top_football).performClick();
        assertTrue(LiveSession.waitFor(() -> act.getSupportFragmentManager().findFragmentByTag(FragmentTVFootball.class.getSimpleName()) instanceof FragmentTVFootball
                && act.getSupportFragmentManager().findFragmentByTag(FragmentTVFootball.class.getSimpleName()) != football));
        FragmentTVFootball again = (FragmentTVFootball) act.getSupportFragmentManager().findFragmentByTag(FragmentTVFootball.class.getSimpleName());
        String tomorrow = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 86400000L));
        again.binding.dateListview.performItemClick(null, 4, 4);
        assertTrue(LiveSession.waitFor(() -> ((Matches) again.binding.matchListview.getAdapter().getItem(0)).getMatch_id().startsWith(tomorrow)));
    }
}
