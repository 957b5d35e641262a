package com.bd.ad.game.center.common.statistic;

import com.bd.ad.game.center.common.settings.IVLocalSettings;
import com.bytedance.news.common.settings.api.annotation.a_2;

/**
 * 广告插件注入优化实验; same key as the bucket stored in AdPluginInjectOptSettings$$Impl.
 */
@a_2(a = "adplugin_inject_opt_v2")
public interface AdPluginInjectOptSettings extends IVLocalSettings {
    boolean vid1();

    boolean vid2();

    boolean getResult();
}
