/*
 * Opens TalentStarVideoActivity from MainActivity with counts "2" and "3", builds it from the
 * intent MainActivity recorded, then checks the first tab's title, its video-tab request with type
 * 0, and the two rows rendered from the reply registered before launch. Because more than one tab
 * may request the same path, up to two requests are taken to find the one with type 0.
 */
package com.bd.ad.v.game.center.talentarea;

import android.view.ViewGroup;
import android.widget.TextView;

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

// The talent's star videos, as the mine tab opens them with its counts: the first tab lists the videos the server sends.
@RunWith(RobolectricTestRunner.class)
public class TalentStarVideoTest {
    @Test
    public void aStarsVideosAreListed() {
        // Registered before any activity starts, so every load of this path, whatever its type,
        // gets the same two threads.
        LocalServer.reply("/vapp/account-center/video-tab", "{\"code\":0,\"data\":{\"has_more\":false,\"threads\":["
                + "{\"id\":31,\"content\":{\"content\":\"First star video\"}},"
                + "{\"id\":32,\"content\":{\"content\":\"Second star video\"}}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TalentStarVideoActivity.start(main, "2", "3", "2026-12-15");
        TalentStarVideoActivity stars = Robolectric.buildActivity(TalentStarVideoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The test expects the count in the first title, 5, to be the two counts given to start, 2
        // plus 3.
        assertEquals("全部(5)", stars.getMTitleArray().get(0));
        // the first tab asks for all videos (the next tab, made beside it, may ask first)
        RecordedRequest load = LocalServer.take("/vapp/account-center/video-tab", 15000);
        // Only one extra take is tried; if neither of the first two requests has type 0, the
        // assertion below fails.
        if (!"0".equals(load.getRequestUrl().queryParameter("type"))) {
            load = LocalServer.take("/vapp/account-center/video-tab", 15000);
        }
        assertEquals("0", load.getRequestUrl().queryParameter("type"));
        RecyclerView list = stars.getMFragmentList().get(0).getView().findViewById(R.id.rv_star_tab);
        // Rows appear only after the reply is parsed and the list lays out, so the child count is
        // polled instead of being read at once.
        LocalServer.runMainUntil(() -> list.getChildCount() == 2, 15000);
        assertEquals(2, list.getChildCount());
        assertEquals("First star video", rowText(list, 0));
        assertEquals("Second star video", rowText(list, 1));
    }

    /**
     * Reads the last child of the row's first child group, which the test expects to be the
     * TextView holding the thread's content; the casts fail if the row layout differs.
     */
    private static String rowText(RecyclerView list, int row) {
        ViewGroup column = (ViewGroup) ((ViewGroup) list.getChildAt(row)).getChildAt(0);
        return ((TextView) column.getChildAt(column.getChildCount() - 1)).getText().toString();
    }
}
