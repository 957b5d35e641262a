package com.bd.ad.v.game.center.mine.coupons;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.mine.coupons.activity.SkipAdCouponDetailActivity;
import com.bd.ad.v.game.center.mine.coupons.activity.SkipAdCouponDetailAdapter;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

// The skip-ad coupon page: the title and rules the server gives for the coupon.
@RunWith(RobolectricTestRunner.class)
public class SkipAdCouponDetailTest {
    @Test
    public void aCouponWithoutAVideoStillShowsItsTitleAndRules() {
        LocalServer.reply("/vapp/item/ad_coupon/example",
                "{\"code\":0,\"data\":{\"title\":\"Skip ads\",\"content\":[\"rule one\",\"rule two\"]}}");
        SkipAdCouponDetailActivity page = Robolectric.buildActivity(SkipAdCouponDetailActivity.class).setup().get();
        RecyclerView rules = page.findViewById(R.id.rv_skip_ad_coupon_detail);
        SkipAdCouponDetailAdapter adapter = (SkipAdCouponDetailAdapter) rules.getAdapter();
        LocalServer.runMainUntil(() -> !adapter.getData().isEmpty(), 15000);
        assertEquals(Arrays.asList("rule one", "rule two"), adapter.getData());
        assertEquals(1, adapter.getHeaderLayoutCount());
        assertEquals("Skip ads", ((TextView) adapter.getHeaderLayout().getChildAt(0)).getText().toString());
    }
}
