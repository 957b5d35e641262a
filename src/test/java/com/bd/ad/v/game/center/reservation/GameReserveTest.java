package com.bd.ad.v.game.center.reservation;

import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

// A game the server marks as reservable is reserved from its game page.
@RunWith(RobolectricTestRunner.class)
public class GameReserveTest {
    @Test
    public void aReservableGamesPageReservesItOnTheServerAndShowsItReserved() {
        LocalServer.reply("/vapp/game/9", "{\"code\":0,\"data\":{\"id\":9,\"name\":\"Nine\",\"boot_mode\":\"NATIVE\","
                + "\"package_name\":\"com.example.nine\",\"apk\":{\"size\":2048,\"name\":\"nine.apk\"},"
                + "\"is_reserve_game\":true,\"mine\":{}}}");
        LocalServer.reply("/vapp/reserve/game/9", "{\"code\":0,\"data\":{}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
    }
}
