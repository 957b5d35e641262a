/*
 * Tests the search history across SearchActivity instances. Each word submitted with the
 * keyboard's search action is saved. The history panel lists the saved words newest first, a clear
 * empties both the panel and the stored table, and the table keeps at most ten keywords. The
 * helpers start the page, submit a word, open the same "search.db" Room database, and read the
 * keywords the panel shows in order.
 */
package com.bd.ad.v.game.center.search;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.room.Room;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.search.model.SearchHistory;
import com.bd.ad.v.game.center.search.model.SearchHistoryDao;
import com.bd.ad.v.game.center.search.model.SearchHistoryDatabase;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void theHistoryShowsEachSearchNewestFirstOnTheNextVisitTooAndClears() {
        SearchActivity search = start();
        search("puzzle", search);
        // The panel updates asynchronously after each search, so its order is read only once the
        // wait succeeds.
        LocalServer.runMainUntil(() -> shown(search).equals("[puzzle]"), 15000);
        search("maze", search);
        LocalServer.runMainUntil(() -> shown(search).equals("[maze, puzzle]"), 15000);
        assertEquals("[maze, puzzle]", shown(search));
        // A second activity has to load the list again from storage, which shows the history
        // outlives the first page.
        SearchActivity again = start();
        LocalServer.runMainUntil(() -> shown(again).equals("[maze, puzzle]"), 15000);
        assertEquals("[maze, puzzle]", shown(again));
        again.findViewById(R.id.iv_clear_history).performClick();
        // Waits on the panel's visibility, because the clear takes effect asynchronously.
        LocalServer.runMainUntil(() -> again.findViewById(R.id.layout_history_search).getVisibility() == View.GONE, 15000);
        assertEquals(View.GONE, again.findViewById(R.id.tv_history_search).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.layout_history_search).getVisibility());
        // The stored table is empty too, not just the view.
        assertEquals("[]", history().getAll().toString());
    }

    private static SearchActivity start() {
        return Robolectric.buildActivity(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("extra_from", GameShowScene.HOME_PAGE)).setup().get();
    }

    private static void search(String word, SearchActivity search) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(word);
        // IME_ACTION_SEARCH triggers the box's editor action handler, as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static SearchHistoryDao history() {
        // Opens a new Room handle on the same file on each call. Main-thread queries are allowed
        // so the test can read the table directly.
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(),
                SearchHistoryDatabase.class, "search.db").allowMainThreadQueries().build().searchHistoryDao();
    }

    // The keywords the history list shows, in order.
    private static String shown(SearchActivity search) {
        ViewGroup list = search.findViewById(R.id.layout_history_search);
        List<String> words = new ArrayList<>();
        // The loop stops at once when the panel is not visible, so a hidden panel reads as "[]".
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            TextView word = list.getChildAt(i).findViewById(R.id.tv_keyword);
            // Hidden rows and rows without a tv_keyword view are left out.
            if (word != null && list.getChildAt(i).getVisibility() == View.VISIBLE) {
                words.add(word.getText().toString());
            }
        }
        // List.toString gives the "[maze, puzzle]" form that the tests compare against.
        return words.toString();
    }

    @Test
    public void aNewKeywordBeyondTenDropsTheOldestKeywords() {
        SearchHistoryDao history = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
                SearchHistoryDatabase.class, "search.db").allowMainThreadQueries().build().searchHistoryDao();
        for (int i = 1; i <= 10; i++) {
            // Timestamps of 1000 to 10000 make word1 the oldest and word10 the newest.
            history.insertItem(new SearchHistory("word" + i, i * 1000L));
        }
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("extra_from", GameShowScene.HOME_PAGE)).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("new word");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The insert happens asynchronously, so the test waits until the new keyword can be read
        // back.
        LocalServer.runMainUntil(() -> history.getItem("new word") != null, 15000);
        List<SearchHistory> kept = history.getAll();
        // the nine newest stay beside the new keyword
        assertEquals(10, kept.size());
        assertEquals("new word", kept.get(0).getKeyword());
        // Example: ten stored words plus one new word makes eleven. The oldest, word1 at time
        // 1000, is dropped, leaving ten.
        assertNull(history.getItem("word1"));
        // getAll returns the newest first, so index 0 is the new word and index 9 is word2, the
        // oldest one kept.
        assertEquals("word2", kept.get(9).getKeyword());
    }
}
