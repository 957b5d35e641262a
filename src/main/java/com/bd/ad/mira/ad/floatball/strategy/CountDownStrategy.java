/*
 * Tracks one ad slot for one scene. It counts shows, decides whether the slot may show another ad,
 * and asks the "MainAdProvider" provider through ProviderCaller2 to run "preload_float_ad_cache"
 * with the slot's configuration. The activity callbacks are empty.
 */
package com.bd.ad.mira.ad.floatball.strategy;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.bd.ad.mira.ad.feed.AdBallLogger;
import com.bd.ad.mira.virtual.floating.model.FloatingBallAdSlot;
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel;
import com.bd.ad.v.game.center.common.provider.ProviderCaller2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.vellenor.activity.GameActivityStackManager;
import com.vellenor.runtime.RuntimeManager;

public class CountDownStrategy implements GameActivityStackManager.ActivityCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final FloatingBallAdSlot slot;
    private final FloatingBallSettingModel settingModel;

    /**
     * Counted in memory from 0 and only raised by recordShow. A new strategy, built when settings
     * change package, starts again at 0.
     */
    private int showCount;

    public CountDownStrategy(FloatingBallSettingModel settingModel, FloatingBallAdSlot slot) {
        this.slot = slot;
        this.settingModel = settingModel;
    }

    public void preload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 560).isSupported) {
            return;
        }
        requestAdCache();
    }

    private boolean isShowLimited() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 561);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A maximum of 0 or less means no limit. With maximum 2, counts 0 and 1 pass and count 2
        // is limited.
        return showCount >= slot.getMaxShowCnt() && slot.getMaxShowCnt() > 0;
    }

    private boolean isSlotInvalid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 558);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A negative interval or an empty slot id makes the slot invalid; an interval of 0 is
        // accepted.
        return slot == null
                || slot.getAdInterval() < 0
                || TextUtils.isEmpty(slot.getAdSlotId());
    }

    public Pair<Boolean, String> checkAvailability() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 557);
        if (proxyResult.isSupported) {
            return (Pair<Boolean, String>) proxyResult.result;
        }
        if (!isSlotInvalid() && !isShowLimited()) {
            return new Pair<>(true, "");
        } else {
            // An invalid config is reported ahead of the show limit. For example, an empty slot id
            // after the maximum was reached still gives "config illegal".
            String reason = isSlotInvalid() ? "config illegal" :
                    isShowLimited() ? "max showed" : "time limit";
            return new Pair<>(false, reason);
        }
    }

    public void recordShow() {
        // Called from the manager's AdEventListener once per shown ad of this scene.
        showCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    private void requestAdCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 559).isSupported) {
            return;
        }
        AdBallLogger.log("CountDownStrategy#requestAdCache, mAdSlot=" + slot);
        // Skipped without a context, since the provider call needs one.
        if (slot != null && RuntimeManager.getInstance().getContext() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("package_name", settingModel.getPkgName());
            bundle.putString("ad_scene", slot.getAdScene());
            bundle.putString("ad_slot_id", slot.getAdSlotId());
            bundle.putInt("ad_slot_style", slot.getAdSlotStyle());
            bundle.putString("vertical_ad_slot_id", slot.getVerticalAdSlotId());
            bundle.putInt("ad_pull_cnt", slot.getAdPullCount());
            bundle.putInt("repeat_threshold", slot.getRepeatThreshold());
            bundle.putLong("ad_interval", slot.getAdInterval());
            bundle.putInt("ad_show_cnt", slot.getMaxShowCnt());
            // The bundle carries the whole slot configuration, including interval and maximum show
            // count, keyed by the package name from the settings model.
            ProviderCaller2.INSTANCE.call(RuntimeManager.getInstance().getContext(), "MainAdProvider", "preload_float_ad_cache", bundle);
        }
    }
}
