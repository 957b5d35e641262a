/*
 * Process-wide holder of the connection to the addon service, created lazily on the application
 * context. connect binds through an AddonServiceConnection subclass and launches the addon's
 * keep-alive activity when the bind is refused. That subclass sets the volatile connected flag
 * when the service connects, and clears it and relaunches the activity when it disconnects.
 * ServiceBindHelper calls connect and isConnected, so this flag is the state every caller shares.
 */
package com.bd.ad.v.game.center.addon.keepalive;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ShellKeepAliveManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private static ShellKeepAliveManager instance;
    // 服务是否已经连接
    private volatile boolean connected = false;

    public static ShellKeepAliveManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6005);
        if (proxy.isSupported) {
            return (ShellKeepAliveManager) proxy.result;
        }

        // Built on first use with the application from GlobalApplicationHolder, so the manager
        // holds no activity.
        if (instance == null) {
            synchronized (ShellKeepAliveManager.class) {
                if (instance == null) {
                    instance = new ShellKeepAliveManager(GlobalApplicationHolder.get());
                }
            }
        }
        return instance;
    }

    /**
     * Subclass that turns the base class's logging callbacks into state changes on this manager.
     */
    private AddonServiceConnection serviceConnection = new AddonServiceConnection() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (PatchProxy.proxy(new Object[]{componentName, iBinder}, this, changeQuickRedirect, false, 5999).isSupported) {
                return;
            }

            connected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            if (PatchProxy.proxy(new Object[]{componentName}, this, changeQuickRedirect, false, 6000).isSupported) {
                return;
            }

            connected = false;
            // After a disconnect the keep-alive activity is launched, and connected stays false
            // until onServiceConnected runs again.
            launchKeepAliveActivity();
        }

        @Override
        public void onBindingDied(ComponentName componentName) {
            if (PatchProxy.proxy(new Object[]{componentName}, this, changeQuickRedirect, false, 6001).isSupported) {
                return;
            }

            // Treated as a disconnect first, then the dead binding is released, so a later connect
            // call makes a fresh bind.
            onServiceDisconnected(componentName);
            context.unbindService(this);
        }
    };

    private ShellKeepAliveManager(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * 连接addon服务
     */
    public boolean connect() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6002);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // An existing connection returns true without binding again.
        if (connected) {
            return true;
        }

        // true here means the bind request was accepted, not that onServiceConnected has run, so
        // isConnected can still be false straight after.
        boolean bindResult = bindService();
        VLog.d("ShellKeepAliveManager", "bind addon service: " + bindResult);

        // A refused bind falls back to launching the keep-alive activity and returns false, which
        // ServiceBindHelper counts as a failure.
        if (!bindResult) {
            launchKeepAliveActivity();
        }
        return bindResult;
    }

    public void launchKeepAliveActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6004).isSupported) {
            return;
        }

        String packageName = AppUtils.getAddonPackageName();
        Intent intent = new Intent();
        // 其中addon的包名
        intent.setPackage(packageName);
        // 隐式样式的action
        intent.setAction("com.beltaren.havefun.addon.action.KEEPALIVE_ACTIVITY");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            // resolveActivity returns null when nothing handles the intent, for example if the
            // addon is not installed, and startActivity is then skipped; FLAG_ACTIVITY_NEW_TASK is
            // required because context is the application, not an activity.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean bindService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6003);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // Uses the subclassed connection, which starts and binds the service with the application
        // context.
        return serviceConnection.bindService(context);
    }
}
