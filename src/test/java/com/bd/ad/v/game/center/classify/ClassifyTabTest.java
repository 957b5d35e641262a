package com.bd.ad.v.game.center.classify;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail2.GameDetailActivity2;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The classify tab of the launcher screen: a category the server sends, its games, and a tap on one of them.
@RunWith(RobolectricTestRunner.class)
public class ClassifyTabTest {
    @Test
    public void aCategoryShowsItsGamesAndATapOpensTheGamesPage() {
        LocalServer.reply("/vapp/category/v1/infos", "{\"code\":0,\"data\":{\"list\":[{\"id\":3,\"name\":\"Puzzle\"}]}}");
        LocalServer.reply("/vapp/game-library/v1/hits", "{\"code\":0,\"data\":{\"has_more\":false,\"total_count\":2,"
                + "\"list\":[{\"id\":21,\"name\":\"Cube\"},{\"id\":22,\"name\":\"Maze\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(1);
        LocalServer.runMainUntil(() -> pages(main) != null && pages(main).getAdapter().getItemCount() == 2, 15000);
        ViewPager2 pages = pages(main);
        // the featured page comes first; the server's category is the next page, which loads its games
        pages.setCurrentItem(1, false);
        assertEquals("3", LocalServer.take("/vapp/game-library/v1/hits", 15000).getRequestUrl().queryParameter("category"));
        LocalServer.runMainUntil(() -> gameList(main) != null && gameList(main).getChildCount() == 2, 15000);
        RecyclerView games = gameList(main);
        assertEquals(2, games.getChildCount());
        assertEquals("Cube", text(games.getChildAt(0), R.id.tv_name));
        assertEquals("Puzzle", text(games.getChildAt(0), R.id.tv_title));
        assertEquals("Maze", text(games.getChildAt(1), R.id.tv_name));
        // a tap on a game opens its page (the feed detail page, while the settings name no other style)
        games.getChildAt(1).performClick();
        Intent toGame = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity2.class.getName(), toGame.getComponent().getClassName());
        assertEquals(22L, toGame.getLongExtra("game_id", 0));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // The game list of the category's page.
    private static RecyclerView gameList(MainActivity main) {
        if (!main.currentFragment.isAdded()) {
            return null;
        }
        for (Fragment tab : main.currentFragment.getChildFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof GameListFragment && page.getView() != null) {
                    return page.getView().findViewById(R.id.recycler_view);
                }
            }
        }
        return null;
    }

    // The tab's category pages.
    private static ViewPager2 pages(MainActivity main) {
        View tab = main.currentFragment.getView();
        return tab == null ? null : find((ViewGroup) tab);
    }

    private static ViewPager2 find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            ViewPager2 found = child instanceof ViewPager2 ? (ViewPager2) child
                    : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
