package com.bd.ad.v.game.center.download.init.report

/**
 * 各 period 的开始时间和耗时
 */
class PeriodTimings {
    // db
    var dbInitStart: Long = 0
    /**
     * Start marks hold SystemClock.elapsedRealtime values, so durations ignore wall-clock changes.
     */
    var dbReadStart: Long = 0
    var statusQueryStart: Long = 0
    var installQueryStart: Long = 0

    // 以下有值说明调用过相应接口
    var initTotal: Long = 0               // 数据库初始化总耗时
    var dbReadTime: Long = 0              // 全量读取耗时
    var statusQueryTime: Long = 0         // 状态查询耗时
    var installQueryTime: Long = 0        // 系统已安装应用查询耗时
    var topFiveTime: Long = 0             // 排行前五耗时
    /**
     * These three are measured from application attach, not from a start field here.
     */
    var launcherFirstPageTime: Long = 0   // 首屏加载耗时
    var launcherAllPageTime: Long = 0     // 启动器全部加载耗时
    var homeFeedTime: Long = 0            // 关注页Feed加载耗时
}
