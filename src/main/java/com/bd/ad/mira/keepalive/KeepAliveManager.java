package com.bd.ad.mira.keepalive;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.bd.ad.v.game.center.addon.keepalive.AddonServiceConnection;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bd.ad.v.game.center.utils.PackageUtil;

/**
 * Keeps the addon process alive by holding a binding to its service.
 */
public class KeepAliveManager {

    private static volatile KeepAliveManager instance;

    private final Context context;
    private volatile boolean connected;
    private volatile boolean binding;
    private volatile boolean skipAddonCheck;

    private final AddonServiceConnection connection = new AddonServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            super.onServiceConnected(name, service);
            connected = true;
            binding = false;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            super.onServiceDisconnected(name);
            connected = false;
        }

        @Override
        public void onBindingDied(ComponentName name) {
            super.onBindingDied(name);
            connected = false;
            binding = false;
        }
    };

    private KeepAliveManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static KeepAliveManager getInstance(Context context) {
        if (instance == null) {
            synchronized (KeepAliveManager.class) {
                if (instance == null) {
                    instance = new KeepAliveManager(context);
                }
            }
        }
        return instance;
    }

    /** When set, binding does not first check that the addon package is installed. */
    public void setSkipAddonCheck(boolean skip) {
        this.skipAddonCheck = skip;
    }

    /** True while a bind request is accepted and the service has not connected yet. */
    public boolean isBinding() {
        return binding;
    }

    /** Starts binding when not bound yet; true once the addon service is connected. */
    public boolean ensureBound() {
        if (connected) {
            return true;
        }
        if (!skipAddonCheck && !PackageUtil.isAppInstalled(AppUtils.getAddonPackageName())) {
            return false;
        }
        if (!binding) {
            binding = connection.bindService(context);
        }
        return connected;
    }
}
