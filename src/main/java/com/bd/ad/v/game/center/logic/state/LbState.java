/*
 * Process-wide flag, volatile so that threads polling it in PluginGameManager see writes from
 * other threads.
 */
package com.bd.ad.v.game.center.logic.state;

/**
 * 乐变状态
 */
public class LbState {
    public static volatile boolean lbInited = false;
}
