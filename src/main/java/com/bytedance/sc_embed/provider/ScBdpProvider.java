/*
 * A ContentProvider that exposes game runtime operations to other processes through call(). The
 * method string picks the operation, arg carries the game's app id, and the result comes back as a
 * Bundle, or null when an operation has none. Operations go through the BdpScService obtained from
 * BdpManager. Opening a game first makes sure the runtime is started, and that state is tracked in
 * isScRunning, which checkBdpRuntime and the startup callback set. insert, query, update, delete
 * and getType do nothing.
 */
package com.bytedance.sc_embed.provider;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.bdp.appbase.base.bdptask.BdpPool;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.sc_embed.SCApp;
import com.bytedance.sc_embed.common.interfaces.BdpRuntimeCallback;
import com.beltaren.havefun.sc_api.BdpScService;
import com.beltaren.havefun.sc_api.ScGameDownloadListener;
import com.beltaren.havefun.sc_api.ScGameInfo;
import com.beltaren.havefun.sc_api.ScGameInstallListener;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ScBdpProvider extends ContentProvider {

    public static final String TAG = "SC_ScBdpProvider";



    /**
     * SERVER_PROVIDER_AUTHORITIES is declared further down, but as a compile-time constant it is
     * folded in here, so the prefix is never joined with null.
     */
    public static final String SERVER_PROVIDER_SCHEME = "content://" + ScBdpProvider.SERVER_PROVIDER_AUTHORITIES;



    /**
     * Volatile because the startup callback sets it from a BdpPool worker, while call() reads it
     * on the calling thread.
     */
    private volatile boolean isScRunning = false;

    @Override
    public boolean onCreate() {
        VLog.i(TAG, "onCreate()");
        return false;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        VLog.i(TAG, "call : " + method + ", arg: " + arg + " , bundle: " + extras + ", 线程id：" + Thread.currentThread().getName());
        Bundle object = null;
        if (SC_EXTRA_CHECK_RUN.equals(method)) {
           object = checkGameRunning(arg);
        } else if (SC_EXTRA_OPEN_RUN.equals(method)) {
           object = openGameAndRun(arg);
        } else if (SC_EXTRA_OCCUPY_SIZE.equals(method)) {
            object = getOccupySizeForApp(arg);
        } else if (SC_EXTRA_UNINSTALL.equals(method)) {
            uninstallGame(arg);
        } else if (SC_EXTRA_KILL.equals(method)) {
            killGame(arg);
        } else if (SC_EXTRA_GET_PLUGIN_VERSION.equals(method)) {
           object = getPluginVersion();
        }
        return object;
    }

    /**
     * If the runtime is already loaded, the flag is set at once. Otherwise the flag is cleared and
     * startup runs on the pool, so this call reports false and the flag only turns true later,
     * when onReady fires.
     */
    private Bundle checkBdpRuntime() {
        if (SCApp.isLoadRuntime()) {
            isScRunning = true;
        } else {
            isScRunning = false;
            BdpPool.execute(new Runnable() {
                @Override
                public void run() {
                    startupScPlugin();
                }
            });
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", isScRunning);
        return bundle;
    }

    /**
     * The false argument is passed straight to ensureBdpRuntime. onFail leaves isScRunning as it
     * was, so the next open retries the check.
     */
    private void startupScPlugin() {
        SCApp.ensureBdpRuntime(false, new BdpRuntimeCallback() {
            @Override
            public void onReady(int version) {
                BdpLogger.e(TAG, "environ_ready:" + version);
                isScRunning = true;
            }

            @Override
            public void onFail(String msg) {
                BdpLogger.e(TAG, "open_game_failed:" + msg);
            }
        });
    }

    /**
     * Calls a static no-argument isDebug method by reflection. Any failure, including a missing
     * class or method or a null return that fails unboxing, is caught and yields false.
     */
    protected boolean checkDebug() {
        boolean isDebug = false;
        try {
            Class<?> clVHelper = Class.forName("com.bd.ad.v.game.center.g.d");
            Method openDebugMethod = clVHelper.getDeclaredMethod("isDebug");
            isDebug = (Boolean) openDebugMethod.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDebug;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Returns openResult -1 for an empty id or when the runtime is not running after the check. It
     * returns 1 or 0 for whether openGame succeeded, and 0 also when the service is missing. On a
     * cold runtime the first call gets -1, and a later call can succeed once onReady has set the
     * flag.
     */
    private Bundle openGame(String appId) {
        int openResult = -1;
        if (TextUtils.isEmpty(appId)) {
            Bundle bundle = new Bundle();
            bundle.putInt("openResult", -1);
            return bundle;
        }
        // 没有初始化，先进行初始化
        if (!isScRunning) {
            checkBdpRuntime();
        }
        if (isScRunning) {
            BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
            openResult = bdpScService != null && bdpScService.openGame(appId, checkDebug()) ? 1 : 0;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("openResult", openResult);
        return bundle;
    }

    /**
     * openResult here is 1 when the service exists and 0 when it is missing, not whether the game
     * opened. It is -1 for an empty id or a runtime that is not yet running. isRunning is read
     * before the open is posted, so it shows the state before this request.
     */
    private Bundle openGameAndRun(String appId) {
        Bundle bundle;
        if (TextUtils.isEmpty(appId)) {
            bundle = new Bundle();
            bundle.putInt("openResult", -1);
            bundle.putBoolean("isRunning", false);
            return bundle;
        }
        BdpLogger.e(TAG, "openGameAndRun:" + appId);
        // 没有初始化，先进行初始化
        if (!isScRunning) {
            checkBdpRuntime();
        }
        int openResult;
        boolean isRunning;
        if (isScRunning) {
            BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
            openResult = bdpScService != null ? 1 : 0;
            if (bdpScService != null) {
                isRunning = bdpScService.checkGameRunning(appId);
                // The open is handed to BdpPool so call() returns without waiting, and its boolean
                // result is discarded.
                BdpPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        bdpScService.openGame(appId, checkDebug());
                    }
                });
            } else {
                isRunning = false;
            }
        } else {
            openResult = -1;
            isRunning = false;
        }
        bundle = new Bundle();
        bundle.putInt("openResult", openResult);
        bundle.putBoolean("isRunning", isRunning);
        return bundle;
    }


    /**
     * Does nothing when the service is missing.
     */
    private void uninstallGame(String appId) {
        BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
        if (bdpScService != null) {
            bdpScService.uninstallGame(appId, checkDebug());
        }
    }

    /**
     * Puts the size under "occupy". It returns null when the service is missing, so callers must
     * handle a null Bundle.
     */
    private Bundle getOccupySizeForApp(String appId) {
        BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
        if (bdpScService != null) {
            long size = bdpScService.getOccupySizeForApp(appId, checkDebug());
            VLog.i(TAG, "获取游戏：" + appId + "的空间是=" + size);
            Bundle retBundle = new Bundle();
            retBundle.putLong("occupy", size);
            return retBundle;
        }
        return null;
    }


    /**
     * Puts the list under "installGames" as a parcelable list; returns null without a service.
     */
    private Bundle getInstallGames() {
        BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
        if (bdpScService != null) {
            ArrayList<ScGameInfo> installGames = bdpScService.getInstallGames();
            VLog.i(TAG, "获取Sc游戏的getInstallGames=" + installGames);
            Bundle retBundle = new Bundle();
            retBundle.putParcelableArrayList("installGames", installGames);
            return retBundle;
        }
        return null;
    }

    /**
     * Checks SCApp.isRuntimeReady instead of isScRunning, so it never triggers startup. "running"
     * is -1 when the runtime is not ready or the service is missing, otherwise 1 for running and 0
     * for not running.
     */
    private Bundle checkGameRunning(String appId) {
        int checkResult = -1;
        BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
        if (SCApp.isRuntimeReady() && bdpScService != null) {
            boolean result = bdpScService.checkGameRunning(appId);
            checkResult = result ? 1 : 0;
            VLog.i(TAG, "游戏：" + appId + ", 正在运行=" + checkResult);
        }
        Bundle retBundle = new Bundle();
        retBundle.putInt("running", checkResult);
        return retBundle;
    }

    /**
     * Does nothing when the service is missing.
     */
    private void killGame(String appId) {
        BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
        if (bdpScService != null) {
            bdpScService.killApp(appId);
        }
    }

    /**
     * The listener goes straight to the service; without a service it is never called.
     */
    private void downloadGame(String appId, ScGameDownloadListener downloadListener) {
        BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
        if (bdpScService != null) {
            bdpScService.downloadGame(appId, downloadListener);
        }
    }

    /**
     * Same pattern as downloadGame: without a service the install listener is never called.
     */
    private void installGame(String appId, ScGameInstallListener installListener) {
        BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
        if (bdpScService != null) {
            bdpScService.installGame(appId, installListener);
        }
    }

    /**
     * Puts the update result under "result"; returns null without a service.
     */
    private Bundle updateGame(String appId) {
        BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
        if (bdpScService != null) {
            boolean ret = bdpScService.updateGame(appId);
            Bundle retBundle = new Bundle();
            retBundle.putBoolean("result", ret);
            return retBundle;
        }
        return null;
    }

    /**
     * Needs no service, so it always returns a Bundle carrying SCApp.getRuntimeVersion under
     * "pluginVersion".
     */
    private Bundle getPluginVersion() {
        int pluginVersion = SCApp.getRuntimeVersion();
        Bundle retBundle = new Bundle();
        retBundle.putInt("pluginVersion", pluginVersion);
        return retBundle;
    }

    /**
     * type is passed to cleanStorage unchanged.
     */
    private void cleanStorage(int type) {
        BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
        if (bdpScService != null) {
            bdpScService.cleanStorage(type);
        }
    }

    /**
     * Puts the game info under "result"; returns null without a service.
     */
    private Bundle getGameInfoForApp(String appId) {
        BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
        if (bdpScService != null) {
            ScGameInfo gameInfo = bdpScService.getGameInfoForApp(appId);
            Bundle retBundle = new Bundle();
            retBundle.putParcelable("result", gameInfo);
            return retBundle;
        }
        return null;
    }

    /**
     * Puts the total size under "result"; returns null without a service.
     */
    private Bundle getAllOccupySize() {
        BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
        if (bdpScService != null) {
            long size = bdpScService.getAllOccupySize();
            VLog.i(TAG, "获取Sc游戏的空间是=" + size);
            Bundle retBundle = new Bundle();
            retBundle.putLong("result", size);
            return retBundle;
        }
        return null;
    }

    /**
     * Puts the top ComponentName under "result"; returns null without a service.
     */
    private Bundle getTopActivity() {
        BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
        if (bdpScService != null) {
            ComponentName info = bdpScService.getTopActivity();
            VLog.i(TAG, "获取Sc游戏的top=" + info);
            Bundle retBundle = new Bundle();
            retBundle.putParcelable("result", info);
            return retBundle;
        }
        return null;
    }

    /**
     * Forwards the preload request to the service; does nothing without one.
     */
    private void triggerPreloadPlugin() {
        BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
        if (bdpScService != null) {
            bdpScService.triggerPreloadPlugin();
        }
    }

    /**
     * Forwards the process preload request to the service; does nothing without one.
     */
    private void triggerPreloadProcess() {
        BdpScService bdpScService = BdpManager.getInst().getService(BdpScService.class);
        if (bdpScService != null) {
            bdpScService.triggerPreloadProcess();
        }
    }


    /**
     * This authority forms the SERVER_PROVIDER_SCHEME URI above.
     */
    public static final String SERVER_PROVIDER_AUTHORITIES = "com.bytedance.sc_embed.provider.ScBdpProvider2";


    /**
     * These are the method names call() accepts. Matching uses String.equals, so names must match
     * exactly, including case.
     */
    public static final String SC_EXTRA_CHECK_RUN = "sc_check_running";
    public static final String SC_EXTRA_OPEN_RUN = "sc_open_run";

    public static final String SC_EXTRA_OCCUPY_SIZE = "sc_occupy_size";

    public static final String SC_EXTRA_UNINSTALL = "sc_uninstall";

    public static final String SC_EXTRA_KILL = "sc_kill";

    public static final String SC_EXTRA_GET_PLUGIN_VERSION = "sc_get_plugin_version";

}
