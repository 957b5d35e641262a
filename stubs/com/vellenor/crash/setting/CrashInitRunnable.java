// Stand-in for the virtual engine's exit-time crash-init callback.
package com.vellenor.crash.setting;

public interface CrashInitRunnable extends Runnable {
}
