/*
 * Two shared executors built once when the class loads, one from a cached-pool factory and one
 * from a single-thread factory. Both use a thread factory labelled "ThreadPoolUtils" to name their
 * threads.
 */
package com.bd.ad.mira.utils;

import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils;
import com.ss.android.ugc.bytex.thread_rename.base.DefaultThreadFactory;

import java.util.concurrent.Executor;

public class ThreadPoolUtils {
    public static Executor cachedExecutor = PThreadExecutorsUtils.newCachedThreadPool(new DefaultThreadFactory("ThreadPoolUtils"));
    public static Executor singleExecutor = PThreadExecutorsUtils.newSingleThreadExecutor(new DefaultThreadFactory("ThreadPoolUtils"));
}
