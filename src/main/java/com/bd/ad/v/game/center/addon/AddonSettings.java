/*
 * Settings contract under the addon_config key that exposes the addon type as an integer.
 */
package com.bd.ad.v.game.center.addon;

import com.bd.ad.game.center.common.settings.IVSettings;

@com.bytedance.news.common.settings.api.annotation.a_2(a = "addon_config")
public interface AddonSettings extends IVSettings {
    int getAddonType();

}
