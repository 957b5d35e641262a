// Stand-in for the virtual engine's short runtime accessor.
package com.vellenor.runtime;

public class g {
    public static RuntimeManager a() { return RuntimeManager.getInstance(); }
}
