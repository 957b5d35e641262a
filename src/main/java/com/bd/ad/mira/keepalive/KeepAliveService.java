package com.bd.ad.mira.keepalive;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Bindable service whose callbacks only log; binding hands back a plain Binder that exposes no
 * methods.
 */
public class KeepAliveService extends Service {

    public static ChangeQuickRedirect changeQuickRedirect;

    public KeepAliveService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 630);
        if (proxy.isSupported) {
            return (IBinder) proxy.result;
        }
        Log.d("jdoe", "bindService onBind");

        return new Binder();
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 631).isSupported) {
            return;
        }
        super.onCreate();
        Log.d("jdoe", "bindService onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 632);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        Log.d("jdoe", "bindService onStartCommand");
        // Keeps the default start result, so the platform decides restart behaviour.
        return super.onStartCommand(intent, flags, startId);
    }
}
