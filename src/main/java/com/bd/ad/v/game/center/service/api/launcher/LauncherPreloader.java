package com.bd.ad.v.game.center.service.api.launcher;

import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.logic.base.BaseComponent;

/**
 * Loads the local games the home launcher shows, off the main thread, before the launcher asks.
 */
public class LauncherPreloader extends BaseComponent {
    private volatile boolean preloaded;

    public void preload() {
        if (preloaded) {
            return;
        }
        preloaded = true;
        VThreadExecutor.obtainIOExecutor("launcher_preload").execute(() -> GameModelManager.getInstance().getApiBeans());
    }
}
