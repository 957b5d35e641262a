package com.bd.ad.mira.engine.phantom.protection;

import com.bd.ad.game.center.common.settings.IVLocalSettings;

/**
 * Settings interface for the local experiment stored under "pt_sdk_protection_12811_local_ab".
 */
@com.bytedance.news.common.settings.api.annotation.a_2(a = "pt_sdk_protection_12811_local_ab")
public interface SdkProtectionABTest extends IVLocalSettings {
    int vid1();
    int vid2();

    int getResult();
}
