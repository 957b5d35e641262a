/*
 * Tests the launcher screen's second tab against canned replies for the category list, the
 * featured page and the game-hits query. The helpers reach into MainActivity.currentFragment: they
 * search its view for the ViewPager2 of pages, and find each page's fragment by the tag "f" plus
 * item id that ViewPager2's FragmentStateAdapter gives, where the item id is the category id and
 * the featured page answers to -1. Pulls are made with HomeFeedTest.drag, a negative distance
 * pulling up past a list's end and a positive one pulling down. Loads are asynchronous, so every
 * check is preceded by polling the main looper with a timeout.
 */
package com.bd.ad.v.game.center.classify;

import android.app.Activity;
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
import com.bd.ad.v.game.center.home.HomeFeedTest;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The classify tab of the launcher screen: a category the server sends, its games, and a tap on one of them.
@RunWith(RobolectricTestRunner.class)
public class ClassifyTabTest {
    @Test
    public void aCategoryShowsItsGamesAndATapOpensTheGamesPage() {
        // One category, so the pager holds the featured page plus this one, which is why the wait
        // looks for two items.
        LocalServer.reply("/vapp/category/v1/infos", "{\"code\":0,\"data\":{\"list\":[{\"id\":3,\"name\":\"Puzzle\"}]}}");
        // has_more false makes this reply the whole list.
        LocalServer.reply("/vapp/game-library/v1/hits", "{\"code\":0,\"data\":{\"has_more\":false,\"total_count\":2,"
                + "\"list\":[{\"id\":21,\"name\":\"Cube\"},{\"id\":22,\"name\":\"Maze\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 is the classify tab; its fragment becomes main.currentFragment, which every
        // helper reads.
        main.selectTab(1);
        // pages(main) is searched again on each poll, as the pager exists only once the tab's view
        // is made.
        LocalServer.runMainUntil(() -> pages(main) != null && pages(main).getAdapter().getItemCount() == 2, 15000);
        ViewPager2 pages = pages(main);
        // the featured page comes first; the server's category is the next page, which loads its games
        pages.setCurrentItem(1, false);
        // take waits for and removes the recorded request, so a later take on the same path sees
        // only a later call; category carries the id, 3.
        assertEquals("3", LocalServer.take("/vapp/game-library/v1/hits", 15000).getRequestUrl().queryParameter("category"));
        LocalServer.runMainUntil(() -> gameList(main) != null && gameList(main).getChildCount() == 2, 15000);
        RecyclerView games = gameList(main);
        assertEquals(2, games.getChildCount());
        assertEquals("Cube", text(games.getChildAt(0), R.id.tv_name));
        // Each game row shows its category's name from the category list in tv_title.
        assertEquals("Puzzle", text(games.getChildAt(0), R.id.tv_title));
        assertEquals("Maze", text(games.getChildAt(1), R.id.tv_name));
        // a tap on a game opens its page (the feed detail page, while the settings name no other style)
        games.getChildAt(1).performClick();
        Intent toGame = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity2.class.getName(), toGame.getComponent().getClassName());
        // A missing extra would give the default 0 and fail.
        assertEquals(22L, toGame.getLongExtra("game_id", 0));
    }

    @Test
    public void theFeaturedPageListsItsTagsAndGamesAndATapOpensTheGamesPage() {
        // An empty category list leaves only the featured page, id -1.
        LocalServer.reply("/vapp/category/v1/infos", "{\"code\":0,\"data\":{\"list\":[]}}");
        LocalServer.reply("/vapp/game-selected/v1/category-page", "{\"code\":0,\"data\":{"
                + "\"tag_widgets\":[{\"tag\":{\"id\":5,\"name\":\"RPG\"}},{\"tag\":{\"id\":6,\"name\":\"Card\"}}],"
                + "\"list\":[{\"title\":\"Hot\",\"list\":[{\"id\":31,\"name\":\"Alpha\"},{\"id\":32,\"name\":\"Beta\"},"
                + "{\"id\":33,\"name\":\"Gamma\"}]}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(1);
        // One tag row plus one card, since the server sent one group.
        LocalServer.runMainUntil(() -> featured(main) != null && featured(main).getChildCount() == 2, 15000);
        RecyclerView rows = featured(main);
        // a row of the server's tags, then the card of games
        RecyclerView tags = rows.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(2, tags.getChildCount());
        assertEquals("RPG", text(tags.getChildAt(0), R.id.tv_name));
        assertEquals("Card", text(tags.getChildAt(1), R.id.tv_name));
        assertEquals("Hot", text(rows.getChildAt(1), R.id.tv_title));
        RecyclerView games = rows.getChildAt(1).findViewById(R.id.recycler_view);
        assertEquals(3, games.getChildCount());
        assertEquals("Alpha", text(games.getChildAt(0), R.id.tv_name));
        assertEquals("Gamma", text(games.getChildAt(2), R.id.tv_name));
        // three games a line
        assertEquals(games.getChildAt(0).getTop(), games.getChildAt(2).getTop());
        games.getChildAt(1).performClick();
        Intent toGame = shadowOf(main).getNextStartedActivity();
        assertEquals(GameDetailActivity2.class.getName(), toGame.getComponent().getClassName());
        assertEquals(32L, toGame.getLongExtra("game_id", 0));
    }

    @Test
    public void aPullPastTheEndOfACategoryOpensTheNextCategoryAndAPullDownTheOneBefore() {
        // Two categories give three pages with the featured one; the same hits reply serves both.
        LocalServer.reply("/vapp/category/v1/infos", "{\"code\":0,\"data\":{\"list\":[{\"id\":3,\"name\":\"Puzzle\"},"
                + "{\"id\":4,\"name\":\"Race\"}]}}");
        LocalServer.reply("/vapp/game-library/v1/hits", "{\"code\":0,\"data\":{\"has_more\":false,\"total_count\":2,"
                + "\"list\":[{\"id\":21,\"name\":\"Cube\"},{\"id\":22,\"name\":\"Maze\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(1);
        LocalServer.runMainUntil(() -> pages(main) != null && pages(main).getAdapter().getItemCount() == 3, 15000);
        ViewPager2 pages = pages(main);
        pages.setCurrentItem(1, false);
        assertEquals("3", LocalServer.take("/vapp/game-library/v1/hits", 15000).getRequestUrl().queryParameter("category"));
        // With has_more false, once the list is loaded the footer turns to the next-category
        // prompt.
        LocalServer.runMainUntil(() -> footerText(main, 3).equals("上拉进入下一页"), 15000);
        assertEquals("上拉进入下一页", footerText(main, 3));
        // Pulling up past the end moves the pager to item 2, the page of category 4.
        HomeFeedTest.drag(page(main, 3).findViewById(R.id.smart_refresh_layout), -300);
        LocalServer.runMainUntil(() -> page(main, 4) != null, 15000);
        assertEquals(2, pages.getCurrentItem());
        assertEquals("4", LocalServer.take("/vapp/game-library/v1/hits", 15000).getRequestUrl().queryParameter("category"));
        LocalServer.runMainUntil(() -> ((RecyclerView) page(main, 4).findViewById(R.id.recycler_view)).getChildCount() == 2, 15000);
        // Pulling down at the top of category 4's list goes back to item 1.
        HomeFeedTest.drag(page(main, 4).findViewById(R.id.smart_refresh_layout), 300);
        LocalServer.runMainUntil(() -> pages.getCurrentItem() == 1, 15000);
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void anEmptyNextPageOfACategoryEndsItsListAndOffersTheNextCategory() {
        LocalServer.reply("/vapp/category/v1/infos", "{\"code\":0,\"data\":{\"list\":[{\"id\":3,\"name\":\"Puzzle\"},"
                + "{\"id\":4,\"name\":\"Race\"}]}}");
        // has_more true, so a pull up asks for another page instead of moving on.
        LocalServer.reply("/vapp/game-library/v1/hits", "{\"code\":0,\"data\":{\"has_more\":true,\"total_count\":2,"
                + "\"list\":[{\"id\":21,\"name\":\"Cube\"},{\"id\":22,\"name\":\"Maze\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(1);
        LocalServer.runMainUntil(() -> pages(main) != null && pages(main).getAdapter().getItemCount() == 3, 15000);
        pages(main).setCurrentItem(1, false);
        assertEquals("1", LocalServer.take("/vapp/game-library/v1/hits", 15000).getRequestUrl().queryParameter("page"));
        LocalServer.runMainUntil(() -> page(main, 3) != null
                && ((RecyclerView) page(main, 3).findViewById(R.id.recycler_view)).getChildCount() == 2, 15000);
        // the server said there is more, but its next page is empty: the list ends and offers the next category
        LocalServer.reply("/vapp/game-library/v1/hits", "{\"code\":0,\"data\":{\"has_more\":true,\"total_count\":2,\"list\":[]}}");
        // The pull up now loads more, so page 2 is asked for.
        HomeFeedTest.drag(page(main, 3).findViewById(R.id.smart_refresh_layout), -300);
        assertEquals("2", LocalServer.take("/vapp/game-library/v1/hits", 15000).getRequestUrl().queryParameter("page"));
        // The empty page ends the list with the same prompt as has_more false does.
        LocalServer.runMainUntil(() -> footerText(main, 3).equals("上拉进入下一页"), 15000);
        assertEquals("上拉进入下一页", footerText(main, 3));
    }

    @Test
    public void aFeaturedTagOpensItsGamesWhichStayThroughARotation() {
        LocalServer.reply("/vapp/category/v1/infos", "{\"code\":0,\"data\":{\"list\":[]}}");
        LocalServer.reply("/vapp/game-selected/v1/category-page", "{\"code\":0,\"data\":{"
                + "\"tag_widgets\":[{\"tag\":{\"id\":5,\"name\":\"RPG\"}}],"
                + "\"list\":[{\"title\":\"Hot\",\"list\":[{\"id\":31,\"name\":\"Alpha\"}]}]}}");
        // This hits reply serves the tag page's games.
        LocalServer.reply("/vapp/game-library/v1/hits", "{\"code\":0,\"data\":{\"has_more\":false,\"total_count\":2,"
                + "\"list\":[{\"id\":21,\"name\":\"Cube\"},{\"id\":22,\"name\":\"Maze\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(1);
        LocalServer.runMainUntil(() -> featured(main) != null && featured(main).getChildCount() == 2, 15000);
        RecyclerView tags = featured(main).getChildAt(0).findViewById(R.id.recycler_view);
        tags.getChildAt(0).performClick();
        Intent toTag = shadowOf(main).getNextStartedActivity();
        assertEquals(GameTagDetailActivity.class.getName(), toTag.getComponent().getClassName());
        ActivityController<GameTagDetailActivity> tagPage = Robolectric.buildActivity(GameTagDetailActivity.class, toTag).setup();
        // The tapped tag's id, 5, goes in the tags query.
        assertEquals("5", LocalServer.take("/vapp/game-library/v1/hits", 15000).getRequestUrl().queryParameter("tags"));
        LocalServer.runMainUntil(() -> tagGames(tagPage.get()) != null && tagGames(tagPage.get()).getChildCount() == 2, 15000);
        // a rotation makes the screen again, and it shows the tag's games again
        tagPage.recreate();
        LocalServer.runMainUntil(() -> tagGames(tagPage.get()) != null && tagGames(tagPage.get()).getChildCount() == 2, 15000);
        assertEquals("Cube", text(tagGames(tagPage.get()).getChildAt(0), R.id.tv_name));
        assertEquals("Maze", text(tagGames(tagPage.get()).getChildAt(1), R.id.tv_name));
    }

    // The game list of a tag's page.
    private static RecyclerView tagGames(Activity tagPage) {
        // Takes the first view with id recycler_view on the tag page.
        return tagPage.findViewById(R.id.recycler_view);
    }

    private static String footerText(MainActivity main, long category) {
        View page = page(main, category);
        // Returns empty text before the page exists, so polling compares against "" instead of
        // throwing.
        return page == null ? "" : text(page, R.id.header_loading_tv);
    }

    // The view of the category's page, once it is made.
    private static View page(MainActivity main, long category) {
        // getChildFragmentManager throws IllegalStateException on a fragment not yet attached.
        if (!main.currentFragment.isAdded()) {
            return null;
        }
        for (Fragment tab : main.currentFragment.getChildFragmentManager().getFragments()) {
            // The pager's tag, as "f3" for category 3 or "f-1" for the featured page.
            Fragment page = tab.getChildFragmentManager().findFragmentByTag("f" + category);
            // A fragment can be found before its view is made; waiting for the view keeps callers
            // off an unmade page.
            if (page != null && page.getView() != null) {
                return page.getView();
            }
        }
        return null;
    }

    // The rows of the featured page.
    private static RecyclerView featured(MainActivity main) {
        View page = page(main, -1);
        return page == null ? null : page.findViewById(R.id.recycler_view);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // The game list of the category's page.
    private static RecyclerView gameList(MainActivity main) {
        // Unlike page, takes the first GameListFragment with a view whatever its category; its
        // test serves one category.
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
        // The tab's view is null until its fragment makes it, and then is searched.
        View tab = main.currentFragment.getView();
        return tab == null ? null : find((ViewGroup) tab);
    }

    /**
     * Depth-first: a ViewPager2 nested under an earlier child is found before a later sibling.
     */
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
