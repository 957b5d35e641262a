// Stand-in for the virtual engine's lifecycle registrar.
package com.vellenor.export.lifecycle;

public interface LifecycleRegistrar {
    void registerLifecycle(LifecycleListener lifecycle);
}
