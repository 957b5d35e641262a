package com.bytedance.lego.init.model;

/**
 * An init task that runs once the home feed has been shown.
 */
public abstract class FeedShowTask extends InitTask {
}
