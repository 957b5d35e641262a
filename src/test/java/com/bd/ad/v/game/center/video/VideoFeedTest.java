/*
 * Both tests start VideoFeedActivity for author "88" through its companion start method and build
 * it from the intent MainActivity recorded. The first checks that the fragment container holds one
 * child and that the video-tab request carries open_id 88. The second recreates the activity, as a
 * rotation does, and checks that the container still holds one child and not a second one added on
 * restore.
 */
package com.bd.ad.v.game.center.video;

import android.view.ViewGroup;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bd.ad.v.game.center.video.activity.VideoFeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The video feed a home card opens: its page holds the feed and asks the server for the author's videos.
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {
    @Test
    public void theVideoFeedShowsItsFeedAndLoadsTheVideos() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoFeedActivity.Companion.start(main, "88", 0);
        VideoFeedActivity feed = Robolectric.buildActivity(VideoFeedActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ViewGroup container = feed.findViewById(R.id.fragment_container);
        assertEquals(1, container.getChildCount());
        // take waits up to 15 seconds; no reply is registered, so the server answers 404, but the
        // request is still recorded and returned.
        RecordedRequest load = LocalServer.take("/vapp/account-center/video-tab", 15000);
        assertEquals("88", load.getRequestUrl().queryParameter("open_id"));
    }

    @Test
    public void theVideoFeedShowsOneFeedAfterARotation() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoFeedActivity.Companion.start(main, "88", 0);
        VideoFeedActivity feed = Robolectric.buildActivity(VideoFeedActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().recreate().get();
        ViewGroup container = feed.findViewById(R.id.fragment_container);
        assertEquals(1, container.getChildCount());
    }
}
