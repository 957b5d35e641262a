package com.bytedance.lego.init;

import com.bytedance.lego.init.model.FeedShowTaskInfo;

import java.util.List;

/**
 * Adds one module's feed-show tasks.
 */
public interface FeedShowTaskInfoSource {
    void collect(List<FeedShowTaskInfo> out);
}
