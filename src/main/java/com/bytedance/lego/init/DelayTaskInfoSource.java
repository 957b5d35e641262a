package com.bytedance.lego.init;

import com.bytedance.lego.init.model.DelayTaskInfo;

import java.util.List;

/**
 * Adds one module's delay tasks.
 */
public interface DelayTaskInfoSource {
    void collect(List<DelayTaskInfo> out);
}
