package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.services.MovieDownloadService;
import com.zaltatro.efile.controls.moviedownload.MovieDownloadActivity;
import com.zaltatro.efile.controls.ijk.IjkVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/** J37: the download screen binds MovieDownloadService, shows the finished download and plays the file. */
@RunWith(RobolectricTestRunner.class)
public class MovieDownloadActivityTest {
    private String base;
    private HttpServer brokenServer;
    private final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "etvDownloadMovie");

    @Before
    public void seed() throws Exception {
        HomeSession.start();
        base = HomeSession.url;
        dir.getParentFile().mkdirs();
    }

    @After
    public void stop() {
        HomeSession.stop();
        if (brokenServer != null) {
            brokenServer.stop(0);
        }
    }

    /** What the system does on bindService: the service's onBind (which starts the download) answers the binding. */
    private static MovieDownloadService.DownloadBinder bind(Intent intent) {
        MovieDownloadService service = Robolectric.buildService(MovieDownloadService.class, intent).create().get();
        IBinder binder = service.onBind(intent);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, MovieDownloadService.class), binder);
        return (MovieDownloadService.DownloadBinder) binder;
    }

    @Test
    public void downloadsShowsAndPlaysTheMovie() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MovieDownloadActivity.class).putExtra("filename", "Desert Run.mp4").putExtra("url", base + "/movie/m1.mp4");
        final MovieDownloadService.DownloadBinder binder = bind(new Intent(app, MovieDownloadService.class).putExtras(intent));
        binder.stopDownload();
        final MovieDownloadActivity activity = Robolectric.buildActivity(MovieDownloadActivity.class, intent).setup().get();
        final TextView status = activity.findViewById(R.id.tv_status);
        // paused after its first block; the pause icon continues it
        HomeSession.waitFor(() -> binder.getCurFileInfo().getDownloadProgress() > 0);
        Thread.sleep(200);
        activity.findViewById(R.id.iv_pause).performClick();
        HomeSession.waitFor(() -> activity.getString(R.string.download_finished).equals(status.getText().toString()));
        assertEquals("100%", ((TextView) activity.findViewById(R.id.tv_progress)).getText().toString());
        File file = new File(dir, "DesertRun.mp4");
        assertTrue(file.length() > 0);
        assertEquals(file.length(), new java.net.URL(base + "/movie/m1.mp4").openConnection().getContentLengthLong());

        final AdapterView<?> list = activity.findViewById(R.id.downloaded_listview);
        assertEquals("DesertRun.mp4", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        final IjkVideoView player = activity.findViewById(R.id.movie_download_player);
        HomeSession.waitFor(() -> player.isPlaying());
        assertEquals("DesertRun.mp4", ((TextView) activity.findViewById(R.id.inforbar_program)).getText().toString());
    }

    @Test
    public void downloadWithoutCallbackCompletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final MovieDownloadService.DownloadBinder binder = bind(new Intent(app, MovieDownloadService.class)
                .putExtra("filename", "s1e1.mp4").putExtra("url", base + "/series/s1e1.mp4"));
        HomeSession.waitFor(() -> binder.getCurFileInfo() == null);
        assertEquals(new java.net.URL(base + "/series/s1e1.mp4").openConnection().getContentLengthLong(), new File(dir, "s1e1.mp4").length());
    }

    @Test
    public void brokenTransferStopsInsteadOfRetryingForever() throws Exception {
        final AtomicInteger rangeRequests = new AtomicInteger();
        brokenServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        brokenServer.createContext("/", exchange -> {
            boolean range = exchange.getRequestHeaders().getFirst("Range") != null;
            if (range) {
                rangeRequests.incrementAndGet();
            }
            // announces 1000 bytes and sends none
            exchange.getResponseHeaders().set("Content-Length", "1000");
            exchange.sendResponseHeaders(range ? 206 : 200, 1000);
            OutputStream body = exchange.getResponseBody();
            body.flush();
            exchange.close();
        });
        brokenServer.start();
        Application app = RuntimeEnvironment.getApplication();
        final String[] message = new String[1];
        MovieDownloadService.DownloadBinder binder = bind(new Intent(app, MovieDownloadService.class)
                .putExtra("filename", "broken.mp4").putExtra("url", "http://127.0.0.1:" + brokenServer.getAddress().getPort() + "/broken.mp4"));
        binder.setDownloadCallBack(new MovieDownloadService.DownloadCallBack() {
            public void onMessage(String m) { message[0] = m; }
            public void onProgress(int progress) { }
            public void onFinished() { }
            public void onData(String dataType, String dataValue) { }
        });
        HomeSession.waitFor(() -> message[0] != null);
        Thread.sleep(500);
        assertEquals(app.getString(R.string.toast_net_request_error), message[0]);
        assertEquals(1, rangeRequests.get());
    }
}
