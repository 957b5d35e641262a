/*
 * String constants for the startup initialization system: a log tag, task identifiers, and two
 * process-name strings. Nothing is computed or held at run time; each value is a compile-time
 * constant that other code compares or looks up by value. LocalDataPreLoadTask and
 * PrivacyBlockTask return literals from getName() that equal LAL_DATA_PRE_LOAD_TASK_ID and
 * PRIVACY_BLOCK_TASK_ID rather than referencing them, so a changed value here would no longer
 * match those names.
 */
package com.ss.android.init.tasks;

public class InitTaskConstant {

    /**
     * Log tag shared across tasks; PrivacyBlockTask writes its privacy-granted warning under this
     * tag.
     */
    public static final String TAG = "#inittask";

    // 双引擎
    public static final String DOUBLE_ENGINE_TASK = "DOUBLE_ENGINE_TASK";

    /**
     * 在attachBaseContext之后执行
     */
    public static final String AFTER_APPLICATION_ATTACH = "AfterAppAttachTask";

    /**
     * 获取隐私相关的task
     */
    public static final String PRIVACY_BLOCK_TASK_ID = "PrivacyBlockTask";

    /**
     * 初始化sdk日志侧
     */
    public static final String APP_LOG_INIT_TASK = "AppLogEventTask";

    /**
     * A-Log日志侧
     */
    public static final String ALOG_INIT_TASK = "ALogInitTask";

    public static final String PRIVACY_BLOCK_SDK_INIT_TASK_ID = "PrivacyBlockSdkInitTask";

    public static final String MAIN_ACTIVITY_CREATE = "MainActivityCreateTask";

    /**
     * A-Mon监控侧
     */
    public static final String APM_INIT_TASK_ID = "ApmInitTask";

    /**
     * NPTH初始化task
     */
    public static final String NPTH_TASK_ID = "NpthInitTask";

    public static final String MINIAPP_INIT_TASK_ID = "MiniappInitTask";

    public static final String V_INIT_TASK_ID = "VInitTask";

    public static final String V_REQUEST_COMMON_PARAMS_TASK = "VRequestCommonParamsTask";

    /**
     * TTAccountInitTask
     */
    public static final String TTACCOUNT_INIT_TASK = "TTAccountInitTask";

    /**
     * PluginManager初始化task
     */
    public static final String PLUGIN_MANAGER_INIT_TASK = "PluginManagerInitTask";

    /**
     * FrontierInitTask
     */
    public static final String FRONTIER_INIT_TASK = "FrontierInitTask";

    /**
     * KeepLbLiveTask
     */
    public static final String KEPP_LB_LIVE_TASK = "KeepLbLiveTask";

    /**
     * SplashAdSdkInitTask
     */
    public static final String SPLASH_AD_SDK_INIT_TASK = "SplashAdSdkInitTask";

    /**
     * HomeAdSdkInitTask
     */
    public static final String HOME_AD_SDK_INIT_TASK = "HomeAdSdkInitTask";

    /**
     * 本地数据预加载
     */
    public static final String LAL_DATA_PRE_LOAD_TASK_ID = "LocalDataPreLoadTask";

    /**
     * CGLocalAppListReportTask
     */
    public static final String CG_LAL_REPORT_TASK_ID = "CGLocalAppListReportTask";

    public static final String THREAD_OPT_INIT_TASK = "ThreadOptInitTask";

    public static final String ALLIANCE_ALIVE_INIT_TASK = "AllianceAliveInitTask";

    /**
     * Unlike the task ids around it, this constant and the next hold process names in the
     * package-colon-suffix form Android uses for separate processes, so they identify processes,
     * not tasks.
     */
    public static final String ALLIANCE_ALIVE_PROCESS = "com.beltaren.havefun:smp";

    public static final String XM_ALLIANCE_ALIVE_PROCESS = "com.beltaren.havefun.mi:smp";

    /**
     * The value uses an underscore before InitTask, unlike most ids here; TTWEBVIEW_INIT_TASK
     * follows the same pattern, so compare against the exact string.
     */
    public static final String BDAUDIT_KEEP_ALIVE = "BdauditKeepAlive_InitTask";

    public static final String FRANKIE_INIT_TASK = "FrankieInitTask";

    public static final String MORPHEUS_INIT_TASK = "MorpheusInitTask";

    public static final String FEED_SHOW_INIT_TASK = "FeedShowInitTask";

    /**
     * 推送初始化任务
     */
    public static final String PUSH_TASK_ID = "PushInitTask";


    /**
     * ttnet init task
     */
    public static final String TTNET_INIT_TASK_ID = "TTNetInitTask";

    public static final String TTWEBVIEW_INIT_TASK = "TTWebView_InitTask";

    public static final String GAME_NPTH_TASK_ID = "GameNpthInitTask";

    public static final String SC_NPTH_TASK_ID = "ScNpthInitTask";

    public static final String MAIN_ACTIVITY_CREATE_IO = "MainActivityCreateIOTask";

    /**
     * 推送在主进程的初始化task
     */
    public static final String PUSH_TASK_IN_MAIN_PROCESS_ID = "PushInitInMainProcessTask";
}
