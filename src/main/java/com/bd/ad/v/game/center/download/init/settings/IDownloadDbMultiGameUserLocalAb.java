package com.bd.ad.v.game.center.download.init.settings;

import com.bytedance.news.common.settings.api.annotation.ILocalSettings;

/**
 * The download database experiment for users with many games: 0 off, 1 control, 2 level 1, 3 level 2.
 */
@com.bytedance.news.common.settings.api.annotation.a_2(a = "download_db_opt_multi_game_local_ab")
public interface IDownloadDbMultiGameUserLocalAb extends ILocalSettings {
    int getResult();
}
