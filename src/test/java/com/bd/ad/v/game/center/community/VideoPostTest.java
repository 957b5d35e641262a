package com.bd.ad.v.game.center.community;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.community.detail.CommunityDetailActivity;
import com.bd.ad.v.game.center.community.home.CommunityHomeActivity;
import com.bd.ad.v.game.center.community.home.fragments.CommunityHomeFragment;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A circle's post that carries a video: its page settles and shows the post's text under the video.
@RunWith(RobolectricTestRunner.class)
public class VideoPostTest {
    @Test
    public void aVideoPostFromACircleShowsItsText() {
        String video = "\"video\":{\"video_id\":\"v601\",\"duration\":12,\"width\":720,\"height\":1280}";
        LocalServer.reply("/vapp/circle/5/stat", "{\"code\":0,\"data\":{\"id\":\"5\",\"name\":\"Seven fans\","
                + "\"dark_color\":\"#000000\",\"light_color\":\"#FFFFFF\"}}");
        LocalServer.reply("/vapp/circle/5/tab", "{\"code\":0,\"data\":{\"tabs\":[{\"id\":1,\"name\":\"All\"}]}}");
        LocalServer.reply("/vapp/circle/5/thread", "{\"code\":0,\"data\":{\"data\":[{\"id\":601,\"type\":1,"
                + "\"content\":{\"text\":\"My level 3 run\"},\"circle\":{\"id\":\"5\"}," + video + "}]}}");
        LocalServer.reply("/vapp/thread/601", "{\"code\":0,\"data\":{\"thread\":{\"id\":\"601\",\"type\":1,"
                + "\"content\":{\"content\":\"My level 3 run, in one go\"},\"author\":{\"nickname\":\"Runner Ann\"},"
                + video + "}}}");
        LocalServer.reply("/vapp/thread/601/post", "{\"code\":0,\"data\":{\"floors\":[]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommunityHomeActivity.start(main, "5");
        CommunityHomeActivity circle = Robolectric.buildActivity(CommunityHomeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // the list shows its empty view until the posts come; a post's row is the one that takes a tap
        LocalServer.runMainUntil(() -> postList(circle) != null && postList(circle).getChildCount() > 0
                && postList(circle).getChildAt(0).hasOnClickListeners(), 15000);
        postList(circle).getChildAt(0).performClick();
        CommunityDetailActivity post = Robolectric.buildActivity(CommunityDetailActivity.class,
                shadowOf(circle).getNextStartedActivity()).setup().get();
        // the page settles (the main looper goes idle) and lists the post's text under its video
        LocalServer.runMainUntil(() -> post.findViewById(R.id.content_tv) != null
                && ((TextView) post.findViewById(R.id.content_tv)).length() > 0, 15000);
        assertEquals("My level 3 run, in one go", ((TextView) post.findViewById(R.id.content_tv)).getText().toString());
        // the video is shown above the text, not over it
        View media = post.findViewById(R.id.simple_media_view);
        int[] at = new int[2];
        media.getLocationInWindow(at);
        int videoBottom = at[1] + media.getHeight();
        post.findViewById(R.id.content_tv).getLocationInWindow(at);
        assertTrue(media.isShown() && media.getHeight() > 0 && at[1] >= videoBottom);
    }

    private static RecyclerView postList(CommunityHomeActivity circle) {
        for (Fragment page : circle.getSupportFragmentManager().getFragments()) {
            if (page instanceof CommunityHomeFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }
}
