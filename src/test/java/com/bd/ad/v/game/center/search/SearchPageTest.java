/*
 * Tests the search page before a search is run. Hot tags load into one list, and typed text
 * fetches suggestions into another. Tapping a row starts the results page or a game page with set
 * extras. Each test stubs an endpoint, builds SearchActivity and waits for the rows. It then
 * checks the intent that Robolectric recorded for the tap.
 */
package com.bd.ad.v.game.center.search;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.gamedetail2.GameDetailActivity2;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The search page before a search: today's hot words and the suggestions for what is typed.
@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {

    @Test
    public void aTapOnAHotWordOpensItsResults() {
        LocalServer.reply("/vapp/search/hot", "{\"code\":0,\"data\":{\"hot_tag_list\":[{\"tag\":\"RPG\"},{\"tag\":\"Puzzle\"},{\"tag\":\"Racing\"}]}}");
        SearchActivity search = start();
        RecyclerView hot = search.findViewById(R.id.rv_today_hot_label);
        // Waits for exactly three rows, one for each tag in the stub.
        LocalServer.runMainUntil(() -> hot.getChildCount() == 3, 15000);
        assertEquals(3, hot.getChildCount());
        assertEquals("Racing", ((TextView) hot.getChildAt(2).findViewById(R.id.tv_tag)).getText().toString());
        // Index 1 is the second tag, "Puzzle", which the results extras must then carry.
        hot.getChildAt(1).performClick();
        Intent toResults = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), toResults.getComponent().getClassName());
        assertEquals("Puzzle", toResults.getStringExtra("extra_query"));
        // A hot-word tap is marked "query_tag", against "sug" for a suggestion tap in the next
        // test.
        assertEquals("query_tag", toResults.getStringExtra("extra_click_type"));
    }

    @Test
    public void aSuggestedWordOpensItsResultsAndABestMatchItsGamesPage() {
        LocalServer.reply("/vapp/search/sug", "{\"code\":0,\"data\":{\"best_matches\":[{\"id\":41,\"name\":\"Cube\",\"package_name\":\"com.example.cube\"}],"
                + "\"suggest_list\":[{\"word\":\"cube run\",\"word_highlight\":\"<em>cube</em> run\"}]}}");
        SearchActivity search = start();
        ((EditText) search.findViewById(R.id.et_search)).setText("cube");
        RecyclerView rows = search.findViewById(R.id.rv_search_recommend);
        // Two rows: the best match comes first, then the suggestion.
        LocalServer.runMainUntil(() -> rows.getChildCount() == 2, 15000);
        // The body is "word=cube"; removing "word=" leaves exactly the typed text.
        assertEquals("cube", LocalServer.take("/vapp/search/sug", 1000).getBody().readUtf8().replace("word=", ""));
        assertEquals(2, rows.getChildCount());
        // The row shows the plain word, not the highlighted markup.
        assertEquals("cube run", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_recommend)).getText().toString());
        // Row 0 is the best match, so the tap opens a game page with game id 41.
        rows.getChildAt(0).performClick();
        Intent toGame = shadowOf(search).getNextStartedActivity();
        assertEquals(GameDetailActivity2.class.getName(), toGame.getComponent().getClassName());
        assertEquals(41L, toGame.getLongExtra("game_id", 0));
        rows.getChildAt(1).performClick();
        Intent toResults = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), toResults.getComponent().getClassName());
        assertEquals("cube run", toResults.getStringExtra("extra_query"));
        assertEquals("sug", toResults.getStringExtra("extra_click_type"));
    }

    @Test
    public void suggestionsStillComeAfterARequestForThemFailed() {
        // The first suggestion request gets a 500 status.
        LocalServer.reply("/vapp/search/sug", new MockResponse().setResponseCode(500));
        SearchActivity search = start();
        EditText input = search.findViewById(R.id.et_search);
        input.setText("cu");
        assertEquals("cu", LocalServer.take("/vapp/search/sug", 15000).getBody().readUtf8().replace("word=", ""));
        // the failed answer reaches the page before the next word is typed
        LocalServer.runMainUntil(() -> false, 1000);
        LocalServer.reply("/vapp/search/sug", "{\"code\":0,\"data\":{\"best_matches\":[],"
                + "\"suggest_list\":[{\"word\":\"cube run\",\"word_highlight\":\"<em>cube</em> run\"}]}}");
        input.setText("cube");
        RecyclerView rows = search.findViewById(R.id.rv_search_recommend);
        // One row is expected, since best_matches is empty. The row shows that suggestions still
        // load after the failed request.
        LocalServer.runMainUntil(() -> rows.getChildCount() == 1, 15000);
        assertEquals(1, rows.getChildCount());
        assertEquals("cube run", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_recommend)).getText().toString());
    }

    private static SearchActivity start() {
        return Robolectric.buildActivity(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("extra_from", GameShowScene.HOME_PAGE)).setup().get();
    }
}
