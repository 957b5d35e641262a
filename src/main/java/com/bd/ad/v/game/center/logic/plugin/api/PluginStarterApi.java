/*
 * Contract for launching a game inside its plugin, either by id with a caller's intent or from a
 * model.
 */
package com.bd.ad.v.game.center.logic.plugin.api;

import android.content.Intent;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

public interface PluginStarterApi {
    /**
     * 启动一个游戏
     */
    void startActivity(long gameId, Intent intent);

    /**
     * 启动游戏
     */
    void startActivity(GameDownloadModel gameDownloadModel);
}
