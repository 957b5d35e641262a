/*
 * Holds upload settings copied from an UploadConfig: the API client, the callback, the retry count
 * and the retry policy. The public constructor uses the config's defaults. For each task,
 * createTask passes this manager and the given parameters to UploadTaskFactory.
 */
package com.bd.ad.v.game.center.ugc.upload;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class UploadManager {
    public static ChangeQuickRedirect quickRedirect;

    final UploadApi apiClient;

    final UploadCallback callback;

    final int maxRetries;

    final UploadPolicy retryPolicy;

    /**
     * Defaults are a DefaultUploadApi, a callback that overrides nothing, three retries and a new
     * UploadPolicy. The class is package-private, so other values can only be supplied from within
     * this package.
     */
    static class UploadConfig {
        UploadApi apiClient = new DefaultUploadApi();
        UploadCallback callback = new UploadCallback() {};
        int maxRetries = 3;
        UploadPolicy retryPolicy = new UploadPolicy();

        UploadConfig() throws Throwable {
        }
    }

    public UploadManager() throws Throwable {
        this(new UploadConfig());
    }

    UploadManager(UploadConfig uploadConfig) {
        this.apiClient = uploadConfig.apiClient;
        this.callback = uploadConfig.callback;
        this.maxRetries = uploadConfig.maxRetries;
        this.retryPolicy = uploadConfig.retryPolicy;
    }

    public UploadTask createTask(UploadParams uploadParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uploadParams}, this, quickRedirect, false, 30377);
        if (proxy.isSupported) {
            return (UploadTask) proxy.result;
        }
        return UploadTaskFactory.create(this, uploadParams);
    }
}
