// Stand-in for the game SDK's account result sent back to a game.
package com.ss.union.game.sdk.vcenter.model;

public class AccountResult {
    public String pn;
    public int code;
    public String message;
    public String data;
}
