/*
 * Marker type for tasks a StartupManager runs; adds nothing to Runnable.
 */
package com.bd.ad.v.game.center.startup;

public interface StartupTask extends Runnable {
}
