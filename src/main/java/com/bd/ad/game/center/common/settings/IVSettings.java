package com.bd.ad.game.center.common.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * The app's server settings groups; each $$Impl takes updates through updateSettings.
 */
public interface IVSettings extends ISettings {
}
