/*
 * Holds configuration for the upgrade code: subclasses supply the server URL and app id, callers
 * fill the public fields, and taskPoster receives Runnables to run.
 */
package com.bytedance.ad.videotool.upgrade;

public abstract class UpgradeParams {

    public abstract String getServerUrl();

    //appname
    public String appName;

    public abstract String getAppId();

    public String appKey;

    public String deviceId;
    public String channel;
    public String appVersion;

    public String platform = "android";

    //任务调度器
    public transient TaskPoster taskPoster;

    /**
     * 执行异步任务
     */
    public interface TaskPoster {
        void onTaskPost(Runnable runnable);
    }
}
