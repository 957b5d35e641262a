// Stand-in for the virtual engine's plugin wrapper: where a game's launch-failure record is kept.
package com.vellenor;

import android.content.Context;
import com.vellenor.runtime.PhantomRuntime;
import com.vellenor.storage.PackageStorage;

public class PluginWrapper {
    private static final PluginWrapper INSTANCE = new PluginWrapper();

    public static PluginWrapper getInstance() { return INSTANCE; }

    public String getGameLaunchFailPath(String packageName) {
        Context c = PhantomRuntime.getInstance().getHostContext();
        return c == null ? null : PackageStorage.getPackageDir(c, packageName) + "/launch_fail";
    }
}
