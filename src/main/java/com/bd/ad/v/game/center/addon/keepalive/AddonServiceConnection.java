/*
 * Starts and binds a fixed service component in the addon package and logs the connection
 * callbacks. bindService starts the service as well as binding it with BIND_AUTO_CREATE, then
 * returns whether the system accepted the bind request. The callbacks here only log;
 * ShellKeepAliveManager subclasses this class to track connection state instead.
 */
package com.bd.ad.v.game.center.addon.keepalive;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AddonServiceConnection implements ServiceConnection {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (PatchProxy.proxy(new Object[]{name, service}, this, changeQuickRedirect, false, 5993).isSupported) {
            return;
        }

        Log.d("jdoe", "onServiceConnected");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5994).isSupported) {
            return;
        }

        Log.d("jdoe", "onServiceDisconnected");
    }

    /**
     * The platform calls this when the binding can no longer deliver a connection; here it only
     * logs.
     */
    @Override
    public void onBindingDied(ComponentName name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5995).isSupported) {
            return;
        }

        Log.d("jdoe", "onBindingDied");
    }

    public boolean bindService(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5996);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        ComponentName componentName = new ComponentName(AppUtils.getAddonPackageName(), "com.beltaren.havefun.addon.AddonTransferService");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        // Any exception from starting the service is printed and ignored, so binding is still
        // attempted.
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result only says the bind request was accepted; the actual connection arrives later
        // through onServiceConnected.
        return context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }
}
