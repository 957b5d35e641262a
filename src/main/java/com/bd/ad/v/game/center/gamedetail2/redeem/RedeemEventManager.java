package com.bd.ad.v.game.center.gamedetail2.redeem;

import com.bd.ad.v.game.center.event.game.GameGiftEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Hands claimed gifts to the listeners of the current detail page (the host id last set). The
 * listeners are held weakly, so a closed page's listeners drop out on their own.
 */
public class RedeemEventManager {
    private static final RedeemEventManager INSTANCE = new RedeemEventManager();

    private final List<WeakReference<RedeemListener>> listeners = new ArrayList<>();
    private int hostId;

    public static RedeemEventManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public synchronized void addListener(RedeemListener listener) {
        if (listener != null) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    /** Sends the event to every live listener of the current host. */
    public void notifyGiftEvent(GameGiftEvent event) {
        List<RedeemListener> targets = new ArrayList<>();
        synchronized (this) {
            Iterator<WeakReference<RedeemListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                RedeemListener listener = iterator.next().get();
                if (listener == null) {
                    iterator.remove();
                } else if (listener.getHostId() == hostId) {
                    targets.add(listener);
                }
            }
        }
        for (RedeemListener listener : targets) {
            listener.onGiftRedeemed(event);
        }
    }
}
