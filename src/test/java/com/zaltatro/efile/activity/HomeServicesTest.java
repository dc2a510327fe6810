package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.services.AppointmentService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.update.GetServerUrl;
import com.zaltatro.efile.controls.update.UpdateActivity;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.controls.update.UpdateService;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.myyahoo.SetWeatherActivity;
import com.zaltatro.efile.utils.Contant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import server.StubServer;

/** J15 to J19: weather, update, reminders, email dialogs and the factory key codes on home. */
@RunWith(RobolectricTestRunner.class)
public class HomeServicesTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = HomeSession.start();
        HomeSession.loadLive(context);
    }

    @After
    public void tearDown() {
        HomeSession.stop();
    }

    @Test
    public void weatherShowsIpCityAndTheCityChosenInSetWeather() {
        HomeS1Activity home = HomeSession.openHome(context).get();
        HomeSession.waitFor(() -> home.binding.homeStatusbarWeatherTv.getText().toString().contains("Berlin"));

        SetWeatherActivity set = Robolectric.buildActivity(SetWeatherActivity.class).setup().get();
        ((EditText) set.findViewById(R.id.set_weather_city)).setText("Paris");
        set.findViewById(R.id.set_weather_save).performClick();
        HomeSession.waitFor(() -> home.binding.homeStatusbarWeatherTv.getText().toString().contains("Paris"));
    }

    @Test
    public void newerVersionOpensUpdateScreenAndServiceDownloadsTheApk() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HomeS1Activity home = HomeSession.openHome(context).get();
        HomeSession.waitFor(() -> {
            Intent intent = shadowOf(home).peekNextStartedActivity();
            return intent != null && UpdateActivity.class.getName().equals(intent.getComponent().getClassName());
        });
        assertEquals("1.1", GetServerUrl.getUpdateInfo().getVersion());

        UpdateService service = Robolectric.buildService(UpdateService.class).create().startCommand(0, 1).get();
        UpdateInfo info = GetServerUrl.getUpdateInfo();
        HomeSession.waitFor(() -> info.getUpdateSizeMax() > 0 && info.getUpdateSizeCurr() == info.getUpdateSizeMax()
                && shadowOf(service).peekNextStartedActivity() != null);
        File apk = UpdateService.getApkFile(context);
        assertEquals(info.getUpdateSizeMax(), apk.length());
        assertEquals(Intent.ACTION_VIEW, shadowOf(service).getNextStartedActivity().getAction());
    }

    @Test
    public void reminderOpensCountdownThatPlaysTheChannel() {
        EpgData epg = new EpgData();
        epg.setLiveId("101");
        epg.setTitle("Morning Report");
        epg.setStart((int) (System.currentTimeMillis() / 1000) + 2);
        epg.setStop(epg.getStart() + 3600);
        DB_DAO.getInstance(context).addSub(epg);

        AppointmentService service = Robolectric.buildService(AppointmentService.class).create().startCommand(0, 1).get();
        HomeSession.waitFor(() -> shadowOf(service).peekNextStartedActivity() != null);
        Intent reminder = shadowOf(service).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), reminder.getComponent().getClassName());
        assertTrue(DB_DAO.getInstance(context).getAllSubList().isEmpty());

        AppointmentActivity countdown = Robolectric.buildActivity(AppointmentActivity.class, reminder).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((TextView) countdown.findViewById(R.id.tv_tips)).getText().toString().contains("World News 24"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Intent play = shadowOf(countdown).getNextStartedActivity();
        assertEquals(IJKPlayerS1Activity.class.getName(), play.getComponent().getClassName());
        assertEquals("101", SeparateS1Product.getCurrLive().getId());
    }

    @Test
    public void bindEmailDialogSendsMailCodeAndShowsTheRefusal() throws Exception {
        HomeS1Activity home = HomeSession.openHome(context).get();
        home.home_my_bindemail_onClick(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_email_name)).setText("viewer@example.org");
        dialog.findViewById(R.id.bt_email_vercode).performClick();
        File mail = StubServer.mailFile();
        HomeSession.waitFor(() -> read(mail).contains("viewer@example.org"));

        ((EditText) dialog.findViewById(R.id.et_email_pwd)).setText("secret1");
        ((EditText) dialog.findViewById(R.id.et_email_vercode)).setText("123456");
        dialog.findViewById(R.id.bt_email_bind).performClick();
        String refusal = context.getString(R.string.emailbind_error_451);
        HomeSession.waitFor(() -> ShadowDialog.getLatestDialog() != dialog
                && shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains(refusal));
    }

    @Test
    public void factoryKeyZeroSendsTheMacAndLoaderCodesStartTheTests() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        try (ServerSocket factory = new ServerSocket(context.getResources().getInteger(R.integer.factory_sn_port), 1,
                InetAddress.getByName(context.getString(R.string.factory_sn_host)))) {
            Thread reader = new Thread(() -> {
                try (Socket socket = factory.accept()) {
                    received.set(new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine());
                } catch (Exception ignored) {
                }
            });
            reader.start();
            HomeS1Activity home = HomeSession.openHome(context).get();
            home.onKeyUp(KeyEvent.KEYCODE_0, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0));
            reader.join(5000);
            assertEquals("MAC-" + Contant.getEthernetAddress(), received.get());

            home.onKeyUp(KeyEvent.KEYCODE_6, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_6));
            for (int i = 0; i < 7; i++) {
                home.onKeyUp(KeyEvent.KEYCODE_8, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_8));
            }
            Intent intent;
            String started = null;
            while ((intent = shadowOf(home).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().contains("stresstest")) {
                    started = intent.getComponent().getClassName();
                }
            }
            assertEquals("com.cghs.stresstest.test.RebootTest", started);
        }
    }

    private static String read(File file) {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (Exception e) {
            return "";
        }
    }
}
