/*
 * Keeps a queue of Pangle feed ads for the floating ball and refills it one ad at a time. init
 * stores the slot and starts the SDK, and only when the SDK callback reports success does ready
 * turn true and the first load run. pollAd takes the head of the queue and, when that leaves the
 * queue empty, starts the next load, while the loading flag keeps a second request from starting
 * during one in flight. Start and load failures are kept as code and message pairs, read through
 * getInitStatus and pollAd.
 */
package com.bd.ad.mira.ad.feed.loader;

import android.content.Context;
import android.util.Pair;

import com.bd.ad.mira.ad.PangleAdInitializer;
import com.bd.ad.mira.ad.banner.message.BannerSlot;
import com.bd.ad.mira.virtual.floating.model.FloatingBallAdModel;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.vellenor.runtime.RuntimeManager;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Loads Pangle feed ads for the floating ball and keeps one ready: each ad taken loads the next.
 */
public class FeedFloatingBallAdSource implements FloatingBallAdSource<TTFeedAd> {

    /**
     * Filled by the load callback and drained by pollAd; a concurrent queue lets addAll and poll
     * run on different threads without a lock.
     */
    private final ConcurrentLinkedQueue<TTFeedAd> ads = new ConcurrentLinkedQueue<>();
    private volatile Pair<Integer, String> initStatus;
    private volatile Pair<Integer, String> loadError;
    private volatile boolean ready;
    private volatile boolean loading;
    private BannerSlot slot;

    @Override
    public void init(FloatingBallAdModel model, BannerSlot slot) {
        this.slot = slot;
        PangleAdInitializer.initWithCallback(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                initStatus = null;
                ready = true;
                load();
            }

            @Override
            public void fail(int code, String msg) {
                initStatus = new Pair<>(code, msg);
            }
        });
    }

    private void load() {
        // Nothing is requested before the SDK start succeeded, while a request is pending, or
        // before init gave a slot; the next pollAd that finds the queue empty tries again.
        if (!ready || loading || slot == null) {
            return;
        }
        TTAdManager manager = TTAdSdk.getAdManager();
        Context context = RuntimeManager.getInstance().getContext();
        if (manager == null || context == null) {
            loadError = new Pair<>(-10001, "ad manager unavailable");
            return;
        }
        // Set before the request so a pollAd during it starts no second one; both listener
        // callbacks clear it again.
        loading = true;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(slot.getRitId()).setAdCount(1).build();
        manager.createAdNative(context).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                loading = false;
                loadError = new Pair<>(code, message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                loading = false;
                if (list == null || list.isEmpty()) {
                    loadError = new Pair<>(-10003, "no ad");
                    return;
                }
                loadError = null;
                ads.addAll(list);
            }
        });
    }

    @Override
    public Pair<Integer, String> getInitStatus() {
        return initStatus;
    }

    @Override
    public Pair<TTFeedAd, Pair<Integer, String>> pollAd() {
        TTFeedAd ad = ads.poll();
        // A reason is given only when no ad was taken, e.g. an empty queue after a failed load
        // returns (null, (code, message)), and after a successful load the reason is cleared to
        // null.
        Pair<Integer, String> reason = ad == null ? loadError : null;
        if (ads.isEmpty()) {
            load();
        }
        return new Pair<>(ad, reason);
    }

    @Override
    public boolean hasAd() {
        return !ads.isEmpty();
    }
}
