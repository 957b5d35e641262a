package com.bd.ad.v.game.center.init.task;

/**
 * 占位接口，没有实际逻辑
 */
public interface InitTask extends com.bd.ad.v.game.center.startup.StartupTask {
}
