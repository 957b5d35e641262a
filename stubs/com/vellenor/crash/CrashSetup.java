// Stand-in for the virtual engine's crash setup: runs the host's crash init when the game process starts.
package com.vellenor.crash;

import com.vellenor.crash.setting.AccountInfo;

public class CrashSetup {
    private static AccountInfo registered;

    public static synchronized void register(AccountInfo init) {
        registered = init;
        if (init != null) init.run();
    }

    public static synchronized AccountInfo getRegistered() { return registered; }
}
