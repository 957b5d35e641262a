package com.bd.ad.v.game.center.settings;

/**
 * The invitation to the free-for-a-limited-time games: open state 1 means the invitation is on.
 */
public class GameLimitFreeInvitationBean {
    private int openState;

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }
}
