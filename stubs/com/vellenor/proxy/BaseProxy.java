// Stand-in for the virtual engine's system-service proxies: each one only records that it was installed.
package com.vellenor.proxy;

public abstract class BaseProxy {
    private boolean installed;

    public void install() { installed = true; }

    public void restore() { installed = false; }

    public boolean isInstalled() { return installed; }
}
