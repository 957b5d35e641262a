package com.bd.ad.v.game.center.thread;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;

/**
 * The thread convergence experiment, drawn on the device: 0 off, 1 replaced SDK pools, 2 the
 * super thread pool.
 */
@com.bytedance.news.common.settings.api.annotation.a_2(a = "thread_opt_local_ab")
public interface IThreadOptLocalAb extends ILocalSettings {
    int getResult();
}
