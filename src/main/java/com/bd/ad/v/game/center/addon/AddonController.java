/*
 * Declares what an addon controller offers: ten yes/no state queries, two state-reset calls,
 * setters for a flag and a tag, plus refresh and prepare.
 */
package com.bd.ad.v.game.center.addon;

public interface AddonController {

    boolean isAddonAlive();

    boolean isAddonActive();

    boolean isAddonEnabled();

    boolean isAddonVisible();

    boolean isAddonInstalled();

    boolean isAddonConnected();

    boolean isAddonPaused();

    boolean isAddonRunning();

    boolean isAddonReady();

    boolean isAddonBound();

    void resetAddonState();

    void clearAddonState();

    void setAddonFlag(boolean value);

    void setAddonTag(String value);

    void refreshAddon();

    void prepareAddon();

}
