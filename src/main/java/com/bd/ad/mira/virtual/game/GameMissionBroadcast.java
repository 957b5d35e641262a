/*
 * Receives the host's mission status broadcast and reads the missionId and status extras only when
 * the packageName extra matches this app's package. Registering happens at most once per instance.
 */
package com.bd.ad.mira.virtual.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GameMissionBroadcast extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    private IntentFilter filter;
    private boolean registered = false;

    public GameMissionBroadcast() {
        this.filter = new IntentFilter("com.bd.ad.v.game.center.UPDATE_GAME_MISSION_STATUS_ACTION");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(PatchProxy.proxy(new Object[]{context,intent},this,changeQuickRedirect,false,2346).isSupported){
            return;
        }
        String packageName = intent.getStringExtra("packageName");
        // The comparison is called on the context's package name, so a missing packageName extra
        // simply fails to match rather than throwing.
        if(context.getPackageName().equals(packageName)){
            // Both extras default to -1 when they are absent.
            int missionId = intent.getIntExtra("missionId", -1);
            int status = intent.getIntExtra("status", -1);
        }
    }

    public void register(Context context) {
        if(PatchProxy.proxy(new Object[]{context},this,changeQuickRedirect,false,2347).isSupported){
            return;
        }
        // Guards against registering the same receiver twice; it is never unregistered.
        if(!registered){
            VLog.d("GameMissionBroadcast", "register");
            context.registerReceiver(this, filter);
            registered = true;
        }
    }
}
