package com.bd.ad.v.game.center.home.v2.feed.framework;

/**
 * Told when the home feed resumes, when it pauses and when it is destroyed.
 */
public interface IFeedLifecycle {
    void onResume();

    void onPause();

    void onDestroy();
}
