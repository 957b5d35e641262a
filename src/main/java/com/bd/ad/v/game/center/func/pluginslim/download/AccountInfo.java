package com.bd.ad.v.game.center.func.pluginslim.download;

/**
 * Callback that SimpleDownloadListener relays the download events of one model to.
 */
public interface AccountInfo<T> {
    void onStart(T model);

    void onProgress(T model, ProgressInfo progress);

    void onPause(T model, float percent);

    void onFail(T model);

    void onFinish(T model);
}
