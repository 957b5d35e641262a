package com.bd.ad.v.game.center.video.listener;

import com.bd.ad.v.game.center.video.model.LikeBean;

/**
 * Told about a like request: its start, the new state, or its failure.
 * Only the new state must be handled; start and failure are optional.
 */
public interface OnLikeChangedListener {

    void onLikeChanged(LikeBean likeBean);

    default void onLikeChangeStart() {
    }

    default void onLikeChangeFailed(int code, String msg, LikeBean likeBean) {
    }
}
