/*
 * Attach and detach callbacks, inherited by FloatTaskController.
 */
package com.bd.ad.mira.virtual.floating.widget;

@Deprecated
public interface FloatLifecycle {
    void onAttached();

    void onDetached();
}
