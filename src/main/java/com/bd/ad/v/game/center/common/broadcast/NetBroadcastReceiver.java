/*
 * Process-wide connectivity receiver: getInstance builds one lazily, and addListener stores
 * listeners without duplicates and registers the receiver with the application context on the
 * first call that finds a context. Each CONNECTIVITY_ACTION broadcast reads the active network,
 * sends the connected flag to every listener, and also sends the network kind when it differs from
 * the kind seen on the previous broadcast. Listeners live in a CopyOnWriteArrayList, so they can
 * be added or removed while onReceive walks them.
 */
package com.bd.ad.v.game.center.common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches connectivity changes and tells every listener whether the device is connected. It
 * registers itself with the application when the first listener is added.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetworkListener {
        void netContent(boolean connected);

        /** The connection changed kind: "wifi", "mobile", "other" or "none". */
        default void onNetworkTypeChanged(String netType) {
        }
    }

    /**
     * volatile together with the double check in getInstance lets other threads see a fully built
     * instance.
     */
    private static volatile NetBroadcastReceiver instance;

    private final CopyOnWriteArrayList<NetworkListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Guarded by the synchronized ensureRegistered, so concurrent first adds register the receiver
     * once.
     */
    private boolean registered;
    /**
     * Null until the first broadcast, which therefore only sets the baseline and never reports a
     * type change.
     */
    private String lastType;

    public static NetBroadcastReceiver getInstance() {
        if (instance == null) {
            synchronized (NetBroadcastReceiver.class) {
                if (instance == null) {
                    instance = new NetBroadcastReceiver();
                }
            }
        }
        return instance;
    }

    public void addListener(NetworkListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Runs even for a null or duplicate listener; while the application context is
        // unavailable, registration waits for a later add.
        ensureRegistered();
    }

    public void addNetworkListener(NetworkListener listener) {
        addListener(listener);
    }

    public void removeListener(NetworkListener listener) {
        listeners.remove(listener);
    }

    private synchronized void ensureRegistered() {
        if (registered) {
            return;
        }
        Context context = GlobalApplicationHolder.get();
        if (context != null) {
            context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        boolean connected = isConnected(context);
        String type = networkType(context);
        // Example: lastType "wifi" and now "none", so listeners get netContent(false) and then
        // onNetworkTypeChanged("none").
        boolean typeChanged = lastType != null && !lastType.equals(type);
        lastType = type;
        // The loop walks a snapshot of the list, so a listener removed during delivery can still
        // receive this broadcast.
        for (NetworkListener listener : listeners) {
            listener.netContent(connected);
            if (typeChanged) {
                listener.onNetworkTypeChanged(type);
            }
        }
    }

    private static String networkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected counts as "none", so this agrees with
        // isConnected.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Any active type other than Wi-Fi or mobile maps to "other".
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
