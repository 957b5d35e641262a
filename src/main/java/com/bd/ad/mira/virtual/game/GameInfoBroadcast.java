/*
 * Listens for the host's rebind action. When the intent's openGame extra is true, it notifies
 * HostComponentDelegate that the game was opened; otherwise it asks its GameServiceBinder to bind
 * the host service again.
 */
package com.bd.ad.mira.virtual.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bd.ad.mira.virtual.delegate.HostComponentDelegate;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GameInfoBroadcast extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String logTag = GameInfoBroadcast.class.getSimpleName();

    /**
     * Only register() sets this flag, and nothing unregisters the receiver, so it stays registered
     * with the first context it was given.
     */
    private boolean registered = false;
    private IntentFilter filter;
    private GameServiceBinder serviceBinder;

    public GameInfoBroadcast(GameServiceBinder serviceBinder) {
        this.serviceBinder = serviceBinder;

        filter = new IntentFilter("com.bd.ad.v.game.center.RE_BIND_GAME_INFO_SERVICE_ACTION");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(PatchProxy.proxy(new Object[]{context,intent},this,changeQuickRedirect,false,2334).isSupported){
            return;
        }
        VLog.d(logTag, "onReceive");
        // A missing extra counts as false, so a bare broadcast of this action triggers
        // bindService.
        boolean openGame = intent.getBooleanExtra("openGame", false);
        if(openGame){
            HostComponentDelegate.notifyGameOpened(context);
        }else{
            serviceBinder.bindService();
        }
    }

    public void register(Context context) {
        if(PatchProxy.proxy(new Object[]{context},this,changeQuickRedirect,false,2336).isSupported){
            return;
        }
        // Repeated calls are ignored, so the same receiver is not registered twice with the same
        // filter.
        if(!registered){
            VLog.d(logTag, "register");
            context.registerReceiver(this, filter);
            registered = true;
        }
    }
}
