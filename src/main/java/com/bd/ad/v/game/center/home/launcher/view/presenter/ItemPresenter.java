package com.bd.ad.v.game.center.home.launcher.view.presenter;

import android.content.Context;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.databinding.ItemHomeLauncherViewBinding;
import com.bd.ad.v.game.center.home.launcher.bean.LauncherAppItem;

/**
 * Shows a launcher tile's state: the name line tells the download or install state and the icon is
 * dimmed while the game cannot be opened. Its reporter sends the tile's show and click events.
 */
public class ItemPresenter {
    private static final float ALPHA_READY = 1f;
    private static final float ALPHA_PENDING = 0.5f;

    private final ItemHomeLauncherViewBinding binding;
    private LauncherAppItem item;
    private Reporter reporter;

    public ItemPresenter(ItemHomeLauncherViewBinding binding, Context context) {
        this.binding = binding;
    }

    public void bind(LauncherAppItem item) {
        this.item = item;
        this.reporter = new Reporter(item);
    }

    public Reporter getReporter() {
        return reporter;
    }

    /** Not downloading; progress is what is already there (0 when nothing is). */
    public void showIdle(float progress) {
        show(progress > 0 ? "已暂停 " + (int) progress + "%" : null, ALPHA_PENDING);
    }

    public void showDownloading(float progress) {
        show("下载中 " + (int) progress + "%", ALPHA_PENDING);
    }

    public void showDownloadFailed() {
        show("下载失败", ALPHA_PENDING);
    }

    public void showDownloadFinished() {
        show("待安装", ALPHA_PENDING);
    }

    public void showUpdate() {
        show("可更新", ALPHA_READY);
    }

    public void showGame64Missing() {
        show("缺少64位组件", ALPHA_PENDING);
    }

    public void showFileDeleted() {
        show("文件已删除", ALPHA_PENDING);
    }

    public void showPluginCleaned() {
        show("已清理", ALPHA_PENDING);
    }

    public void showInstalled() {
        show(null, ALPHA_READY);
    }

    public void showDefault() {
        show(null, ALPHA_READY);
    }

    /** state null shows the game's name. */
    private void show(String state, float iconAlpha) {
        binding.ivIcon.setAlpha(iconAlpha);
        if (state != null) {
            binding.tvName.setText(state);
        } else if (item != null) {
            item.bindName(binding.tvName);
        }
    }

    /** Sends the show and click events of one tile. */
    public static class Reporter {
        private final LauncherAppItem item;

        Reporter(LauncherAppItem item) {
            this.item = item;
        }

        public void reportShow() {
            event("launcher_game_show", -1);
        }

        public void reportClick(int position) {
            event("launcher_game_click", position);
        }

        private void event(String name, int position) {
            EventTracker.EventBuilder builder = EventTracker.create().event(name)
                    .put("game_id", item.gameId)
                    .put("pkg_name", item.packageName)
                    .put("game_name", item.gameName);
            if (position >= 0) {
                builder.put("position", position);
            }
            builder.send();
        }
    }
}
