// Stand-in for the account SDK's init: keeps the app's account config.
package com.ss.android.account;

import com.ss.android.TTAccountConfig;

public final class TTAccountInit {
    private static volatile TTAccountConfig config;

    private TTAccountInit() {
    }

    public static void init(TTAccountConfig accountConfig) {
        config = accountConfig;
    }

    public static TTAccountConfig getConfig() {
        if (config == null) {
            throw new IllegalStateException("TTAccountInit.init has not been called");
        }
        return config;
    }
}
