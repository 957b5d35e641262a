package com.bd.ad.v.game.center.utils;

/**
 * Process-wide marks of the game reservation dialog.
 */
public class ReserveDialogFlags {
    /** Set once a reservation dialog has been queued in this process. */
    public static volatile boolean hasShown;
}
