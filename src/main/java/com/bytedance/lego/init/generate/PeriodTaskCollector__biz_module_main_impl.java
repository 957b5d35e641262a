/*
 * Appends the main module's period task ids to the given list. InitScheduler puts these ids in a
 * set and gives graph nodes only to registry task-map entries found in it. A task described in the
 * map but missing here is therefore never scheduled as a node.
 */
package com.bytedance.lego.init.generate;

import com.bytedance.lego.init.InitTaskCollector;
import com.bytedance.lego.init.model.PeriodTaskInfo;

import java.util.List;

/**
 * Period tasks of the main module; their links are in InitTaskRegistry's task map.
 */
public class PeriodTaskCollector__biz_module_main_impl implements InitTaskCollector {
    @Override
    public void collect(List<PeriodTaskInfo> out) {
        // The order of these adds does not set the run order. The scheduler orders tasks by
        // dependencies and priority.
        out.add(new PeriodTaskInfo("RouterInitTask"));
        out.add(new PeriodTaskInfo("HomeAdSdkInitTask"));
        out.add(new PeriodTaskInfo("TTAccountInitTask"));
        out.add(new PeriodTaskInfo("TTNetInitTask"));
        out.add(new PeriodTaskInfo("AfterAppAttachTask"));
        out.add(new PeriodTaskInfo("PushInitTask"));
        out.add(new PeriodTaskInfo("ALogInitTask"));
        out.add(new PeriodTaskInfo("ApmInitTask"));
        out.add(new PeriodTaskInfo("GameNpthInitTask"));
        out.add(new PeriodTaskInfo("AppLogEventTask"));
        out.add(new PeriodTaskInfo("FrontierInitTask"));
        out.add(new PeriodTaskInfo("ThreadOptInitTask"));
        out.add(new PeriodTaskInfo("FrankieInitTask"));
        out.add(new PeriodTaskInfo("NpthInitTask"));
        out.add(new PeriodTaskInfo("BdauditKeepAlive_InitTask"));
        out.add(new PeriodTaskInfo("PrivacyBlockSdkInitTask"));
        out.add(new PeriodTaskInfo("VRequestCommonParamsTask"));
        out.add(new PeriodTaskInfo("PrivacyBlockTask"));
        out.add(new PeriodTaskInfo("AllianceAliveInitTask"));
        out.add(new PeriodTaskInfo("SplashAdSdkInitTask"));
        out.add(new PeriodTaskInfo("LocalDataPreLoadTask"));
        out.add(new PeriodTaskInfo("VInitTask"));
        out.add(new PeriodTaskInfo("TTWebView_InitTask"));
    }
}
