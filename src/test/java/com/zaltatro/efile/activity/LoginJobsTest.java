package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.services.RenewalService;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1-J7: the launcher's login screen against the server replacement, whose account service refuses. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AccountTestSupport {

    private final Context context = RuntimeEnvironment.getApplication();

    private LoginTVV5Activity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginTVV5Activity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(LoginTVV5Activity.class, launcher).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the page holding this field is the one shown. */
    private static boolean page(Activity a, int id) {
        return ((android.view.View) a.findViewById(id).getParent()).getVisibility() == android.view.View.VISIBLE;
    }

    private void waitDialog(String message) throws InterruptedException {
        waitFor("dialog " + message, () -> dialogText().contains(message));
    }

    @Test
    public void j1_autoLoginTriesQrTokenBeforeSavedEmail() throws Exception {
        MySharedPreferences.saveStringSec(context, "qr_token", "saved-qr-token");
        MySharedPreferences.saveStringSec(context, "email_name1", "user@example.org");
        MySharedPreferences.saveStringSec(context, "email_pwd1", "secret");
        LoginTVV5Activity login = launch();
        waitDialog(str(R.string.login_error_434));
        assertTrue(page(login, R.id.active_code_eidt));

        MySharedPreferences.saveStringSec(context, "qr_token", "");
        login = launch();
        waitDialog(str(R.string.login_error_434));
        assertTrue(page(login, R.id.et_mail_login_name));
        assertEquals("user@example.org", text(login, R.id.et_mail_login_name));
    }

    @Test
    public void j1_savedMalformedEmailShowsItsCheck() {
        MySharedPreferences.saveStringSec(context, "email_name1", "not-an-email");
        MySharedPreferences.saveStringSec(context, "email_pwd1", "secret");
        launch();
        assertEquals(str(R.string.email_toast_erroremail), toast());
    }

    @Test
    public void j2_activationCodeIsRefused() throws Exception {
        LoginTVV5Activity login = launch();
        type(login, R.id.active_code_eidt, "12345678");
        login.btn_onclick_active(null);
        waitDialog(str(R.string.codeactivate_error_443));
        assertTrue(dialogText().contains(str(R.string.dialog_title_error_activate)));
    }

    @Test
    public void j3_emailLoginIsRefusedAndMalformedEmailChecked() throws Exception {
        MySharedPreferences.saveStringSec(context, "email_pwd1", "secret");
        LoginTVV5Activity login = launch();
        login.btn_onclick_ivRegEmail(null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("secret", text(login, R.id.et_mail_login_pwd));
        type(login, R.id.et_mail_login_name, "user@");
        type(login, R.id.et_mail_login_pwd, "secret");
        login.btn_onclick_emailLogin(null);
        assertEquals(str(R.string.email_toast_erroremail), toast());

        type(login, R.id.et_mail_login_name, "user@example.org");
        login.btn_onclick_emailLogin(null);
        waitDialog(str(R.string.login_error_434));
        assertTrue(dialogText().contains(str(R.string.dialog_title_error_login)));
    }

    @Test
    public void j3_afterLoginTheLiveListLoadsAndHomeOpens() throws Exception {
        LoginTVV5Activity login = launch();
        AccountSuccessInfo session = SeparateS1Product.getLoginSuccessInfo();
        session.setToken("seeded-token");
        session.setEmail("user@example.org");
        session.setPassword("secret");
        session.setTime(1000);
        session.setExpTime(1000 + 30 * 86400);
        login.loginSuccess(30, session);
        waitFor("home screen", () -> login.isFinishing());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeS1Activity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("ischeckupdate", false));
        assertEquals(5, SeparateS1Product.getmJsonData().getList().size());
        assertEquals("seeded-token", SeparateS1Product.getToken());
        assertEquals("user@example.org", MySharedPreferences.getStringSec(context, "email_name1", ""));
        assertEquals(RenewalService.class.getName(), shadowOf(login).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void j4_scannedShareLinkLogsInByQrOnEachServer() throws Exception {
        MySharedPreferences.saveStringSec(context, "aaa_account_url", base + ";" + base);
        LoginTVV5Activity login = launch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        login.btn_onclick_qrcode(null);
        Intent scan = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());

        long old = System.currentTimeMillis() / 1000 - 700;
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", base + "/qr?lid=" + Contant.encryptQ("share-token;" + old)));
        assertEquals(str(R.string.toast_not_available_link), toast());

        long now = System.currentTimeMillis() / 1000;
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", base + "/qr?lid=" + Contant.encryptQ("share-token;" + now)));
        // the refusal dialog comes only after the second account server refused too
        waitDialog(str(R.string.login_error_434));
    }

    @Test
    public void j5_oneDayTrialIsRefused() throws Exception {
        LoginTVV5Activity login = launch();
        login.btn_onclick_deviceactive(null);
        waitDialog(str(R.string.codeactivate_error_443));
    }

    @Test
    public void j6_registrationMailCodeArrivesAndRegistrationIsRefused() throws Exception {
        LoginTVV5Activity login = launch();
        login.btn_onclick_emailToregister(null);
        type(login, R.id.et_email_name, "new@example.org");
        int before = mailLog().length();
        login.btn_onclick_emailVercode(null);
        assertFalse(login.findViewById(R.id.bt_email_vercode).isEnabled());
        waitFor("code mail", () -> {
            try {
                return mailLog().substring(before).contains("\"email\":\"new@example.org\"");
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(mailLog().substring(before).contains("\"action\":\"register\""));
        waitDialog(str(R.string.email_sendcode_success));

        type(login, R.id.et_email_pwd, "secret");
        login.btn_onclick_emailRegist(null);
        assertEquals(str(R.string.email_toast_errorvercode), toast());

        type(login, R.id.et_email_vercode, "1234");
        login.btn_onclick_emailRegist(null);
        waitDialog(str(R.string.email_error_451));
    }

    @Test
    public void j7_resetMailCodeArrivesAndResetIsRefused() throws Exception {
        LoginTVV5Activity login = launch();
        login.btn_onclick_emailLoginToretrieve(null);
        type(login, R.id.et_mail_retrieve_name, "nobody");
        login.btn_onclick_mailRetrieveVercode(null);
        assertEquals(str(R.string.email_toast_erroremail), toast());

        type(login, R.id.et_mail_retrieve_name, "user@example.org");
        SeparateS1Product.getLoginSuccessInfo().setUrl_account(new String[]{"http://127.0.0.1:1"});
        login.btn_onclick_mailRetrieveVercode(null);
        waitDialog(str(R.string.error_activate_exception));
        SeparateS1Product.getLoginSuccessInfo().setUrl_account(new String[]{base});
        int before = mailLog().length();
        login.btn_onclick_mailRetrieveVercode(null);
        waitFor("reset code mail", () -> {
            try {
                return mailLog().substring(before).contains("\"action\":\"reset\"");
            } catch (Exception e) {
                return false;
            }
        });
        waitDialog(str(R.string.email_sendcode_success));

        type(login, R.id.et_mail_retrieve_vercode, "1234");
        type(login, R.id.et_mail_retrieve_pwd, "newsecret");
        login.btn_onclick_mailRetrieveSure(null);
        waitDialog(str(R.string.emailreset_error_451));
    }
}
