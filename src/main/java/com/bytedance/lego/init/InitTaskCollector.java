package com.bytedance.lego.init;

import com.bytedance.lego.init.model.PeriodTaskInfo;

import java.util.List;

/**
 * Adds one module's period tasks.
 */
public interface InitTaskCollector {
    void collect(List<PeriodTaskInfo> out);
}
