package com.bd.ad.v.game.center.thread;

import com.bd.ad.v.game.center.base.thread.v3.ThreadOptConfig;
import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Server settings of the thread convergence work, under "thread_opt_settings".
 */
@com.bytedance.news.common.settings.api.annotation.a_2(a = "thread_opt_settings")
public interface IThreadSettings extends ISettings {
    ThreadOptConfig getThreadOptV3Config();
}
