package com.bytedance.lego.init.model;

/**
 * Base of every init task that the scheduler runs.
 */
public abstract class InitTask implements Runnable {
}
