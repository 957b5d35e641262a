/*
 * Opens the message center from the home page's icon and through the router. Each
 * MessageCenterActivity is built from the intent MainActivity started, since Robolectric records
 * started activities without launching them. Each page's load is read from the local server with
 * take to check its type and last_id query parameters. shownList then finds the current page's
 * list so the rows made from the server's messages can be checked.
 */
package com.bd.ad.v.game.center.message;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The message center, from the home page's message icon: its pages load their messages from the server.
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    @Test
    public void theHomeMessageIconOpensTheMessageCenterWhosePageShowsTheMessagesTheServerSends() {
        // A reply message: the other account's nickname and the reply content are what the row
        // shows.
        LocalServer.reply("/vapp/message/detail", "{\"code\":0,\"has_more\":false,\"messages\":[{\"id\":3,"
                + "\"message_type\":\"reply\",\"created_at\":1700000000,\"reply\":{\"content\":\"Nice level!\","
                + "\"other_account\":{\"sdk_open_id\":\"u1\",\"nickname\":\"Alice\"}}}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_home_msg).performClick();
        // The click only records the started intent; the activity is built from it below.
        Intent toMessages = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), toMessages.getComponent().getClassName());
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, toMessages).setup().get();
        // without a position the replies page opens and loads the first page of replies
        RecordedRequest load = LocalServer.take("/vapp/message/detail", 15000);
        assertEquals("reply", load.getRequestUrl().queryParameter("type"));
        // last_id 0 asks for the first page of replies.
        assertEquals("0", load.getRequestUrl().queryParameter("last_id"));
        RecyclerView replies = shownList(center, 0);
        // the list shows its empty view until the server's page arrives
        LocalServer.runMainUntil(() -> replies.getChildCount() == 1 && replies.getChildAt(0).findViewById(R.id.tv_name) != null, 15000);
        assertEquals("Alice", ((TextView) replies.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Nice level!", ((TextView) replies.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // the route's position 2 opens the notifications page, which loads the notifications
        LocalServer.reply("/vapp/message/detail", "{\"code\":0,\"has_more\":false,\"messages\":[{\"id\":4,"
                + "\"message_type\":\"system\",\"system\":{\"header\":\"Welcome\",\"content\":\"Hello\"}}]}");
        // The route's position query picks the page the center opens on.
        Router.open(main, "//me/msg_center?position=2");
        MessageCenterActivity notices = Robolectric.buildActivity(MessageCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The notifications page asks for messages of type system.
        assertEquals("system", LocalServer.take("/vapp/message/detail", 15000).getRequestUrl().queryParameter("type"));
        RecyclerView list = shownList(notices, 2);
        // A system message's header shows in tv_title.
        LocalServer.runMainUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_title) != null, 15000);
        assertEquals("Welcome", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    // The message list of the page the center shows, which must be the given one.
    private static RecyclerView shownList(MessageCenterActivity center, int page) {
        // Fails first if the pager shows another page, then reads the message list from that page
        // fragment's view.
        ViewPager pager = center.findViewById(R.id.view_pager);
        assertEquals(page, pager.getCurrentItem());
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rv_message);
    }
}
