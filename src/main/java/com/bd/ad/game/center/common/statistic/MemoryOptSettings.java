package com.bd.ad.game.center.common.statistic;

import com.bd.ad.game.center.common.settings.IVLocalSettings;
import com.bytedance.news.common.settings.api.annotation.a_2;

/**
 * 内存优化实验: the group (0 to 3) of this device; same key as the bucket in MemoryOptSettings$$Impl.
 */
@a_2(a = "memory_opt")
public interface MemoryOptSettings extends IVLocalSettings {
    int vid1();

    int vid2();

    int vid3();

    int vid4();

    int getResult();
}
