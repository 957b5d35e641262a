package com.bytedance.lego.init.model;

/**
 * A period task that a module declares; its links are in the registry's task map.
 */
public class PeriodTaskInfo {
    public final String id;

    public PeriodTaskInfo(String id) {
        this.id = id;
    }
}
