// Stand-in for the virtual engine's crash-init callback type.
package com.vellenor.crash.setting;

public interface AccountInfo extends Runnable {
}
