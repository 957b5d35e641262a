/*
 * Abstract base for plugin game management. Subclasses supply the download, install, uninstall,
 * installed-check and byte-count logic, and this class routes requestDownload and checkInstalled
 * to them and logs installedPlugins. runAfterInit uses the block mode from LbInitModelSettings to
 * decide whether to wait for LbState.lbInited, start PluginManagerImpl's SDK init, or do neither
 * before running a task. Each method with a body first asks PatchProxy and returns early when it
 * reports isSupported.
 */
package com.bd.ad.v.game.center.logic.state;

import android.os.Looper;

import com.bd.ad.pvp.callback.StatusCallback;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.logic.registry.Component;
import com.bd.ad.v.game.center.logic.plugin2.PluginManagerImpl;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.settings.LbInitModelSettings;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.settings.f;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 插件游戏管理器
 */
public abstract class PluginGameManager implements Component {
    public static ChangeQuickRedirect quickRedirect;
    public static final String TAG = PluginGameManager.class.getSimpleName();
    /**
     * Null means no list is set, and the log methods then print nothing. CopyOnWriteArrayList
     * iteration walks a snapshot, so concurrent changes don't break the loops.
     */
    public volatile CopyOnWriteArrayList<String> installedPlugins = null;

    @Override
    public void start() {

    }

    /**
     * 请求下载游戏
     */
    public void requestDownload(GameDownloadModel model, StatusCallback callback) {
        if (PatchProxy.proxy(new Object[]{model, callback}, this, quickRedirect, false, 25684).isSupported) {
            return;
        }
        // The actual download work is whatever the subclass puts in startDownload.
        startDownload(model, callback);
    }

    public abstract void startDownload(GameDownloadModel model, StatusCallback callback);

    /**
     * 安装游戏插件
     *
     * @param packageName 包名
     */
    public abstract void installPlugin(String packageName);

    /**
     * 卸载游戏插件
     *
     * @param packageName 包名
     */
    public abstract void uninstallPlugin(String packageName);

    /**
     * 检查游戏是否已安装
     *
     * @param packageName 包名
     * @param callback    是否已安装
     */
    public void checkInstalled(String packageName, ResultCallback callback) {
        if (PatchProxy.proxy(new Object[]{packageName, callback}, this, quickRedirect, false, 25681).isSupported) {
            return;
        }
        // The callback runs synchronously on the caller's thread with isInstalled's answer.
        callback.onResult(isInstalled(packageName));
    }

    public abstract boolean isInstalled(String packageName);

    public abstract long getDownloadBytes(GameDownloadModel downloadModel);

    public interface ResultCallback {
        void onResult(boolean ret);
    }

    public void logInstalledPluginsBlock() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25679).isSupported) {
            return;
        }
        if (this.installedPlugins != null) {
            VLog.d(TAG, "已安装的个数=" + this.installedPlugins.size());
            // Gathers all names into one log entry separated by newlines, unlike
            // logInstalledPlugins, which logs one entry per package.
            StringBuilder sb = new StringBuilder();
            for (String packageName : this.installedPlugins) {
                sb.append(packageName).append("\n");
            }
            VLog.d(TAG, "已安装的插件：" + sb.toString());
        }
    }

    public void logInstalledPlugins() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25682).isSupported) {
            return;
        }
        if (this.installedPlugins != null) {
            VLog.d(TAG, "已安装的个数=" + this.installedPlugins.size());
            for (String packageName : this.installedPlugins) {
                VLog.d(TAG, "已安装的插件：" + packageName);
            }
        }
    }

    /**
     * 按配置的模式处理乐变初始化后执行runnable
     *
     * @param runnable
     */
    public void runAfterInit(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, quickRedirect, false, 25683).isSupported) {
            return;
        }
        // Stays 0 when no LbInitModelSettings is available, so the waiting mode is the default.
        int blockMode = 0;
        LbInitModelSettings lbInitBlockModel = f.a(ISetting.class).getLbInitModelSettings();

        if (lbInitBlockModel != null) {
            blockMode = lbInitBlockModel.getBlockMode();
        }
        // Captured on the calling thread before any task goes to the executor, so the helpers can
        // post the runnable back to the main thread when the caller was there.
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        VLog.i("PluginGameManager",
                "block mode = " + blockMode + " currentThread: " + Thread.currentThread().getName() + "  isMainThread：" + mainThread);
        if (blockMode == 0) {
            //在后面保证插件初始化完成，在子线程中wait完再回到主线程执行runnable
            Runnable waitTask = () -> waitForLbInit(mainThread, runnable);
            if (mainThread) {
                // Waiting can sleep for about two seconds, so when called from the main thread it
                // runs on a CPU executor worker instead.
                VThreadExecutor.obtainCPUExecutor("lb_init_waitifneed").execute(waitTask);
            } else {
                waitTask.run();
            }
        } else if (blockMode == 1) {
            //在后面保证插件初始化完成 不wait
            Runnable initTask = () -> initLbAndRun(mainThread, runnable);
            if (mainThread) {
                VThreadExecutor.obtainCPUExecutor("lb_init_waitifneed").execute(initTask);
            } else {
                initTask.run();
            }
        } else if (blockMode == 2) {
            if (!LbState.lbInited) {
                PluginManagerImpl manager = VApplication.getLogic(PluginManagerImpl.class);
                // Unlike mode 1, initialization runs on the current thread, which may be the main
                // thread, and the runnable runs right after initSdk returns.
                manager.initSdk((PluginManagerImpl.InitCallback) null);
            } else {
                VLog.i(TAG, "isLbInited标记位为true了，直接return,不需要走await逻辑了");
            }
            runnable.run();
        } else {
            VLog.i("PluginGameManager", "isLbInited为" + LbState.lbInited);
            //什么都不管
            runnable.run();
        }
    }

    private static void waitForLbInit(boolean mainThread, Runnable runnable) {
        long waitTime = 0;
        if (PatchProxy.proxy(new Object[]{new Byte(mainThread ? (byte) 1 : (byte) 0), runnable}, null, quickRedirect, true, 25680).isSupported) {
            return;
        }
        // Polls in 100 ms steps while the flag is false. waitTime is checked before each step, so
        // steps start at 0, 100 … 2000, giving at most 21 sleeps and 2100 ms in total. The
        // runnable then runs whether or not initialization finished.
        while (!LbState.lbInited && waitTime <= 2000) {
            VLog.i("PluginGameManager", "isLbInited为false，延迟100ms");
            waitTime = waitTime + 100;
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        VLog.i("PluginGameManager", "跳出while循环了，执行runnable isLbInited=" + LbState.lbInited + " waitTime=" + waitTime);
        if (mainThread) {
            // Posted rather than run, so the runnable executes on the main thread, where
            // runAfterInit was called.
            MainThreadHandler.getHandler().post(runnable);
        } else {
            runnable.run();
        }
    }

    private static void initLbAndRun(boolean mainThread, Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{new Byte(mainThread ? (byte) 1 : (byte) 0), runnable}, null, quickRedirect, true, 25678).isSupported) {
            return;
        }
        // Skips init when the flag is already set; otherwise initSdk runs on this thread, which is
        // an executor worker when mode 1 was entered from the main thread.
        if (!LbState.lbInited) {
            VLog.i("PluginGameManager", "isLbInited为false，在子线程中初始化乐变");
            PluginManagerImpl manager = VApplication.getLogic(PluginManagerImpl.class);
            manager.initSdk((PluginManagerImpl.InitCallback) null);

            VLog.i("PluginGameManager", "isLbInited为false，子线程中初始化乐变完成，call回去");

        }
        if (mainThread) {
            MainThreadHandler.getHandler().post(runnable);
        } else {
            runnable.run();
        }
    }
}
