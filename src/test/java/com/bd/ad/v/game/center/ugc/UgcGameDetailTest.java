/*
 * Registers a reply for post 61, opens UgcGameDetailActivity with that id from an intent built by
 * UgcGameDetailLauncher, and waits until the game name shows before checking the author, the post
 * content and the developer line against the reply's fields.
 */
package com.bd.ad.v.game.center.ugc;

import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bd.ad.v.game.center.ugc.detail.UgcGameDetailActivity;
import com.bd.ad.v.game.center.ugc.detail.UgcGameDetailLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

// A player-made game's page: the post's video, its author and the game it offers, as the server sends them.
@RunWith(RobolectricTestRunner.class)
public class UgcGameDetailTest {
    @Test
    public void theUgcGamePageShowsItsAuthorAndGame() {
        // The id in the path, 61, matches the id given to createIntent below; developer_name and
        // the author's nickname are both Maker, so two checks below read the same value from
        // different fields.
        LocalServer.reply("/vapp/video-tab/61", "{\"code\":0,\"data\":{\"id\":61,"
                + "\"video\":{\"video_id\":\"v61\",\"width\":720,\"height\":1280},"
                + "\"author\":{\"nickname\":\"Maker\"},\"content\":{\"content\":\"My first game\"},"
                + "\"games\":[{\"id\":62,\"name\":\"Home Made\",\"intro\":\"A small maze\",\"developer_name\":\"Maker\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UgcGameDetailActivity page = Robolectric.buildActivity(UgcGameDetailActivity.class,
                UgcGameDetailLauncher.createIntent(main, 61, null)).setup().get();
        TextView game = page.findViewById(R.id.tv_game_name);
        // The game name is polled because it only appears once the reply is applied; after it
        // matches, the other fields from the same reply are checked at once.
        LocalServer.runMainUntil(() -> "Home Made".contentEquals(game.getText()), 15000);
        assertEquals("Home Made", game.getText().toString());
        assertEquals("Maker", ((TextView) page.findViewById(R.id.tv_ugc_title)).getText().toString());
        assertEquals("My first game", ((TextView) page.findViewById(R.id.tv_ugc_content)).getText().toString());
        // The developer text is a fixed label followed by developer_name, so the whole string is
        // compared.
        assertEquals("开发者：Maker", ((TextView) page.findViewById(R.id.tv_game_developer)).getText().toString());
    }
}
