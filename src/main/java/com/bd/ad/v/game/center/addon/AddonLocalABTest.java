/*
 * Local experiment contract under the annotated key: two group values and getResult, which picks
 * the caller's group.
 */
package com.bd.ad.v.game.center.addon;

import com.bd.ad.game.center.common.settings.IVLocalSettings;

@com.bytedance.news.common.settings.api.annotation.a_2(a = "dynamic_addon_13200_local_ab")
public interface AddonLocalABTest extends IVLocalSettings {
    int vid1();
    int vid2();

    int getResult();
}
