package com.bd.ad.v.game.center.download.init.settings;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;

/**
 * The download database experiment's layer, drawn on the device: 0 all users, 1 multi-game users.
 */
@com.bytedance.news.common.settings.api.annotation.a_2(a = "download_db_opt_layer")
public interface IDownloadDbLayerSettings extends ILocalSettings {
    int getResult();
}
