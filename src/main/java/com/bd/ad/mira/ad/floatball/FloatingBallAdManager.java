/*
 * Keeps one CountDownStrategy per ad scene for in-game floating-ball ads, built from the current
 * package's settings model, and decides whether the "OUTSIDE" slot may be shown. updateSetting
 * ignores a model for the same package name. Otherwise it drops the old strategies, reads the show
 * switch and ban reason, builds strategies for the "FEED" and "OUTSIDE" slots, registers for
 * activity callbacks and asks each strategy to preload. Activity resume and pause events, and show
 * notifications arriving through AdEventListener, reach the strategies only while showAd is true.
 * Every refusal in getAdSlot is reported through BannerEventTracker.reportShowControl with its
 * reason.
 */
package com.bd.ad.mira.ad.floatball;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.bd.ad.mira.ad.IFloatAdShowInterface;
import com.bd.ad.mira.ad.banner.event.BannerEventTracker;
import com.bd.ad.mira.ad.feed.AdBallLogger;
import com.bd.ad.mira.ad.floatball.strategy.CountDownStrategy;
import com.bd.ad.mira.virtual.floating.model.FloatingBallAdSlot;
import com.bd.ad.mira.virtual.floating.model.FloatingBallAdV2Model;
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.vellenor.activity.GameActivityStackManager;
import com.vellenor.runtime.RuntimeManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 游戏内悬浮球广告管理器
 */
public class FloatingBallAdManager implements GameActivityStackManager.ActivityCallback {

    private static final FloatingBallAdManager INSTANCE = new FloatingBallAdManager();
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keyed by ad scene. Only "FEED" and "OUTSIDE" are ever inserted, so it holds at most two
     * entries.
     */
    private final Map<String, CountDownStrategy> strategies = new HashMap<>();
    private final AdEventListener listener = new AdEventListener();
    private FloatingBallSettingModel settingModel;
    private boolean showAd;
    /**
     * Server-given ban reason, or "unknown server" when the model has none. It is reported when
     * getAdSlot is called with showAd off.
     */
    private String banReason;

    private FloatingBallAdManager() {
    }

    public static FloatingBallAdManager getInstance() {
        return INSTANCE;
    }

    public void updateSetting(FloatingBallSettingModel settingModel) {
        if (PatchProxy.proxy(new Object[]{settingModel}, this, changeQuickRedirect, false, 551).isSupported) {
            return;
        }
        AdBallLogger.log("start handleFloatingBallSetting");
        // A model for the same package keeps the existing strategies, so their show counts are not
        // reset.
        if (this.settingModel != null && settingModel != null && Objects.equals(this.settingModel.getPkgName(), settingModel.getPkgName())) {
            return;
        }
        // Unregisters before rebuilding. Registration happens again below only when the new model
        // has a slot list.
        GameActivityStackManager.getInstance().unregisterCallback(this);
        if (!strategies.isEmpty()) {
            strategies.clear();
        }
        // Stored even when the new ad model is null. A later call for the same package is then
        // ignored by the check above.
        this.settingModel = settingModel;
        FloatingBallAdV2Model adModel = settingModel.getNewAdModel();
        showAd = adModel != null && adModel.isShowAd();
        if (adModel != null && !TextUtils.isEmpty(adModel.getBanAdReason())) {
            banReason = adModel.getBanAdReason();
        } else {
            banReason = "unknown server";
        }
        if (adModel == null || adModel.getAdSlotList() == null) {
            return;
        }
        GameActivityStackManager.getInstance().registerCallback(this);
        FloatingBallAdSlot outsideSlot = null;
        FloatingBallAdSlot feedSlot = null;
        // When several slots share a scene the last one wins; slots with any other scene are
        // ignored.
        for (FloatingBallAdSlot adSlot : adModel.getAdSlotList()) {
            if ("FEED".equals(adSlot.getAdScene())) {
                feedSlot = adSlot;
            } else if ("OUTSIDE".equals(adSlot.getAdScene())) {
                outsideSlot = adSlot;
            }
        }
        if (feedSlot != null) {
            strategies.put(feedSlot.getAdScene(), new CountDownStrategy(settingModel, feedSlot));
        }
        if (outsideSlot != null) {
            strategies.put(outsideSlot.getAdScene(), new CountDownStrategy(settingModel, outsideSlot));
        }
        // Preloading is skipped inside preloadAds when showAd is off.
        preloadAds();
    }

    private void preloadAds() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 549).isSupported) {
            return;
        }
        if (!showAd) {
            return;
        }
        for (CountDownStrategy strategy : strategies.values()) {
            strategy.preload();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 550).isSupported) {
            return;
        }
        if (!showAd) {
            return;
        }
        for (CountDownStrategy strategy : strategies.values()) {
            strategy.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 555).isSupported) {
            return;
        }
        if (!showAd) {
            return;
        }
        for (CountDownStrategy strategy : strategies.values()) {
            strategy.onActivityPaused(activity);
        }
    }

    public AdEventListener getListener() {
        return listener;
    }

    /**
     * Stub implementation of IFloatAdShowInterface. Each showFloatAd for a known scene adds one to
     * that strategy's show count, which checkAvailability compares with the slot's maximum.
     * Unknown scenes are ignored.
     */
    public class AdEventListener extends IFloatAdShowInterface.Stub {
        public static ChangeQuickRedirect changeQuickRedirect;

        private AdEventListener() {
        }

        @Override
        public void showFloatAd(String adScene) {
            if (PatchProxy.proxy(new Object[]{adScene}, this, changeQuickRedirect, false, 548).isSupported) {
                return;
            }
            if (!showAd) {
                return;
            }
            CountDownStrategy strategy = FloatingBallAdManager.this.strategies.get(adScene);
            if (strategy != null) {
                strategy.recordShow();
            }
        }
    }

    public FloatingBallAdSlot getOutsideAdSlot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 552);
        if (patchProxyResult.isSupported) {
            return (FloatingBallAdSlot) patchProxyResult.result;
        }
        return getAdSlot("OUTSIDE");
    }

    /**
     * Returns null when no strategy exists for the scene. It reports banReason when showAd is off,
     * and otherwise returns the slot only if checkAvailability passes. Example: maxShowCnt 3 after
     * three showFloatAd("OUTSIDE") calls reports "max showed" and returns null.
     */
    private FloatingBallAdSlot getAdSlot(String scene) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{scene}, this, changeQuickRedirect, false, 556);
        if (patchProxyResult.isSupported) {
            return (FloatingBallAdSlot) patchProxyResult.result;
        }
        CountDownStrategy strategy = strategies.get(scene);
        if (strategy == null) {
            return null;
        }
        FloatingBallAdSlot slot = strategy.slot;
        if (!showAd) {
            BannerEventTracker.reportShowControl(
                    RuntimeManager.getInstance().getPackageName(), scene, slot.getAdSlotStyle(), banReason);
            return null;
        }
        Pair<Boolean, String> checkResult = strategy.checkAvailability();
        if (checkResult.first) {
            return slot;
        } else {
            // A null reason is reported as "unknown".
            String reason = checkResult.second == null ? "unknown" : checkResult.second;
            BannerEventTracker.reportShowControl(
                    RuntimeManager.getInstance().getPackageName(), scene, slot.getAdSlotStyle(), reason);
            return null;
        }
    }
}
