// Stand-in for the virtual engine's export bridge: keeps the game's info and the host context.
package com.vellenor.export;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class ExportBridge {
    public static final ExportBridge instance = new ExportBridge();
    private ApplicationInfo gameInfo;
    private Context hostContext;

    public void attach(ApplicationInfo info, Context host) {
        gameInfo = info;
        hostContext = host;
    }

    public ApplicationInfo getGameInfo() { return gameInfo; }

    public Context getHostContext() { return hostContext; }
}
