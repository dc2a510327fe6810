package com.zaltatro.efile.controls.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** The EPG-title request hands a List of EpgData; the home channel tab's epgGetSuccess gets it in an EpgInfo. */
@RunWith(RobolectricTestRunner.class)
public class EpgGetHandlerTest {
    @Test
    public void titleListArrivesInsideEpgInfo() {
        final EpgInfo[] got = new EpgInfo[1];
        IEpgGet listener = new IEpgGet() {
            public void epgGetSuccess(EpgInfo epgInfo) { got[0] = epgInfo; }
            public void epgGetFail(int indexUrl, int error) { }
            public void networkError() { }
        };
        List<EpgData> list = Collections.singletonList(new EpgData());
        Message msg = Message.obtain();
        msg.what = 200;
        msg.obj = list;
        new EpgGetHandler(listener).handleMessage(msg);
        assertSame(list, got[0].getData());
        assertEquals(1, got[0].getData().size());
    }
}
