/*
 * Calls each handler's handleMessage directly, without a looper, using messages built by msg(). It
 * records every interface call as a string in calls, so a single assertion checks the order, the
 * arguments and which callback ran.
 */
package com.zaltatro.efile.controls.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ISendEmail;
import com.zaltatro.efile.data.account.SendMailInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A handler turns the code an HttpPost class sends into the matching interface call. */
@RunWith(RobolectricTestRunner.class)
public class HandlerMappingTest {
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    private static Message msg(int what, int indexUrl, Object obj) {
        // Puts the status code in what and the payload in obj, and the server index in the bundle
        // under indexUrl.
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
        // getData returns the bundle passed to setData, so isNative is added to the same bundle.
        ok.getData().putBoolean("isNative", true);
        handler.handleMessage(ok);
        handler.handleMessage(msg(999, 0, "downloading"));
        handler.handleMessage(msg(0, 0, null));
        handler.handleMessage(msg(434, 2, null));
        handler.handleMessage(msg(1110, 1, null));
        // The mapping: 200 goes to success with isNative, 999 to progress with obj as its text,
        // and 0 to networkError. Any other code, such as 434 or 1110, goes to fail with the
        // bundle's indexUrl and the code.
        assertEquals("[success:true, progress:downloading, network, fail:2:434, fail:1:1110]", calls.toString());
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
        // Here code 0 goes to fail with error 0, not to a separate network callback as it does in
        // LiveGetHandler.
        handler.handleMessage(msg(0, 0, mail));
        assertSame(mail, got.get(0));
        assertEquals("[fail:0]", calls.toString());
    }
}
