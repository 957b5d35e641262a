/*
 * Contract for linking plugin package names to games: bindPackage stores a binding, and the two
 * find methods resolve a package name to the game model or its short info.
 */
package com.bd.ad.v.game.center.logic.plugin.api;

import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

public interface PluginGameRegistryApi {
    /**
     * 绑定包名到游戏
     *
     * @param gameId  游戏id
     * @param pkgName 插件包名
     */
    void bindPackage(long gameId, String pkgName);

    /**
     * 获取包名对应的游戏model
     */
    GameDownloadModel findGameModel(String pkgName);

    /**
     * 获取包名对应的游戏基本信息
     */
    GameShortInfo findGameInfo(String pkgName);
}
