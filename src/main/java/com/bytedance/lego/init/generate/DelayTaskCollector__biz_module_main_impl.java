package com.bytedance.lego.init.generate;

import com.bytedance.lego.init.DelayTaskInfoSource;
import com.bytedance.lego.init.model.DelayTaskInfo;
import com.ss.android.init.tasks.sdk.FrankieLoadRemoteTask;

import java.util.Collections;
import java.util.List;

/**
 * Delay tasks of the main module.
 */
public class DelayTaskCollector__biz_module_main_impl implements DelayTaskInfoSource {
    @Override
    public void collect(List<DelayTaskInfo> out) {
        // The remote patch is fetched once launch is over.
        out.add(new DelayTaskInfo("FrankieLoadRemoteTask", new FrankieLoadRemoteTask(), 5000L, Collections.singletonList("main")));
    }
}
