package com.bd.ad.v.game.center.reservation;

import android.app.Dialog;
import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.privacy.PrivacyDialog;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

// A game the server marks as reservable is reserved from its game page, which then offers the release reminder.
// A sandbox of its own: no earlier test's start has left its privacy dialog showing.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bd.ad.v.game.center.reservation")
public class GameReserveTest {
    @Test
    public void aReservableGamesPageReservesItOnTheServerAndShowsItReservedWithTheReminderDialog() {
        LocalServer.reply("/vapp/game/9", "{\"code\":0,\"data\":{\"id\":9,\"name\":\"Nine\",\"boot_mode\":\"NATIVE\","
                + "\"package_name\":\"com.example.nine\",\"apk\":{\"size\":2048,\"name\":\"nine.apk\"},"
                + "\"is_reserve_game\":true,\"mine\":{}}}");
        LocalServer.reply("/vapp/reserve/game/9", "{\"code\":0,\"data\":{\"game\":{\"id\":9,\"name\":\"Nine\",\"icon\":{\"url\":\"\"}},"
                + "\"mobile_alter\":{\"sms_alert\":1}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a new user first agrees to the privacy dialog, which holds back every other dialog
        LocalServer.runMainUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog, 15000);
        ShadowDialog.getLatestDialog().findViewById(R.id.a).performClick();
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 9, "Nine", null, false)).setup().get();
        TextView button = detail.findViewById(R.id.download_button);
        LocalServer.runMainUntil(button::isEnabled, 15000);
        // the button offers the reservation
        assertEquals("预约", button.getText().toString());
        button.performClick();
        // the reservation goes to the server, and the button shows the game reserved
        RecordedRequest reserve = LocalServer.take("/vapp/reserve/game/9", 15000);
        assertEquals("PUT", reserve.getMethod());
        LocalServer.runMainUntil(() -> "已预约".equals(button.getText().toString()), 15000);
        assertEquals("已预约", button.getText().toString());
        // the reminder dialog tells how the game's release will be announced (here by SMS, as the server says)
        LocalServer.runMainUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_title) != null, 15000);
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertEquals("预约成功", text(reminder, R.id.dialog_tv_title));
        assertEquals("Nine", text(reminder, R.id.dialog_tv_game_name));
        assertEquals("游戏上线后，将通过短信通知你", text(reminder, R.id.dialog_tv_tips));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
