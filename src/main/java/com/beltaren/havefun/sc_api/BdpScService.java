package com.beltaren.havefun.sc_api;

import android.content.ComponentName;

import java.util.ArrayList;

/**
 * Service of the embedded game runtime: opens, installs, updates and removes its games.
 */
public interface BdpScService {
    boolean openGame(String appId, boolean debug);

    boolean checkGameRunning(String appId);

    void uninstallGame(String appId, boolean debug);

    long getOccupySizeForApp(String appId, boolean debug);

    ArrayList<ScGameInfo> getInstallGames();

    void killApp(String appId);

    void downloadGame(String appId, ScGameDownloadListener listener);

    void installGame(String appId, ScGameInstallListener listener);

    boolean updateGame(String appId);

    void cleanStorage(int type);

    ScGameInfo getGameInfoForApp(String appId);

    long getAllOccupySize();

    ComponentName getTopActivity();

    void triggerPreloadPlugin();

    void triggerPreloadProcess();
}
