package com.bytedance.debugtools.manager;

/** Entry point the menu actions use to refresh the open debug menu. */
public class DebugToolsManager {
    private static final DebugToolsManager INSTANCE = new DebugToolsManager();

    public static DebugToolsManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        ADDebugManager.getInstance().refresh();
    }
}
