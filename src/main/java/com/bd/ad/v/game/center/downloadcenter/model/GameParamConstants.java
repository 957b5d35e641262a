/*
 * Holds the string keys that name game parameters. The two prefix constants describe the groups:
 * keys spelled with extra_ or log_ fall in those groups, and the rest carry no prefix. Each key is
 * written out in full as a literal, not built from the prefix constants, so changing EXTRA_PREFIX
 * or LOG_PREFIX leaves every key unchanged, and a key's group is fixed by its own spelling. A new
 * key has to repeat the prefix text to join a group. Other code reads and writes parameters by
 * these exact strings, so renaming a value changes the key it matches.
 */
package com.bd.ad.v.game.center.downloadcenter.model;

/**
 * 游戏参数的key常量类
 */
public class GameParamConstants {

    // 扩展参数前缀
    public static final String EXTRA_PREFIX = "extra_";

    // 游戏日志参数前缀
    public static final String LOG_PREFIX = "log_";


    // 上次启动时间
    public static final String PARAM_LAST_LAUNCH_TIME = "lastLaunchTime";

    // 启动方式
    public static final String PARAM_BOOT_MODE = "bootMode";

    // 拉起方式
    public static final String PARAM_LOG_PULL_TYPE = "log_pullType";

    // 本次下载方式
    public static final String PARAM_LOG_DOWNLOAD_TYPE = "log_downloadType";

    // 日志状态信息
    public static final String PARAM_LOG_STATUS_INFO = "log_statusInfo";

    // 下载任务恢复时的状态
    public static final String PARAM_LOG_DB_RESUME = "log_dbResume";

    // 是否静默下载
    public static final String PARAM_LOG_SILENT_DOWNLOAD = "log_silentDownload";

    /**
     * Spelled with the log_ prefix like the download-log keys above it.
     */
    public static final String PARAM_LOG_ALIVE_DOWNLOAD = "log_aliveDownload";

    // 游戏id
    public static final String PARAM_GAME_ID = "gameId";

    // 版本码
    public static final String PARAM_VERSION_CODE = "versionCode";

    // 当前版本码
    public static final String PARAM_CUR_VERSION_CODE = "curVersionCode";

    // 游戏名称
    public static final String PARAM_NAME = "name";

    // 版本名称
    public static final String PARAM_VERSION_NAME = "versionName";

    // 包名
    public static final String PARAM_PACKAGE_NAME = "packageName";

    // 下载地址
    public static final String PARAM_APK_DOWNLOAD_URL = "apkDownloadUrl";

    // 游戏apk的文件名
    public static final String PARAM_APK_NAME = "apkName";

    // apk包大小
    public static final String PARAM_APK_SIZE = "apkSize";

    // 安装日期
    public static final String PARAM_INSTALL_DATE = "installDate";

    // 更新时间
    public static final String PARAM_UPDATE_TIME = "updateTime";

    // 游戏运行时长
    public static final String PARAM_PLAY_TIME = "playTime";

    /**
     * Unlike playTime, this key carries the extra_ prefix, so the two play-time keys fall in
     * different groups.
     */
    public static final String PARAM_LAST_PLAY_TIME = "extra_lastPlayTime";

    // 是否运行过
    public static final String PARAM_IS_DEVICE_PLAYED = "extra_isDevicePlayed";

    /**
     * Part of the extra_ group; its value type is not fixed by this class.
     */
    public static final String PARAM_META_TYPE = "extra_metaType";

    // 打开次数
    public static final String PARAM_OPEN_COUNT = "extra_openCount";

    // 激活提醒的次数
    public static final String PARAM_ACTIVATE_REMIND_TIMES = "extra_activateRemindTimes";

    /**
     * Counterpart to PARAM_ACTIVATE_REMIND_TIMES, also in the extra_ group.
     */
    public static final String PARAM_CONTINUE_REMIND_TIMES = "extra_continueRemindTimes";

    // 是否是开放的
    public static final String PARAM_IS_OPEN = "isOpen";

    // 安装耗时
    public static final String PARAM_EXTRA_INSTALL_DURATION = "extra_installDuration";

    // 是否提示安装
    public static final String PARAM_PROMPT_INSTALL = "promptInstall";

    // 是否使用mmy安装
    public static final String PARAM_USE_MMY_INSTALLER = "extra_useMmyInstaller";

    // 下载速度
    public static final String PARAM_SPEED = "speed";

    // 下载进度
    public static final String PARAM_PROGRESS = "progress";

    // 位数
    public static final String PARAM_BIT_MODE = "bitMode";

    /**
     * Unprefixed key; IGameDownloadModelGetApi has a getter of the same name,
     * getGame64InstallStatus.
     */
    public static final String PARAM_GAME_64_INSTALL_STATUS = "game64InstallStatus";

    /**
     * Unprefixed, like realDownloadTime further down.
     */
    public static final String PARAM_DOWNLOAD_START_TIME = "downloadStartTime";

    // 当前字节数
    public static final String PARAM_CURRENT_BYTE = "currentByte";

    // 状态
    public static final String PARAM_STATUS = "status";

    /**
     * These three keys share the extra_ prefix.
     */
    public static final String PARAM_BUSINESS_STATUS = "extra_businessStatus";
    public static final String PARAM_HAS_SYNC_CLOUD_ARCHIVE = "extra_hasSyncCloudArchive";
    public static final String PARAM_EXTRA_CLOUD_GAME_STATUS_INFO = "extra_cloudGameStatusInfo";

    /**
     * Mixed block: intro is unprefixed, while the other three keys carry extra_.
     */
    public static final String PARAM_FLOW_RESUME_HAS_SHOWED = "extra_flowResumeHasShowed";
    public static final String PARAM_INTRO = "intro";
    public static final String PARAM_EXTRA_FLAGS = "extra_flags";
    public static final String PARAM_EXTRA_IS_SILENT_INSTALL = "extra_isSilentInstall";

    /**
     * Unprefixed, like downloadStartTime.
     */
    public static final String PARAM_REAL_DOWNLOAD_TIME = "realDownloadTime";

    // 文件转移状态
    public static final String PARAM_FILE_TRANSFER_STATUS = "extra_fileTransferStatus";

    /**
     * topPriority and iconUrl are unprefixed, while extra_adGameInfo belongs to the extra_ group.
     */
    public static final String PARAM_TOP_PRIORITY = "topPriority";
    public static final String PARAM_ICON_URL = "iconUrl";
    public static final String PARAM_AD_GAME_INFO = "extra_adGameInfo";
}
