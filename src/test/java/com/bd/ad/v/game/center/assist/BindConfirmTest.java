/*
 * Tests the bind-confirm page, which takes its game and bind code from static setters on
 * CTBindConfirmActivity.BindConfirmNavigator rather than from its intent, so each test sets them
 * before building the page. The second test queues canned replies for the bind and game-list
 * calls, confirms the bind, and follows the intent the page starts by building CTHomeActivity from
 * it. The texts helper gathers every text in a view tree, so checks do not depend on where a name
 * is laid out.
 */
package com.bd.ad.v.game.center.assist;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.assist.act.CTBindConfirmActivity;
import com.bd.ad.v.game.center.assist.act.CTHomeActivity;
import com.bd.ad.v.game.center.assist.model.CTGameLogoBean;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.google.gson.Gson;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The bind-confirm page a scanned code opens: it shows the game the scan answered with.
@RunWith(RobolectricTestRunner.class)
public class BindConfirmTest {
    @Test
    public void theBindConfirmPageShowsTheScannedGamesName() {
        // Set before the page is built, since the page is built with no intent extras to carry the
        // game.
        CTBindConfirmActivity.BindConfirmNavigator.setGameLogoBean(
                new Gson().fromJson("{\"name\":\"Ten\",\"logo\":\"\"}", CTGameLogoBean.class));
        CTBindConfirmActivity page = Robolectric.buildActivity(CTBindConfirmActivity.class).setup().get();
        // Searches the whole decor view, so the name passes wherever the page puts it.
        assertTrue(texts(page.getWindow().getDecorView()).contains("Ten"));
    }

    @Test
    public void bindingTheScannedAccountOpensTheToolHomeWithItsGames() {
        // Replies are queued before any screen starts so both the bind and the list load find
        // them.
        LocalServer.reply("/vapp/cp_tool/account/bind", "{\"code\":0,\"data\":{\"name\":\"Ten\",\"logo\":\"\"}}");
        LocalServer.reply("/vapp/cp_tool/game/list", "{\"code\":0,\"data\":[{\"ct_game_summary_bean\":{\"id\":10,\"name\":\"Ten\"}}]}");
        Robolectric.buildActivity(MainActivity.class).setup();
        CTBindConfirmActivity.BindConfirmNavigator.setGameLogoBean(
                new Gson().fromJson("{\"name\":\"Ten\",\"logo\":\"\"}", CTGameLogoBean.class));
        // The scanned code the confirm click sends with the bind.
        CTBindConfirmActivity.BindConfirmNavigator.setBindData("code-1");
        CTBindConfirmActivity bind = Robolectric.buildActivity(CTBindConfirmActivity.class).setup().get();
        bind.findViewById(R.id.choose_account_tv).performClick();
        // The bind answers asynchronously; peek leaves the recorded start in place for
        // getNextStartedActivity to take.
        LocalServer.runMainUntil(() -> shadowOf(bind).peekNextStartedActivity() != null, 15000);
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(CTHomeActivity.class.getName(), next.getComponent().getClassName());
        // the tool's home lists the account's games
        CTHomeActivity home = Robolectric.buildActivity(CTHomeActivity.class, next).setup().get();
        RecyclerView list = home.findViewById(R.id.game_list_rv);
        // The rows appear only after the game-list reply is handled, so the looper is polled.
        LocalServer.runMainUntil(() -> list.getChildCount() > 0, 15000);
        assertTrue(texts(list).contains("Ten"));
    }

    /**
     * Depth-first: a TextView adds its own text, a ViewGroup only its children's in child order;
     * buttons and edit fields count too, being TextViews.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
