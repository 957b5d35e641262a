package com.bd.ad.v.game.center.download.init.report

/**
 * 监控期
 */
enum class LauncherABPeriod {
    // DB初始化耗时
    DB_READ_ALL,            // 数据库全量读取
    DB_STATUS_QUERY,        // 数据库状态查询
    DB_GET_INSTALLED_PKG,   // 获取系统已安装应用
    /**
     * Shares the start mark set for DB_INIT_TOTAL, so it is not a separate step.
     */
    DB_TOP_FIVE_GAME,       // 获取排行前五
    DB_INIT_TOTAL,          // 数据库初始化总耗时

    // 页面加载耗时
    HOME_FEED,              // 首页关注页加载耗时
    /**
     * This and HOME_FEED are measured from application attach and need no markStart.
     */
    LAUNCHER_FIRST_PAGE,    // 启动器首屏加载耗时
    LAUNCHER_ALL_PAGE,      // 启动器总耗时
}
