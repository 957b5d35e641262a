package com.bd.ad.game.center.common.settings;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;

/**
 * The app's local AB settings groups, bucketed on the device.
 */
public interface IVLocalSettings extends ILocalSettings {
}
