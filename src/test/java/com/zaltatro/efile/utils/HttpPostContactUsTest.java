package com.zaltatro.efile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.httppost.HttpPostContactUs;
import com.zaltatro.efile.data.account.SendMailInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** HttpPostContactUs posts the mail to common/sendmail through OkHttpUtils and reports 200 to its handler. */
@RunWith(RobolectricTestRunner.class)
public class HttpPostContactUsTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void postsEncryptedMailAndHandlerGets200() throws Exception {
        final AtomicReference<String> path = new AtomicReference<>();
        final AtomicReference<String> body = new AtomicReference<>();
        final AtomicReference<String> hid = new AtomicReference<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            hid.set(exchange.getRequestHeaders().getFirst("x-hid"));
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            body.set(new String(out.toByteArray(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();

        Context context = RuntimeEnvironment.getApplication();
        SeparateS1Product.getLoginSuccessInfo().setUrl_account(
                new String[]{"http://127.0.0.1:" + server.getAddress().getPort()});
        final Message[] got = new Message[1];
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

        for (int i = 0; i < 100 && got[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no handler message", got[0]);
        assertEquals(200, got[0].what);
        assertSame(mail, got[0].obj);
        assertEquals(0, got[0].getData().getInt("indexUrl"));
        assertEquals("POST /api/v1/common/sendmail", path.get());
        assertEquals(Contant.getXHid(context), hid.get());
        JSONObject json = new JSONObject(body.get());
        assertEquals("user@example.org", Contant.decrypt(json.getString("email")));
        assertEquals("hello", json.getString("param"));
    }
}
