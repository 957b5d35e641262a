// Stand-in for the game SDK's account request from a game.
package com.ss.union.game.sdk.vcenter.model;

public class AccountRequest {
    /** The package name of the asking game. */
    public String pn;
}
