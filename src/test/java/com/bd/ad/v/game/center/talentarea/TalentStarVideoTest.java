package com.bd.ad.v.game.center.talentarea;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// A talent's star videos, opened from the mine tab's income detail: the counts it was started with head the
// tabs, and the first tab lists the videos the server sends.
@RunWith(RobolectricTestRunner.class)
public class TalentStarVideoTest {
    @Test
    public void theStarVideosPageListsTheServersVideos() {
        LocalServer.reply("/vapp/account-center/video-tab", "{\"code\":0,\"data\":{\"threads\":["
                + "{\"id\":51,\"digg_count\":3},{\"id\":52,\"digg_count\":8}],\"has_more\":false}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TalentStarVideoActivity.start(main, "2", "3", "2026-12-01");
        TalentStarVideoActivity stars = Robolectric.buildActivity(TalentStarVideoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("[全部(5), 进行中(2), 已结束(3)]", stars.getMTitleArray().toString());
        RecordedRequest load = LocalServer.take("/vapp/account-center/video-tab", 15000);
        assertEquals("0", load.getRequestUrl().queryParameter("type"));
        RecyclerView videos = stars.getMFragmentList().get(0).getView().findViewById(R.id.rv_star_tab);
        LocalServer.runMainUntil(() -> videos.getChildCount() == 2, 15000);
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals(2, videos.getChildCount());
    }
}
