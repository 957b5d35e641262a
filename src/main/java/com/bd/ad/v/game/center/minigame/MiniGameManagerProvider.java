/*
 * Dispatches calls that arrive as a method name plus a Bundle of arguments. It starts ad checks or
 * preloads for a game, keeps binder callbacks per game id and a single login callback, forwards ad
 * state changes to the matching game's callback, and sends event reports. The listeners live in
 * static fields, so every instance shares them. Every call returns null, and anything sent back
 * goes only through the stored binder callbacks.
 */
package com.bd.ad.v.game.center.minigame;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.provider.IVirtualProviderV2;
import com.bd.ad.v.game.center.minigame.ad.IMiniGameInterface;
import com.bd.ad.v.game.center.minigame.ad.MiniGamePreloadAdManager;
import com.bd.ad.v.game.center.minigame.ipc.MiniGameIPCUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Main-process side of the mini-game process's calls: ad preloading, ad state listeners, the
 * login listener and event reports.
 */
public class MiniGameManagerProvider implements IVirtualProviderV2 {
    private static final String TAG = "MiniGameManagerProvider";
    /**
     * Keyed by game id. A later registration for the same id replaces the earlier one, and no
     * entry is ever removed.
     */
    private static final Map<String, IMiniGameInterface> adStateListeners = new ConcurrentHashMap<>();
    /**
     * Volatile so that a write made on one binder thread is seen by a read on another.
     */
    private static volatile IMiniGameInterface loginListener;

    @Override
    public Bundle call(String method, Bundle extras) throws RemoteException {
        // A call without a method name does nothing.
        if (method == null) {
            return null;
        }
        // Missing extras become an empty Bundle, so the lookups below fall back to an empty game
        // id and a null binder.
        Bundle args = extras != null ? extras : new Bundle();
        String gameId = args.getString(MiniGameIPCUtil.KEY_GAME_ID, "");
        IBinder binder = args.getBinder(MiniGameIPCUtil.KEY_CALL_BACK_BINDER);
        switch (method) {
            case "checkPreloadedAd":
                MiniGamePreloadAdManager.INSTANCE.checkAdConstantly(gameId);
                break;
            case "preLoadAd":
                MiniGamePreloadAdManager.INSTANCE.preLoadAllAd(gameId);
                break;
            case "setAdStateListener":
                if (binder != null) {
                    adStateListeners.put(gameId, IMiniGameInterface.Stub.asInterface(binder));
                }
                break;
            case "adStateChanged": {
                // The listener is found by the "gameId" key, and "adState" defaults to 0 when
                // absent. With no listener for that id, the change is dropped.
                IMiniGameInterface listener = adStateListeners.get(args.getString("gameId", ""));
                if (listener != null) {
                    // A RemoteException from the remote callback leaves this method and goes to
                    // the caller.
                    listener.onAdStateChanged(args.getInt("adState"));
                }
                break;
            }
            case "setLoginListener":
                // A null binder clears the stored login listener.
                loginListener = binder != null ? IMiniGameInterface.Stub.asInterface(binder) : null;
                break;
            case "reportEvent": {
                String eventName = args.getString("eventName");
                // Without an event name, nothing is sent.
                if (eventName != null) {
                    // The name and the callback binder are removed so that only the remaining
                    // arguments, the game id included if present, become event parameters.
                    args.remove("eventName");
                    args.remove(MiniGameIPCUtil.KEY_CALL_BACK_BINDER);
                    EventTracker.newEvent(eventName).putAll(args).send();
                }
                break;
            }
            default:
                // Unknown methods are only logged.
                VLog.w(TAG, "unknown method " + method);
                break;
        }
        return null;
    }
}
