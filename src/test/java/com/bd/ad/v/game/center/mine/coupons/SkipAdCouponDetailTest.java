/*
 * Opens the skip-ad coupon detail page against a local server's canned reply and checks what the
 * page builds from it. The title becomes the list's single header, and each content string becomes
 * a list item. A second reply adds a video. That test drives the activity through pause and resume
 * to check that the player pauses and then plays again, with its play icon hidden. A recursive
 * helper finds that icon inside the media view's tree.
 */
package com.bd.ad.v.game.center.mine.coupons;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.mine.coupons.activity.SkipAdCouponDetailActivity;
import com.bd.ad.v.game.center.mine.coupons.activity.SkipAdCouponDetailAdapter;
import com.bd.ad.v.game.center.privacy.PrivacyManager;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bd.ad.v.game.center.view.videoshop.layer.play.PlayStatusLayout;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// The skip-ad coupon page: the title and rules the server gives for the coupon.
@RunWith(RobolectricTestRunner.class)
public class SkipAdCouponDetailTest {
    @Test
    public void aCouponWithoutAVideoStillShowsItsTitleAndRules() {
        // The reply is registered before the activity starts, so the page's first request already
        // gets this body.
        LocalServer.reply("/vapp/item/ad_coupon/example",
                "{\"code\":0,\"data\":{\"title\":\"Skip ads\",\"content\":[\"rule one\",\"rule two\"]}}");
        SkipAdCouponDetailActivity page = Robolectric.buildActivity(SkipAdCouponDetailActivity.class).setup().get();
        RecyclerView rules = page.findViewById(R.id.rv_skip_ad_coupon_detail);
        SkipAdCouponDetailAdapter adapter = (SkipAdCouponDetailAdapter) rules.getAdapter();
        // The rules arrive asynchronously, so the main looper runs until the adapter holds data.
        LocalServer.runMainUntil(() -> !adapter.getData().isEmpty(), 15000);
        assertEquals(Arrays.asList("rule one", "rule two"), adapter.getData());
        // Exactly one header, holding the title; the rules sit in the data, not in headers.
        assertEquals(1, adapter.getHeaderLayoutCount());
        assertEquals("Skip ads", ((TextView) adapter.getHeaderLayout().getChildAt(0)).getText().toString());
    }

    @Test
    public void theCouponVideoPlayingAgainAfterTheUserComesBackHidesItsPlayIcon() {
        // a user who agreed to the privacy terms, so the page's video plays
        PrivacyManager.markAgreed();
        // The same reply with a video object added (id plus 1280 by 720 size) is what makes the
        // page set up its player.
        LocalServer.reply("/vapp/item/ad_coupon/example", "{\"code\":0,\"data\":{\"title\":\"Skip ads\","
                + "\"video\":{\"video_id\":\"v1\",\"width\":1280,\"height\":720},\"content\":[\"rule one\"]}}");
        // The controller is kept so that pause and resume can be driven on this same activity
        // later.
        ActivityController<SkipAdCouponDetailActivity> controller =
                Robolectric.buildActivity(SkipAdCouponDetailActivity.class).setup();
        SimpleMediaView video = controller.get().findViewById(R.id.videoMediaView);
        LocalServer.runMainUntil(video::isPlaying, 15000);
        // the user leaves the page, which pauses the video, and comes back, which plays it on
        controller.pause();
        LocalServer.runMainUntil(video::isPaused, 15000);
        controller.resume();
        // Waits for playback to start again after onResume before the icon is read.
        LocalServer.runMainUntil(video::isPlaying, 15000);
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, playIcon(video).getVisibility());
    }

    /**
     * Depth-first search that returns the first child of the first PlayStatusLayout met in
     * pre-order. It returns null if there is none, and the getVisibility call in the test then
     * fails.
     */
    private static View playIcon(View view) {
        // Checked before the generic ViewGroup case. Otherwise the layout's own children would be
        // searched and its icon skipped.
        if (view instanceof PlayStatusLayout) {
            return ((PlayStatusLayout) view).getChildAt(0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View icon = playIcon(((ViewGroup) view).getChildAt(i));
                // A null from one subtree only means none there, so the search goes on with the
                // next sibling.
                if (icon != null) {
                    return icon;
                }
            }
        }
        return null;
    }
}
