// Stand-in for the thread-pool convergence library's scheduling hook: the pool that runs scheduled work.
package com.ss.android.ugc.bytex.pthread.base.convergence.ability;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public interface ISchedulePoolAbility {
    ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit);

    ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long delay, TimeUnit unit);

    ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit);

    void execute(Runnable runnable);
}
