package com.bd.ad.game.center.ad;

import com.bd.ad.core.model.AdInfoModel;

import java.util.List;

import kotlin.Pair;

/**
 * Told how a feed, draw or reward ad request ends: the ads with their report models, none, or an
 * error.
 */
public interface AdLoadCallback<T> {
    void onSuccess(List<Pair<T, AdInfoModel>> adData);

    void onEmpty();

    void onError(int code, String msg);

    /** The raw ads before they are paired with models; only some caches need them. */
    default void onAdLoaded(List<T> adData) {
    }
}
