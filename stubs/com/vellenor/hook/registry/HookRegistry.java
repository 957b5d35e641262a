// Stand-in for the virtual engine's game-side hook registry; an export callback reset after the game starts.
package com.vellenor.hook.registry;

import com.vellenor.export.callback.ExportCallback;

public class HookRegistry implements ExportCallback {
    public static final HookRegistry instance = new HookRegistry();
    private boolean active = true;

    public synchronized void reset() { active = false; }

    public synchronized boolean isActive() { return active; }
}
