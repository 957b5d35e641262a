/*
 * Checks whether the plugin named by ScConstant.sMiniPluginName needs a download, then downloads
 * and installs it through MiraMorpheusHelper and reports the outcome to a PluginInstallCallback.
 * autoUpdate must run off the main thread. It waits for Morpheus and MiraMorpheusHelper to be
 * ready and compares the first enabled matching PluginInfo with the highest installed version. It
 * then either answers at once or hands off to tryDownloadAndInstall, whose listener maps download
 * status codes to postInstall or to callback results. The static mUpdating flag keeps checks from
 * overlapping: autoUpdate claims it, and every result reported after the claim clears it first.
 */
package com.bytedance.sc_embed;

import android.os.Looper;
import android.util.Log;

import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.MiraPluginHost;
import com.bytedance.morpheus.Morpheus;
import com.bytedance.morpheus.state.MorpheusState;
import com.bytedance.morpheus.mira.MiraMorpheusHelper;
import com.bytedance.morpheus.mira.download.MiraDownloadListener;
import com.bytedance.morpheus.mira.plugin.MiraPluginManager;
import com.bytedance.morpheus.mira.plugin.PluginInfo;
import com.bytedance.sc_embed.common.ScConstant;
import com.bytedance.sc_embed.common.interfaces.PluginInstallCallback;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SCUpdater {
    public static String TAG = "SCUpdater";

    /**
     * Shared by all callers; stays true from a successful claim in autoUpdate until a result is
     * reported, which for downloads means until the listener fires a handled code.
     */
    private static AtomicBoolean mUpdating = new AtomicBoolean(false);
    /**
     * With 10000, the first wait loop allows up to 10000 one-millisecond sleeps and the second up
     * to 100 sleeps of 100 ms, so each phase gives up after roughly 10 seconds or more.
     */
    private static final int sTimeout = 10000;

    public static boolean isUpdating() {
        return mUpdating.get();
    }

    private static void beforeUpdate() {
        mUpdating.set(true);
    }

    /**
     * Runs before the outer callback is invoked, so a callback that starts autoUpdate again is not
     * rejected with ERR_IS_UPDATING.
     */
    private static void afterUpdate() {
        mUpdating.set(false);
    }


    /**
     * Blocks in two phases: it polls Morpheus.isReady every millisecond, counting one unit per
     * sleep, then starts MiraMorpheusHelper.init and polls isInited every 100 ms, adding 100 per
     * sleep. Neither phase reports whether readiness was reached; after the timeout the caller
     * just continues.
     */
    private static void waitForMorpheusReady(int timeout) {
        int wait = 0;
        while (!Morpheus.isReady() && wait < timeout) {
            try {
                Thread.sleep(1);
                wait++;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        MiraMorpheusHelper.init();

        wait = 0;
        while (!MiraMorpheusHelper.isInited() && wait < timeout) {
            try {

                Thread.sleep(100);
                wait = wait + 100;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // 自动检查并更新mini插件（需在非主线程调用）
    public static void autoUpdate(final PluginInstallCallback cb) {
        // Main-thread calls are rejected before the flag is touched, because the wait below can
        // block for seconds; a later call from a worker thread can still claim the flag.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e(TAG, "auto_update_check_in_mainthread");
            cb.onFailed(ScConstant.sMiniPluginName, ScConstant.ERR_RUN_IN_MAINTHREAD);
            return;
        }

        // Atomically claims the flag; if a check is already running, this caller gets
        // ERR_IS_UPDATING and the running check keeps ownership.
        if (!mUpdating.compareAndSet(false, true)) {
            Log.e(TAG, "auto_update_check_in_progress");
            cb.onFailed(ScConstant.sMiniPluginName, ScConstant.ERR_IS_UPDATING);
            return;
        }
        beforeUpdate();
        Log.i(TAG, "auto_update_check");
        waitForMorpheusReady(sTimeout);

        // Any exception below clears the flag and reports ERR_EXCEPTION, so a failing state query
        // cannot leave mUpdating stuck at true.
        try {

            PluginInfo info = null;
            // Takes the first entry whose name matches and that is not disabled, ignoring later
            // matches; a null list or no match leaves info null and leads to the final else
            // branch.
            List<PluginInfo> pluginInfos = MiraPluginManager.getInstance().getPluginInfos();
            if (pluginInfos != null) {
                for (PluginInfo pluginInfo : pluginInfos) {
                    Log.e(TAG, pluginInfo.name + "|" + pluginInfo.version + "|" + pluginInfo.disabled + "|" + pluginInfo.state);
                    if (pluginInfo.name.equals(ScConstant.sMiniPluginName)
                            && !pluginInfo.disabled) {
                        info = pluginInfo;
                        break;
                    }
                }
            }

            // 查询插件状态
            MorpheusState state = Morpheus.getState(ScConstant.sMiniPluginName);
            Plugin plugin = MiraPluginHost.getPlugin(ScConstant.sMiniPluginName);
            // maxInstalledVer ends up as the larger of the state version and the plugin's
            // installed maximum; e.g. state 3 and plugin 5 give 5, and a null plugin leaves the
            // state version.
            int maxInstalledVer = state.getVersion();
            if (plugin != null) {
                maxInstalledVer = plugin.getInstalledMaxVersion();
            }


            maxInstalledVer = Math.max(maxInstalledVer, state.getVersion());

            if (info == null) {
                Log.d(TAG, "MorpheusState:" + state.getStatus() + "|" + maxInstalledVer);
            } else {
                Log.d(TAG, "MorpheusState:" + state.getStatus() + "|" + maxInstalledVer + "|" + info.version);
            }

            if (info != null) {
                // 状态为5、4、3、2时不走全新安装流程
                if (state.getStatus() == 5
                    || state.getStatus() == 4
                    || state.getStatus() == 3
                    || state.getStatus() == 2) {
                    // Statuses 2, 3 and 4 clear the flag and fail with -1 without downloading;
                    // only status 5 can lead to an upgrade.
                    if (state.getStatus() == 5) {
                        Log.d(TAG, "MAX_INSTALLED_VER" + maxInstalledVer);

                        final int installing_version = info.version;
                        final boolean insoperable = MiraMorpheusHelper.needsUpdate(ScConstant.sMiniPluginName);
                        // Example: installed max 5, candidate 5 and needsUpdate false report
                        // immediate success with the state version as both new and old; candidate
                        // 6 or needsUpdate true starts a download with 5 as the old version.
                        if (!insoperable && installing_version <= maxInstalledVer) {
                            afterUpdate();
                            cb.onSuccess(ScConstant.sMiniPluginName, state.getVersion(), state.getVersion());
                        } else {
                            SCApp.showToast("【升级安装】开始下载安装MiniApp插件:Ver=" + info.version, false);
                            // 进行下载并安装
                            tryDownloadAndInstall(info, maxInstalledVer, new PluginInstallCallback() {

                                // The wrapper clears the flag and then forwards, so the flag stays
                                // set until the listener reports one of the codes it handles.
                                @Override
                                public void onSuccess(String pluginName, int newVersion, int oldVersion) {
                                    afterUpdate();
                                    cb.onSuccess(pluginName, newVersion, oldVersion);
                                }

                                @Override
                                public void onFailed(String pluginName, int errorCode) {
                                    afterUpdate();
                                    cb.onFailed(pluginName, errorCode);
                                }
                            });
                        }
                    } else {
                        afterUpdate();
                        cb.onFailed(ScConstant.sMiniPluginName, -1);
                    }
                } else {
                    // 启动下载安装流程（首次安装）
                    SCApp.showToast("【全新安装】开始下载安装MiniApp插件:Ver=" + info.version, false);
                    // 进行下载并安装
                    tryDownloadAndInstall(info, ScConstant.sEmptyVersion, new PluginInstallCallback() {

                        // A first install reports ScConstant.sEmptyVersion as the old version;
                        // otherwise it is wrapped like the upgrade path.
                        @Override
                        public void onSuccess(String pluginName, int newVersion, int oldVersion) {
                            afterUpdate();
                            cb.onSuccess(pluginName, newVersion, oldVersion);
                        }

                        @Override
                        public void onFailed(String pluginName, int errorCode) {
                            afterUpdate();
                            cb.onFailed(pluginName, errorCode);
                        }
                    });
                }
            } else {
                // 无更新或插件不可用
                afterUpdate();
                // With no candidate, status 5 counts as success with the state version as both new
                // and old; any other status fails with ERR_PLUGIN_UNAVAIL.
                if (state.getStatus() == 5) {
                    cb.onSuccess(ScConstant.sMiniPluginName, state.getVersion(), state.getVersion());
                } else {
                    cb.onFailed(ScConstant.sMiniPluginName, ScConstant.ERR_PLUGIN_UNAVAIL);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            afterUpdate();
            cb.onFailed(ScConstant.sMiniPluginName, ScConstant.ERR_EXCEPTION);
        }
    }

    // ==================================================================================================================
    // updater
    // ==================================================================================================================

    // 下载并安装最新的MiniApp插件
    protected static void tryDownloadAndInstall(final PluginInfo info, final int oldVersion, final PluginInstallCallback cb) {
        // Codes 1 and 901 run postInstall and report info.version on success or -1 on failure.
        // Code 904 reports success without installing. Codes 2, 902 and 905 fail with the raw
        // code. For codes 0, 900 and 903, and for any unlisted code, nothing is reported. cb may
        // be null.
        MiraMorpheusHelper.download(ScConstant.sMiniPluginName, new MiraDownloadListener() {
            // 下载事件分发
            @Override
            public void onDownloadEvent(int statusCode, DownloadInfo downloadInfo) {
                Log.d(TAG, "DL_EVENT:" + statusCode);

                if (statusCode == 902) {
                    if (cb != null) {
                        cb.onFailed(ScConstant.sMiniPluginName, statusCode);
                    }
                } else if (statusCode == 0) {
                    // 无需处理
                } else if (statusCode == 1) {
                    SCApp.showToast("下载成功，开始安装", false);
                    if (postInstall(ScConstant.sMiniPluginName)) {
                        if (cb != null) {
                            cb.onSuccess(ScConstant.sMiniPluginName, info.version, oldVersion);
                        }
                    } else {
                        if (cb != null) {
                            cb.onFailed(ScConstant.sMiniPluginName, -1);
                        }
                    }
                } else if (statusCode == 2) {
                    if (cb != null) {
                        cb.onFailed(ScConstant.sMiniPluginName, statusCode);
                    }
                } else if (statusCode == 900) {
                    // 无需处理
                } else if (statusCode == 901) {
                    SCApp.showToast("下载成功（文件已经存在），开始安装", false);
                    if (postInstall(ScConstant.sMiniPluginName)) {
                        if (cb != null) {
                            cb.onSuccess(ScConstant.sMiniPluginName, info.version, oldVersion);
                        }
                    } else {
                        if (cb != null) {
                            cb.onFailed(ScConstant.sMiniPluginName, -1);
                        }
                    }
                } else if (statusCode == 902) {
                    if (cb != null) {
                        cb.onFailed(ScConstant.sMiniPluginName, statusCode);
                    }
                } else if (statusCode == 903) {
                    // 无需处理
                } else if (statusCode == 904) {
                    SCApp.showToast("插件已经安装", false);
                    if (cb != null) {
                        cb.onSuccess(ScConstant.sMiniPluginName, info.version, oldVersion);
                    }
                } else if (statusCode == 905) {
                    if (cb != null) {
                        cb.onFailed(ScConstant.sMiniPluginName, statusCode);
                    }
                }
            }
        }
        );
    }


    // 安装已下载的插件并提示结果
    protected static boolean postInstall(String pluginName) {
        // After showing a toast, returns install's result unchanged, so the listener branches on
        // the same boolean.
        boolean insResult = MiraMorpheusHelper.install(pluginName);
        if (insResult) {
            SCApp.showToast("安装成功！", false);
        } else {
            SCApp.showToast("安装失败，请重试！", false);
        }
        return insResult;
    }

}
