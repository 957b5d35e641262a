package com.bd.ad.v.game.center.func.share.bdshare;

/**
 * Kinds of the app's own share panel items, beside the share SDK's channels.
 */
public enum CustomShareChanelType {
    GENERATE_PIC,
    INVITE_CODE
}
