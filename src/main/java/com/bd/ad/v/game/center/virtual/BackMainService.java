/*
 * Runs a bound service whose binder lets a game process ask the host app to come to the front,
 * show an ad download, or build intents for the community, community-home and feedback pages. The
 * binder methods read their inputs from Bundles and strings, look up game data in
 * GameModelManager, and then either act on the top activity from ActivityStack or return an Intent
 * for the caller to start. bringAppToFront is static, so it can be called without the service.
 * Each method first offers its arguments to PatchProxy and returns early, or returns that result,
 * when the call is reported as supported.
 */
package com.bd.ad.v.game.center.virtual;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.bd.ad.mira.IBackMainService;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.home.ActivityRegistry;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.network.ApiClient;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bd.ad.v.game.center.utils.UrlParamUtils;
import com.bytedance.article.baseapp.app.slideback.ActivityStack;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BackMainService extends Service {
    /**
     * PatchProxy reads this redirect hook in this class's own methods; each anonymous class below
     * declares its own hook.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Build.MODEL values on which bringAppToFront does not start MainActivity after it has already
     * moved a host task to the front; the static block below fills it once.
     */
    private static Set<String> blockedModels = new HashSet<>();
    /**
     * Every onBind returns this same binder instance. Calls from another process arrive on binder
     * threads, which is why openCommunityHome posts its navigation to a view.
     */
    private IBinder binder = new IBackMainService.Stub() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void backToMain() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17634).isSupported) {
                return;
            }
            // Uses the application context because the binder has no activity of its own.
            bringAppToFront(VApplication.getContext());
        }

        @Override
        public void openAdDownload(Bundle bundle) {
            if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 17631).isSupported) {
                return;
            }
            // Missing keys fall back to empty strings, so the task manager never receives null for
            // these three values.
            String pkgName = bundle.getString("packageName", "");
            String coverUrl = bundle.getString("url", "");
            String adActivityName = bundle.getString("ad_activity_name", "");
            GameTaskManager.getInstance().showAdDownload(ActivityStack.getTopActivity(), adActivityName, pkgName, coverUrl);
        }

        @Override
        public Intent getCommunityIntent(String circleId, boolean isCustomCommunity) {
            // The boolean is boxed as a Byte, 1 or 0, for the proxy argument array, as other
            // boolean arguments in this class are.
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{circleId, new Byte(isCustomCommunity ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 17636);
            if (patchProxyResult.isSupported) {
                return (Intent) patchProxyResult.result;
            }

            // The orientation comes from this service's configuration at call time and feeds the
            // event, the extra and the URL query alike.
            boolean isHorizontal = BackMainService.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

            reportCommunityEntrance(circleId, isCustomCommunity, isHorizontal);

            // The explicit action together with setPackage limits resolution to this app. For
            // example, a custom community in landscape gives the base URL followed by
            // /v/front/superCommunity?isHorizontal=true.
            Intent intent = new Intent("com.beltaren.havefun.mi.virtual.GameCenterWebActivity");
            intent.setPackage(BackMainService.this.getPackageName());
            intent.putExtra("isCustomCommunity", isCustomCommunity);
            intent.putExtra("isHorizontal", isHorizontal);
            // NEW_TASK lets the caller start this intent from a non-activity context. CLEAR_TOP
            // clears activities stacked above an existing instance of the target.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", String.format(ApiClient.getBaseUrl() + "/v/front/%s?isHorizontal=%s", isCustomCommunity ? "superCommunity" : "community", isHorizontal));
            return intent;
        }

        @Override
        public Intent getCommunityHomeIntent(String circleId, String packageName) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{circleId, packageName}, this, quickRedirect, false, 17633);
            if (patchProxyResult.isSupported) {
                return (Intent) patchProxyResult.result;
            }

            Intent intent = new Intent("com.beltaren.havefun.mi.community.home.CommunityHomeActivity");
            intent.putExtra("circle_id", circleId);
            intent.putExtra("game_package_name", packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }

        @Override
        public Intent getFeedbackIntent(Bundle bundle) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 17632);
            if (patchProxyResult.isSupported) {
                return (Intent) patchProxyResult.result;
            }
            // When no model matches the package name, the defaults (0 and empty strings) are sent.
            // The first matching model wins.
            long gameId = 0;
            String packageName = bundle.getString("packageName");
            String gameName = "";
            long vCode = 0;
            String versionName = "";
            for (GameDownloadModel task : GameModelManager.getInstance().getPackageModels()) {
                if (task.getPackageName().equals(packageName)) {
                    gameId = task.getGameId();
                    gameName = task.getGameName();
                    vCode = task.getVersionCode();
                    versionName = task.getVersionName();
                    break;
                }
            }

            boolean isHorizontal = BackMainService.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // Free-text fields are Uri-encoded before they go into the query, so a game name "A B"
            // becomes A%20B. The path is relative, and encodeUrl turns it into the final URL.
            String url = String.format("/v/front/feedback?game_id=%s&game_name=%s&game_version_code=%s&game_version_name=%s&isHorizontal=%s&pkg_name=%s",
                    gameId,
                    Uri.encode(gameName),
                    vCode,
                    Uri.encode(versionName),
                    isHorizontal,
                    Uri.encode(packageName));
            url = encodeUrl(url);
            Intent intent = new Intent("com.beltaren.havefun.mi.base.web.GameFeedbackWebActivity");
            intent.setPackage(BackMainService.this.getPackageName());
            intent.putExtra("url", url);
            intent.putExtra("requestCode", 100);
            intent.putExtra("noTransition", true);
            intent.putExtra("isHorizontal", isHorizontal);
            intent.putExtra("style", 1);
            // game_id goes out as a string, so a missing match sends "0".
            intent.putExtra("game_id", gameId + "");
            intent.putExtra("game_name", gameName);
            intent.putExtra("pkg_name", packageName);
            intent.putExtra("from", "game_menu");
            return intent;
        }

        @Override
        public void openCommunityHome(String circleId) {
            if (PatchProxy.proxy(new Object[]{circleId}, this, quickRedirect, false, 17635).isSupported) {
                return;
            }

            // Nothing happens when there is no top activity. The navigation is posted to that
            // activity's decor view, so it runs on the view's thread after this call returns
            // rather than on the calling thread.
            Activity currentActivity = ActivityStack.getTopActivity();
            if (currentActivity != null) {
                currentActivity.getWindow().getDecorView().post(new Runnable() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17630).isSupported) {
                            return;
                        }
                        // Opens on the activity captured when the call arrived, even if another
                        // activity is on top by the time the runnable runs.
                        ActivityRegistry.CommunityNavigator.getInstance().open(currentActivity, true, circleId);
                    }
                });
            }
        }

        /** The game's upgrade notice and its stop, reported with the game they came from. */
        @Override
        public void reportEvent(Bundle bundle) {
            // Missing keys give the Bundle defaults: null for the package, 0 for the id and false
            // for the flag.
            com.bd.ad.v.game.center.base.event.EventTracker.getInstance().event("game_force_upgrade_notice")
                    .put("pkg_name", bundle.getString("packageName"))
                    .put("game_id", bundle.getLong("game_id"))
                    .put("force_upgrade", bundle.getBoolean("game_force_upgrade"))
                    .build()
                    .report();
        }
    };

    static {
        blockedModels.add("PCKM00");
        blockedModels.add("PDNM00");
        blockedModels.add("Pixel 5");
    }

    /** Starts this service, so the game process can reach the host through it. */
    public static void start(Context context) {
        // A started service stays alive independently of bound clients until it is stopped.
        context.startService(new Intent(context, BackMainService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, quickRedirect, false, 17641);
        // Without a redirect result, the base Service implementation decides the restart
        // behaviour.
        return patchProxyResult.isSupported ? (int) patchProxyResult.result : super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private String encodeUrl(String url) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url}, this, quickRedirect, false, 17642);
        // UrlParamUtils.buildUrl turns the relative feedback path into the URL the web activity
        // loads.
        return patchProxyResult.isSupported ? (String) patchProxyResult.result : UrlParamUtils.buildUrl(url);
    }

    public static void bringAppToFront(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 17637).isSupported) {
            return;
        }

        // Records whether a host task was moved forward; together with the model check below, it
        // decides whether MainActivity is also started.
        Boolean reopenActivity = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // getAppTasks lists this app's tasks. A task qualifies when its base component is in this
        // package and PluginUtils does not treat its class as a plugin class. Only the first
        // qualifying task is moved.
        List<ActivityManager.AppTask> appTasks = manager.getAppTasks();
        for (ActivityManager.AppTask task : appTasks) {
            if (task.getTaskInfo().baseIntent.getComponent() != null
                    && task.getTaskInfo().baseIntent.getComponent().getPackageName().equals(context.getPackageName())
                    && !PluginUtils.getInstance().isPluginClass(task.getTaskInfo().baseIntent.getComponent().getClassName())
            ) {
                // MOVE_TASK_WITH_HOME places the home screen behind the task as it comes forward.
                manager.moveTaskToFront(task.getTaskInfo().id, ActivityManager.MOVE_TASK_WITH_HOME);
                reopenActivity = true;
                break;
            }
        }

        VLog.d("BackMainService", "Build Model " + Build.MODEL);
        // Three outcomes: if no task was moved, MainActivity starts; if a task was moved on an
        // unlisted model, MainActivity also starts; if a task was moved on a listed model, it does
        // not. For example, on "Pixel 5" with a host task present, only moveTaskToFront runs.
        if (!reopenActivity || !blockedModels.contains(Build.MODEL)) {
            // Start the main activity unless a task was moved to front on one of the listed models
            Intent intent = new Intent(context, MainActivity.class);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);
            // MAIN plus LAUNCHER plus RESET_TASK_IF_NEEDED mimics a launcher start, so an existing
            // task is reused instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }

    /**
     * Nothing is sent when GameModelManager knows no game for the given value. game_id is sent as
     * a string.
     */
    private void reportCommunityEntrance(String packageName, boolean isCustomCommunity, boolean isHorizontal) {
        if (PatchProxy.proxy(new Object[]{packageName, new Byte(isCustomCommunity ? (byte) 1 : (byte) 0), new Byte(isHorizontal ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 17640).isSupported) {
            return;
        }
        GameDownloadModel downloadTask = GameModelManager.getInstance().getGameByPackage(packageName);
        if (downloadTask != null) {
            long gameId = downloadTask.getGameId();
            Bundle eventData = new Bundle();
            eventData.putString("pkg_name", packageName);
            eventData.putString("game_id", String.valueOf(gameId));
            eventData.putString("community_type", (isCustomCommunity ? "special" : "common"));
            eventData.putString("screen_display", isHorizontal ? "landscape" : "portrait");
            eventData.putString("source", "vapp_launcher_menu");
            AppLogger.newEvent().event("center_entrance_click").params(eventData).build().send();
        }
    }
}
