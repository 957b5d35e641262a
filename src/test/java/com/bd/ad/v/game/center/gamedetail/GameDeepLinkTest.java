/*
 * Opens a game link through the router from a set-up MainActivity and checks that it starts
 * GameDetailActivity2. It then builds that page from the recorded intent and waits up to 15 s for
 * the /vapp/game/21 reply to show the game's name in its card list.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.gamedetail2.GameDetailActivity2;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bd.ad.v.game.center.testing.LocalServerPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// A game link (from a banner, a push or a web page) opens the game's page, the feed detail page by default.
@RunWith(RobolectricTestRunner.class)
public class GameDeepLinkTest {
    @Test
    public void aGameLinkOpensTheGamesPage() {
        LocalServer.reply("/vapp/game/21", "{\"code\":0,\"data\":{\"id\":21,\"name\":\"Linked\","
                + "\"package_name\":\"com.example.linked\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.open(main, "vgame://game/detail?game_id=21");
        // The started intent is read from the application's shadow rather than the main
        // activity's.
        Intent toGame = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailActivity2.class.getName(), toGame.getComponent().getClassName());
        LocalServerPlugin.offerDisplayMode();
        GameDetailActivity2 detail = Robolectric.buildActivity(GameDetailActivity2.class, toGame).setup().get();
        RecyclerView cards = detail.getBinding().gameCardRv;
        // Spins until the game's card has been bound, which happens only after the game reply has
        // loaded.
        LocalServer.runMainUntil(() -> cards.findViewById(R.id.tv_game_name) != null, 15000);
        assertEquals("Linked", ((TextView) cards.findViewById(R.id.tv_game_name)).getText().toString());
    }
}
