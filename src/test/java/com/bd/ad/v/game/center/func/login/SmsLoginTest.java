/*
 * Builds the login screen directly and types a phone number into its formatted field. It checks
 * the 3-4-4 grouping, that the enter button enables only at eleven digits, and that a click shows
 * the account service's error as a toast.
 */
package com.bd.ad.v.game.center.func.login;

import android.content.Intent;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.login.activity.MobileActivity;
import com.bd.ad.v.game.center.login.views.LGFormattedEditText;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// The login screen as the mine tab opens it: with no one-key login here it offers the SMS login.
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    @Test
    public void aPhoneNumberIsGroupedAsTypedAndOnlyAWholeOneAsksForTheCode() {
        MobileActivity login = Robolectric.buildActivity(MobileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MobileActivity.class)).setup().get();
        LocalServer.runMainUntil(() -> login.findViewById(R.id.tt_sms_login_phone_input) != null, 15000);
        LGFormattedEditText phone = login.findViewById(R.id.tt_sms_login_phone_input);
        TextView enter = login.findViewById(R.id.tt_sms_login_enter_btn);
        // Ten digits are grouped as "138 0013 800", and the button stays disabled while the number
        // is short.
        phone.setText("1380013800");
        assertEquals("138 0013 800", phone.getText().toString());
        assertFalse(enter.isEnabled());
        phone.append("0");
        assertEquals("138 0013 8000", phone.getText().toString());
        // getRealText strips the grouping spaces and returns the bare eleven digits.
        assertEquals("13800138000", phone.getRealText());
        assertTrue(enter.isEnabled());
        // no SMS gateway answers here, so the account service's refusal is shown
        enter.performClick();
        // Spins until any toast appears, at most 5 s, before its text is compared.
        LocalServer.runMainUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("account service unavailable(-2)", ShadowToast.getTextOfLatestToast());
    }
}
