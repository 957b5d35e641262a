/*
 * Configures the video stack at startup. It gives VideoShop the application context and a privacy
 * check, picks a cache directory, applies TTVideoEngine settings, starts the data loader with a
 * logging listener, and can swap in the app's thread pools. All engine setup sits in one try
 * block, so an exception at any step is printed, the remaining steps are skipped, and the task
 * does not fail.
 */
package com.bd.ad.v.game.center.init.task;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.ThreadOptConstant;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.player.VideoLoadLogger;
import com.bd.ad.v.game.center.privacy.PrivacyManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.api.VideoShop;
import com.ss.android.videoshop.mmy.api.IVideoShopSettingListener;
import com.ss.android.videoshop.mmy.api.VideoShopConfig;
import com.ss.ttvideoengine.TTVideoEngine;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 播放器相关配置
 */
public class VideoInitTask implements InitTask {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29532).isSupported) {
            return;
        }

        VLog.i("#inittask", "Video 初始化");

        VApplication vApplication = VApplication.getInstance();
        // video
        VideoShop.setAppContext(vApplication);
        VideoShopConfig.init(new IVideoShopSettingListener() {
            @Override
            public boolean isPrivacyOk() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 29531);
                if (proxy.isSupported) {
                    return (Boolean) proxy.result;
                }
                return PrivacyManager.isPrivacyAgreed();
            }
        });
        try {
            // The external cache directory is tried first; mkdir creates only the last level, so
            // the parent must already exist.
            File cacheDir = new File(vApplication.getExternalCacheDir(), "video");
            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }

            // If the external video directory still does not exist, the internal cache directory
            // is used instead; a false return from mkdir there logs and returns, leaving the
            // engine unconfigured and the data loader not started.
            if (!cacheDir.exists()) {
                cacheDir = new File(vApplication.getCacheDir(), "video");
                if (!cacheDir.mkdir()) {
                    //创建失败
                    VLog.e("#inittask", "创建视频缓存目录失败");
                    return;
                }
            }

            // The cache path is set before the data loader starts.
            TTVideoEngine.setStringValue(0,
                    cacheDir.getAbsolutePath());

            //设置缓存大小
            //缓存超出该值会清除方式占满本地空间，根据情况设置该值
            TTVideoEngine.setIntValue(1,
                    300 * 1024 * 1024);

            TTVideoEngine.setIntValue(3,
                    15);

            TTVideoEngine.setIntValue(2,
                    15);

            TTVideoEngine.setIntValue(11, 2);

            TTVideoEngine.setIntValue(30, 1);

            // The listener is registered before startDataLoader, so VideoLoadLogger is in place
            // from the moment the loader starts.
            TTVideoEngine.setDataLoaderListener(new VideoLoadLogger());
            TTVideoEngine.startDataLoader(vApplication);

            TTVideoEngine.setReportLogByEngine(true, vApplication);

            // Both pools are replaced only when this switch is on; the CPU executor is cast to
            // ThreadPoolExecutor, and a failed cast would be caught below like any other
            // exception.
            if (ThreadOptConstant.enableReplaceThreadPool()) {
                //CPU线程池
                TTVideoEngine.setThreadPoolExecutor(
                        (ThreadPoolExecutor) VThreadExecutor.obtainCPUExecutor("video"));

                //IO线程池
                TTVideoEngine.setPlayerThreadPoolExecutor(
                        VThreadExecutor.obtainIOExecutor("video"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
