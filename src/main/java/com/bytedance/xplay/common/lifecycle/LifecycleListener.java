package com.bytedance.xplay.common.lifecycle;

/**
 * Told of the host activity's lifecycle changes; the state is one of LifecycleUtils' states.
 */
public interface LifecycleListener {
    void onLifecycleChanged(int lifecycleState);
}
