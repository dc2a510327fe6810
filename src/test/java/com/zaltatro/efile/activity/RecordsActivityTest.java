package com.zaltatro.efile.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.utils.MemoryUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** J31: what the player recorded is listed, newest first, and a tap plays it; Back returns to the list. */
@RunWith(RobolectricTestRunner.class)
public class RecordsActivityTest extends ProfileTestSupport {

    @Test
    public void listsRecordsNewestFirstAndPlaysOne() throws Exception {
        File older = new File(MemoryUtil.getRecordPath(context) + "News 20240101_080000.ts");
        File newer = new File(MemoryUtil.getRecordPath(context) + "Sport 20240102_200000.ts");
        for (File f : new File[]{older, newer}) {
            try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[188]); }
        }
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);

        RecordsActivity activity = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.record_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(newer.getName(), list.getAdapter().getItem(0));

        shadowOf(list).performItemClick(0);
        IjkVideoView player = activity.findViewById(R.id.record_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        waitFor("record playing", player::isPlaying);

        activity.onBackPressed();
        assertEquals(View.GONE, player.getVisibility());
        assertFalse(player.isPlaying());
        assertFalse(activity.isFinishing());
    }
}
