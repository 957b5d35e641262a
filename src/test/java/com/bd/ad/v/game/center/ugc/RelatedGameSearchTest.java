/*
 * Launches MainActivity, then RelatedGameActivity directly, types "puzzle" into the search field
 * and fires the search editor action. It then checks the search request's body, waits for the
 * result list to show the single game from the registered reply, clicks that row, and reads the
 * page's result intent back through RelatedGameActivity.getGameInfo.
 */
package com.bd.ad.v.game.center.ugc;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bd.ad.v.game.center.ugc.related.RelatedGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The related-game page of a post: a search lists the server's games, and the one tapped is handed back.
@RunWith(RobolectricTestRunner.class)
public class RelatedGameSearchTest {
    @Test
    public void aSearchListsTheServersGamesAndTheTappedOneIsHandedBack() {
        LocalServer.reply("/vapp/search/search", "{\"code\":0,\"data\":{\"has_more\":false,\"game_list\":["
                + "{\"id\":41,\"name\":\"Puzzle Land\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RelatedGameActivity page = Robolectric.buildActivity(RelatedGameActivity.class,
                new Intent(main, RelatedGameActivity.class)).setup().get();
        EditText search = page.findViewById(R.id.et_search);
        search.setText("puzzle");
        // onEditorAction calls the field's editor-action listener with IME_ACTION_SEARCH, as the
        // keyboard's search key does, so no key event is needed.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecordedRequest request = LocalServer.take("/vapp/search/search", 15000);
        // The search word travels in the request body, not the url, so the body is read as UTF-8
        // and searched for word=puzzle.
        assertTrue(request.getBody().readUtf8().contains("word=puzzle"));
        View results = page.findViewById(R.id.fl_search_fragment_container);
        // Results reach the fragment container only after the reply is handled, so the game name
        // view is polled for up to 15 seconds.
        LocalServer.runMainUntil(() -> results.findViewById(R.id.tv_game_name) != null, 15000);
        TextView game = results.findViewById(R.id.tv_game_name);
        assertEquals("Puzzle Land", game.getText().toString());
        ((View) game.getParent()).performClick();
        // The click goes to the name's parent row, and the result intent the page sets is expected
        // to carry the tapped game.
        assertEquals("Puzzle Land", RelatedGameActivity.getGameInfo(shadowOf(page).getResultIntent()).getName());
    }
}
