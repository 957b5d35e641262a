package com.bd.ad.mira.ad.feed.loader;

import android.util.Pair;

import com.bd.ad.mira.ad.banner.message.BannerSlot;
import com.bd.ad.mira.virtual.floating.model.FloatingBallAdModel;

/**
 * Source of floating-ball ads: started once with the ad slot, then asked for one ad per show.
 */
public interface FloatingBallAdSource<T> {

    void init(FloatingBallAdModel model, BannerSlot slot);

    /** Null while the source started fine, else the start error code and message. */
    Pair<Integer, String> getInitStatus();

    /** The next ad with a null reason, or a null ad with the last load error (null if none). */
    Pair<T, Pair<Integer, String>> pollAd();

    boolean hasAd();
}
