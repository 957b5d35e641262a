/*
 * Read-only view of one game's download record. It gives the game's identity, package and file
 * locations, version and launch data, and many boolean predicates covering download state, install
 * mode, bitness and display options. It declares only getters and predicates, so every answer and
 * its derivation comes from the implementation. The predicates overlap, such as the install-mode
 * checks and the download-state checks, and the interface does not say which combinations can hold
 * at once.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

import android.content.Intent;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface IGameDownloadModelGetApi {

    /**
     * A separate id from getGameId, with its own getter; the interface does not say how the two
     * relate.
     */
    long getId();

    /**
     * 游戏ID
     */
    long getGameId();

    /**
     * 游戏名称
     */
    String getGameName();

    /**
     * 游戏状态
     */
    int getStatus();

    /**
     * 游戏图标
     */
    String getAppIcon();

    /**
     * 游戏包名
     */
    String getGamePackageName();

    /**
     * 下载地址
     */
    String getDownloadUrl();

    /**
     * @return 备用下载地址
     */
    List<String> getBackupUrls();

    /**
     * apk 文件路径
     */
    String getApkFilePath();

    /**
     * Declared separately from getApkFilePath; the interface does not say how the two paths
     * differ.
     */
    String getFilePath();

    /**
     * 文件名
     */
    String getFileName();

    /**
     * 绑定ID
     */
    long getBindId();

    /**
     * 版本号
     */
    int getVersionCode();

    /**
     * 版本名称
     */
    String getVersionName();

    /**
     * 是否是子游戏
     */
    boolean isSubGame();

    /**
     * 是否可以下载
     */
    boolean canDownload();

    /**
     * 是否是小游戏
     */
    boolean isMiniGame();

    /**
     * 是否是原生模式
     */
    boolean isNativeMode();

    /**
     * 是否是插件模式
     */
    boolean isPluginMode();

    /**
     * 当前版本是否是原生更新
     */
    boolean isNativeUpdate();

    /**
     * 当前版本是否是插件更新
     */
    boolean isPluginUpdate();

    /**
     * 是否是原生安装的
     */
    boolean isNativeInstalled();

    /**
     * 当前版本是否是插件安装的
     */
    boolean isPluginInstalled();

    /**
     * Kept apart from isNativeInstalled, isPluginInstalled and isGameInstalled, each of which has
     * its own predicate.
     */
    boolean isMmyGameInstalled();

    /**
     * 是否是初始化状态
     */
    boolean isInit();

    /**
     * 是否已经等待
     */
    boolean isPending();

    /**
     * 是否在队列状态
     */
    boolean isQueuing();

    /**
     * 下载中
     */
    boolean isDownloading();

    /**
     * A float whose scale, for example 0 to 1 or 0 to 100, is set by the implementation.
     */
    float getProgress();

    /**
     * Pause, finish, failure and cancel are separate predicates, so no single getter here tells
     * whether a download has stopped.
     */
    boolean isPause();

    boolean isFinished();

    boolean isDownloadFail();

    boolean isDownloadCancel();

    /**
     * 是否已经安装了
     */
    boolean isGameInstalled();

    /**
     * 下载的包是否已删除
     */
    boolean isFileDeleted();

    /**
     * 是否是正在分包加载
     */
    boolean isSplitLoading();

    /**
     * 是否是更新
     */
    boolean isUpdate();

    /**
     * 是否自动安装
     */
    boolean isAutoInstall();

    /**
     * 是否显示Toast
     */
    boolean isShowToast();

    /**
     * An int count whose scope is defined by the implementation.
     */
    int getSameGameCount();

    boolean isMiniInstalled();

    /**
     * @return 是否可以进行内录
     */
    boolean isSupportInternalRecord();

    boolean isLocking();

    /**
     * 获取下载的速度
     */
    double getSpeed();

    /**
     * 获取启动参数信息
     */
    Map<String, String> getLaunchParams();

    /**
     * 获取额外的启动Intent
     */
    Intent getExtraLaunchIntent();

    /**
     * 获取微游戏的id
     * @return 微游戏id
     */
    String getMicroApplicationId();

    /**
     * 通知栏消息对应的游戏下载的跳转地址
     */
    String getNotificationJumpUrl();

    /**
     * @return 是否属于大包下载
     */
    boolean isLargePackage();

    /**
     * @return 插件包是否清理
     */
    boolean isPluginCleaned();

    /**
     * 是否为原生游戏
     */
    boolean isOriginalGame();

    /**
     * 游戏64位安装状态
     */
    int getGame64InstallStatus();

    /**
     * @return 游戏 64 包是否可用
     */
    boolean isGame64StatusOk();

    /**
     * 是否为64位游戏
     */
    boolean is64Bit();

    /**
     * 是否是32位游戏
     */
    boolean is32Bit();

    /**
     * 64位游戏是否已卸载
     */
    boolean isApp64Uninstalled();

    /**
     * 是否显示mmy广告
     */
    boolean isShowMmyAd();

    /**
     * Separate from isFileDeleted and isApp64Uninstalled, each of which has its own predicate.
     */
    boolean isFileUninstall();

    /**
     * Returned as an org.json JSONObject rather than a typed bean, so callers read settings by key
     * name.
     */
    JSONObject getDownloadSettings();
}
