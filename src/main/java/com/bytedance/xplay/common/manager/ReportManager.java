package com.bytedance.xplay.common.manager;

/**
 * Session facts that every later monitor report carries.
 */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    /** The cloud id of the running game; added to the common category of reports. */
    public void setCloudId(String cloudId) {
        MonitorManager.getInstance().putCommonCategory("cloud_id", cloudId);
    }
}
