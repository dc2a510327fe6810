package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatro.efile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J8 contact us and J9 renewal with a code, both opened from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsAndRenewTest extends AccountTestSupport {

    private Intent openedFromLogin(boolean contact) {
        LoginTVV5Activity login = Robolectric.buildActivity(LoginTVV5Activity.class).setup().get();
        if (contact) login.btn_onclick_contactus(null);
        else login.btn_onclick_emailTorenew(null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void j8_contactMailWithItsTextReachesTheServer() throws Exception {
        Intent intent = openedFromLogin(true);
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();
        TextView ok = contact.findViewById(R.id.contactus_ok);
        TextView result = contact.findViewById(R.id.contactus_tips_result);
        ((EditText) contact.findViewById(R.id.contactus_content)).setText("No channels since Monday");
        assertFalse(ok.isEnabled());
        ((EditText) contact.findViewById(R.id.contactus_email)).setText("user@");
        ok.performClick();
        assertEquals(str(R.string.email_toast_erroremail), toast());

        ((EditText) contact.findViewById(R.id.contactus_email)).setText("user@example.org");
        int before = mailLog().length();
        ok.performClick();
        waitFor("result line", () -> result.getText().length() > 0);
        assertEquals(str(R.string.email_success), result.getText().toString());
        String mail = mailLog().substring(before);
        assertTrue(mail, mail.contains("/api/v1/common/sendmail") && mail.contains("No channels since Monday"));
    }

    @Test
    public void j9_renewalCodeIsRefused() throws Exception {
        Intent intent = openedFromLogin(false);
        assertEquals(AccountRenewS1Activity.class.getName(), intent.getComponent().getClassName());
        AccountRenewS1Activity renew = Robolectric.buildActivity(AccountRenewS1Activity.class, intent).setup().get();
        TextView result = renew.findViewById(R.id.renew_result);
        renew.findViewById(R.id.renew_ok).performClick();
        assertEquals(str(R.string.renew_toast_nocode), toast());

        ((EditText) renew.findViewById(R.id.renew_code)).setText("RENEW-2024");
        renew.findViewById(R.id.renew_ok).performClick();
        waitFor("renew answer", () -> result.getText().length() > 0);
        assertTrue(result.getText().toString().startsWith(str(R.string.codeactivate_error_443)));
    }
}
