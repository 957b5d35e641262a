package com.bd.ad.v.game.center.download.opt.io;

/**
 * The sync strategy while the server has sent none.
 */
public class AccountInfo {
    public SyncStrategy a() {
        return new SyncStrategy();
    }
}
