/*
 * A startup task whose priority DefaultStartupManager uses as its delay in milliseconds.
 */
package com.bd.ad.v.game.center.startup.impl.task;

import com.bd.ad.v.game.center.startup.StartupTask;

public interface PrioritizedTask extends StartupTask {
    int getPriority();
}
