// Stand-in for the virtual engine's runtime factory: hands out the current runtime.
package com.vellenor.runtime;

public class VMRuntimeFactory {
    public static PhantomRuntime get() { return PhantomRuntime.getInstance(); }
}
