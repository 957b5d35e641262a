// Stand-in for the mini-game host's auth ticket result.
package com.bytedance.minigame.serviceapi.hostimpl.aweme;

public class AuthTickerRequestResult {
    public String ticket;
    public int code;
}
