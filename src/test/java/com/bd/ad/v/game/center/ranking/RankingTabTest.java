package com.bd.ad.v.game.center.ranking;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail2.GameDetailActivity2;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bd.ad.v.game.center.testing.LocalServerPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The ranking tab of the launcher screen: the hot ranking the server sends, and a tap on one of its games that opens
// the game's page.
@RunWith(RobolectricTestRunner.class)
public class RankingTabTest {
    @Test
    public void theRankingTabShowsTheServersGamesAndATapOpensTheGamesPage() {
        LocalServer.reply("/vapp/ranking/v2", "{\"code\":0,\"data\":{\"has_more\":false,\"games\":["
                + "{\"id\":11,\"name\":\"One\"},{\"id\":12,\"name\":\"Two\"},"
                + "{\"id\":13,\"name\":\"Three\"},{\"id\":14,\"name\":\"Four\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(2);
        LocalServer.runMainUntil(() -> hotList(main) != null && hotList(main).getChildCount() > 1, 15000);
        // the first three games share the head row, the fourth has a row of its own
        RecyclerView games = hotList(main);
        assertEquals(2, games.getAdapter().getItemCount());
        ViewGroup head = (ViewGroup) games.getChildAt(0);
        assertEquals(3, head.getChildCount());
        assertEquals("One", name(head.getChildAt(0)));
        assertEquals("Two", name(head.getChildAt(1)));
        assertEquals("Four", name(games.getChildAt(1)));
        // a tap on a game opens its page (the feed detail page, while the settings name no other style)
        head.getChildAt(1).performClick();
        Intent toGame = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity2.class.getName(), toGame.getComponent().getClassName());
        assertEquals(12L, toGame.getLongExtra("game_id", 0));
        // the page shows the game the server sends, its download button with the package's size
        LocalServer.reply("/vapp/game/12", "{\"code\":0,\"data\":{\"id\":12,\"name\":\"Two\",\"boot_mode\":\"NATIVE\","
                + "\"package_name\":\"com.example.two\",\"apk\":{\"size\":5242880,\"name\":\"two.apk\"}}}");
        LocalServerPlugin.offerDisplayMode();
        GameDetailActivity2 detail = Robolectric.buildActivity(GameDetailActivity2.class, toGame).setup().get();
        RecyclerView cards = detail.getBinding().gameCardRv;
        LocalServer.runMainUntil(() -> cards.findViewById(R.id.tv_game_name) != null, 15000);
        assertEquals("Two", ((TextView) cards.findViewById(R.id.tv_game_name)).getText().toString());
        assertEquals("立即下载 (5.0MB)", ((TextView) cards.findViewById(R.id.download_button)).getText().toString());
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    // The list of the hot ranking, the tab's first page.
    private static RecyclerView hotList(MainActivity main) {
        if (!main.currentFragment.isAdded()) {
            return null;
        }
        for (Fragment page : main.currentFragment.getChildFragmentManager().getFragments()) {
            if (page instanceof RankingHotFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }
}
