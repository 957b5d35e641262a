package com.bd.ad.v.game.center.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.v.game.center.ad.model.AdViewAction;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.databinding.ActivityFeedAdDetailBinding;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Arrays;

/**
 * Shows one feed ad full page: renders it from the cache of the source it came from, then
 * forwards a tap to the ad view so the ad's own click handling runs.
 */
public class FeedAdDetailActivity extends BaseActivity {
    private static final String EXTRA_AD_INFO = "extra_ad_info";

    private ActivityFeedAdDetailBinding binding;
    private AdInfoModel adInfo;
    private FeedAdRenderer renderer;

    public static void start(Context context, AdInfoModel adInfo) {
        Intent intent = new Intent(context, FeedAdDetailActivity.class);
        intent.putExtra(EXTRA_AD_INFO, adInfo);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static ActivityFeedAdDetailBinding getBinding(FeedAdDetailActivity activity) {
        return activity.binding;
    }

    static AdInfoModel getAdInfo(FeedAdDetailActivity activity) {
        return activity.adInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adInfo = getIntent().getParcelableExtra(EXTRA_AD_INFO);
        if (adInfo == null) {
            VLog.e("FeedAdDetailActivity", "no ad info");
            finish();
            return;
        }
        binding = ActivityFeedAdDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdViewAction action = new AdViewAction(binding.adView, binding.adViewParent, binding.ttMediaView, null,
                binding.adCover, binding.adClickLayout, binding.tvAdName, binding.ivAdIcon, binding.ivAdLogo,
                binding.tvAdLogo, binding.tvAdDesc, binding.adClickButton);
        // The ad view and the button go to the ad SDK as its click views.
        action.setSdkClickViews(Arrays.<View>asList(binding.adView, binding.adClickButton));
        renderer = new FeedAdRenderer(this, action, adInfo.getSource());
        renderer.bind(adInfo);
        binding.adView.post(new AdViewClickTask(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (renderer != null) {
            renderer.resume(adInfo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (renderer != null) {
            renderer.pause(adInfo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (renderer != null) {
            renderer.unBind(adInfo);
        }
    }

    /**
     * Simulates a tap on the activity's ad view, so the ad view's own click handling runs as if the
     * user had tapped it.
     */
    public static class AdViewClickTask implements Runnable {
        public static ChangeQuickRedirect quickRedirect;
        final FeedAdDetailActivity activity;

        AdViewClickTask(FeedAdDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28281).isSupported) {
                return;
            }
            FeedAdDetailActivity.getBinding(this.activity).adView.performClick();
        }
    }
}
