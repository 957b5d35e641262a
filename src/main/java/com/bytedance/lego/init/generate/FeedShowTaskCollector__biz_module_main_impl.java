/*
 * Appends the main module's one feed-show task to the given list, limited to the main process.
 */
package com.bytedance.lego.init.generate;

import com.bytedance.lego.init.FeedShowTaskInfoSource;
import com.bytedance.lego.init.model.FeedShowTaskInfo;
import com.ss.android.init.tasks.InitTaskConstant;
import com.ss.android.init.tasks.business.FeedShowInitTask;

import java.util.Collections;
import java.util.List;

/**
 * Feed-show tasks of the main module.
 */
public class FeedShowTaskCollector__biz_module_main_impl implements FeedShowTaskInfoSource {
    @Override
    public void collect(List<FeedShowTaskInfo> out) {
        // TaskConfig.matchesProcess matches "main" only when isMainProcess is set.
        out.add(new FeedShowTaskInfo(InitTaskConstant.FEED_SHOW_INIT_TASK, new FeedShowInitTask(), Collections.singletonList("main")));
    }
}
