/*
 * Forwards game log events from the runtime to the host app as explicit broadcasts aimed at its
 * VirtualGameCallbackReceiver. logEvent uses the GAME_LOG_EVENT action, and the caller's bundle
 * travels with the event name after being tagged with the current hash.
 */
package com.bd.ad.mira.virtual.gamelog;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.bd.ad.mira.process.HashManager;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.vellenor.runtime.PhantomRuntime;

public class GameLogBroadcaster {

    public static ChangeQuickRedirect patchRedirect;

    public static void logEvent(String event, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{event, bundle}, null, patchRedirect, true, 1575).isSupported) {
            return;
        }
        sendEventBroadcast("GAME_LOG_EVENT", event, bundle);
    }

    public static void sendEventBroadcast(String action, String eventName, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{action, eventName, bundle}, null, patchRedirect, true, 1577).isSupported) {
            return;
        }
        // Writes into the caller's own Bundle, so bundle must be non-null and the caller sees the
        // added hash key.
        bundle.putString("hash", HashManager.getInstance().getHash());
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("eventName", eventName);
        intent.putExtra("bundle", bundle);
        // The explicit component limits delivery to that receiver in the host package.
        intent.setComponent(new ComponentName(AppUtils.getHostPackageName(), "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"));
        PhantomRuntime.getInstance().getContext().sendBroadcast(intent);
    }
}
