/*
 * Drives the home feed through MainActivity against the local server's /vapp/homepage replies. The
 * reply registered before a load decides the page that load gets, so each test sets the next page
 * before the pull-down or reload that fetches it. The pull-down is a synthetic touch drag made by
 * drag, and firstCardId reads the adapter's first card to tell the old page from the new one. The
 * last test delays the answer to a card's change so that it lands after a pull-down has replaced
 * the page, and checks that the new page stays as it is.
 */
package com.bd.ad.v.game.center.home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.databinding.VFragmentHomeLayoutBinding;
import com.bd.ad.v.game.center.home.adapter.HomeCardsAdapter;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

// The home tab's feed: a pull-down that loads the page again (a card's change answered after it leaving the new page
// as it is), and the error view of a page that fails to load.
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * Two event cards and a game summary list card; the three %d take the card ids in order, so
     * format(PAGE, 1, 2, 3) gives ids 1, 2 and 3.
     */
    private static final String PAGE = "{\"code\":0,\"data\":{\"cards\":[{\"type\":\"event_card\",\"id\":%d},"
            + "{\"type\":\"event_card\",\"id\":%d},{\"type\":\"game_summary_list_card\",\"id\":%d}]}}";

    @Test
    public void aPullDownShowsTheServersNewCards() {
        LocalServer.reply("/vapp/homepage", String.format(PAGE, 1, 2, 3));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = main.findViewById(R.id.recycler_view);
        // Waits for the adapter to exist and to hold all three cards, since the first load arrives
        // asynchronously.
        LocalServer.runMainUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3, 15000);
        assertEquals(1, firstCardId(cards));
        // Replaces the homepage reply, so the pull-down's request gets ids 11, 12 and 13.
        LocalServer.reply("/vapp/homepage", String.format(PAGE, 11, 12, 13));
        drag(main.findViewById(R.id.refresh_layout), 300);
        LocalServer.runMainUntil(() -> firstCardId(cards) == 11, 15000);
        assertEquals(11, firstCardId(cards));
        assertEquals(3, cards.getAdapter().getItemCount());
        // Three child views as well as three items: the refreshed list holds no rows beyond the
        // new page's.
        assertEquals(3, cards.getChildCount());
    }

    @Test
    public void aPageThatFailsToLoadShowsTheErrorViewWhoseReloadShowsTheCards() {
        // no reply: the server answers 404
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment uses a data-binding layout, so its binding is fetched from the
        // fragment's root view.
        VFragmentHomeLayoutBinding home = DataBindingUtil.getBinding(main.currentFragment.getView());
        View error = home.networkErrorLayout.getRoot();
        // With no reply registered the load fails, and the content frame that holds the error view
        // becomes visible.
        LocalServer.runMainUntil(() -> home.contentFrame.getVisibility() == View.VISIBLE, 15000);
        assertEquals(View.VISIBLE, home.contentFrame.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, home.progressBar.getVisibility());
        assertEquals("网络不给力，请检查网络设置", ((TextView) error.findViewById(R.id.error_layout_tx)).getText().toString());
        TextView reload = error.findViewById(R.id.reload_tv);
        assertEquals("重新加载", reload.getText().toString());
        // The page is registered before the click so that the reload's request gets it.
        LocalServer.reply("/vapp/homepage", String.format(PAGE, 1, 2, 3));
        reload.performClick();
        RecyclerView cards = home.gameRecyclerView;
        LocalServer.runMainUntil(() -> cards.getAdapter().getItemCount() == 3, 15000);
        assertEquals(3, cards.getAdapter().getItemCount());
        // Once the cards are shown, the content frame with the error view is hidden again.
        assertEquals(View.GONE, home.contentFrame.getVisibility());
    }

    @Test
    public void aCardsChangeAnsweredAfterAPullDownLeavesTheNewPageAsItIs() {
        // The third card carries slot_serial 3, a button text and is_refresh true, which gives it
        // the change button clicked below.
        LocalServer.reply("/vapp/homepage", "{\"code\":0,\"data\":{\"cards\":[{\"type\":\"event_card\",\"id\":1,\"slot_serial\":1},"
                + "{\"type\":\"event_card\",\"id\":2,\"slot_serial\":2},{\"type\":\"game_summary_list_card\",\"id\":3,"
                + "\"slot_serial\":3,\"button_text\":\"换一换\",\"is_refresh\":true}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = main.findViewById(R.id.recycler_view);
        LocalServer.runMainUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3, 15000);
        // the server answers the change of the third card three seconds later
        LocalServer.reply("/vapp/homepage/refresh", new MockResponse().setBodyDelay(3, TimeUnit.SECONDS)
                .setBody("{\"code\":0,\"data\":{\"type\":\"game_summary_list_card\",\"id\":33,\"slot_serial\":3}}"));
        // Position 2 is the third card; its tv_more view carries the change text.
        TextView change = cards.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_more);
        assertEquals("换一换", change.getText().toString());
        change.performClick();
        // Confirms the change request reached the server, so its answer is still pending behind
        // the three-second delay when the pull-down starts.
        assertNotNull(LocalServer.take("/vapp/homepage/refresh", 15000));
        // meanwhile a pull-down brings a page whose third card is another slot's
        LocalServer.reply("/vapp/homepage", "{\"code\":0,\"data\":{\"cards\":[{\"type\":\"event_card\",\"id\":21,\"slot_serial\":1},"
                + "{\"type\":\"event_card\",\"id\":22,\"slot_serial\":2},{\"type\":\"event_card\",\"id\":23,\"slot_serial\":4}]}}");
        // The new page has no slot 3: its third card, id 23, sits in slot 4.
        drag(main.findViewById(R.id.refresh_layout), 300);
        LocalServer.runMainUntil(() -> firstCardId(cards) == 21, 15000);
        // Runs the main looper for 5 s with no stop condition, longer than the 3 s delay, so the
        // change's answer for slot 3 (id 33) is delivered.
        LocalServer.runMainUntil(() -> false, 5000); // the change's answer arrives
        HomeCardsAdapter adapter = (HomeCardsAdapter) cards.getAdapter();
        // Ids 21, 22 and 23 still in order: the late answer neither replaced the third card nor
        // added id 33.
        assertEquals(3, adapter.getItemCount());
        assertEquals(21, adapter.getCard(0).getId());
        assertEquals(22, adapter.getCard(1).getId());
        assertEquals(23, adapter.getCard(2).getId());
    }

    private static long firstCardId(RecyclerView cards) {
        HomeCardsAdapter adapter = (HomeCardsAdapter) cards.getAdapter();
        // Returns -1 on an empty adapter so the polling conditions can run before any card has
        // loaded.
        return adapter.getItemCount() == 0 ? -1 : adapter.getCard(0).getId();
    }

    // A finger's drag over the middle of the view, down for a positive distance.
    public static void drag(View view, float distance) {
        // All events share this down time; the moves come 10 ms apart and the up comes at 120 ms.
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Each of the ten moves adds a tenth of the distance: for 300 the finger is 30, 60 and
            // so on up to 300 px below the centre.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, y + distance * step / 10, 0));
        }
        // The up lands at the full distance, where the last move ended.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x, y + distance, 0));
    }
}
