/*
 * Connects the in-game floating ball to the host app. attachActivity stores the game activity and
 * registers a callback with the floating view control. Each UI event then either sends a report
 * through ReportBroadcaster, launches an activity directly, or stores a typed argument bundle and
 * binds the host's back-main service. When the service connects, the shared connection reads the
 * bundle's "type" and carries out one action: community, feedback, community home, return to the
 * host, ad download, or event report. It then unbinds. Returning to the host can also ask a
 * content provider to kill the game process, depending on a setting that is fetched once and
 * cached.
 */
package com.bd.ad.mira.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

import com.bd.ad.mira.IBackMainService;
import com.bd.ad.mira.ad.floatball.FloatingBallAdManager;
import com.bd.ad.mira.virtual.floating.FloatViewCallback;
import com.bd.ad.mira.virtual.floating.FloatingViewControl;
import com.bd.ad.mira.virtual.floating.model.FloatTaskReportModel;
import com.bd.ad.mira.virtual.floating.model.FloatingBallAdSlot;
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel;
import com.bd.ad.mira.virtual.floating.model.RecordReportModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatReportModel;
import com.bd.ad.mira.virtual.floating.widget.VirtualFloatView;
import com.bd.ad.mira.virtual.record.RecordHash;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bd.ad.v.game.center.common.floating.FloatViewManager;
import com.bd.ad.v.game.center.common.provider.ProviderCaller;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.vellenor.runtime.PhantomRuntime;

import java.util.ArrayList;

public class VirtualFloatingHelper {

    /**
     * Hotfix redirect. At the start of every method here, a patch that reports support supplies
     * the result and the method body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Three states: -1 means not yet fetched, 1 means kill the game process when returning to the
     * host, and any other value means do not kill.
     */
    private int exitKillCache = -1;
    /**
     * Set by bindBackService. The connection uses it to unbind, and bringGameToFront uses it for
     * the kill-process provider call.
     */
    private Context context;
    /**
     * Set by attachActivity. Callbacks and service replies use it to launch activities and read
     * the package name, so attachActivity must run before them.
     */
    private Activity activity;
    /**
     * One connection serves every bind, and each bind replaces its arguments. The service reply
     * therefore acts on the most recently stored bundle.
     */
    private final BackServiceConnection serviceConnection = new BackServiceConnection();

    /**
     * Without a patch this returns a fresh helper on every call, so the activity, context and
     * cache do not carry over between calls.
     */
    public static VirtualFloatingHelper getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 1465);
        if(proxy.isSupported) {
            return (VirtualFloatingHelper) proxy.result;
        }
        return new VirtualFloatingHelper();
    }

    /**
     * Inner class, so it reaches the outer helper's activity and context and can call
     * bringGameToFront.
     */
    private class BackServiceConnection implements ServiceConnection {
        public static ChangeQuickRedirect changeRedirect;
        /**
         * Request bundle whose "type" selects the action taken once the service connects.
         */
        public Bundle arguments;

        public void setArguments(Bundle arguments) {
            this.arguments = arguments;
        }

        /**
         * Turns the binder into the remote interface and runs the action for the stored type. It
         * unbinds afterwards, so each bind handles exactly one request.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, service}, this, changeRedirect, false, 1456);
            if(proxy.isSupported) {
                return;
            }
            IBackMainService remoteBackInterface = IBackMainService.Stub.asInterface(service);
            try {
                // A missing type reads as -1, which matches no branch; the connection simply
                // unbinds.
                int type = arguments.getInt("type", -1);
                if (type == 3) {
                    String packageName = arguments.getString("packageName", "");
                    Intent intent = remoteBackInterface.getCommunityIntent(packageName,
                            arguments.getBoolean("isCustomCommunity", false));
                    intent.putExtra("anim", true);
                    intent.putExtra("packageName", packageName);
                    // Flags the intent as coming from the game before launching it next to the
                    // game via ActivityLauncher.
                    markFromGame(intent);
                    ActivityLauncher.startGameActivity(VirtualFloatingHelper.this.activity, intent, remoteBackInterface, packageName);
                } else if (type == 2) {
                    Intent intent = remoteBackInterface.getFeedbackIntent(arguments);
                    // A negative request code means no result comes back; the scene-transition
                    // options come from the game activity.
                    VirtualFloatingHelper.this.activity.startActivityForResult(intent, -1,
                            ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                    // Passing 0 and 0 turns off the default window animation for this launch.
                    VirtualFloatingHelper.this.activity.overridePendingTransition(0, 0);
                } else if (type == 5) {
                    String gameCircleId = arguments.getString("gameCircleId");
                    String packageName = arguments.getString("pkg_name");
                    Intent intent = remoteBackInterface.getCommunityHomeIntent(gameCircleId, packageName);
                    markFromGame(intent);
                    ActivityLauncher.startGameActivity(VirtualFloatingHelper.this.activity, intent, remoteBackInterface, packageName);
                } else if (type == 1) {
                    bringGameToFront(remoteBackInterface);
                } else if (type == 4) {
                    // The ad download is requested before leaving the game, so the host receives
                    // it even if the kill step follows.
                    remoteBackInterface.openAdDownload(arguments);
                    bringGameToFront(remoteBackInterface);
                } else if (type == 6) {
                    // Returns to the host first, then forwards the whole argument bundle as an
                    // event report.
                    bringGameToFront(remoteBackInterface);
                    remoteBackInterface.reportEvent(arguments);
                }
                // A RemoteException in any branch is logged and still unbinds, so the connection
                // is not left bound.
                context.unbindService(serviceConnection);
            } catch (RemoteException e) {
                e.printStackTrace();
                context.unbindService(serviceConnection);
            }
        }

        /**
         * Adds the "from_game_call" extra so the receiving screen can tell the launch came from
         * inside the game.
         */
        public void markFromGame(Intent intent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, this, changeRedirect, false, 1457);
            if (proxy.isSupported) {
                return;
            }
            intent.putExtra("from_game_call", true);
        }

        /**
         * Nothing to clean up here, because the connection unbinds itself after handling each
         * request.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    }

    /**
     * Stores the context and arguments before binding, because onServiceConnected reads both.
     */
    private void bindBackService(Context context, Bundle arguments) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, arguments}, this, changeRedirect, false, 1458);
        if (proxy.isSupported) {
            return;
        }
        this.context = context;
        serviceConnection.setArguments(arguments);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(AppUtils.getAppPackageName(),
                "com.bd.ad.v.game.center.virtual.BackMainService"));
        try {
            // Starting the service may fail on some platform states. The failure is only logged,
            // and the bind below still creates the service with BIND_AUTO_CREATE.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }


    /**
     * Returns the user to the host app, then optionally kills the game process. The kill step is
     * in finally, so it runs even when the remote call throws.
     */
    public void bringGameToFront(IBackMainService remoteBackInterface) throws RemoteException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{remoteBackInterface}, this, changeRedirect, false, 1460);
        if (proxy.isSupported) {
            return;
        }
        try {
            String currentPackageName = PhantomRuntime.getInstance().getHostPackageName();
            String parentPackageName = AppUtils.getAppPackageName();
            // When the runtime's host package is the app itself, the service performs the return.
            // Otherwise the app's launcher activity is started directly.
            if (AppUtils.isAppPackage(currentPackageName)) {
                remoteBackInterface.backToMain();
            } else {
                Intent intent = new Intent();
                intent.setPackage(parentPackageName);
                intent.setAction(Intent.ACTION_MAIN);
                // NEW_TASK is needed because the launch uses the application context.
                // RESET_TASK_IF_NEEDED brings the app's existing task forward rather than stacking
                // a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // Resolving first avoids starting an intent that no activity in the package can
                // handle.
                ComponentName componentName = intent.resolveActivity(activity.getPackageManager());
                if (componentName != null) {
                    activity.getApplicationContext().startActivity(intent);
                }
            }
        } finally {
            //按配置杀死游戏进程
            if (shouldKillProcessOnExit()) {
                String packageName = PhantomRuntime.getInstance().getHostPackageName();
                String authority = packageName + ".permission.provider";
                Uri uri = Uri.parse("content://" + authority);
                Bundle bundle = new Bundle();
                String pkgName = PhantomRuntime.getInstance().getGamePackageName();
                bundle.putString("kill_pkg_name", pkgName);
                bundle.putInt("kill_vm_type", PhantomRuntime.getInstance().getType());
                ProviderCaller.call(context, uri, "kill_process", null, bundle);
            }

        }
    }

    /**
     * Fetches the exit-kill setting through the provider once and caches it. A null reply or an
     * exception returns false without caching, so the next call tries again.
     */
    private boolean shouldKillProcessOnExit() {
        Context context = null;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1464);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (exitKillCache == -1) {
            context = PhantomRuntime.getInstance().getApplication();
            try {
                Bundle bundle = ProviderCaller.call(context, "GAME_FLOATING_BALL_SETTING", "EXIT_GAME_KILL_PROCESS_AB", null);
                if (bundle == null) {
                    return false;
                }
                // A missing key counts as 0. For example, a reply without "exitKillProcess" caches
                // 0, and every later call returns false without asking again.
                exitKillCache = bundle.getInt("exitKillProcess", 0);
            } catch (Exception e) {
                return false;
            }
        }
        return exitKillCache == 1;
    }

    /**
     * Must run before any floating-ball event, because the callback below and the service reply
     * both use the stored activity.
     */
    public void attachActivity(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 1461);
        if (proxy.isSupported) {
            return;
        }
        this.activity = activity;
        FloatingViewControl.getInstance().attach(activity);
        // Translates each floating-ball event into a report broadcast, a direct activity launch,
        // or a typed bind of the back-main service.
        FloatingViewControl.getInstance().setCallback(new FloatViewCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Used as an intent action inside the app package, so the ad activity is found by
            // action rather than by class name.
            private final String adActivityName = AppUtils.getAppPackageName() + ".float.act.FloatBallAdActivityGroup";

            // Opens the ad activity, passing the ad listener binder, display flags, orientation,
            // launch key, report model and start time in its extras.
            @Override
            public void onFloatReport(VirtualFloatReportModel reportModel) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reportModel}, this, changeQuickRedirect, false, 1438);
                if(proxy.isSupported) {
                    return;
                }
                try {
                    FloatingBallAdSlot adSlot = FloatingBallAdManager.getInstance().getOutsideAdSlot();
                    Bundle bundle = new Bundle();
                    bundle.putBinder("game_ad_binder", FloatingBallAdManager.getInstance().getListener());
                    bundle.putBoolean("show_inside_ad", true);
                    bundle.putBoolean("show_outside_ad", true);
                    // The outside-ad style is added only when an outside slot exists; otherwise
                    // the key is absent.
                    if (adSlot != null) {
                        bundle.putInt("outside_ad_style", adSlot.getAdSlotStyle());
                    }
                    bundle.putBoolean("is_landscape", FloatViewManager.getInstance().landscape);
                    bundle.putString("pkg_name", FloatViewManager.getInstance().launchKey);
                    bundle.putParcelable("report_model", reportModel);
                    // elapsedRealtime is monotonic and keeps counting through deep sleep, so the
                    // receiver can measure elapsed time reliably.
                    bundle.putLong("start_time", SystemClock.elapsedRealtime());
                    Intent intent = new Intent();
                    intent.setAction(adActivityName);
                    intent.setPackage(AppUtils.getAppPackageName());
                    intent.putExtras(bundle);
                    VirtualFloatingHelper.this.activity.startActivity(intent, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the click is reported even if launching the ad
                // activity failed.
                ReportBroadcaster.sendFloatEvent("game_menu_click", reportModel);
            }

            // Reports the community click twice, once as an activity event and once as a circle
            // event, then binds with type 5 to open the community home.
            @Override
            public void onSettingChanged(FloatingBallSettingModel setting) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{setting}, this, changeQuickRedirect, false, 1445);
                if (proxy.isSupported) {
                    return;
                }
                ReportBroadcaster.sendActivityEvent(activity, "game_menu_buttonclick", "community");

                Bundle bundle = new Bundle();
                bundle.putString("community_id", setting.getCircle_id());
                bundle.putString("pkg_name", activity.getPackageName());
                bundle.putString("source", "game");
                // The follow state is sent as 1 or 0 rather than as a boolean.
                if (setting.isFollowed()) {
                    bundle.putInt("is_followed", 1);
                } else {
                    bundle.putInt("is_followed", 0);
                }
                ReportBroadcaster.broadcastEvent("community_entrance_click", bundle, "ACTION_GAME_CIRCLE_EVENT");

                Bundle arguments = new Bundle();
                arguments.putInt("type", 5);
                arguments.putString("gameCircleId", setting.getCircle_id());
                arguments.putString("pkg_name", activity.getPackageName());

                bindBackService(PhantomRuntime.getInstance().getApplication(), arguments);
            }

            @Override
            public void onTagChanged(String fromType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fromType}, this, changeQuickRedirect, false, 1444);
                if (proxy.isSupported) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Each call creates a new hash, so every record tap gets its own video id.
                bundle.putString("video_uuid", RecordHash.getInstance().createHash());
                bundle.putString("from_type", fromType);
                ReportBroadcaster.sendActivityEventWithExtras(activity, "game_menu_buttonclick", "record", bundle);
            }

            @Override
            public void onRecordReport(RecordReportModel recordReportModel) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recordReportModel}, this, changeQuickRedirect, false, 1451);
                if (proxy.isSupported) {
                    return;
                }
                ReportBroadcaster.sendRecordReport(recordReportModel);
            }

            @Override
            public void onViewAttached(VirtualFloatView floatView) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{floatView}, this, changeQuickRedirect, false, 1440);
                if(proxy.isSupported) {
                    return;
                }
                // An empty action string marks the menu attach itself rather than a button.
                ReportBroadcaster.sendActivityEvent(activity, "game_menu_click", "");
            }

            @Override
            public void onFloatShown(VirtualFloatReportModel reportModel) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reportModel}, this, changeQuickRedirect, false, 1441);
                if(proxy.isSupported) {
                    return;
                }
                ReportBroadcaster.sendFloatEvent("game_menu_show",reportModel);
            }

            @Override
            public void onFloatHidden(VirtualFloatReportModel reportModel) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reportModel}, this, changeQuickRedirect, false, 1446);
                if(proxy.isSupported) {
                    return;
                }
                // The open-show report is always sent. The community show is also reported only
                // when the menu was opened by a click.
                ReportBroadcaster.sendFloatReport("game_menu_open_show",
                        reportModel, "ACTION_FLOAT_OPEN_EVENT");
                if ("click".equals(reportModel.show_way)) {
                    reportCommunityShow(reportModel);
                }
            }

            @Override
            public void onFloatMoved(VirtualFloatReportModel reportModel) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reportModel}, this, changeQuickRedirect, false, 1443);
                if(proxy.isSupported) {
                    return;
                }
                ReportBroadcaster.sendFloatEvent("game_menu_move", reportModel);
            }

            @Override
            public void onTaskListReport(ArrayList<FloatTaskReportModel> taskList) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{taskList}, this, changeQuickRedirect, false, 1452);
                if(proxy.isSupported) {
                    return;
                }
                ReportBroadcaster.sendRewardState("game_reward_show", taskList);
            }

            @Override
            public void onTaskReport(FloatTaskReportModel taskReportModel) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{taskReportModel}, this, changeQuickRedirect, false, 1454);
                if(proxy.isSupported) {
                    return;
                }
                ReportBroadcaster.sendTaskReport("game_reward_click", taskReportModel, "ACTION_GAME_GET_REWARD");
            }

            @Override
            public void onTaskDone(FloatTaskReportModel taskReportModel) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{taskReportModel}, this, changeQuickRedirect, false, 1448);
                if(proxy.isSupported) {
                    return;
                }
                ReportBroadcaster.sendTaskReport("game_reward_result", taskReportModel, "ACTION_GAME_GET_REWARD_RESULT");
            }

            // Logs the back tap, then binds with type 1 so the service returns the user to the
            // host.
            @Override
            public void onStart() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1439);
                if(proxy.isSupported) {
                    return;
                }
                ReportBroadcaster.sendActivityEvent(activity, "game_menu_buttonclick", "back");

                Bundle arguments = new Bundle();
                arguments.putInt("type", 1);
                bindBackService(PhantomRuntime.getInstance().getApplication(), arguments);
            }

            // Logs the feedback tap, then binds with type 2 so the service supplies the feedback
            // screen intent.
            @Override
            public void onClear() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1450);
                if(proxy.isSupported) {
                    return;
                }
                ReportBroadcaster.sendActivityEvent(activity, "game_menu_buttonclick", "feedback");

                Bundle arguments = new Bundle();
                arguments.putInt("type", 2);
                arguments.putString("packageName", activity.getPackageName());
                bindBackService(PhantomRuntime.getInstance().getApplication(), arguments);
            }

            @Override
            public void onEnabledChanged(boolean isCustomCommunity) {
                // The boolean is boxed as a Byte of 1 or 0 for the patch argument array.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(isCustomCommunity ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1435);
                if(proxy.isSupported) {
                    return;
                }
                // Logs the user-center tap, then binds with type 3 to open the community screen,
                // passing isCustomCommunity through.
                ReportBroadcaster.sendActivityEvent(activity, "game_menu_buttonclick", "user_center");

                Bundle arguments = new Bundle();
                arguments.putInt("type", 3);
                arguments.putString("packageName", activity.getPackageName());//包名
                arguments.putBoolean("isCustomCommunity", isCustomCommunity);
                bindBackService(PhantomRuntime.getInstance().getApplication(), arguments);
            }

            @Override
            public void onNameChanged(String pkgName) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pkgName}, this, changeQuickRedirect, false, 1455);
                if(proxy.isSupported) {
                    return;
                }
                ReportBroadcaster.sendMenuHome(pkgName);
            }

            @Override
            public void onDuration(long totalTime) {
                // The long is boxed for the patch argument array.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(totalTime)}, this, changeQuickRedirect, false, 1434);
                if(proxy.isSupported) {
                    return;
                }
                Bundle arguments = new Bundle();
                // Type 6 with "game_force_upgrade" set to true makes the service return to the
                // host and then report these arguments.
                arguments.putInt("type", 6);
                arguments.putBoolean("game_force_upgrade", true);
                arguments.putLong("game_id", totalTime);
                arguments.putString("packageName", activity.getPackageName());
                bindBackService(PhantomRuntime.getInstance().getApplication(), arguments);
            }

            @Override
            public void onMessage(String adTitle) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adTitle}, this, changeQuickRedirect, false, 1449);
                if(proxy.isSupported) {
                    return;
                }
                // The caller's string becomes the event name of a low-duration game event.
                Bundle bundle = new Bundle();
                bundle.putString("pkg_name", activity.getPackageName());
                ReportBroadcaster.broadcastEvent(adTitle, bundle, "ACTION_LOW_DURATION_GAME_EVENT");
            }

            @Override
            public void onTripleMessage(String adTitle, String forceType, String url) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adTitle, forceType, url}, this, changeQuickRedirect, false, 1453);
                if(proxy.isSupported) {
                    return;
                }
                // Sends a force-update event carrying the package, the update type and the URL.
                Bundle bundle = new Bundle();
                bundle.putString("pkg_name", activity.getPackageName());
                bundle.putString("force_update_url_type", forceType);
                bundle.putString("url", url);
                ReportBroadcaster.broadcastEvent(adTitle, bundle, "ACTION_FORCE_UPDATE_EVENT");
            }

            @Override
            public void onTripleTag(String adTitle, String forceType, String videoTag) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adTitle, forceType, videoTag}, this, changeQuickRedirect, false, 1437);
                if(proxy.isSupported) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pkg_name", activity.getPackageName());
                bundle.putString("url", forceType);
                bundle.putString("ad_title", videoTag);
                ReportBroadcaster.broadcastEvent(adTitle, bundle, "ACTION_LOW_DURATION_GAME_EVENT");
            }

            @Override
            public void onPairMessage(String url, String adTitle) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, adTitle}, this, changeQuickRedirect, false, 1436);
                if(proxy.isSupported) {
                    return;
                }
                VLog.e("VFloatingUtils", "mmm onForceUpdateClick: " + activity.getPackageName() + " url:" + url);

                // Type 4 asks the service to start an ad download from these arguments, then
                // returns to the host.
                Bundle arguments = new Bundle();
                arguments.putInt("type", 4);
                arguments.putString("packageName", activity.getPackageName());//包名
                arguments.putString("url",url);
                arguments.putString("ad_activity_name", adTitle);
                bindBackService(PhantomRuntime.getInstance().getApplication(), arguments);
            }

            @Override
            public void onStop() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1442);
                if(proxy.isSupported) {
                    return;
                }
                // Same as the type 6 request in onDuration, but with "game_force_upgrade" set to
                // false and no id.
                Bundle arguments = new Bundle();
                arguments.putInt("type", 6);
                arguments.putBoolean("game_force_upgrade", false);
                arguments.putString("packageName", activity.getPackageName());
                bindBackService(PhantomRuntime.getInstance().getApplication(), arguments);
            }
        });
    }

    /**
     * Reports the community entrance as shown unless the circle id is "0". A null id is not equal
     * to "0", so it is still reported.
     */
    private void reportCommunityShow(VirtualFloatReportModel eventModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{eventModel}, this, changeRedirect, false, 1462);
        if(proxy.isSupported) {
            return;
        }
        String id = eventModel.game_circle_id;
        // For example, id "123" sends community_entrance_show with is_followed set to 1 or 0,
        // while id "0" sends nothing.
        if (!"0".equals(id)) {
            Bundle bundle = new Bundle();
            bundle.putString("community_id", eventModel.game_circle_id);
            bundle.putString("pkg_name", PhantomRuntime.getInstance().getGamePackageName());
            bundle.putString("source", "game");
            if (eventModel.isCircleFollowed) {
                bundle.putInt("is_followed", 1);
            } else {
                bundle.putInt("is_followed", 0);
            }
            ReportBroadcaster.broadcastEvent("community_entrance_show", bundle, "ACTION_GAME_CIRCLE_EVENT");
        }
    }
}
