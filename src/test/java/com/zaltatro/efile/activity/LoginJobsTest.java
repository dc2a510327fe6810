/*
 * Starts the login screen from the package's launcher intent with no saved session, then walks
 * each way in or out. These are auto-login, activation code, email login, QR share link, trial,
 * registration, password reset, contact mail and renewal. A refused request is recognised by the
 * dialog text that waitForDialog waits for. Outgoing mails are recognised by what mailLog gains
 * after a recorded length. One test calls loginSuccess directly, to follow the path on to the home
 * screen.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * J1-J9: the launcher's login screen, and the contact and renewal screens it opens, against the server
 * replacement, whose account service refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends SessionTestSupport {

    @Override
    protected boolean startsLoggedIn() {
        // Returning false means tests start without a session, so the login screen stays up
        // instead of moving on.
        return false;
    }

    private LoginTVV5Activity launch() {
        // Checks that the package's launcher activity is the login screen, then builds it with
        // that same intent.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginTVV5Activity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(LoginTVV5Activity.class, launcher).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether the page holding this field is the one shown. */
    private static boolean pageShown(Activity activity, int id) {
        // Only the field's direct parent is checked, so each page must be a container whose own
        // visibility is switched.
        return ((View) activity.findViewById(id).getParent()).getVisibility() == View.VISIBLE;
    }

    @Test
    public void j1_autoLoginTriesQrTokenBeforeSavedEmail() {
        // A QR token and a saved email login are both stored. The QR token is tried first, so
        // after the refusal the activation code page is shown.
        MySharedPreferences.saveStringSec(context, "qr_token", "saved-qr-token");
        MySharedPreferences.saveStringSec(context, "email_name1", "user@example.org");
        MySharedPreferences.saveStringSec(context, "email_pwd1", "secret");
        LoginTVV5Activity login = launch();
        waitForDialog(str(R.string.login_error_434));
        assertTrue(pageShown(login, R.id.active_code_eidt));

        // With the token empty, the next launch falls back to the saved email login and fills in
        // its name.
        MySharedPreferences.saveStringSec(context, "qr_token", "");
        login = launch();
        waitForDialog(str(R.string.login_error_434));
        assertTrue(pageShown(login, R.id.et_mail_login_name));
        assertEquals("user@example.org", text(login, R.id.et_mail_login_name));
    }

    @Test
    public void j2_activationCodeIsRefused() {
        LoginTVV5Activity login = launch();
        type(login, R.id.active_code_eidt, "12345678");
        // Click handlers are called directly with a null view, without any button.
        login.btn_onclick_active(null);
        waitForDialog(str(R.string.codeactivate_error_443));
        assertTrue(dialogText().contains(str(R.string.dialog_title_error_activate)));
    }

    @Test
    public void j3_emailLoginIsRefusedAndMalformedEmailChecked() {
        // Only the password is saved, and opening the email page fills it into the password field.
        MySharedPreferences.saveStringSec(context, "email_pwd1", "secret");
        LoginTVV5Activity login = launch();
        login.btn_onclick_ivRegEmail(null);
        idle();
        assertEquals("secret", text(login, R.id.et_mail_login_pwd));
        // "user@" fails the screen's own email check, which gives a toast and sends nothing.
        type(login, R.id.et_mail_login_name, "user@");
        login.btn_onclick_emailLogin(null);
        assertEquals(str(R.string.email_toast_erroremail), toast());

        type(login, R.id.et_mail_login_name, "user@example.org");
        login.btn_onclick_emailLogin(null);
        waitForDialog(str(R.string.login_error_434));
        assertTrue(dialogText().contains(str(R.string.dialog_title_error_login)));
    }

    @Test
    public void j3_afterLoginTheLiveListLoadsAndHomeOpens() {
        // Fills the shared session object and calls loginSuccess directly, bypassing the server's
        // refusal.
        LoginTVV5Activity login = launch();
        AccountSuccessInfo session = SeparateS1Product.getLoginSuccessInfo();
        session.setToken(TOKEN);
        session.setEmail("user@example.org");
        session.setPassword("secret");
        session.setTime(1000);
        // Expiry is 30 days after the start time, in seconds: 1000 + 30 × 86400 = 2593000.
        session.setExpTime(1000 + 30 * 86400);
        login.loginSuccess(30, session);
        waitFor("home screen", login::isFinishing);
        assertTrue(nextStarted(HomeS1Activity.class).getBooleanExtra("ischeckupdate", false));
        // After login the session's live list holds five entries.
        assertEquals(5, SeparateS1Product.getmJsonData().getList().size());
        assertEquals(TOKEN, SeparateS1Product.getToken());
        assertEquals("user@example.org", MySharedPreferences.getStringSec(context, "email_name1", ""));
        // The renewal service is started alongside the home screen.
        assertEquals(RenewalService.class.getName(), shadowOf(login).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void j4_scannedShareLinkLogsInByQrOnEachServer() {
        // Two account servers, separated by ";", both pointing at base. A QR login is therefore
        // tried on each before the refusal is shown.
        MySharedPreferences.saveStringSec(context, "aaa_account_url", base + ";" + base);
        LoginTVV5Activity login = launch();
        // With camera permission granted, the scan intent is launched directly rather than a
        // permission request.
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        login.btn_onclick_qrcode(null);
        Intent scan = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());

        // A link 700 seconds old is rejected locally with a toast, and no login is attempted.
        long expired = System.currentTimeMillis() / 1000 - 700;
        // The scan result is delivered as the answer to the recorded scan request.
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", base + "/qr?lid=" + Contant.encryptQ("share-token;" + expired)));
        assertEquals(str(R.string.toast_not_available_link), toast());

        // A link stamped with the current time is accepted, and the QR login goes to both servers.
        long now = System.currentTimeMillis() / 1000;
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", base + "/qr?lid=" + Contant.encryptQ("share-token;" + now)));
        // the refusal dialog comes only after the second account server refused too
        waitForDialog(str(R.string.login_error_434));
    }

    @Test
    public void j5_oneDayTrialIsRefused() {
        launch().btn_onclick_deviceactive(null);
        waitForDialog(str(R.string.codeactivate_error_443));
    }

    @Test
    public void j6_registrationMailCodeArrivesAndRegistrationIsRefused() {
        LoginTVV5Activity login = launch();
        login.btn_onclick_emailToregister(null);
        type(login, R.id.et_email_name, "new@example.org");
        // Records the mail log's length, so that only mails sent afterwards are examined.
        int before = mailLog().length();
        login.btn_onclick_emailVercode(null);
        // The code button is disabled as soon as the code is requested.
        assertFalse(login.findViewById(R.id.bt_email_vercode).isEnabled());
        waitForMail(before, "\"email\":\"new@example.org\"");
        // The code request marks its purpose as registration.
        assertTrue(mailLog().substring(before).contains("\"action\":\"register\""));
        waitForDialog(str(R.string.email_sendcode_success));

        // the form's own check stops it: nothing is sent, so no dialog follows the toast
        Dialog shown = ShadowDialog.getLatestDialog();
        // No code has been typed yet, so the local check stops the registration.
        type(login, R.id.et_email_pwd, "secret");
        login.btn_onclick_emailRegist(null);
        assertEquals(str(R.string.email_toast_errorvercode), toast());
        // The same latest dialog proves that no new dialog was shown.
        assertSame(shown, ShadowDialog.getLatestDialog());

        type(login, R.id.et_email_vercode, "1234");
        login.btn_onclick_emailRegist(null);
        waitForDialog(str(R.string.email_error_451));
    }

    @Test
    public void j7_resetMailCodeArrivesAndResetIsRefused() throws Exception {
        LoginTVV5Activity login = launch();
        login.btn_onclick_emailLoginToretrieve(null);
        type(login, R.id.et_mail_retrieve_name, "nobody");
        login.btn_onclick_mailRetrieveVercode(null);
        assertEquals(str(R.string.email_toast_erroremail), toast());

        type(login, R.id.et_mail_retrieve_name, "user@example.org");
        // An address that refuses connections makes the request fail with the exception dialog.
        SeparateS1Product.getLoginSuccessInfo().setUrl_account(new String[]{refusingAddress()});
        login.btn_onclick_mailRetrieveVercode(null);
        waitForDialog(str(R.string.error_activate_exception));
        // Restoring base lets the next attempt reach the server and send the reset mail.
        SeparateS1Product.getLoginSuccessInfo().setUrl_account(new String[]{base});
        int before = mailLog().length();
        login.btn_onclick_mailRetrieveVercode(null);
        waitForMail(before, "\"action\":\"reset\"");
        waitForDialog(str(R.string.email_sendcode_success));

        Dialog shown = ShadowDialog.getLatestDialog();
        type(login, R.id.et_mail_retrieve_pwd, "newsecret");
        login.btn_onclick_mailRetrieveSure(null);
        assertEquals(str(R.string.email_toast_errorvercode), toast());
        assertSame(shown, ShadowDialog.getLatestDialog());

        type(login, R.id.et_mail_retrieve_vercode, "1234");
        login.btn_onclick_mailRetrieveSure(null);
        waitForDialog(str(R.string.emailreset_error_451));
    }

    @Test
    public void j8_contactMailWithItsTextReachesTheServer() {
        launch().btn_onclick_contactus(null);
        // Builds the contact screen from the intent the login screen started.
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, nextStarted(ContactUsActivity.class)).setup().get();
        TextView ok = contact.findViewById(R.id.contactus_ok);
        TextView result = contact.findViewById(R.id.contactus_tips_result);
        type(contact, R.id.contactus_content, "No channels since Monday");
        // With only the message typed and no email, OK stays disabled.
        assertFalse(ok.isEnabled());
        type(contact, R.id.contactus_email, "user@");
        ok.performClick();
        assertEquals(str(R.string.email_toast_erroremail), toast());

        type(contact, R.id.contactus_email, "user@example.org");
        int before = mailLog().length();
        ok.performClick();
        waitFor("result line", () -> result.getText().length() > 0);
        assertEquals(str(R.string.email_success), result.getText().toString());
        String mail = mailLog().substring(before);
        // The mail log records both the request path and the body, so the typed message can be
        // found there.
        assertTrue(mail, mail.contains("/api/v1/common/sendmail") && mail.contains("No channels since Monday"));
    }

    @Test
    public void j9_renewalCodeIsRefused() {
        launch().btn_onclick_emailTorenew(null);
        AccountRenewS1Activity renew = Robolectric.buildActivity(AccountRenewS1Activity.class, nextStarted(AccountRenewS1Activity.class)).setup().get();
        TextView result = renew.findViewById(R.id.renew_result);
        // With an empty code the screen only shows a toast and sends no request.
        renew.findViewById(R.id.renew_ok).performClick();
        assertEquals(str(R.string.renew_toast_nocode), toast());

        type(renew, R.id.renew_code, "RENEW-2024");
        renew.findViewById(R.id.renew_ok).performClick();
        waitFor("renew answer", () -> result.getText().length() > 0);
        // The result line begins with the activation refusal text.
        assertTrue(result.getText().toString().startsWith(str(R.string.codeactivate_error_443)));
    }
}
