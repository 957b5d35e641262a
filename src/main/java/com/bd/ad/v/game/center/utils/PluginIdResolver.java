package com.bd.ad.v.game.center.utils;

import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.logic.state.VmTypeStore;

/**
 * Which engine runs a game: 1 the phantom engine, 2 the bridge engine. A game's own type decides;
 * otherwise the device's stored type ("LB" bridge, "PT" or "ALL" phantom).
 */
public class PluginIdResolver {
    public static final int PHANTOM = 1;
    public static final int BRIDGE = 2;

    /** The engine for a game's mode type; 0 or an unknown type falls back to the device type. */
    public static int resolve(int modeVmType) {
        if (modeVmType == PHANTOM || modeVmType == BRIDGE) {
            return modeVmType;
        }
        return "LB".equals(VmTypeStore.INSTANCE.getVmType()) ? BRIDGE : PHANTOM;
    }

    /** The engine for the game with this package. */
    public static int resolve(String packageName) {
        GameDownloadModel model = packageName == null ? null : GameModelManager.getInstance().getGameByPackage(packageName);
        return resolve(model == null || model.getGameInfo() == null ? 0 : model.getGameInfo().getModelVmType());
    }

    public static int resolveId(String packageName) {
        return resolve(packageName);
    }

    public static int getPluginId(String packageName) {
        return resolve(packageName);
    }
}
