/*
 * A process-wide singleton that ties the game models to the launcher strip. init registers the
 * status listener once, and every added, installed or deleted game then triggers load. setAdapter
 * also triggers load. load builds the items on an IO thread from the sorted models and posts them
 * to the main thread, where show replaces the adapter data and shows or hides the container.
 * release unregisters the listener and drops both views, after which results that are still
 * pending are discarded by the null checks.
 */
package com.bd.ad.v.game.center.home.launcher.control;

import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.download.listener.DownloadStatusListener;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.home.launcher.adapter.HomeLauncherAdapter;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherAppItem;
import com.bd.ad.v.game.center.home.launcher.view.HomeLauncherContainerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds the launcher strip: loads the games the user has from the game models, hands them to the
 * adapter and shows the strip when there are any, and loads again when a game is added or removed.
 */
public class LauncherController {
    private static final LauncherController INSTANCE = new LauncherController();

    private HomeLauncherAdapter adapter;
    private HomeLauncherContainerView containerView;
    /**
     * Keeps init and release from registering or removing the listener twice.
     */
    private boolean listening;

    private final DownloadStatusListener statusListener = new DownloadStatusListener() {
        @Override
        public void onGameAdded(GameShortInfo info) {
            load();
        }

        @Override
        public void onInstalled(GameShortInfo info, boolean flag) {
            load();
        }

        @Override
        public void onDelete(GameShortInfo info) {
            load();
        }
    };

    public static LauncherController getInstance() {
        return INSTANCE;
    }

    public void init() {
        if (!listening) {
            GameTaskManager.getInstance().addStatusListener(statusListener);
            listening = true;
        }
    }

    public void setAdapter(HomeLauncherAdapter adapter) {
        this.adapter = adapter;
        // Loads at once even if init was never called. Without init, though, later status changes
        // do not reload.
        load();
    }

    public void setContainerView(HomeLauncherContainerView containerView) {
        this.containerView = containerView;
    }

    public void release() {
        if (listening) {
            GameTaskManager.getInstance().removeStatusListener(statusListener);
            listening = false;
        }
        adapter = null;
        containerView = null;
    }

    private void load() {
        // With no adapter nothing is loaded, so status events that arrive before setAdapter or
        // after release do nothing.
        if (adapter == null) {
            return;
        }
        VThreadExecutor.obtainIOExecutor("home_launcher_load").execute(() -> {
            List<LauncherAppItem> items = new ArrayList<>();
            for (GameDownloadModel model : GameModelManager.getInstance().getSortedModels()) {
                items.add(LauncherAppItem.from(model));
            }
            // The adapter is changed only on the main thread. If two loads overlap, the one that
            // posts last decides the shown data.
            MainThreadHandler.getHandler().post(() -> show(items));
        });
    }

    private void show(List<LauncherAppItem> items) {
        // Covers a release that happens between load and show: the loaded items are then dropped.
        if (adapter == null) {
            return;
        }
        VLog.i("【启动器】", "launcher games: " + items.size());
        adapter.setData(items);
        // The data is set even when the container is missing or not in a view hierarchy. Only the
        // show or hide step is skipped then.
        if (containerView == null || containerView.getParent() == null) {
            return;
        }
        if (items.isEmpty()) {
            containerView.hideLauncher();
        } else {
            containerView.showLauncher();
        }
    }
}
