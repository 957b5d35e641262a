package com.bd.ad.v.game.center.download.opt.io;

/**
 * The server setting sync_strategy_12800: the download sync intervals.
 */
public class SyncStrategy extends IOConfig {
}
