/*
 * Sends game-side events to the host app's callback receiver as explicit broadcasts. The model
 * helpers put their parcelable under the "model" key and all go through broadcastEvent.
 * broadcastEvent fills in the action, "eventName" and "bundle" extras and a fixed receiver
 * component in the app package. The activity helpers instead hand a bundle to GameLogBroadcaster.
 * The record and menu helpers build their own intents to the same receiver. Each broadcast is sent
 * from the PhantomRuntime application, so it works without an Activity.
 */
package com.bd.ad.mira.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.bd.ad.mira.virtual.floating.model.FloatTaskReportModel;
import com.bd.ad.mira.virtual.floating.model.RecordReportModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatReportModel;
import com.bd.ad.mira.virtual.gamelog.GameLogBroadcaster;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.vellenor.runtime.PhantomRuntime;

import java.util.ArrayList;

public class ReportBroadcaster {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Wraps one task model under "model". The caller chooses the action, for example the
     * get-reward or reward-result action used by the floating menu.
     */
    public static void sendTaskReport(String event, FloatTaskReportModel floatTaskReportModel, String action) {
        if (PatchProxy.proxy(new Object[]{event, floatTaskReportModel, action}, null, changeQuickRedirect, true, 1433).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", floatTaskReportModel);
        broadcastEvent(event, bundle, action);
    }

    /**
     * Sends the whole task list under "model" with the fixed task-state action.
     */
    public static void sendRewardState(String event, ArrayList<FloatTaskReportModel> taskModels) {
        if (PatchProxy.proxy(new Object[]{event, taskModels}, null, changeQuickRedirect, true, 1428).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("model", taskModels);
        broadcastEvent(event, bundle, "ACTION_GAME_TASK_STATE");
    }

    /**
     * Same pattern as sendTaskReport, but for a floating-ball report model.
     */
    public static void sendFloatReport(String event, VirtualFloatReportModel virtualFloatReportModel, String action) {
        if (PatchProxy.proxy(new Object[]{event, virtualFloatReportModel, action}, null, changeQuickRedirect, true, 1423).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", virtualFloatReportModel);
        broadcastEvent(event, bundle, action);
    }

    /**
     * Builds an explicit intent, so only the named receiver class in the app package gets it. A
     * null param becomes an empty bundle, so the receiver always finds a "bundle" extra.
     */
    public static void broadcastEvent(String eventName, Bundle param, String action) {
        if (PatchProxy.proxy(new Object[]{eventName, param, action}, null, changeQuickRedirect, true, 1429).isSupported) {
            return;
        }
        if (param == null) {
            param = new Bundle();
        }
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("eventName", eventName);
        intent.putExtra("bundle", param);
        intent.setComponent(new ComponentName(AppUtils.getAppPackageName(), "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"));
        PhantomRuntime.getInstance().getApplication().sendBroadcast(intent);
    }

    /**
     * Uses the float-event action. Other float reports pass their own action through
     * sendFloatReport.
     */
    public static void sendFloatEvent(String event, VirtualFloatReportModel virtualFloatReportModel) {
        if (PatchProxy.proxy(new Object[]{event, virtualFloatReportModel}, null, changeQuickRedirect, true, 1430).isSupported) {
            return;
        }
        sendFloatReport(event, virtualFloatReportModel, "ACTION_FLOAT_EVENT");
    }

    public static void sendActivityEvent(Activity activity, String event, String action) {
        if (PatchProxy.proxy(new Object[]{activity, event, action}, null, changeQuickRedirect, true, 1426).isSupported) {
            return;
        }
        // Tags the log event with the activity's package and the given action, for example "back"
        // or "feedback" from the floating menu.
        Bundle bundle = new Bundle();
        bundle.putString("pkg_name", activity.getPackageName());
        bundle.putString("action", action);
        GameLogBroadcaster.logEvent(event, bundle);
    }

    public static void sendActivityEventWithExtras(Activity activity, String event, String action, Bundle extras) {
        if (PatchProxy.proxy(new Object[]{activity, event, action, extras}, null, changeQuickRedirect, true, 1425).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("pkg_name", activity.getPackageName());
        bundle.putString("action", action);
        // putAll runs after the two fixed keys, so an extras entry named "pkg_name" or "action"
        // replaces the value set above.
        bundle.putAll(extras);
        GameLogBroadcaster.logEvent(event, bundle);
    }

    public static void sendRecordReport(RecordReportModel recordReportModel) {
        if (PatchProxy.proxy(new Object[]{recordReportModel}, null, changeQuickRedirect, true, 1432).isSupported) {
            return;
        }
        // The model builds its own bundle, and its event_name becomes the "eventName" extra,
        // matching the layout broadcastEvent uses.
        Bundle bundleData = recordReportModel.getBundleData();
        Intent intent = new Intent();
        intent.putExtra("eventName", recordReportModel.event_name);
        intent.setAction("ACTION_GAME_RECORD_EVENT");
        intent.putExtra("bundle", bundleData);
        intent.setComponent(new ComponentName(AppUtils.getAppPackageName(), "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"));
        PhantomRuntime.getInstance().getApplication().sendBroadcast(intent);
    }

    public static void sendMenuHome(String packageName) {
        if (PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 1424).isSupported) {
            return;
        }
        // Carries only the package name, with no "eventName" or "bundle" extras.
        Intent intent = new Intent();
        intent.setAction("ACTION_GAME_MENU_HOME");
        intent.putExtra("pkg_name", packageName);
        intent.setComponent(new ComponentName(AppUtils.getAppPackageName(), "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"));
        PhantomRuntime.getInstance().getApplication().sendBroadcast(intent);
    }

    public static void sendRecordEvent(String event, Bundle tranfer) {
        if (PatchProxy.proxy(new Object[]{event, tranfer}, null, changeQuickRedirect, true, 1427).isSupported) {
            return;
        }
        // Unlike broadcastEvent, the given bundle is passed as is; a null one is not replaced.
        Intent intent = new Intent();
        intent.setAction("ACTION_GAME_RECORD_NEW_EVENT");
        intent.putExtra("eventName", event);
        intent.putExtra("bundle", tranfer);
        intent.setComponent(new ComponentName(AppUtils.getAppPackageName(), "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"));
        PhantomRuntime.getInstance().getApplication().sendBroadcast(intent);
    }
}
