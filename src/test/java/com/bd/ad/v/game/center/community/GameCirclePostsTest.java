/*
 * Runs the community screens under Robolectric against replies registered on LocalServer,
 * following a game page to its circle, the circle's post list, a post's detail page, a tag page,
 * the user's own posts and the circle's menu. Each test registers its JSON replies first, because
 * the activities fetch as soon as they are set up. Robolectric records activity starts but does
 * not launch them, so each test takes the intent from the shadow of the current activity, checks
 * it, and builds the next activity from it. Waits go through LocalServer.runMainUntil, and
 * postList finds the circle's list inside the fragment that holds it.
 */
package com.bd.ad.v.game.center.community;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.community.detail.CommunityDetailActivity;
import com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean;
import com.bd.ad.v.game.center.community.home.CommunityHomeActivity;
import com.bd.ad.v.game.center.community.home.CommunityTagActivity;
import com.bd.ad.v.game.center.community.home.fragments.CommunityHomeFragment;
import com.bd.ad.v.game.center.community.mine.CommunityMineThreadActivity;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A game's community: from the game page to its circle's posts, and from a post to its detail page.
@RunWith(RobolectricTestRunner.class)
public class GameCirclePostsTest {
    @Test
    public void aGamesCircleListsThePostsTheServerSendsAndATapOpensThePost() throws Exception {
        // Game 7's reply carries game_circle id "5". That link is what gives the game page its
        // circle tab, and every later circle path in this test is keyed by that id.
        LocalServer.reply("/vapp/game/7", "{\"code\":0,\"data\":{\"id\":7,\"name\":\"Seven\","
                + "\"apk\":{\"size\":2048},\"game_circle\":{\"id\":\"5\"}}}");
        // The stat reply feeds the circle's header. Its focus_count 12 and thread_count 3 come
        // back joined on one line in the later assertion.
        LocalServer.reply("/vapp/circle/5/stat", "{\"code\":0,\"data\":{\"id\":\"5\",\"name\":\"Seven fans\","
                + "\"dark_color\":\"#000000\",\"light_color\":\"#FFFFFF\",\"focus_count\":12,\"thread_count\":3}}");
        LocalServer.reply("/vapp/circle/5/tab", "{\"code\":0,\"data\":{\"tabs\":[{\"id\":1,\"name\":\"All\"}]}}");
        // Two posts come back. Post 9 has an author whose avatar URL points at this local server,
        // and post 10 has one 300x300 image with color #336699 and no author. The row order in the
        // list follows this array order.
        LocalServer.reply("/vapp/circle/5/thread", "{\"code\":0,\"data\":{\"data\":[{\"id\":9,\"type\":1,"
                + "\"content\":{\"text\":\"Hello circle\"},\"circle\":{\"id\":\"5\"},\"author\":{\"nickname\":\"Ann\","
                + "\"avatar\":\"" + VHttpUtils.urlFromDebugSetting + "/avatar.png\"}},"
                + "{\"id\":10,\"type\":1,\"content\":{\"text\":\"A picture\"},\"circle\":{\"id\":\"5\"},\"images\":[{\"url\":\""
                + VHttpUtils.urlFromDebugSetting + "/a.png\",\"width\":300,\"height\":300,\"color\":\"#336699\"}]}]}}");
        // The detail reply puts its text under content.content, and that text differs from the
        // list row's content.text. So the text shown on the detail page can only have come from
        // this request.
        LocalServer.reply("/vapp/thread/9", "{\"code\":0,\"data\":{\"thread\":{\"id\":\"9\",\"type\":1,"
                + "\"content\":{\"content\":\"Hello circle, the whole post\"}}}}");
        // The avatar's bytes are read from a file on disk, relative to the working directory. If
        // the file is missing, readAllBytes throws before any activity starts. Only /avatar.png
        // gets a reply; /a.png is never registered.
        LocalServer.reply("/avatar.png", new MockResponse().setBody(
                new Buffer().write(Files.readAllBytes(Paths.get("stubs/standin/api/data/img/icon.png")))));
        // The main activity serves only as the context for building the game page's intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity game = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 7, "Seven", null, false)).setup().get();
        ViewPager pages = game.findViewById(R.id.view_pager);
        // The circle tab is tapped only after the pager reports its three pages, that is, after
        // game 7's reply has been applied to the page.
        LocalServer.runMainUntil(() -> pages.getAdapter().getCount() == 3, 15000);
        // the game page of a game with a circle has a circle tab, whose tap opens the circle
        game.findViewById(R.id.ll_tab_circle).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be read from it once.
        Intent toCircle = shadowOf(game).getNextStartedActivity();
        assertEquals(CommunityHomeActivity.class.getName(), toCircle.getComponent().getClassName());
        assertEquals("5", toCircle.getStringExtra("circle_id"));
        CommunityHomeActivity circle = Robolectric.buildActivity(CommunityHomeActivity.class, toCircle).setup().get();
        // postList returns null until the circle's home fragment has a view, so the null check
        // comes first. The count of 2 matches the two posts in the thread reply.
        LocalServer.runMainUntil(() -> postList(circle) != null && postList(circle).getChildCount() == 2, 15000);
        // the circle's header and its title bar show the circle's name, the header its counts
        assertEquals("Seven fans", text(circle.findViewById(R.id.d), R.id.title_text));
        assertEquals("Seven fans", text(circle.findViewById(R.id.b), R.id.game_name));
        // The interactive line is built from the stat reply: focus_count 12, then a middle dot,
        // then thread_count 3, each followed by its label.
        assertEquals("12关注 · 3帖子", text(circle.findViewById(R.id.b), R.id.interactive_info));
        RecyclerView posts = postList(circle);
        // This checks the adapter's item count as well as the laid-out children, so both posts are
        // bound and not merely drawn.
        assertEquals(2, posts.getAdapter().getItemCount());
        assertEquals("Hello circle",
                ((TextView) posts.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // its row shows its author's avatar, loaded from the server
        ImageView avatar = posts.getChildAt(0).findViewById(R.id.iv_avatar);
        // The avatar loads off the main thread, so the drawable only becomes a BitmapDrawable
        // after the image bytes from /avatar.png have arrived and been decoded.
        LocalServer.runMainUntil(() -> avatar.getDrawable() instanceof BitmapDrawable, 15000);
        assertTrue(avatar.getDrawable() instanceof BitmapDrawable);
        // the picture post's row shows its text and its image (in the image's color until it loads)
        assertEquals("A picture",
                ((TextView) posts.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        ImageView picture = posts.getChildAt(1).findViewById(R.id.iv_image_1);
        // 0xFF336699 is the reply's #336699 with full alpha. The cast only succeeds while the
        // drawable is still the color placeholder, and no reply is registered for /a.png here.
        assertEquals(0xFF336699, ((ColorDrawable) picture.getDrawable()).getColor());
        // a tap on the post opens its detail page, which loads the post from the server
        posts.getChildAt(0).performClick();
        Intent toPost = shadowOf(circle).getNextStartedActivity();
        assertEquals(CommunityDetailActivity.class.getName(), toPost.getComponent().getClassName());
        // The reply's numeric id 9 reaches the detail page as the string extra "9".
        assertEquals("9", toPost.getStringExtra("thread_id"));
        CommunityDetailActivity post = Robolectric.buildActivity(CommunityDetailActivity.class, toPost).setup().get();
        // take hands back the recorded request for this path. The null check fails the test if no
        // load reached the server within 15000 ms.
        RecordedRequest load = LocalServer.take("/vapp/thread/9", 15000);
        assertNotNull(load);
        // The detail load carries circle_id 5, which comes from the post's circle field in the
        // list reply.
        assertEquals("5", load.getRequestUrl().queryParameter("circle_id"));
        // content_tv can be absent or empty until the thread reply is bound, so the wait accepts
        // neither.
        LocalServer.runMainUntil(() -> post.findViewById(R.id.content_tv) != null
                && ((TextView) post.findViewById(R.id.content_tv)).length() > 0, 15000);
        assertEquals("Hello circle, the whole post",
                ((TextView) post.findViewById(R.id.content_tv)).getText().toString());
    }

    /**
     * Reads the text of the TextView with this id under parent. A missing id or a view that is not
     * a TextView fails here with an exception rather than an assertion message.
     */
    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aPostsTagOpensTheTagsPostsWhereALikeIsSentAndCounted() {
        // This stat reply lists one game and has no counts. Only the name and the colors are
        // shared with the first test.
        LocalServer.reply("/vapp/circle/5/stat", "{\"code\":0,\"data\":{\"id\":\"5\",\"name\":\"Seven fans\","
                + "\"dark_color\":\"#000000\",\"light_color\":\"#FFFFFF\",\"games\":[{\"id\":7,\"name\":\"Seven\"}]}}");
        LocalServer.reply("/vapp/circle/5/tab", "{\"code\":0,\"data\":{\"tabs\":[{\"id\":1,\"name\":\"All\"}]}}");
        // Post 9 carries sub_tab 3, "Guides". That tag is what its time line shows as a clickable
        // name.
        LocalServer.reply("/vapp/circle/5/thread", "{\"code\":0,\"data\":{\"data\":[{\"id\":9,\"type\":1,"
                + "\"content\":{\"text\":\"Hello circle\"},\"circle\":{\"id\":\"5\"},\"sub_tab\":{\"id\":3,\"name\":\"Guides\"}}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommunityHomeActivity.start(main, "5");
        CommunityHomeActivity circle = Robolectric.buildActivity(CommunityHomeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The wait needs tv_time to be present in the first row. The row may exist before it is
        // bound.
        LocalServer.runMainUntil(() -> postList(circle) != null && postList(circle).getChildCount() > 0
                && postList(circle).getChildAt(0).findViewById(R.id.tv_time) != null, 15000);
        // the post's time line names its tag, and a tap on the name opens the tag's page
        TextView time = postList(circle).getChildAt(0).findViewById(R.id.tv_time);
        Spanned line = (Spanned) time.getText();
        // The span's onClick is called directly because performClick on the TextView gives no
        // touch position for a span to match. Index 0 relies on the tag's span being the only
        // ClickableSpan, or the first one, in the line.
        line.getSpans(0, line.length(), ClickableSpan.class)[0].onClick(time);
        Intent toTag = shadowOf(circle).getNextStartedActivity();
        assertEquals(CommunityTagActivity.class.getName(), toTag.getComponent().getClassName());
        // The thread reply is replaced before the tag page is built, so the tag page's load
        // returns the guide post with digg_count 4. The like reply is registered at the same time,
        // before any like can be sent.
        LocalServer.reply("/vapp/circle/5/thread", "{\"code\":0,\"data\":{\"data\":[{\"id\":11,\"type\":1,"
                + "\"content\":{\"text\":\"A guide\"},\"circle\":{\"id\":\"5\"},\"digg_count\":4}]}}");
        LocalServer.reply("/vapp/thread/11/digg", "{\"code\":0}");
        // Drains the thread requests already recorded for the circle's own list, so the take that
        // follows can only return the tag page's request.
        while (LocalServer.requested("/vapp/circle/5/thread")) {
            LocalServer.take("/vapp/circle/5/thread", 0);
        }
        CommunityTagActivity tag = Robolectric.buildActivity(CommunityTagActivity.class, toTag).setup().get();
        // The tag page's title is the sub_tab name "Guides" carried over from the tapped post.
        assertEquals("Guides", ((TextView) tag.findViewById(R.id.tv_title)).getText().toString());
        RecordedRequest load = LocalServer.take("/vapp/circle/5/thread", 15000);
        // tab_id 3 is the sub_tab id of the tapped post, so the tag page filters the circle's
        // threads by it.
        assertEquals("3", load.getRequestUrl().queryParameter("tab_id"));
        // The tag page's list sits inside fl_container, so the lookup starts there.
        RecyclerView posts = tag.findViewById(R.id.fl_container).findViewById(R.id.recycler_view);
        LocalServer.runMainUntil(() -> posts.getChildCount() > 0 && posts.getChildAt(0).findViewById(R.id.tv_content) != null, 15000);
        assertEquals("A guide", ((TextView) posts.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // a like plays the like animation and is sent; the row counts it
        ViewGroup like = posts.getChildAt(0).findViewById(R.id.like_layout_community);
        TextView count = like.findViewById(R.id.tv_like_count);
        // 4 is the digg_count from the tag page's reply.
        assertEquals("4", count.getText().toString());
        like.performClick();
        ViewGroup lottie = like.findViewById(R.id.flLottie);
        // The click adds a LottieAnimationView as the last child of flLottie, so the test reads
        // the last child both times.
        assertTrue(lottie.getChildAt(lottie.getChildCount() - 1) instanceof LottieAnimationView);
        LottieAnimationView animation = (LottieAnimationView) lottie.getChildAt(lottie.getChildCount() - 1);
        RecordedRequest digg = LocalServer.take("/vapp/thread/11/digg", 15000);
        // current_digg=false sends the state before the tap, that is, not yet liked.
        assertEquals("current_digg=false", digg.getBody().readUtf8());
        // After the digg reply's code 0, the count moves from 4 to 5.
        LocalServer.runMainUntil(() -> "5".equals(count.getText().toString()), 15000);
        // The animation's composition loads asynchronously, so the test waits for it separately
        // from the count.
        LocalServer.runMainUntil(() -> animation.getComposition() != null, 15000);
        assertNotNull(animation.getComposition());
    }

    @Test
    public void myPostsListTheUsersOwnThreadsOfTheCircle() {
        // Only the account-center threads path gets a reply. The page of my posts does not load
        // the circle's stat or tab.
        LocalServer.reply("/vapp/account-center/threads", "{\"code\":0,\"data\":{\"data\":[{\"id\":12,\"type\":1,"
                + "\"content\":{\"text\":\"My own post\"},\"circle\":{\"id\":\"5\"}}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The header bean is built from JSON with only id and name set. That is all the page needs
        // to start.
        CommunityMineThreadActivity.start(main, new Gson().fromJson("{\"id\":\"5\",\"name\":\"Seven fans\"}",
                CommunityHeaderBean.class));
        CommunityMineThreadActivity mine = Robolectric.buildActivity(CommunityMineThreadActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecordedRequest load = LocalServer.take("/vapp/account-center/threads", 15000);
        // The load is filtered to circle 5 by the bean's id.
        assertEquals("5", load.getRequestUrl().queryParameter("circle_id"));
        RecyclerView posts = mine.findViewById(R.id.fl_container).findViewById(R.id.recycler_view);
        LocalServer.runMainUntil(() -> posts.getChildCount() > 0 && posts.getChildAt(0).findViewById(R.id.tv_content) != null, 15000);
        assertEquals("My own post", ((TextView) posts.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The title bar's back button finishes the page.
        mine.findViewById(R.id.iv_title_back).performClick();
        assertTrue(mine.isFinishing());
    }

    // A post that carries a video: its page settles and shows the post's text under the video.
    @Test
    public void aVideoPostFromACircleShowsItsText() {
        // One JSON fragment is used by both the list reply and the detail reply, so both describe
        // the same 720x1280 video with a 12-second duration.
        String video = "\"video\":{\"video_id\":\"v601\",\"duration\":12,\"width\":720,\"height\":1280}";
        LocalServer.reply("/vapp/circle/5/stat", "{\"code\":0,\"data\":{\"id\":\"5\",\"name\":\"Seven fans\","
                + "\"dark_color\":\"#000000\",\"light_color\":\"#FFFFFF\"}}");
        LocalServer.reply("/vapp/circle/5/tab", "{\"code\":0,\"data\":{\"tabs\":[{\"id\":1,\"name\":\"All\"}]}}");
        LocalServer.reply("/vapp/circle/5/thread", "{\"code\":0,\"data\":{\"data\":[{\"id\":601,\"type\":1,"
                + "\"content\":{\"text\":\"My level 3 run\"},\"circle\":{\"id\":\"5\"}," + video + "}]}}");
        LocalServer.reply("/vapp/thread/601", "{\"code\":0,\"data\":{\"thread\":{\"id\":\"601\",\"type\":1,"
                + "\"content\":{\"content\":\"My level 3 run, in one go\"},\"author\":{\"nickname\":\"Runner Ann\"},"
                + video + "}}}");
        // An empty floor list means the detail page shows the post with no comment rows.
        LocalServer.reply("/vapp/thread/601/post", "{\"code\":0,\"data\":{\"floors\":[]}}");
        CommunityDetailActivity post = openFirstPost(Robolectric.buildActivity(MainActivity.class).setup().get());
        // the page settles (the main looper goes idle) and lists the post's text under its video
        LocalServer.runMainUntil(() -> post.findViewById(R.id.content_tv) != null
                && ((TextView) post.findViewById(R.id.content_tv)).length() > 0, 15000);
        assertEquals("My level 3 run, in one go", ((TextView) post.findViewById(R.id.content_tv)).getText().toString());
        // the video is shown above the text, not over it
        View media = post.findViewById(R.id.simple_media_view);
        // getLocationInWindow writes x into at[0] and y into at[1]. The array is reused for the
        // text, so at[1] holds the text's top when the assertion runs.
        int[] at = new int[2];
        media.getLocationInWindow(at);
        // For example, a video at y 100 that is 400 high ends at y 500, and the text must then
        // start at 500 or lower on the screen.
        int videoBottom = at[1] + media.getHeight();
        post.findViewById(R.id.content_tv).getLocationInWindow(at);
        assertTrue(media.isShown() && media.getHeight() > 0 && at[1] >= videoBottom);
    }

    // The circle's menu button opens its menu; a second tap closes it rather than stacking another.
    @Test
    public void theCirclesMenuButtonOpensItsMenuAndASecondTapClosesIt() {
        // No thread reply is registered here. The menu test only needs the circle's name to know
        // the page has loaded.
        LocalServer.reply("/vapp/circle/5/stat", "{\"code\":0,\"data\":{\"id\":\"5\",\"name\":\"Seven fans\","
                + "\"dark_color\":\"#000000\",\"light_color\":\"#FFFFFF\"}}");
        LocalServer.reply("/vapp/circle/5/tab", "{\"code\":0,\"data\":{\"tabs\":[{\"id\":1,\"name\":\"All\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommunityHomeActivity.start(main, "5");
        CommunityHomeActivity circle = Robolectric.buildActivity(CommunityHomeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        LocalServer.runMainUntil(() -> "Seven fans".equals(text(circle.findViewById(R.id.d), R.id.title_text)), 15000);
        View more = circle.findViewById(R.id.d).findViewById(R.id.more_button);
        more.performClick();
        // The application's shadow tracks the most recently shown popup window. The test keeps
        // that instance so it can compare it after the second tap.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        assertEquals("我的帖子", text(menu.getContentView(), R.id.tv_my_thread));
        more.performClick();
        assertFalse(menu.isShowing());
        // assertSame shows that the second tap dismissed the first popup rather than creating
        // another.
        assertSame(menu, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    // Opens circle 5 from main and taps its first post: the post's page. The list shows its empty view until the
    // posts come; a post's row is the one that takes a tap.
    static CommunityDetailActivity openFirstPost(MainActivity main) {
        // Callers register the stat, tab and thread replies for circle 5 before calling this, as
        // the video test does.
        CommunityHomeActivity.start(main, "5");
        CommunityHomeActivity circle = Robolectric.buildActivity(CommunityHomeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Requiring click listeners means the child found is a post's row and not the empty view.
        LocalServer.runMainUntil(() -> postList(circle) != null && postList(circle).getChildCount() > 0
                && postList(circle).getChildAt(0).hasOnClickListeners(), 15000);
        postList(circle).getChildAt(0).performClick();
        return Robolectric.buildActivity(CommunityDetailActivity.class, shadowOf(circle).getNextStartedActivity())
                .setup().get();
    }

    // The list of the circle's first tab page.
    private static RecyclerView postList(CommunityHomeActivity circle) {
        // Returns the list of the first CommunityHomeFragment that has a view. It is null until
        // such a fragment exists, which the callers' wait conditions check for.
        for (Fragment page : circle.getSupportFragmentManager().getFragments()) {
            if (page instanceof CommunityHomeFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }
}
