package com.bytedance.sc_embed;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.beltaren.havefun.sc_api.BdpScService;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.mira.Mira;
import com.bytedance.morpheus.Morpheus;
import com.bytedance.morpheus.state.MorpheusState;
import com.bytedance.sc_embed.common.ScConstant;
import com.bytedance.sc_embed.common.interfaces.BdpRuntimeCallback;

/**
 * Host side of the mini game runtime plugin: its load state and version, the host's ids and
 * context, and opening a game by its schema.
 */
public class SCApp {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Context getHostContext() {
        return GlobalApplicationHolder.get();
    }

    public static String getDid() {
        return AppLogManager.getInstance().getDeviceId();
    }

    public static String getIid() {
        return AppLogManager.getInstance().getIid();
    }

    /** Whether the runtime plugin is loaded in this process. */
    public static boolean isLoadRuntime() {
        return Mira.isPluginLoaded(ScConstant.sMiniPluginName);
    }

    /** Loaded and its service registered. */
    public static boolean isRuntimeReady() {
        return isLoadRuntime() && BdpManager.getInst().getService(BdpScService.class) != null;
    }

    /** Installed version of the runtime plugin, 0 when none. */
    public static int getRuntimeVersion() {
        MorpheusState state = Morpheus.getState(ScConstant.sMiniPluginName);
        return state == null ? ScConstant.sEmptyVersion : state.getVersion();
    }

    /** True while the plugin is not loaded yet or an update runs. */
    public static boolean isInitOrUpdating() {
        return SCUpdater.isUpdating() || !isLoadRuntime();
    }

    /**
     * Attaches the runtime to the host at startup: loads the runtime plugin when it is installed,
     * so later opens find it ready.
     */
    public static void attachBaseContext(Application application, Context base) {
        if (application == null || base == null) {
            return;
        }
        ensureBdpRuntime(false, null);
    }

    /**
     * Loads the runtime plugin unless it is loaded; with forceLoad it loads again anyway.
     */
    public static void ensureBdpRuntime(boolean forceLoad, BdpRuntimeCallback callback) {
        boolean loaded = !forceLoad && isLoadRuntime();
        if (!loaded) {
            loaded = Mira.loadPlugin(ScConstant.sMiniPluginName);
        }
        if (callback == null) {
            return;
        }
        if (loaded) {
            callback.onReady(getRuntimeVersion());
        } else {
            callback.onFail("load plugin " + ScConstant.sMiniPluginName + " failed");
        }
    }

    /** Opens the game whose app_id the schema names; false when the runtime can't open it. */
    public static boolean openGame(String schema) {
        String appId = TextUtils.isEmpty(schema) ? null : Uri.parse(schema).getQueryParameter("app_id");
        BdpScService service = BdpManager.getInst().getService(BdpScService.class);
        if (TextUtils.isEmpty(appId) || service == null) {
            return false;
        }
        return service.openGame(appId, false);
    }

    /** Shows a toast on the main thread; long selects the long duration. */
    public static void showToast(final String msg, final boolean longDuration) {
        final Context context = getHostContext();
        if (context == null) {
            return;
        }
        MAIN.post(() -> Toast.makeText(context, msg,
                longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }
}
