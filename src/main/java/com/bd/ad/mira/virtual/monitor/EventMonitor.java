package com.bd.ad.mira.virtual.monitor;

import android.os.Bundle;

import com.bd.ad.mira.virtual.gamelog.GameLogBroadcaster;
import com.vellenor.runtime.PhantomRuntime;

/**
 * Reports the anti-addiction tip shown inside a game and the taps on its certify button.
 */
public class EventMonitor {
    private static final EventMonitor INSTANCE = new EventMonitor();

    public static EventMonitor getInstance() {
        return INSTANCE;
    }

    /** The tip window was added to the game screen. */
    public void report() {
        GameLogBroadcaster.logEvent("anti_addiction_tip_show", gameBundle());
    }

    public void onCertifyClick() {
        GameLogBroadcaster.logEvent("anti_addiction_certify_click", gameBundle());
    }

    private Bundle gameBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("package_name", PhantomRuntime.getInstance().getPackageName());
        return bundle;
    }
}
