/*
 * Caps how often one holder asks the shared ShellKeepAliveManager to connect: each failed connect
 * counts, and after three failures tryConnect only reports the current connection state.
 */
package com.bd.ad.v.game.center.addon.keepalive;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ServiceBindHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int maxRetries;
    private int retryCount;

    public ServiceBindHelper() {
        this.maxRetries = 3;
        this.retryCount = 0;
    }

    public boolean tryConnect() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5998);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // Example: three failed calls raise retryCount to 3; the fourth and later calls just
        // return isConnected(). A successful connect leaves the count as it is.
        if (this.retryCount == maxRetries) {
            return ShellKeepAliveManager.getInstance().isConnected();
        } else {
            boolean connected = ShellKeepAliveManager.getInstance().connect();
            if (!connected) {
                this.retryCount++;
            }
            return connected;
        }
    }
}
