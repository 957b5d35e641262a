/*
 * Holds static, lazily filled lookup tables of task descriptions: a map of InitTaskInfo entries
 * keyed by name, lists of period, delay and feed-show task infos gathered from generated collector
 * classes, and two shared lists of InitTaskRecord objects. Each public getter checks whether its
 * backing field is still empty or null and, if so, fills it before returning the live object, so
 * callers need no separate setup call. Map entries reference one another by key inside their list
 * arguments, which forms a graph of named links. Entries that pass the literal
 * init_shceduler_internal_task carry no task instance, while the others carry a class-name string
 * plus a freshly built task object. All state is static, so every caller in the process shares the
 * same maps and lists.
 */
package com.bytedance.lego.init;

import com.bytedance.lego.init.generate.DelayTaskCollector__biz_module_main_impl;
import com.bytedance.lego.init.generate.FeedShowTaskCollector__biz_module_main_impl;
import com.bytedance.lego.init.generate.PeriodTaskCollector__biz_module_main_impl;
import com.bytedance.lego.init.model.DelayTaskInfo;
import com.bytedance.lego.init.model.FeedShowTaskInfo;
import com.bytedance.lego.init.model.InitPeriod;
import com.bytedance.lego.init.model.InitTaskInfo;
import com.bytedance.lego.init.model.InitTaskRecord;
import com.bytedance.lego.init.model.PeriodTaskInfo;
import com.ss.android.init.tasks.business.AfterAppAttachTask;
import com.ss.android.init.tasks.business.HomeAdSdkInitTask;
import com.ss.android.init.tasks.business.LocalDataPreLoadTask;
import com.ss.android.init.tasks.business.PrivacyBlockTask;
import com.ss.android.init.tasks.business.SplashAdSdkInitTask;
import com.ss.android.init.tasks.business.TTWebViewInitTask;
import com.ss.android.init.tasks.business.ThreadOptInitTask;
import com.ss.android.init.tasks.business.VInitTask;
import com.ss.android.init.tasks.business.VRequestCommonParamsTask;
import com.ss.android.init.tasks.nonmain.AllianceAliveTask;
import com.ss.android.init.tasks.nonmain.RouterInitTask;
import com.ss.android.init.tasks.sdk.ALogInitTask;
import com.ss.android.init.tasks.sdk.AfterPrivacyInitTask;
import com.ss.android.init.tasks.sdk.ApmInitTask;
import com.ss.android.init.tasks.sdk.AppLogEventTask;
import com.ss.android.init.tasks.sdk.BDAuditKeepAliveInitTask;
import com.ss.android.init.tasks.sdk.FrankieInitTask;
import com.ss.android.init.tasks.sdk.FrontierInitTask;
import com.ss.android.init.tasks.sdk.GameNpthInitTask;
import com.ss.android.init.tasks.sdk.NpthInitTask;
import com.ss.android.init.tasks.sdk.PushInitTask;
import com.ss.android.init.tasks.sdk.TTAccountInitTask;
import com.ss.android.init.tasks.sdk.TTNetInitTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Init 任务注册中心
 */
public class InitTaskRegistry {

    /**
     * Collector instances that append PeriodTaskInfo objects; getPeriodCollectors fills this list
     * on demand and getTaskInfos drains it into taskInfoCache.
     */
    private static final List<InitTaskCollector> periodCollectors = new ArrayList<>();
    /**
     * Collectors for DelayTaskInfo objects, loaded by getDelayCollectors and read only by
     * getDelayTaskInfos.
     */
    private static final List<DelayTaskInfoSource> delayCollectors = new ArrayList<>();
    /**
     * Collectors for FeedShowTaskInfo objects, loaded by getFeedShowCollectors and read only by
     * getFeedShowTaskInfos.
     */
    private static final List<FeedShowTaskInfoSource> feedShowCollectors = new ArrayList<>();

    /**
     * Null means not yet built. Once getTaskInfos assigns it, the list is never rebuilt, even if
     * the collectors appended nothing and it stays empty; delayTaskInfos and feedShowTaskInfos
     * below follow the same rule.
     */
    private static List<PeriodTaskInfo> taskInfoCache = null;
    private static List<DelayTaskInfo> delayTaskInfos = null;
    private static List<FeedShowTaskInfo> feedShowTaskInfos = null;

    /**
     * Keyed by the same string each InitTaskInfo receives as its first constructor argument.
     * Emptiness, not null, triggers loading, so a caller that clears the map returned by
     * getTaskInfoMap causes a full rebuild, with new task instances, on the next call.
     */
    private static final Map<String, InitTaskInfo> taskInfoMap = new HashMap<>();
    /**
     * Live record lists handed straight to callers; this class only ever empties them, so records
     * that callers add stay until clearPendingInfos runs.
     */
    private static List<InitTaskRecord> pendingInfos = new LinkedList<>();
    private static List<InitTaskRecord> activeInfos = new LinkedList<>();

    /**
     * Resets the list to exactly one generated collector; clearing first means a second call still
     * leaves one collector rather than two.
     */
    static void loadPeriodCollectors() {
        periodCollectors.clear();
        periodCollectors.add(new PeriodTaskCollector__biz_module_main_impl());
    }

    /**
     * Rebuilds the whole map from constants. Each entry creates four fresh lists and passes them
     * as the fourth, fifth, sixth and seventh constructor arguments in the order last, first,
     * second, third, so the local numbering does not match argument position: in the first entry
     * arrayList4, holding all, is the fourth argument. The sixth and seventh arguments receive two
     * separate list objects with identical contents in each entry.
     */
    static void loadTaskInfoMap() {
        // Clearing first lets a repeated call replace every entry instead of leaving stale keys;
        // because HashMap keeps no insertion order, the order of the puts below does not affect
        // lookup.
        taskInfoMap.clear();

        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        ArrayList<String> arrayList3 = new ArrayList<>();
        ArrayList<String> arrayList4 = new ArrayList<>();
        arrayList.add("SPLASH_ONCREATE2SUPER_START");
        arrayList2.add("APP_SUPER2ONCREATEEND_START");
        arrayList2.add("VInitTask");
        arrayList2.add("RouterInitTask");
        arrayList2.add("FrontierInitTask");
        arrayList2.add("PushInitTask");
        arrayList2.add("TTNetInitTask");
        arrayList2.add("GameNpthInitTask");
        arrayList3.add("APP_SUPER2ONCREATEEND_START");
        arrayList3.add("VInitTask");
        arrayList3.add("RouterInitTask");
        arrayList3.add("FrontierInitTask");
        arrayList3.add("PushInitTask");
        arrayList3.add("TTNetInitTask");
        arrayList3.add("GameNpthInitTask");
        arrayList4.add("all");
        // Its sixth list names the APP_SUPER2ONCREATEEND_START key and six task keys, VInitTask
        // through GameNpthInitTask; its fifth names SPLASH_ONCREATE2SUPER_START, whose own sixth
        // list names this key back. Entries of this kind pass init_shceduler_internal_task and
        // InitPeriod.NONE and use the constructor form without a task instance.
        taskInfoMap.put("APP_SUPER2ONCREATEEND_END", new InitTaskInfo("APP_SUPER2ONCREATEEND_END", true, 17.497513f, arrayList4, arrayList, arrayList2, arrayList3, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList5 = new ArrayList<>();
        ArrayList<String> arrayList6 = new ArrayList<>();
        ArrayList<String> arrayList7 = new ArrayList<>();
        ArrayList<String> arrayList8 = new ArrayList<>();
        arrayList5.add("MAIN_ONRESUME2SUPER_END");
        arrayList6.add("MAIN_SUPER2ONCREATEEND_END");
        arrayList7.add("MAIN_SUPER2ONCREATEEND_END");
        arrayList8.add("main");
        // The fourth list holds only main. Its sixth list names MAIN_SUPER2ONCREATEEND_END, and
        // that entry's fifth list names this key, so each link is recorded on both ends; editing
        // one side without the other leaves the two lists disagreeing.
        taskInfoMap.put("MAIN_ONRESUME2SUPER_START", new InitTaskInfo("MAIN_ONRESUME2SUPER_START", true, 4.4975123f, arrayList8, arrayList5, arrayList6, arrayList7, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList9 = new ArrayList<>();
        ArrayList<String> arrayList10 = new ArrayList<>();
        ArrayList<String> arrayList11 = new ArrayList<>();
        ArrayList<String> arrayList12 = new ArrayList<>();
        arrayList9.add("APP_SUPER2ONCREATEEND_END");
        arrayList10.add("APP_ONCREATE2SUPER_START");
        arrayList10.add("ALogInitTask");
        arrayList11.add("APP_ONCREATE2SUPER_START");
        arrayList11.add("ALogInitTask");
        arrayList12.add("com.beltaren.havefun:minigame0");
        arrayList12.add("com.beltaren.havefun:minigame1");
        arrayList12.add("com.beltaren.havefun:minigame2");
        arrayList12.add("com.beltaren.havefun:minigame3");
        arrayList12.add("com.beltaren.havefun:minigame4");
        arrayList12.add("com.beltaren.havefun:minigame200");
        arrayList12.add("com.beltaren.havefun:minigame201");
        arrayList12.add("com.beltaren.havefun:minigame202");
        arrayList12.add("com.beltaren.havefun:minigame203");
        // The first entry with a real task: it passes the fully qualified class name as a string
        // plus a RouterInitTask built right here, so each loadTaskInfoMap call constructs a new
        // instance. Its fourth list holds nine colon-suffixed package names and neither main nor
        // all. Its sixth names APP_ONCREATE2SUPER_START and ALogInitTask, both of which name
        // RouterInitTask in their fifth lists.
        taskInfoMap.put("RouterInitTask", new InitTaskInfo("RouterInitTask", true, 18.497513f, arrayList12, arrayList9, arrayList10, arrayList11, "com.ss.android.init.tasks.nonmain.RouterInitTask", new RouterInitTask(), InitPeriod.APP_SUPER2ONCREATEEND));

        ArrayList<String> arrayList13 = new ArrayList<>();
        ArrayList<String> arrayList14 = new ArrayList<>();
        ArrayList<String> arrayList15 = new ArrayList<>();
        ArrayList<String> arrayList16 = new ArrayList<>();
        arrayList13.add("MAIN_ONCREATE2SUPER_END");
        arrayList14.add("SPLASH_SUPER2ONRESUMEEND_END");
        arrayList15.add("SPLASH_SUPER2ONRESUMEEND_END");
        arrayList16.add("main");
        // Joins the SPLASH_ and MAIN_ key families: the sixth list names
        // SPLASH_SUPER2ONRESUMEEND_END, whose fifth list names this key, and the fifth list
        // continues to MAIN_ONCREATE2SUPER_END.
        taskInfoMap.put("MAIN_ONCREATE2SUPER_START", new InitTaskInfo("MAIN_ONCREATE2SUPER_START", true, 8.497513f, arrayList16, arrayList13, arrayList14, arrayList15, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList17 = new ArrayList<>();
        ArrayList<String> arrayList18 = new ArrayList<>();
        ArrayList<String> arrayList19 = new ArrayList<>();
        ArrayList<String> arrayList20 = new ArrayList<>();
        arrayList17.add("MAIN_ONRESUME2SUPER_START");
        arrayList18.add("MAIN_SUPER2ONCREATEEND_START");
        arrayList18.add("SplashAdSdkInitTask");
        arrayList19.add("MAIN_SUPER2ONCREATEEND_START");
        arrayList19.add("SplashAdSdkInitTask");
        arrayList20.add("main");
        // Besides MAIN_SUPER2ONCREATEEND_START, the sixth list names SplashAdSdkInitTask, which
        // names this key in its fifth list and is the one entry here given
        // InitPeriod.MAIN_SUPER2ONCREATEEND.
        taskInfoMap.put("MAIN_SUPER2ONCREATEEND_END", new InitTaskInfo("MAIN_SUPER2ONCREATEEND_END", true, 5.4975123f, arrayList20, arrayList17, arrayList18, arrayList19, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList21 = new ArrayList<>();
        ArrayList<String> arrayList22 = new ArrayList<>();
        ArrayList<String> arrayList23 = new ArrayList<>();
        ArrayList<String> arrayList24 = new ArrayList<>();
        arrayList21.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList22.add("APP_ATTACHBASE2SUPER_START");
        arrayList22.add("BdauditKeepAlive_InitTask");
        arrayList22.add("FrankieInitTask");
        arrayList23.add("APP_ATTACHBASE2SUPER_START");
        arrayList23.add("BdauditKeepAlive_InitTask");
        arrayList23.add("FrankieInitTask");
        arrayList24.add("all");
        // The sixth list names APP_ATTACHBASE2SUPER_START plus BdauditKeepAlive_InitTask and
        // FrankieInitTask, the two entries given InitPeriod.APP_ATTACHBASE2SUPER; the fifth list
        // links on to APP_SUPER2ATTACHBASEEND_START.
        taskInfoMap.put("APP_ATTACHBASE2SUPER_END", new InitTaskInfo("APP_ATTACHBASE2SUPER_END", true, 518.4975f, arrayList24, arrayList21, arrayList22, arrayList23, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList25 = new ArrayList<>();
        ArrayList<String> arrayList26 = new ArrayList<>();
        ArrayList<String> arrayList27 = new ArrayList<>();
        ArrayList<String> arrayList28 = new ArrayList<>();
        arrayList25.add("SPLASH_ONCREATE2SUPER_END");
        arrayList26.add("APP_SUPER2ONCREATEEND_END");
        arrayList27.add("APP_SUPER2ONCREATEEND_END");
        arrayList28.add("main");
        // Along the SPLASH_ chain the third argument falls by exactly 1.0 per link: this entry has
        // 16.497513, SPLASH_ONCREATE2SUPER_END named in its fifth list has 15.497513, and
        // SPLASH_SUPER2ONCREATEEND_START after that has 14.497513, while APP_SUPER2ONCREATEEND_END
        // in its sixth list has 17.497513.
        taskInfoMap.put("SPLASH_ONCREATE2SUPER_START", new InitTaskInfo("SPLASH_ONCREATE2SUPER_START", true, 16.497513f, arrayList28, arrayList25, arrayList26, arrayList27, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList29 = new ArrayList<>();
        ArrayList<String> arrayList30 = new ArrayList<>();
        ArrayList<String> arrayList31 = new ArrayList<>();
        ArrayList<String> arrayList32 = new ArrayList<>();
        arrayList30.add("APP_ONCREATE2SUPER_START");
        arrayList30.add("PrivacyBlockTask");
        arrayList31.add("APP_ONCREATE2SUPER_START");
        arrayList31.add("PrivacyBlockTask");
        arrayList32.add("main");
        // The first entry to pass false as the second argument, and its fifth list is empty. Its
        // sixth names APP_ONCREATE2SUPER_START and PrivacyBlockTask, and each of those lists
        // HomeAdSdkInitTask in its fifth.
        taskInfoMap.put("HomeAdSdkInitTask", new InitTaskInfo("HomeAdSdkInitTask", false, 1.5970149f, arrayList32, arrayList29, arrayList30, arrayList31, "com.ss.android.init.tasks.business.HomeAdSdkInitTask", new HomeAdSdkInitTask(), InitPeriod.NONE));

        ArrayList<String> arrayList33 = new ArrayList<>();
        ArrayList<String> arrayList34 = new ArrayList<>();
        ArrayList<String> arrayList35 = new ArrayList<>();
        ArrayList<String> arrayList36 = new ArrayList<>();
        arrayList33.add("APP_ONCREATE2SUPER_START");
        arrayList34.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList34.add("ThreadOptInitTask");
        arrayList35.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList35.add("ThreadOptInitTask");
        arrayList36.add("all");
        // The sixth list names APP_SUPER2ATTACHBASEEND_START and ThreadOptInitTask, the single
        // entry given InitPeriod.APP_SUPER2ATTACHBASEEND; the fifth list continues to
        // APP_ONCREATE2SUPER_START.
        taskInfoMap.put("APP_SUPER2ATTACHBASEEND_END", new InitTaskInfo("APP_SUPER2ATTACHBASEEND_END", true, 175.49751f, arrayList36, arrayList33, arrayList34, arrayList35, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList37 = new ArrayList<>();
        ArrayList<String> arrayList38 = new ArrayList<>();
        ArrayList<String> arrayList39 = new ArrayList<>();
        ArrayList<String> arrayList40 = new ArrayList<>();
        arrayList37.add("FrankieInitTask");
        arrayList37.add("BdauditKeepAlive_InitTask");
        arrayList37.add("APP_ATTACHBASE2SUPER_END");
        arrayList40.add("all");
        // The only entry in the map whose sixth and seventh lists are both empty, so no key links
        // in ahead of it; its fifth list names FrankieInitTask, BdauditKeepAlive_InitTask and
        // APP_ATTACHBASE2SUPER_END. Its third argument, 1557.4976, is the largest in the map.
        taskInfoMap.put("APP_ATTACHBASE2SUPER_START", new InitTaskInfo("APP_ATTACHBASE2SUPER_START", true, 1557.4976f, arrayList40, arrayList37, arrayList38, arrayList39, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList41 = new ArrayList<>();
        ArrayList<String> arrayList42 = new ArrayList<>();
        ArrayList<String> arrayList43 = new ArrayList<>();
        ArrayList<String> arrayList44 = new ArrayList<>();
        arrayList41.add("APP_SUPER2ONCREATEEND_START");
        arrayList42.add("APP_ONCREATE2SUPER_START");
        arrayList42.add("TTWebView_InitTask");
        arrayList42.add("ApmInitTask");
        arrayList43.add("APP_ONCREATE2SUPER_START");
        arrayList43.add("TTWebView_InitTask");
        arrayList43.add("ApmInitTask");
        arrayList44.add("all");
        // The sixth list names APP_ONCREATE2SUPER_START plus TTWebView_InitTask and ApmInitTask,
        // the two entries given InitPeriod.APP_ONCREATE2SUPER; the fifth list hands on to
        // APP_SUPER2ONCREATEEND_START.
        taskInfoMap.put("APP_ONCREATE2SUPER_END", new InitTaskInfo("APP_ONCREATE2SUPER_END", true, 61.497513f, arrayList44, arrayList41, arrayList42, arrayList43, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList45 = new ArrayList<>();
        ArrayList<String> arrayList46 = new ArrayList<>();
        ArrayList<String> arrayList47 = new ArrayList<>();
        ArrayList<String> arrayList48 = new ArrayList<>();
        arrayList46.add("MAIN_SUPER2ONRESUMEEND_START");
        arrayList47.add("MAIN_SUPER2ONRESUMEEND_START");
        arrayList48.add("main");
        // The only init_shceduler_internal_task entry with an empty fifth list, so the MAIN_ chain
        // of links stops here; its sixth list names MAIN_SUPER2ONRESUMEEND_START.
        taskInfoMap.put("MAIN_SUPER2ONRESUMEEND_END", new InitTaskInfo("MAIN_SUPER2ONRESUMEEND_END", true, 1.4975125f, arrayList48, arrayList45, arrayList46, arrayList47, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList49 = new ArrayList<>();
        ArrayList<String> arrayList50 = new ArrayList<>();
        ArrayList<String> arrayList51 = new ArrayList<>();
        ArrayList<String> arrayList52 = new ArrayList<>();
        arrayList49.add("SPLASH_SUPER2ONCREATEEND_START");
        arrayList50.add("SPLASH_ONCREATE2SUPER_START");
        arrayList51.add("SPLASH_ONCREATE2SUPER_START");
        arrayList52.add("main");
        // Continues the SPLASH_ chain: the sixth list names SPLASH_ONCREATE2SUPER_START and the
        // fifth names SPLASH_SUPER2ONCREATEEND_START, each of which names this key back.
        taskInfoMap.put("SPLASH_ONCREATE2SUPER_END", new InitTaskInfo("SPLASH_ONCREATE2SUPER_END", true, 15.497513f, arrayList52, arrayList49, arrayList50, arrayList51, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList53 = new ArrayList<>();
        ArrayList<String> arrayList54 = new ArrayList<>();
        ArrayList<String> arrayList55 = new ArrayList<>();
        ArrayList<String> arrayList56 = new ArrayList<>();
        arrayList54.add("APP_SUPER2ONCREATEEND_START");
        arrayList54.add("PrivacyBlockTask");
        arrayList55.add("APP_SUPER2ONCREATEEND_START");
        arrayList55.add("PrivacyBlockTask");
        arrayList56.add("main");
        arrayList56.add("com.beltaren.havefun:minigame0");
        arrayList56.add("com.beltaren.havefun:minigame1");
        arrayList56.add("com.beltaren.havefun:minigame2");
        arrayList56.add("com.beltaren.havefun:minigame3");
        arrayList56.add("com.beltaren.havefun:minigame4");
        arrayList56.add("com.beltaren.havefun:minigame200");
        arrayList56.add("com.beltaren.havefun:minigame201");
        arrayList56.add("com.beltaren.havefun:minigame202");
        arrayList56.add("com.beltaren.havefun:minigame203");
        // The fourth list holds main plus the nine colon-suffixed names used by RouterInitTask.
        // The fifth list is empty and the sixth names APP_SUPER2ONCREATEEND_START and
        // PrivacyBlockTask.
        taskInfoMap.put("TTAccountInitTask", new InitTaskInfo("TTAccountInitTask", false, 1.4975125f, arrayList56, arrayList53, arrayList54, arrayList55, "com.ss.android.init.tasks.sdk.TTAccountInitTask", new TTAccountInitTask(), InitPeriod.NONE));

        ArrayList<String> arrayList57 = new ArrayList<>();
        ArrayList<String> arrayList58 = new ArrayList<>();
        ArrayList<String> arrayList59 = new ArrayList<>();
        ArrayList<String> arrayList60 = new ArrayList<>();
        arrayList57.add("SPLASH_SUPER2ONCREATEEND_END");
        arrayList58.add("SPLASH_ONCREATE2SUPER_END");
        arrayList59.add("SPLASH_ONCREATE2SUPER_END");
        arrayList60.add("main");
        // A middle SPLASH_ link: the sixth list names SPLASH_ONCREATE2SUPER_END and the fifth
        // names SPLASH_SUPER2ONCREATEEND_END.
        taskInfoMap.put("SPLASH_SUPER2ONCREATEEND_START", new InitTaskInfo("SPLASH_SUPER2ONCREATEEND_START", true, 14.497513f, arrayList60, arrayList57, arrayList58, arrayList59, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList61 = new ArrayList<>();
        ArrayList<String> arrayList62 = new ArrayList<>();
        ArrayList<String> arrayList63 = new ArrayList<>();
        ArrayList<String> arrayList64 = new ArrayList<>();
        arrayList61.add("APP_SUPER2ONCREATEEND_END");
        arrayList61.add("PrivacyBlockTask");
        arrayList61.add("SplashAdSdkInitTask");
        arrayList61.add("LocalDataPreLoadTask");
        arrayList62.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList62.add("TTWebView_InitTask");
        arrayList63.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList63.add("TTWebView_InitTask");
        arrayList64.add("main");
        arrayList64.add("com.beltaren.havefun:minigame0");
        arrayList64.add("com.beltaren.havefun:minigame1");
        arrayList64.add("com.beltaren.havefun:minigame2");
        arrayList64.add("com.beltaren.havefun:minigame3");
        arrayList64.add("com.beltaren.havefun:minigame4");
        arrayList64.add("com.beltaren.havefun:minigame200");
        arrayList64.add("com.beltaren.havefun:minigame201");
        arrayList64.add("com.beltaren.havefun:minigame202");
        arrayList64.add("com.beltaren.havefun:minigame203");
        arrayList64.add("com.beltaren.havefun:basic");
        arrayList64.add("com.beltaren.havefun.mi:basic");
        // The fourth list has twelve strings: main, the nine colon-suffixed names and two ending
        // in :basic. The fifth list names four keys, and PrivacyBlockTask, SplashAdSdkInitTask and
        // LocalDataPreLoadTask each name TTNetInitTask in their sixth lists. The sixth list names
        // APP_SUPER2ATTACHBASEEND_START and TTWebView_InitTask, while the period is
        // APP_SUPER2ONCREATEEND.
        taskInfoMap.put("TTNetInitTask", new InitTaskInfo("TTNetInitTask", false, 32.995026f, arrayList64, arrayList61, arrayList62, arrayList63, "com.ss.android.init.tasks.sdk.TTNetInitTask", new TTNetInitTask(), InitPeriod.APP_SUPER2ONCREATEEND));

        ArrayList<String> arrayList65 = new ArrayList<>();
        ArrayList<String> arrayList66 = new ArrayList<>();
        ArrayList<String> arrayList67 = new ArrayList<>();
        ArrayList<String> arrayList68 = new ArrayList<>();
        arrayList65.add("SPLASH_ONRESUME2SUPER_END");
        arrayList66.add("SPLASH_SUPER2ONCREATEEND_END");
        arrayList67.add("SPLASH_SUPER2ONCREATEEND_END");
        arrayList68.add("main");
        // The sixth list names SPLASH_SUPER2ONCREATEEND_END and the fifth names
        // SPLASH_ONRESUME2SUPER_END.
        taskInfoMap.put("SPLASH_ONRESUME2SUPER_START", new InitTaskInfo("SPLASH_ONRESUME2SUPER_START", true, 12.497513f, arrayList68, arrayList65, arrayList66, arrayList67, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList69 = new ArrayList<>();
        ArrayList<String> arrayList70 = new ArrayList<>();
        ArrayList<String> arrayList71 = new ArrayList<>();
        ArrayList<String> arrayList72 = new ArrayList<>();
        arrayList70.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList71.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList72.add("main");
        // Empty fifth list; the sixth list names only APP_SUPER2ATTACHBASEEND_START, whose fifth
        // list includes AfterAppAttachTask.
        taskInfoMap.put("AfterAppAttachTask", new InitTaskInfo("AfterAppAttachTask", false, 1.4975125f, arrayList72, arrayList69, arrayList70, arrayList71, "com.ss.android.init.tasks.business.AfterAppAttachTask", new AfterAppAttachTask(), InitPeriod.NONE));

        ArrayList<String> arrayList73 = new ArrayList<>();
        ArrayList<String> arrayList74 = new ArrayList<>();
        ArrayList<String> arrayList75 = new ArrayList<>();
        ArrayList<String> arrayList76 = new ArrayList<>();
        arrayList73.add("ApmInitTask");
        arrayList73.add("APP_ONCREATE2SUPER_END");
        arrayList73.add("VInitTask");
        arrayList73.add("RouterInitTask");
        arrayList73.add("PrivacyBlockTask");
        arrayList73.add("SplashAdSdkInitTask");
        arrayList73.add("HomeAdSdkInitTask");
        arrayList74.add("APP_SUPER2ATTACHBASEEND_END");
        arrayList75.add("APP_SUPER2ATTACHBASEEND_END");
        arrayList76.add("all");
        // The fifth list names seven keys: ApmInitTask, APP_ONCREATE2SUPER_END, VInitTask,
        // RouterInitTask, PrivacyBlockTask, SplashAdSdkInitTask and HomeAdSdkInitTask. Each of
        // them names APP_ONCREATE2SUPER_START in its sixth list.
        taskInfoMap.put("APP_ONCREATE2SUPER_START", new InitTaskInfo("APP_ONCREATE2SUPER_START", true, 174.49751f, arrayList76, arrayList73, arrayList74, arrayList75, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList77 = new ArrayList<>();
        ArrayList<String> arrayList78 = new ArrayList<>();
        ArrayList<String> arrayList79 = new ArrayList<>();
        ArrayList<String> arrayList80 = new ArrayList<>();
        arrayList77.add("APP_SUPER2ONCREATEEND_END");
        arrayList78.add("APP_SUPER2ONCREATEEND_START");
        arrayList79.add("APP_SUPER2ONCREATEEND_START");
        arrayList80.add("com.beltaren.havefun");
        arrayList80.add("com.beltaren.havefun:push");
        arrayList80.add("com.beltaren.havefun:pushservice");
        arrayList80.add("com.beltaren.havefun.mi");
        arrayList80.add("com.beltaren.havefun.mi:push");
        arrayList80.add("com.beltaren.havefun.mi:pushservice");
        // The fourth list holds six package-style names, some ending in :push or :pushservice, and
        // neither main nor all. The second argument is true and the period is
        // APP_SUPER2ONCREATEEND, both matching VInitTask and FrontierInitTask.
        taskInfoMap.put("PushInitTask", new InitTaskInfo("PushInitTask", true, 18.497513f, arrayList80, arrayList77, arrayList78, arrayList79, "com.ss.android.init.tasks.sdk.PushInitTask", new PushInitTask(), InitPeriod.APP_SUPER2ONCREATEEND));

        ArrayList<String> arrayList81 = new ArrayList<>();
        ArrayList<String> arrayList82 = new ArrayList<>();
        ArrayList<String> arrayList83 = new ArrayList<>();
        ArrayList<String> arrayList84 = new ArrayList<>();
        arrayList81.add("MAIN_SUPER2ONRESUMEEND_END");
        arrayList82.add("MAIN_ONRESUME2SUPER_END");
        arrayList83.add("MAIN_ONRESUME2SUPER_END");
        arrayList84.add("main");
        // The sixth list names MAIN_ONRESUME2SUPER_END and the fifth names
        // MAIN_SUPER2ONRESUMEEND_END, the end of the MAIN_ chain.
        taskInfoMap.put("MAIN_SUPER2ONRESUMEEND_START", new InitTaskInfo("MAIN_SUPER2ONRESUMEEND_START", true, 2.4975123f, arrayList84, arrayList81, arrayList82, arrayList83, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList85 = new ArrayList<>();
        ArrayList<String> arrayList86 = new ArrayList<>();
        ArrayList<String> arrayList87 = new ArrayList<>();
        ArrayList<String> arrayList88 = new ArrayList<>();
        arrayList85.add("RouterInitTask");
        arrayList86.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList87.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList88.add("all");
        // The fifth list names only RouterInitTask, matching ALogInitTask in RouterInitTask's
        // sixth list. It carries a task instance yet passes InitPeriod.NONE, so NONE does not by
        // itself mark an init_shceduler_internal_task entry.
        taskInfoMap.put("ALogInitTask", new InitTaskInfo("ALogInitTask", false, 19.497513f, arrayList88, arrayList85, arrayList86, arrayList87, "com.ss.android.init.tasks.sdk.ALogInitTask", new ALogInitTask(), InitPeriod.NONE));

        ArrayList<String> arrayList89 = new ArrayList<>();
        ArrayList<String> arrayList90 = new ArrayList<>();
        ArrayList<String> arrayList91 = new ArrayList<>();
        ArrayList<String> arrayList92 = new ArrayList<>();
        arrayList89.add("APP_ONCREATE2SUPER_END");
        arrayList90.add("APP_ONCREATE2SUPER_START");
        arrayList91.add("APP_ONCREATE2SUPER_START");
        arrayList92.add("main");
        // Sits between one marker pair: the sixth list names APP_ONCREATE2SUPER_START, the fifth
        // names APP_ONCREATE2SUPER_END, and the period is APP_ONCREATE2SUPER. Its third argument,
        // 62.74627, is above that END entry's 61.497513.
        taskInfoMap.put("ApmInitTask", new InitTaskInfo("ApmInitTask", true, 62.74627f, arrayList92, arrayList89, arrayList90, arrayList91, "com.ss.android.init.tasks.sdk.ApmInitTask", new ApmInitTask(), InitPeriod.APP_ONCREATE2SUPER));

        ArrayList<String> arrayList93 = new ArrayList<>();
        ArrayList<String> arrayList94 = new ArrayList<>();
        ArrayList<String> arrayList95 = new ArrayList<>();
        ArrayList<String> arrayList96 = new ArrayList<>();
        arrayList93.add("MAIN_SUPER2ONRESUMEEND_START");
        arrayList94.add("MAIN_ONRESUME2SUPER_START");
        arrayList95.add("MAIN_ONRESUME2SUPER_START");
        arrayList96.add("main");
        // The sixth list names MAIN_ONRESUME2SUPER_START and the fifth names
        // MAIN_SUPER2ONRESUMEEND_START.
        taskInfoMap.put("MAIN_ONRESUME2SUPER_END", new InitTaskInfo("MAIN_ONRESUME2SUPER_END", true, 3.4975123f, arrayList96, arrayList93, arrayList94, arrayList95, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList97 = new ArrayList<>();
        ArrayList<String> arrayList98 = new ArrayList<>();
        ArrayList<String> arrayList99 = new ArrayList<>();
        ArrayList<String> arrayList100 = new ArrayList<>();
        arrayList97.add("APP_SUPER2ONCREATEEND_END");
        arrayList98.add("APP_SUPER2ONCREATEEND_START");
        arrayList99.add("APP_SUPER2ONCREATEEND_START");
        arrayList100.add("all");
        // Same fifth, sixth and seventh contents as PushInitTask, but the fourth list holds all
        // and the second argument is false.
        taskInfoMap.put("GameNpthInitTask", new InitTaskInfo("GameNpthInitTask", false, 18.497513f, arrayList100, arrayList97, arrayList98, arrayList99, "com.ss.android.init.tasks.sdk.GameNpthInitTask", new GameNpthInitTask(), InitPeriod.APP_SUPER2ONCREATEEND));

        ArrayList<String> arrayList101 = new ArrayList<>();
        ArrayList<String> arrayList102 = new ArrayList<>();
        ArrayList<String> arrayList103 = new ArrayList<>();
        ArrayList<String> arrayList104 = new ArrayList<>();
        arrayList102.add("APP_SUPER2ONCREATEEND_START");
        arrayList102.add("PrivacyBlockTask");
        arrayList103.add("APP_SUPER2ONCREATEEND_START");
        arrayList103.add("PrivacyBlockTask");
        arrayList104.add("main");
        // Shares its link lists with NpthInitTask, PrivacyBlockSdkInitTask and
        // VRequestCommonParamsTask: an empty fifth list and a sixth naming
        // APP_SUPER2ONCREATEEND_START and PrivacyBlockTask.
        taskInfoMap.put("AppLogEventTask", new InitTaskInfo("AppLogEventTask", false, 1.4975125f, arrayList104, arrayList101, arrayList102, arrayList103, "com.ss.android.init.tasks.sdk.AppLogEventTask", new AppLogEventTask(), InitPeriod.NONE));

        ArrayList<String> arrayList105 = new ArrayList<>();
        ArrayList<String> arrayList106 = new ArrayList<>();
        ArrayList<String> arrayList107 = new ArrayList<>();
        ArrayList<String> arrayList108 = new ArrayList<>();
        arrayList105.add("APP_SUPER2ONCREATEEND_END");
        arrayList106.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList107.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList108.add("main");
        // The fifth list names APP_SUPER2ONCREATEEND_END, while the sixth names
        // APP_SUPER2ATTACHBASEEND_START rather than APP_SUPER2ONCREATEEND_START.
        taskInfoMap.put("FrontierInitTask", new InitTaskInfo("FrontierInitTask", true, 18.497513f, arrayList108, arrayList105, arrayList106, arrayList107, "com.ss.android.init.tasks.sdk.FrontierInitTask", new FrontierInitTask(), InitPeriod.APP_SUPER2ONCREATEEND));

        ArrayList<String> arrayList109 = new ArrayList<>();
        ArrayList<String> arrayList110 = new ArrayList<>();
        ArrayList<String> arrayList111 = new ArrayList<>();
        ArrayList<String> arrayList112 = new ArrayList<>();
        arrayList109.add("GameNpthInitTask");
        arrayList109.add("PushInitTask");
        arrayList109.add("APP_SUPER2ONCREATEEND_END");
        arrayList109.add("VRequestCommonParamsTask");
        arrayList109.add("AllianceAliveInitTask");
        arrayList109.add("PrivacyBlockSdkInitTask");
        arrayList109.add("AppLogEventTask");
        arrayList109.add("NpthInitTask");
        arrayList109.add("TTAccountInitTask");
        arrayList110.add("APP_ONCREATE2SUPER_END");
        arrayList111.add("APP_ONCREATE2SUPER_END");
        arrayList112.add("all");
        // The fifth list names nine keys. Several of them, such as PrivacyBlockSdkInitTask and
        // AllianceAliveInitTask, are map keys that differ from the simple names of the task
        // classes they hold, so links must use the key string.
        taskInfoMap.put("APP_SUPER2ONCREATEEND_START", new InitTaskInfo("APP_SUPER2ONCREATEEND_START", true, 60.497513f, arrayList112, arrayList109, arrayList110, arrayList111, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList113 = new ArrayList<>();
        ArrayList<String> arrayList114 = new ArrayList<>();
        ArrayList<String> arrayList115 = new ArrayList<>();
        ArrayList<String> arrayList116 = new ArrayList<>();
        arrayList113.add("APP_SUPER2ATTACHBASEEND_END");
        arrayList114.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList115.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList116.add("main");
        // Sits between the APP_SUPER2ATTACHBASEEND pair: the sixth list names the START key, the
        // fifth names the END key, and the period is APP_SUPER2ATTACHBASEEND.
        taskInfoMap.put("ThreadOptInitTask", new InitTaskInfo("ThreadOptInitTask", true, 176.54726f, arrayList116, arrayList113, arrayList114, arrayList115, "com.ss.android.init.tasks.business.ThreadOptInitTask", new ThreadOptInitTask(), InitPeriod.APP_SUPER2ATTACHBASEEND));

        ArrayList<String> arrayList117 = new ArrayList<>();
        ArrayList<String> arrayList118 = new ArrayList<>();
        ArrayList<String> arrayList119 = new ArrayList<>();
        ArrayList<String> arrayList120 = new ArrayList<>();
        arrayList117.add("APP_ATTACHBASE2SUPER_END");
        arrayList118.add("APP_ATTACHBASE2SUPER_START");
        arrayList119.add("APP_ATTACHBASE2SUPER_START");
        arrayList120.add("all");
        // Sits between the APP_ATTACHBASE2SUPER pair, as BdauditKeepAlive_InitTask does, with
        // period APP_ATTACHBASE2SUPER and all in the fourth list.
        taskInfoMap.put("FrankieInitTask", new InitTaskInfo("FrankieInitTask", true, 519.54724f, arrayList120, arrayList117, arrayList118, arrayList119, "com.ss.android.init.tasks.sdk.FrankieInitTask", new FrankieInitTask(), InitPeriod.APP_ATTACHBASE2SUPER));

        ArrayList<String> arrayList121 = new ArrayList<>();
        ArrayList<String> arrayList122 = new ArrayList<>();
        ArrayList<String> arrayList123 = new ArrayList<>();
        ArrayList<String> arrayList124 = new ArrayList<>();
        arrayList121.add("ThreadOptInitTask");
        arrayList121.add("APP_SUPER2ATTACHBASEEND_END");
        arrayList121.add("TTWebView_InitTask");
        arrayList121.add("TTNetInitTask");
        arrayList121.add("ALogInitTask");
        arrayList121.add("FrontierInitTask");
        arrayList121.add("AfterAppAttachTask");
        arrayList121.add("LocalDataPreLoadTask");
        arrayList122.add("APP_ATTACHBASE2SUPER_END");
        arrayList123.add("APP_ATTACHBASE2SUPER_END");
        arrayList124.add("all");
        // The fifth list names eight keys, six of them tasks; the sixth names
        // APP_ATTACHBASE2SUPER_END, linking this key family back to the entry with empty sixth and
        // seventh lists.
        taskInfoMap.put("APP_SUPER2ATTACHBASEEND_START", new InitTaskInfo("APP_SUPER2ATTACHBASEEND_START", true, 517.4975f, arrayList124, arrayList121, arrayList122, arrayList123, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList125 = new ArrayList<>();
        ArrayList<String> arrayList126 = new ArrayList<>();
        ArrayList<String> arrayList127 = new ArrayList<>();
        ArrayList<String> arrayList128 = new ArrayList<>();
        arrayList125.add("MAIN_SUPER2ONCREATEEND_START");
        arrayList126.add("MAIN_ONCREATE2SUPER_START");
        arrayList127.add("MAIN_ONCREATE2SUPER_START");
        arrayList128.add("main");
        // The sixth list names MAIN_ONCREATE2SUPER_START and the fifth names
        // MAIN_SUPER2ONCREATEEND_START.
        taskInfoMap.put("MAIN_ONCREATE2SUPER_END", new InitTaskInfo("MAIN_ONCREATE2SUPER_END", true, 7.4975123f, arrayList128, arrayList125, arrayList126, arrayList127, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList129 = new ArrayList<>();
        ArrayList<String> arrayList130 = new ArrayList<>();
        ArrayList<String> arrayList131 = new ArrayList<>();
        ArrayList<String> arrayList132 = new ArrayList<>();
        arrayList129.add("SPLASH_SUPER2ONRESUMEEND_END");
        arrayList130.add("SPLASH_ONRESUME2SUPER_END");
        arrayList131.add("SPLASH_ONRESUME2SUPER_END");
        arrayList132.add("main");
        // The sixth list names SPLASH_ONRESUME2SUPER_END and the fifth names
        // SPLASH_SUPER2ONRESUMEEND_END.
        taskInfoMap.put("SPLASH_SUPER2ONRESUMEEND_START", new InitTaskInfo("SPLASH_SUPER2ONRESUMEEND_START", true, 10.497513f, arrayList132, arrayList129, arrayList130, arrayList131, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList133 = new ArrayList<>();
        ArrayList<String> arrayList134 = new ArrayList<>();
        ArrayList<String> arrayList135 = new ArrayList<>();
        ArrayList<String> arrayList136 = new ArrayList<>();
        arrayList133.add("SPLASH_ONRESUME2SUPER_START");
        arrayList134.add("SPLASH_SUPER2ONCREATEEND_START");
        arrayList135.add("SPLASH_SUPER2ONCREATEEND_START");
        arrayList136.add("main");
        // The sixth list names SPLASH_SUPER2ONCREATEEND_START and the fifth names
        // SPLASH_ONRESUME2SUPER_START.
        taskInfoMap.put("SPLASH_SUPER2ONCREATEEND_END", new InitTaskInfo("SPLASH_SUPER2ONCREATEEND_END", true, 13.497513f, arrayList136, arrayList133, arrayList134, arrayList135, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList137 = new ArrayList<>();
        ArrayList<String> arrayList138 = new ArrayList<>();
        ArrayList<String> arrayList139 = new ArrayList<>();
        ArrayList<String> arrayList140 = new ArrayList<>();
        arrayList137.add("MAIN_SUPER2ONCREATEEND_END");
        arrayList138.add("MAIN_ONCREATE2SUPER_END");
        arrayList139.add("MAIN_ONCREATE2SUPER_END");
        arrayList140.add("main");
        // The sixth list names MAIN_ONCREATE2SUPER_END and the fifth names
        // MAIN_SUPER2ONCREATEEND_END.
        taskInfoMap.put("MAIN_SUPER2ONCREATEEND_START", new InitTaskInfo("MAIN_SUPER2ONCREATEEND_START", true, 6.4975123f, arrayList140, arrayList137, arrayList138, arrayList139, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList141 = new ArrayList<>();
        ArrayList<String> arrayList142 = new ArrayList<>();
        ArrayList<String> arrayList143 = new ArrayList<>();
        ArrayList<String> arrayList144 = new ArrayList<>();
        arrayList142.add("APP_SUPER2ONCREATEEND_START");
        arrayList142.add("PrivacyBlockTask");
        arrayList143.add("APP_SUPER2ONCREATEEND_START");
        arrayList143.add("PrivacyBlockTask");
        arrayList144.add("all");
        // Same link lists as AppLogEventTask, but the fourth list holds all instead of main.
        taskInfoMap.put("NpthInitTask", new InitTaskInfo("NpthInitTask", false, 1.4975125f, arrayList144, arrayList141, arrayList142, arrayList143, "com.ss.android.init.tasks.sdk.NpthInitTask", new NpthInitTask(), InitPeriod.NONE));

        ArrayList<String> arrayList145 = new ArrayList<>();
        ArrayList<String> arrayList146 = new ArrayList<>();
        ArrayList<String> arrayList147 = new ArrayList<>();
        ArrayList<String> arrayList148 = new ArrayList<>();
        arrayList145.add("APP_ATTACHBASE2SUPER_END");
        arrayList146.add("APP_ATTACHBASE2SUPER_START");
        arrayList147.add("APP_ATTACHBASE2SUPER_START");
        arrayList148.add("all");
        // The key BdauditKeepAlive_InitTask differs from the class BDAuditKeepAliveInitTask; other
        // entries refer to it only by the key.
        taskInfoMap.put("BdauditKeepAlive_InitTask", new InitTaskInfo("BdauditKeepAlive_InitTask", true, 519.4975f, arrayList148, arrayList145, arrayList146, arrayList147, "com.ss.android.init.tasks.sdk.BDAuditKeepAliveInitTask", new BDAuditKeepAliveInitTask(), InitPeriod.APP_ATTACHBASE2SUPER));

        ArrayList<String> arrayList149 = new ArrayList<>();
        ArrayList<String> arrayList150 = new ArrayList<>();
        ArrayList<String> arrayList151 = new ArrayList<>();
        ArrayList<String> arrayList152 = new ArrayList<>();
        arrayList150.add("APP_SUPER2ONCREATEEND_START");
        arrayList150.add("PrivacyBlockTask");
        arrayList151.add("APP_SUPER2ONCREATEEND_START");
        arrayList151.add("PrivacyBlockTask");
        arrayList152.add("main");
        // The key PrivacyBlockSdkInitTask holds an AfterPrivacyInitTask instance and its
        // class-name string.
        taskInfoMap.put("PrivacyBlockSdkInitTask", new InitTaskInfo("PrivacyBlockSdkInitTask", false, 1.4975125f, arrayList152, arrayList149, arrayList150, arrayList151, "com.ss.android.init.tasks.sdk.AfterPrivacyInitTask", new AfterPrivacyInitTask(), InitPeriod.NONE));

        ArrayList<String> arrayList153 = new ArrayList<>();
        ArrayList<String> arrayList154 = new ArrayList<>();
        ArrayList<String> arrayList155 = new ArrayList<>();
        ArrayList<String> arrayList156 = new ArrayList<>();
        arrayList154.add("APP_SUPER2ONCREATEEND_START");
        arrayList154.add("PrivacyBlockTask");
        arrayList155.add("APP_SUPER2ONCREATEEND_START");
        arrayList155.add("PrivacyBlockTask");
        arrayList156.add("main");
        // The sixth list names APP_SUPER2ONCREATEEND_START and PrivacyBlockTask; the fifth is
        // empty.
        taskInfoMap.put("VRequestCommonParamsTask", new InitTaskInfo("VRequestCommonParamsTask", false, 1.4975125f, arrayList156, arrayList153, arrayList154, arrayList155, "com.ss.android.init.tasks.business.VRequestCommonParamsTask", new VRequestCommonParamsTask(), InitPeriod.NONE));

        ArrayList<String> arrayList157 = new ArrayList<>();
        ArrayList<String> arrayList158 = new ArrayList<>();
        ArrayList<String> arrayList159 = new ArrayList<>();
        ArrayList<String> arrayList160 = new ArrayList<>();
        arrayList157.add("MAIN_ONCREATE2SUPER_START");
        arrayList158.add("SPLASH_SUPER2ONRESUMEEND_START");
        arrayList159.add("SPLASH_SUPER2ONRESUMEEND_START");
        arrayList160.add("main");
        // The fifth list names MAIN_ONCREATE2SUPER_START, which is where the SPLASH_ chain links
        // into the MAIN_ chain.
        taskInfoMap.put("SPLASH_SUPER2ONRESUMEEND_END", new InitTaskInfo("SPLASH_SUPER2ONRESUMEEND_END", true, 9.497513f, arrayList160, arrayList157, arrayList158, arrayList159, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList161 = new ArrayList<>();
        ArrayList<String> arrayList162 = new ArrayList<>();
        ArrayList<String> arrayList163 = new ArrayList<>();
        ArrayList<String> arrayList164 = new ArrayList<>();
        arrayList161.add("HomeAdSdkInitTask");
        arrayList161.add("VRequestCommonParamsTask");
        arrayList161.add("PrivacyBlockSdkInitTask");
        arrayList161.add("AppLogEventTask");
        arrayList161.add("NpthInitTask");
        arrayList161.add("TTAccountInitTask");
        arrayList162.add("APP_ONCREATE2SUPER_START");
        arrayList162.add("TTNetInitTask");
        arrayList163.add("APP_ONCREATE2SUPER_START");
        arrayList163.add("TTNetInitTask");
        arrayList164.add("main");
        // The fifth list names six keys, and each of them lists PrivacyBlockTask in its sixth
        // list. The sixth list names APP_ONCREATE2SUPER_START and TTNetInitTask.
        taskInfoMap.put("PrivacyBlockTask", new InitTaskInfo("PrivacyBlockTask", false, 7.4975123f, arrayList164, arrayList161, arrayList162, arrayList163, "com.ss.android.init.tasks.business.PrivacyBlockTask", new PrivacyBlockTask(), InitPeriod.NONE));

        ArrayList<String> arrayList165 = new ArrayList<>();
        ArrayList<String> arrayList166 = new ArrayList<>();
        ArrayList<String> arrayList167 = new ArrayList<>();
        ArrayList<String> arrayList168 = new ArrayList<>();
        arrayList166.add("APP_SUPER2ONCREATEEND_START");
        arrayList167.add("APP_SUPER2ONCREATEEND_START");
        arrayList168.add("com.beltaren.havefun:smp");
        arrayList168.add("com.beltaren.havefun.mi:smp");
        // The fourth list holds two names ending in :smp. The key AllianceAliveInitTask holds an
        // AllianceAliveTask, and APP_SUPER2ONCREATEEND_START refers to it by the key.
        taskInfoMap.put("AllianceAliveInitTask", new InitTaskInfo("AllianceAliveInitTask", false, 1.4975125f, arrayList168, arrayList165, arrayList166, arrayList167, "com.ss.android.init.tasks.nonmain.AllianceAliveTask", new AllianceAliveTask(), InitPeriod.NONE));

        ArrayList<String> arrayList169 = new ArrayList<>();
        ArrayList<String> arrayList170 = new ArrayList<>();
        ArrayList<String> arrayList171 = new ArrayList<>();
        ArrayList<String> arrayList172 = new ArrayList<>();
        arrayList169.add("MAIN_SUPER2ONCREATEEND_END");
        arrayList170.add("APP_ONCREATE2SUPER_START");
        arrayList170.add("TTNetInitTask");
        arrayList171.add("APP_ONCREATE2SUPER_START");
        arrayList171.add("TTNetInitTask");
        arrayList172.add("main");
        // The fifth list names MAIN_SUPER2ONCREATEEND_END and the sixth names
        // APP_ONCREATE2SUPER_START and TTNetInitTask, so this entry links the APP_ keys to the
        // MAIN_ keys.
        taskInfoMap.put("SplashAdSdkInitTask", new InitTaskInfo("SplashAdSdkInitTask", false, 6.5472636f, arrayList172, arrayList169, arrayList170, arrayList171, "com.ss.android.init.tasks.business.SplashAdSdkInitTask", new SplashAdSdkInitTask(), InitPeriod.MAIN_SUPER2ONCREATEEND));

        ArrayList<String> arrayList173 = new ArrayList<>();
        ArrayList<String> arrayList174 = new ArrayList<>();
        ArrayList<String> arrayList175 = new ArrayList<>();
        ArrayList<String> arrayList176 = new ArrayList<>();
        arrayList174.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList174.add("TTNetInitTask");
        arrayList175.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList175.add("TTNetInitTask");
        arrayList176.add("main");
        // The sixth list names APP_SUPER2ATTACHBASEEND_START and TTNetInitTask; the fifth list is
        // empty.
        taskInfoMap.put("LocalDataPreLoadTask", new InitTaskInfo("LocalDataPreLoadTask", false, 1.4975125f, arrayList176, arrayList173, arrayList174, arrayList175, "com.ss.android.init.tasks.business.LocalDataPreLoadTask", new LocalDataPreLoadTask(), InitPeriod.NONE));

        ArrayList<String> arrayList177 = new ArrayList<>();
        ArrayList<String> arrayList178 = new ArrayList<>();
        ArrayList<String> arrayList179 = new ArrayList<>();
        ArrayList<String> arrayList180 = new ArrayList<>();
        arrayList177.add("APP_SUPER2ONCREATEEND_END");
        arrayList178.add("APP_ONCREATE2SUPER_START");
        arrayList179.add("APP_ONCREATE2SUPER_START");
        arrayList180.add("main");
        // Same fifth and sixth lists as FrontierInitTask, except that the sixth names
        // APP_ONCREATE2SUPER_START.
        taskInfoMap.put("VInitTask", new InitTaskInfo("VInitTask", true, 18.497513f, arrayList180, arrayList177, arrayList178, arrayList179, "com.ss.android.init.tasks.business.VInitTask", new VInitTask(), InitPeriod.APP_SUPER2ONCREATEEND));

        ArrayList<String> arrayList181 = new ArrayList<>();
        ArrayList<String> arrayList182 = new ArrayList<>();
        ArrayList<String> arrayList183 = new ArrayList<>();
        ArrayList<String> arrayList184 = new ArrayList<>();
        arrayList181.add("SPLASH_SUPER2ONRESUMEEND_START");
        arrayList182.add("SPLASH_ONRESUME2SUPER_START");
        arrayList183.add("SPLASH_ONRESUME2SUPER_START");
        arrayList184.add("main");
        // The sixth list names SPLASH_ONRESUME2SUPER_START and the fifth names
        // SPLASH_SUPER2ONRESUMEEND_START.
        taskInfoMap.put("SPLASH_ONRESUME2SUPER_END", new InitTaskInfo("SPLASH_ONRESUME2SUPER_END", true, 11.497513f, arrayList184, arrayList181, arrayList182, arrayList183, "init_shceduler_internal_task", InitPeriod.NONE));

        ArrayList<String> arrayList185 = new ArrayList<>();
        ArrayList<String> arrayList186 = new ArrayList<>();
        ArrayList<String> arrayList187 = new ArrayList<>();
        ArrayList<String> arrayList188 = new ArrayList<>();
        arrayList185.add("APP_ONCREATE2SUPER_END");
        arrayList185.add("TTNetInitTask");
        arrayList186.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList187.add("APP_SUPER2ATTACHBASEEND_START");
        arrayList188.add("all");
        // The key TTWebView_InitTask holds a TTWebViewInitTask. Its fifth list names
        // APP_ONCREATE2SUPER_END and TTNetInitTask, and its sixth names
        // APP_SUPER2ATTACHBASEEND_START; the period is APP_ONCREATE2SUPER.
        taskInfoMap.put("TTWebView_InitTask", new InitTaskInfo("TTWebView_InitTask", false, 94.995026f, arrayList188, arrayList185, arrayList186, arrayList187, "com.ss.android.init.tasks.business.TTWebViewInitTask", new TTWebViewInitTask(), InitPeriod.APP_ONCREATE2SUPER));
    }

    /**
     * Resets the list to one generated delay collector, so repeated calls never stack duplicates.
     */
    static void loadDelayCollectors() {
        delayCollectors.clear();
        delayCollectors.add(new DelayTaskCollector__biz_module_main_impl());
    }

    /**
     * Resets the list to one generated feed-show collector, following the same clear-then-add
     * rule.
     */
    static void loadFeedShowCollectors() {
        feedShowCollectors.clear();
        feedShowCollectors.add(new FeedShowTaskCollector__biz_module_main_impl());
    }

    /**
     * Builds the cache on the first call by letting each collector append into the same list, so
     * entries keep collector order. The returned list is the cache itself, so a caller's edits are
     * seen by every later caller.
     */
    public static List<PeriodTaskInfo> getTaskInfos() {
        if (taskInfoCache == null) {
            taskInfoCache = new ArrayList<>();
            for (InitTaskCollector collector : getPeriodCollectors()) {
                collector.collect(taskInfoCache);
            }
        }
        return taskInfoCache;
    }

    /**
     * Loads the map only while it is empty. Because loadTaskInfoMap always puts entries, this
     * loads once unless a caller clears the returned live map.
     */
    public static Map<String, InitTaskInfo> getTaskInfoMap() {
        if (taskInfoMap.isEmpty()) {
            loadTaskInfoMap();
        }
        return taskInfoMap;
    }

    /**
     * Same lazy pattern as getTaskInfos: the delay collectors append into one list that is then
     * reused for every later call.
     */
    public static List<DelayTaskInfo> getDelayTaskInfos() {
        if (delayTaskInfos == null) {
            delayTaskInfos = new ArrayList<>();
            for (DelayTaskInfoSource collector : getDelayCollectors()) {
                collector.collect(delayTaskInfos);
            }
        }
        return delayTaskInfos;
    }

    /**
     * Same lazy pattern for feed-show infos; a null field is the only trigger, so an empty result
     * is still cached.
     */
    public static List<FeedShowTaskInfo> getFeedShowTaskInfos() {
        if (feedShowTaskInfos == null) {
            feedShowTaskInfos = new ArrayList<>();
            for (FeedShowTaskInfoSource collector : getFeedShowCollectors()) {
                collector.collect(feedShowTaskInfos);
            }
        }
        return feedShowTaskInfos;
    }

    /**
     * Empties both record lists in place rather than replacing them, so references that callers
     * already hold see the cleared lists.
     */
    static void clearPendingInfos() {
        pendingInfos.clear();
        activeInfos.clear();
    }

    /**
     * Returns the live active list, not a copy, so additions by one caller are visible to later
     * callers until clearPendingInfos runs.
     */
    public static List<InitTaskRecord> getActiveInfos() {
        if (activeInfos.isEmpty() && pendingInfos.isEmpty()) {
            clearPendingInfos();
        }
        return activeInfos;
    }

    /**
     * Returns the live pending list, shared with every caller in the same way as the active list.
     */
    public static List<InitTaskRecord> getPendingInfos() {
        if (activeInfos.isEmpty() && pendingInfos.isEmpty()) {
            clearPendingInfos();
        }
        return pendingInfos;
    }

    /**
     * Loads the collectors on first need; the list is private and nothing here removes from it, so
     * after loading it keeps one collector.
     */
    private static List<InitTaskCollector> getPeriodCollectors() {
        if (periodCollectors.isEmpty()) {
            loadPeriodCollectors();
        }
        return periodCollectors;
    }

    /**
     * Same on-demand load for delay collectors, used only by getDelayTaskInfos.
     */
    private static List<DelayTaskInfoSource> getDelayCollectors() {
        if (delayCollectors.isEmpty()) {
            loadDelayCollectors();
        }
        return delayCollectors;
    }

    /**
     * Same on-demand load for feed-show collectors, used only by getFeedShowTaskInfos.
     */
    private static List<FeedShowTaskInfoSource> getFeedShowCollectors() {
        if (feedShowCollectors.isEmpty()) {
            loadFeedShowCollectors();
        }
        return feedShowCollectors;
    }
}
