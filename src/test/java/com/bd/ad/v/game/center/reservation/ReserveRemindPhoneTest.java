/*
 * Saves a reservation reminder phone number on its settings page and reads back the form the page
 * posts to the local server. The main activity is built first, to serve as the context for the
 * page's intent. The test switches the reminder on, enters a number and taps save. It then parses
 * the recorded URL-encoded body. It checks that the SMS flag is set and that the mobile field,
 * decrypted with the app's key and the posted iv, gives back the number typed.
 */
package com.bd.ad.v.game.center.reservation;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.constants.AppConstants;
import com.bd.ad.v.game.center.mine.setting.ReserveRemindPhoneActivity;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bd.ad.v.game.center.utils.CryptoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

// The reservation reminder's phone number (from the settings page): saved, it goes to the server encrypted with this
// build's key.
@RunWith(RobolectricTestRunner.class)
public class ReserveRemindPhoneTest {
    @Test
    public void aSavedReminderPhoneIsSentEncrypted() {
        // The save request needs a success reply registered before the page sends it.
        LocalServer.reply("/vapp/reserve/game/mobile-alert", "{\"code\":0}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the settings page hands over the reminder it has, none yet here
        Intent intent = new Intent(main, ReserveRemindPhoneActivity.class).putExtra("MobileAlert", (Parcelable) null);
        ReserveRemindPhoneActivity page = Robolectric.buildActivity(ReserveRemindPhoneActivity.class, intent).setup().get();
        ((CompoundButton) page.findViewById(R.id.switch_remind)).performClick();
        ((EditText) page.findViewById(R.id.et_input_phone)).setText("13800138000");
        // The title bar's right-hand text saves the form and sends the request.
        page.findViewById(R.id.tv_title_right).performClick();
        Map<String, String> form = form(LocalServer.take("/vapp/reserve/game/mobile-alert", 15000));
        // "1" follows from the reminder switch having been turned on above.
        assertEquals("1", form.get("sms_alter"));
        assertNotEquals("", form.get("mobile"));
        // The iv travels in the same form, and only the key is fixed in the app, so the plain
        // number must come back out of these three values.
        assertEquals("13800138000", CryptoUtils.decrypt(form.get("mobile"), AppConstants.PHONE_ENCRYPT_KEY, form.get("iv")));
    }

    /**
     * Parses an application/x-www-form-urlencoded body. Each pair splits at its first '=', and
     * only values are URL-decoded. A pair without '=' maps to an empty string, and a repeated key
     * keeps its last value. For example, "sms_alter=1&iv=a%3D" gives sms_alter=1 and iv=a=.
     */
    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> fields = new HashMap<>();
        // readUtf8 drains the body buffer, so a request can be parsed only once.
        for (String pair : request.getBody().readUtf8().split("&")) {
            // The limit of 2 keeps any '=' inside an encoded value, such as base64 padding, in the
            // value.
            String[] kv = pair.split("=", 2);
            fields.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }
}
