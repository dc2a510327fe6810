package com.zaltatro.efile.controls.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.IKeepAlive;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.IMovieGet;
import com.zaltatro.efile.controls.interfaces.ISendEmail;
import com.zaltatro.efile.data.account.SendMailInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A handler turns the code an HttpPost class sends into the matching interface call. */
@RunWith(RobolectricTestRunner.class)
public class HandlerMappingTest {
    private final List<String> calls = new ArrayList<>();

    private static Message msg(int what, int indexUrl, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        Bundle bundle = new Bundle();
        bundle.putInt("indexUrl", indexUrl);
        msg.setData(bundle);
        return msg;
    }

    private final ILiveGet liveGet = new ILiveGet() {
        public void liveGetSuccess(boolean isNative) { calls.add("success:" + isNative); }
        public void liveGetFail(int indexUrl, int error) { calls.add("fail:" + indexUrl + ":" + error); }
        public void liveGetShowProgress(int progress, String text) { calls.add("progress:" + text); }
        public void networkError() { calls.add("network"); }
    };

    @Test
    public void liveGetCodesReachTheirCallbacks() {
        LiveGetHandler handler = new LiveGetHandler(liveGet);
        Message ok = msg(200, 0, null);
        ok.getData().putBoolean("isNative", true);
        handler.handleMessage(ok);
        handler.handleMessage(msg(999, 0, "downloading"));
        handler.handleMessage(msg(0, 0, null));
        handler.handleMessage(msg(434, 2, null));
        handler.handleMessage(msg(1110, 1, null));
        assertEquals("[success:true, progress:downloading, network, fail:2:434, fail:1:1110]", calls.toString());
    }

    @Test
    public void movieGetSuccessAndFailure() {
        MovieGetHandler handler = new MovieGetHandler(new IMovieGet() {
            public void iMovieGetSuccess() { calls.add("success"); }
            public void iMovieGetFail(int indexUrl, int error) { calls.add("fail:" + indexUrl + ":" + error); }
            public void iMovieGetShowProgress(int progress, String text) { calls.add("progress"); }
            public void networkError() { calls.add("network"); }
        });
        handler.handleMessage(msg(200, 0, null));
        handler.handleMessage(msg(404, 1, null));
        assertEquals("[success, fail:1:404]", calls.toString());
    }

    @Test
    public void epgGetPassesAnEpgInfoOrTheTitleList() {
        final List<EpgInfo> got = new ArrayList<>();
        EpgGetHandler handler = new EpgGetHandler(new IEpgGet() {
            public void epgGetSuccess(EpgInfo epgInfo) { got.add(epgInfo); }
            public void epgGetFail(int indexUrl, int error) { calls.add("fail:" + indexUrl + ":" + error); }
            public void networkError() { calls.add("network"); }
        });
        EpgInfo info = new EpgInfo();
        handler.handleMessage(msg(200, 0, info));
        handler.handleMessage(msg(200, 0, new ArrayList<EpgData>()));
        handler.handleMessage(msg(500, 1, null));
        assertSame(info, got.get(0));
        assertEquals(0, got.get(1).getData().size());
        assertEquals("[fail:1:500]", calls.toString());
    }

    @Test
    public void keepAliveHandsOnTheUpdatedCategory() {
        final List<Category> got = new ArrayList<>();
        KeepAliveHandler handler = new KeepAliveHandler(new IKeepAlive() {
            public void keepAliveSuccess(Category category) { got.add(category); }
            public void keepAliveFail(int indexUrl, int error) { calls.add("fail:" + error); }
            public void networkError() { calls.add("network"); }
        });
        Category category = new Category();
        category.setId(7);
        category.setVersion(3);
        Message ok = msg(200, 0, null);
        ok.getData().putParcelable("category", category);
        handler.handleMessage(ok);
        handler.handleMessage(msg(200, 0, null));
        handler.handleMessage(msg(431, 0, null));
        assertEquals(7, got.get(0).getId());
        assertEquals(3, got.get(0).getVersion());
        assertEquals(null, got.get(1));
        assertEquals("[fail:431]", calls.toString());
    }

    @Test
    public void sendEmailSuccessCarriesTheMail() {
        final List<SendMailInfo> got = new ArrayList<>();
        SendEmailHandler handler = new SendEmailHandler(new ISendEmail() {
            public void sendEmailSuccess(SendMailInfo mailInfo) { got.add(mailInfo); }
            public void sendEmailFail(int indexUrl, int error) { calls.add("fail:" + error); }
        });
        SendMailInfo mail = new SendMailInfo();
        handler.handleMessage(msg(200, 0, mail));
        handler.handleMessage(msg(0, 0, mail));
        assertSame(mail, got.get(0));
        assertEquals("[fail:0]", calls.toString());
    }
}
