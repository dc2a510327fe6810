package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zaltatro.efile.LiveSession;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J23: the speed test downloads from the play host, then from the best test point, and finishes. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    @Before
    public void setUp() throws Exception {
        LiveSession.start();
    }

    @After
    public void tearDown() {
        LiveSession.stop();
    }

    @Test
    public void testsPlayHostThenTestPoint() throws Exception {
        Live live = SeparateS1Product.getLiveByLiveId("101");
        live.setUrlPlay("http://play.example/live/101.m3u8");
        SeparateS1Product.setCurrLive(live);
        SpeedTestActivity act = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        TextView msg = act.findViewById(R.id.tv_msg);
        List<String> shown = new ArrayList<>();
        msg.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        act.findViewById(R.id.bt_start).performClick();
        for (int i = 0; i < 120 && !msg.getText().toString().equals(act.getString(R.string.testfinish)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        // a late second pick of a test point would show its messages again
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // play host first, then the test point list, the chosen point's download, and the end (once)
        assertEquals(Arrays.asList(act.getString(R.string.start_testing_wait), act.getString(R.string.server_speed_testing), act.getString(R.string.network_server_searching),
                act.getString(R.string.network_speed_testing), act.getString(R.string.testfinish)), shown);
        // the play host's own speed-test port, not a path under the channel's URL
        assertTrue(ShadowLog.getLogsForTag("SpeedTestActivity").stream().anyMatch(l -> l.msg.equals("testDownlowdtype2 http://play.example:9000/resource/speedtest.ts")));
    }
}
