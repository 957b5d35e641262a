package com.bd.ad.v.game.center.community;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.community.detail.CommunityDetailActivity;
import com.bd.ad.v.game.center.community.home.CommunityHomeActivity;
import com.bd.ad.v.game.center.community.home.fragments.CommunityHomeFragment;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// A game's community: from the game page to its circle's posts, and from a post to its detail page.
@RunWith(RobolectricTestRunner.class)
public class GameCirclePostsTest {
    @Test
    public void aGamesCircleListsThePostsTheServerSendsAndATapOpensThePost() {
        LocalServer.reply("/vapp/game/7", "{\"code\":0,\"data\":{\"id\":7,\"name\":\"Seven\","
                + "\"apk\":{\"size\":2048},\"game_circle\":{\"id\":\"5\"}}}");
        LocalServer.reply("/vapp/circle/5/stat", "{\"code\":0,\"data\":{\"id\":\"5\",\"name\":\"Seven fans\","
                + "\"dark_color\":\"#000000\",\"light_color\":\"#FFFFFF\",\"focus_count\":12,\"thread_count\":3}}");
        LocalServer.reply("/vapp/circle/5/tab", "{\"code\":0,\"data\":{\"tabs\":[{\"id\":1,\"name\":\"All\"}]}}");
        LocalServer.reply("/vapp/circle/5/thread", "{\"code\":0,\"data\":{\"data\":[{\"id\":9,\"type\":1,"
                + "\"content\":{\"text\":\"Hello circle\"},\"circle\":{\"id\":\"5\"}},"
                + "{\"id\":10,\"type\":1,\"content\":{\"text\":\"A picture\"},\"circle\":{\"id\":\"5\"},\"images\":[{\"url\":\""
                + VHttpUtils.urlFromDebugSetting + "/a.png\",\"width\":300,\"height\":300,\"color\":\"#336699\"}]}]}}");
        LocalServer.reply("/vapp/thread/9", "{\"code\":0,\"data\":{\"thread\":{\"id\":\"9\",\"type\":1,"
                + "\"content\":{\"content\":\"Hello circle, the whole post\"}}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity game = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 7, "Seven", null, false)).setup().get();
        ViewPager pages = game.findViewById(R.id.view_pager);
        LocalServer.runMainUntil(() -> pages.getAdapter().getCount() == 3, 15000);
        // the game page of a game with a circle has a circle tab, whose tap opens the circle
        game.findViewById(R.id.ll_tab_circle).performClick();
        Intent toCircle = shadowOf(game).getNextStartedActivity();
        assertEquals(CommunityHomeActivity.class.getName(), toCircle.getComponent().getClassName());
        assertEquals("5", toCircle.getStringExtra("circle_id"));
        CommunityHomeActivity circle = Robolectric.buildActivity(CommunityHomeActivity.class, toCircle).setup().get();
        LocalServer.runMainUntil(() -> postList(circle) != null && postList(circle).getChildCount() == 2, 15000);
        // the circle's header and its title bar show the circle's name, the header its counts
        assertEquals("Seven fans", text(circle.findViewById(R.id.d), R.id.title_text));
        assertEquals("Seven fans", text(circle.findViewById(R.id.b), R.id.game_name));
        assertEquals("12关注 · 3帖子", text(circle.findViewById(R.id.b), R.id.interactive_info));
        RecyclerView posts = postList(circle);
        assertEquals(2, posts.getAdapter().getItemCount());
        assertEquals("Hello circle",
                ((TextView) posts.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // the picture post's row shows its text and its image (in the image's color until it loads)
        assertEquals("A picture",
                ((TextView) posts.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        ImageView picture = posts.getChildAt(1).findViewById(R.id.iv_image_1);
        assertEquals(0xFF336699, ((ColorDrawable) picture.getDrawable()).getColor());
        // a tap on the post opens its detail page, which loads the post from the server
        posts.getChildAt(0).performClick();
        Intent toPost = shadowOf(circle).getNextStartedActivity();
        assertEquals(CommunityDetailActivity.class.getName(), toPost.getComponent().getClassName());
        assertEquals("9", toPost.getStringExtra("thread_id"));
        CommunityDetailActivity post = Robolectric.buildActivity(CommunityDetailActivity.class, toPost).setup().get();
        RecordedRequest load = LocalServer.take("/vapp/thread/9", 15000);
        assertNotNull(load);
        assertEquals("5", load.getRequestUrl().queryParameter("circle_id"));
        LocalServer.runMainUntil(() -> post.findViewById(R.id.content_tv) != null
                && ((TextView) post.findViewById(R.id.content_tv)).length() > 0, 15000);
        assertEquals("Hello circle, the whole post",
                ((TextView) post.findViewById(R.id.content_tv)).getText().toString());
    }

    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    // The list of the circle's first tab page.
    private static RecyclerView postList(CommunityHomeActivity circle) {
        for (Fragment page : circle.getSupportFragmentManager().getFragments()) {
            if (page instanceof CommunityHomeFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }
}
