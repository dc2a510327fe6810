/*
 * Robolectric tests for the home screen's services: the weather line, the update check and APK
 * download through UpdateService, EPG reminders through AppointmentService and
 * AppointmentActivity, the email binding dialog and the factory key codes. Most tests start from
 * openHome and then poll with waitFor until a background result shows up in a view, the database
 * or the record of started activities and services. The update tests share openUpdateScreen, which
 * waits for home to ask for UpdateActivity before reading the parsed update info.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.myyahoo.SetWeatherActivity;
import com.zaltatro.efile.utils.Contant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** J15 to J19: weather, update, reminders, email dialogs and the factory key codes on home. */
@RunWith(RobolectricTestRunner.class)
public class HomeServicesTest extends SessionTestSupport {

    @Test
    public void j15_weatherShowsIpCityAndTheCityChosenInSetWeather() {
        HomeS1Activity home = openHome();
        // The first city comes from the IP lookup before anything is chosen, so the second wait
        // proves the saved choice replaced it.
        waitFor("IP city", () -> home.binding.homeStatusbarWeatherTv.getText().toString().contains("Berlin"));

        SetWeatherActivity set = Robolectric.buildActivity(SetWeatherActivity.class).setup().get();
        ((EditText) set.findViewById(R.id.set_weather_city)).setText("Paris");
        // Saving in a separate SetWeatherActivity must reach the already open home screen's status
        // bar.
        set.findViewById(R.id.set_weather_save).performClick();
        waitFor("chosen city", () -> home.binding.homeStatusbarWeatherTv.getText().toString().contains("Paris"));
    }

    @Test
    public void j15_cityPickerOffersTheCityListShippedWithTheApp() {
        HomeS1Activity home = openHome();
        waitFor("IP city", () -> home.binding.homeStatusbarWeatherTv.getText().toString().contains("Berlin"));
        ListView cities = Robolectric.buildActivity(SetWeatherActivity.class).setup().get().findViewById(R.id.set_weather_list);
        // The list offers six cities with London first.
        assertEquals(6, cities.getCount());
        assertEquals("London", cities.getItemAtPosition(0));
    }

    @Test
    public void j16_newerVersionOpensUpdateScreenAndServiceDownloadsTheApk() throws Exception {
        UpdateInfo info = openUpdateScreen();
        assertEquals("1.1", info.getVersion());

        UpdateService service = Robolectric.buildService(UpdateService.class).create().startCommand(0, 1).get();
        // Done only when the current size reached a non-zero maximum and the service has asked to
        // open the installer.
        waitFor("apk download", () -> info.getUpdateSizeMax() > 0 && info.getUpdateSizeCurr() == info.getUpdateSizeMax()
                && shadowOf(service).peekNextStartedActivity() != null);
        // The cached file on disk holds exactly the announced size.
        assertEquals(info.getUpdateSizeMax(), UpdateService.getApkFile(context).length());
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // the installer gets a content link, as no file link may leave the app since Android 7
        assertEquals("content", install.getData().getScheme());
        try (InputStream in = context.getContentResolver().openInputStream(install.getData())) {
            // Reading through the content link must yield the whole file.
            assertEquals(info.getUpdateSizeMax(), in.readAllBytes().length);
        }
    }

    @Test
    public void j16_updateScreenShowsTheDescriptionLineByLine() {
        openUpdateScreen();
        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        idle();
        // Each description line is shown followed by a space and a line break.
        assertEquals("Faster channel list \nFixed EPG times \n",
                ((TextView) screen.findViewById(R.id.update_description)).getText().toString());
    }

    @Test
    public void j16_cachedApkWithTheRightMd5IsInstalledAndAFailedDownloadShowsTheError() throws Exception {
        UpdateInfo info = openUpdateScreen();
        byte[] apk;
        // Fetches the real APK from the URL in the update info to build cached files from it.
        try (InputStream in = new URL(info.getUrl()).openStream()) {
            apk = in.readAllBytes();
        }
        // as large as the apk but not it: the server answers the Range request with 416
        apk[0]++;
        Files.write(UpdateService.getApkFile(context).toPath(), apk);
        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        // With a full-size cached file the service asks only for the bytes past its end.
        UpdateService failing = Robolectric.buildService(UpdateService.class).create().startCommand(0, 1).get();
        // Success means the service stopped itself and the update screen's percent text shows the
        // network error string.
        waitForAdvancingClock("error text", () -> shadowOf(failing).isStoppedBySelf()
                && str(R.string.network_error).equals(((TextView) ReflectionHelpers.getField(screen, "tvPercent")).getText().toString()));

        // a damaged first half: the rest comes with a 206, and the whole does not match the md5
        Files.write(UpdateService.getApkFile(context).toPath(), Arrays.copyOf(apk, apk.length / 2));
        // Clears the activities recorded so far so the assertNull below only sees what the damaged
        // run starts.
        shadowOf(failing).clearNextStartedActivities();
        UpdateService damaged = Robolectric.buildService(UpdateService.class).create().startCommand(0, 1).get();
        waitForAdvancingClock("damaged download", () -> shadowOf(damaged).isStoppedBySelf());
        // A file that fails the md5 check is not handed to the installer.
        assertNull(shadowOf(damaged).getNextStartedActivity());

        // Restores the first byte, so the cached file is complete and correct and is installed
        // without further download.
        apk[0]--;
        Files.write(UpdateService.getApkFile(context).toPath(), apk);
        UpdateService service = Robolectric.buildService(UpdateService.class).create().startCommand(0, 1).get();
        waitFor("install", () -> shadowOf(service).isStoppedBySelf());
        assertEquals(Intent.ACTION_VIEW, shadowOf(service).getNextStartedActivity().getAction());
    }

    @Test
    public void j17_aClickInTheEpgListSetsTheReminderThatOpensTheCountdown() {
        Live live = SeparateS1Product.getLiveByLiveId("101");
        SeparateS1Product.setCurrLive(live);
        IJKPlayerS1Activity player = Robolectric.buildActivity(IJKPlayerS1Activity.class).setup().get();
        pressKey(player, KeyEvent.KEYCODE_DPAD_CENTER);
        waitFor("EPG", () -> live.getEpgInfo() != null);
        // Takes the first programme that is not a playback entry, so a click sets a reminder
        // instead of playing it back.
        EpgData epg = live.getEpgInfo().getData().stream().filter(e -> !SeparateS1Product.isPlaybackEpgDate(e)).findFirst().get();
        ListView dates = player.findViewById(R.id.epgdate_list_listview);
        for (int i = 0; i < dates.getCount(); i++) {
            // Clicks the date row whose date matches the programme so the time list shows that
            // day.
            if (epg.getTime_date().equals(((EpgData) dates.getItemAtPosition(i)).getTime_date())) dates.performItemClick(null, i, i);
        }
        idle();
        ListView times = player.findViewById(R.id.epgtime_list_listview);
        int row = 0;
        while (times.getItemAtPosition(row) != epg) row++;
        // a click on a programme not yet begun stores the reminder and marks its row; a second click removes it
        times.performItemClick(null, row, row);
        idle();
        // Subtracts the first visible position to turn the adapter row into a child index of the
        // list.
        assertEquals(R.drawable.ic_timer_checked, shadowOf(((ImageView) times.getChildAt(row - times.getFirstVisiblePosition())
                .findViewById(R.id.epgtime_icon)).getDrawable()).getCreatedFromResId());
        times.performItemClick(null, row, row);
        assertTrue(DB_DAO.getInstance(context).getAllSubList().isEmpty());
        // A start two seconds from now lets the reminder fire within the test.
        epg.setStart((int) (System.currentTimeMillis() / 1000) + 2);
        times.performItemClick(null, row, row);
        // The stored reminder carries the new start time.
        assertEquals(epg.getStart(), DB_DAO.getInstance(context).getAllSubList().get(0).getStart());

        // The reminder click started the service; its intent is replayed into a built
        // AppointmentService.
        Intent start = shadowOf(player.getApplication()).getNextStartedService();
        AppointmentService service = Robolectric.buildService(AppointmentService.class, start).create().startCommand(0, 1).get();
        // the timer thread opens the reminder, then deletes it
        waitFor("reminder", () -> shadowOf(service).peekNextStartedActivity() != null
                && DB_DAO.getInstance(context).getAllSubList().isEmpty());
        Intent reminder = nextStarted(AppointmentActivity.class);

        AppointmentActivity countdown = Robolectric.buildActivity(AppointmentActivity.class, reminder).setup().get();
        // After two seconds the countdown shows the channel's name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((TextView) countdown.findViewById(R.id.tv_tips)).getText().toString().contains("World News 24"));
        // Once the remaining countdown runs out, the player is opened on the reminded channel 101.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        nextStarted(IJKPlayerS1Activity.class);
        assertEquals("101", SeparateS1Product.getCurrLive().getId());
    }

    @Test
    public void j18_bindEmailDialogSendsMailCodeAndShowsTheRefusal() {
        HomeS1Activity home = openHome();
        home.home_my_bindemail_onClick(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_email_name)).setText("viewer@example.org");
        // Counts the mail log before sending so waitForMail only matches mail sent by this click.
        int before = mailLog().length();
        dialog.findViewById(R.id.bt_email_vercode).performClick();
        waitForMail(before, "viewer@example.org");
        dialog.findViewById(R.id.bt_email_bind).performClick();
        // Binding with no password is refused locally with the password toast.
        assertEquals(str(R.string.email_toast_errorpwd), toast());

        ((EditText) dialog.findViewById(R.id.et_email_pwd)).setText("secret1");
        ((EditText) dialog.findViewById(R.id.et_email_vercode)).setText("123456");
        dialog.findViewById(R.id.bt_email_bind).performClick();
        String refusal = str(R.string.emailbind_error_451);
        // The server's refusal arrives as a new dialog, different from the bind dialog, whose
        // message contains the 451 error text.
        waitFor("refusal", () -> ShadowDialog.getLatestDialog() != dialog
                && shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains(refusal));
    }

    @Test
    public void j19_factoryKeyZeroSendsTheMacAndLoaderCodesStartTheTests() throws Exception {
        // the factory address is a setting (R.string.factory_sn_host, R.integer.factory_sn_port)
        AtomicReference<String> received = new AtomicReference<>();
        // Listens on the factory host and port from the app's resources with a backlog of one,
        // closed when the test ends.
        try (ServerSocket factory = new ServerSocket(context.getResources().getInteger(R.integer.factory_sn_port), 1,
                InetAddress.getByName(str(R.string.factory_sn_host)))) {
            Thread reader = new Thread(() -> {
                // Accepts one connection and keeps its first line; any failure leaves received
                // null and the assertion fails.
                try (Socket socket = factory.accept()) {
                    received.set(new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine());
                } catch (Exception ignored) {
                }
            });
            reader.start();
            HomeS1Activity home = openHome();
            keyUp(home, KeyEvent.KEYCODE_0);
            // Waits up to five seconds for the line to arrive.
            reader.join(5000);
            assertEquals("MAC-" + Contant.getEthernetAddress(), received.get());

            keyUp(home, KeyEvent.KEYCODE_6);
            // Key 6 followed by seven 8s must start the external stress test activity.
            for (int i = 0; i < 7; i++) keyUp(home, KeyEvent.KEYCODE_8);
            nextStarted("com.cghs.stresstest.test.RebootTest");
        }
    }

    /** Home with the update check on; returns the update XML's info once the update screen is asked for. */
    private UpdateInfo openUpdateScreen() {
        HomeS1Activity home = openHome();
        waitFor("update screen", () -> {
            // Peeks so the recorded start stays available to the test that called this.
            Intent intent = shadowOf(home).peekNextStartedActivity();
            return intent != null && UpdateActivity.class.getName().equals(intent.getComponent().getClassName());
        });
        return GetServerUrl.getUpdateInfo();
    }

    private static void keyUp(HomeS1Activity home, int keyCode) {
        // Calls onKeyUp directly with an up event, without going through key dispatch.
        home.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
