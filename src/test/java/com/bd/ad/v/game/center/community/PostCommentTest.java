package com.bd.ad.v.game.center.community;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.community.detail.CommunityDetailActivity;
import com.bd.ad.v.game.center.community.detail.views.CommunityReviewItemLayout;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// A comment on a post's page, for a signed-in account (static state, so the login package is instrumented, as in
// PostPublishTest).
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bd.ad.v.game.center.func.login")
public class PostCommentTest {
    @Test
    public void aCommentsLikeIsSentAndCountedAndASecondTapTakesItBack() {
        LocalServer.reply("/passport/login/guest", "{\"code\":0,\"data\":{\"open_id\":\"u1\",\"user_id\":21,"
                + "\"token\":\"t1\",\"login_type\":\"mobile\",\"authorization\":\"a1\"}}");
        LocalServer.reply("/vapp/circle/5/stat", "{\"code\":0,\"data\":{\"id\":\"5\",\"name\":\"Seven fans\"}}");
        LocalServer.reply("/vapp/circle/5/tab", "{\"code\":0,\"data\":{\"tabs\":[{\"id\":1,\"name\":\"All\"}]}}");
        LocalServer.reply("/vapp/circle/5/thread", "{\"code\":0,\"data\":{\"data\":[{\"id\":9,\"type\":1,"
                + "\"content\":{\"text\":\"Hello circle\"},\"circle\":{\"id\":\"5\"}}]}}");
        LocalServer.reply("/vapp/thread/9", "{\"code\":0,\"data\":{\"thread\":{\"id\":\"9\",\"type\":1,"
                + "\"content\":{\"content\":\"Hello circle, the whole post\"}}}}");
        LocalServer.reply("/vapp/thread/9/post", "{\"code\":0,\"data\":{\"floor_count\":\"1\",\"floors\":[{"
                + "\"post_for_thread\":{\"id\":\"801\",\"digg_count\":\"3\",\"content\":{\"content\":\"Lovely fog\"},"
                + "\"account_stat\":{\"liked\":false}}}]}}");
        LocalServer.reply("/vapp/post/801/digg", "{\"code\":0}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalServer.runMainUntil(() -> LoginManager.getInstance().isAccountLogin(), 15000);
        assertTrue(LoginManager.getInstance().isAccountLogin());
        // the circle lists the post, whose tap opens its page with its comments
        CommunityDetailActivity post = GameCirclePostsTest.openFirstPost(main);
        // the comments lie below the post: the user scrolls down to them
        LocalServer.runMainUntil(() -> {
            RecyclerView floors = post.findViewById(R.id.detail_review_list);
            if (floors != null && floors.getAdapter() != null && floors.getAdapter().getItemCount() > 0) {
                floors.scrollToPosition(floors.getAdapter().getItemCount() - 1);
            }
            return comment(post) != null;
        }, 15000);
        assertEquals("Lovely fog", ((TextView) comment(post).findViewById(R.id.content_text)).getText().toString());
        assertEquals("3", likes(post));
        // a tap on the comment's like sends it and counts it; a second tap takes it back
        comment(post).findViewById(R.id.like_layout).performClick();
        String body = LocalServer.take("/vapp/post/801/digg", 15000).getBody().readUtf8();
        assertTrue(body, body.contains("current_digg=false"));
        LocalServer.runMainUntil(() -> "4".equals(likes(post)), 15000);
        assertEquals("4", likes(post));
        comment(post).findViewById(R.id.like_layout).performClick();
        body = LocalServer.take("/vapp/post/801/digg", 15000).getBody().readUtf8();
        assertTrue(body, body.contains("current_digg=true"));
        LocalServer.runMainUntil(() -> "3".equals(likes(post)), 15000);
        assertEquals("3", likes(post));
    }

    // The like count of the comment's row as shown now (a change may rebind it in another row view).
    private static String likes(CommunityDetailActivity post) {
        return ((TextView) comment(post).findViewById(R.id.like_count)).getText().toString();
    }

    // The comment's row in the post's list of comments, which the page adds once the post is loaded.
    private static View comment(CommunityDetailActivity post) {
        RecyclerView floors = post.findViewById(R.id.detail_review_list);
        for (int i = 0; floors != null && i < floors.getChildCount(); i++) {
            if (floors.getChildAt(i) instanceof CommunityReviewItemLayout) {
                return floors.getChildAt(i);
            }
        }
        return null;
    }
}
