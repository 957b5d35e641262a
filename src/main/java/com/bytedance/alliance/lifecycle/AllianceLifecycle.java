package com.bytedance.alliance.lifecycle;

/**
 * Entry points for application start, worker-process start, and waiting for the network to become
 * available.
 */
public interface AllianceLifecycle {

    /**
     * 等网络可用的时候开启聚合保活
     */
    void scheduleNetworkCheck();

    void onApplicationStart();

    void onWorkerApplicationStart();
}
