package com.zaltatro.efile.utils;

import static com.zaltatro.efile.activity.SessionTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.httppost.HttpPostContactUs;
import com.zaltatro.efile.data.account.SendMailInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** HttpPostContactUs posts the mail to common/sendmail through OkHttpUtils and reports 200 to its handler. */
@RunWith(RobolectricTestRunner.class)
public class HttpPostContactUsTest {

    @Test
    public void postsEncryptedMailAndHandlerGets200() throws Exception {
        AtomicReference<String> path = new AtomicReference<>();
        AtomicReference<String> body = new AtomicReference<>();
        AtomicReference<String> hid = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            hid.set(exchange.getRequestHeaders().getFirst("x-hid"));
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            SeparateS1Product.getLoginSuccessInfo().setUrl_account(new String[]{"http://127.0.0.1:" + server.getAddress().getPort()});
            Message[] got = new Message[1];
            Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    got[0] = Message.obtain(msg);
                }
            };
            SendMailInfo mail = new SendMailInfo();
            mail.setEmail("user@example.org");
            mail.setParam("hello");
            new HttpPostContactUs(context, handler, mail).toContactUsForPost(0);

            waitFor("handler message", () -> got[0] != null);
            assertEquals(200, got[0].what);
            assertSame(mail, got[0].obj);
            assertEquals(0, got[0].getData().getInt("indexUrl"));
            assertEquals("POST /api/v1/common/sendmail", path.get());
            assertEquals(Contant.getXHid(context), hid.get());
            JSONObject json = new JSONObject(body.get());
            assertEquals("user@example.org", Contant.decrypt(json.getString("email")));
            assertEquals("hello", json.getString("param"));
        } finally {
            server.stop(0);
        }
    }
}
