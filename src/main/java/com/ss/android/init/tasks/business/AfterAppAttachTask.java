/*
 * Startup task that creates several singletons early and sets up image loading right after the
 * application context is attached. run() touches the game-model and login singletons and
 * initialises the inflater utilities and key-value config on the calling thread. It may warm up
 * Glide, then posts image-loader setup to the main thread.
 */
package com.ss.android.init.tasks.business;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.andinflater.translator.InflaterUtils;
import com.bd.ad.v.game.center.base.imageloader.ImageLoaderConfig;
import com.bd.ad.v.game.center.base.imageloader.ImageLoaderHolder;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.game.center.common.statistic.MemoryOpt;
import com.bd.ad.game.center.common.statistic.LaunchOptFlags;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.Glide;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;

public class AfterAppAttachTask extends InitTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run() {
        // When the redirect hook reports isSupported, the whole body is skipped; the other tasks
        // here open their methods with the same guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35257).isSupported) {
            return;
        }
        //预创建实例
        VApplication app = VApplication.getInstance();
        GameModelManager.getInstance();
        InflaterUtils.init(app);
        LoginManager.getInstance();
        KevaSpAopHook.initConfig();
        // Glide is initialised here only when the launch-optimisation flag reports started;
        // otherwise Glide creates itself lazily on its first get().
        if (LaunchOptFlags.isLaunchOptStarted()) {
            Glide.get(app);
        }
        // Posting defers loader setup until after this task returns, and it always runs on the
        // main thread whichever thread ran run().
        MainThreadHandler.getHandler().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35256).isSupported) {
                    return;
                }
                //初始化图片加载器
                ImageLoaderConfig config = new ImageLoaderConfig();
                // LOW is chosen only when memory optimisation is enabled and the device reports
                // low memory. For example, enabled but not low-memory gives NORMAL.
                if (MemoryOpt.enable() && MemoryOpt.isLowMem()) {
                    config.setMemoryCategory(MemoryCategory.LOW);
                } else {
                    config.setMemoryCategory(MemoryCategory.NORMAL);
                }
                ImageLoaderHolder.getInstance().getLoader().init(app, config);
            }
        });
    }
}
