package com.bd.ad.v.game.center.mine.bean;

import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.bd.ad.v.game.center.community.model.GameCircle;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.localgame.bean.LocalGame;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.ImageBean;
import com.bd.ad.v.game.center.model.StatBean;
import com.bd.ad.v.game.center.ugc.model.UgcPostingInfo;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A row of the "mine" game list. Item types: 1 a game installed on the device outside the app,
 * 8 a downloaded game installed natively, 4 a game run inside the app, 2 a reserved game.
 */
public class MineLocalGameBean implements MultiItemEntity {
    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_RESERVE = 2;
    public static final int TYPE_VIRTUAL = 4;
    public static final int TYPE_NATIVE = 8;

    private static final long DAY_MILLIS = 24L * 3600 * 1000;

    public long gameId = -1;
    public String packageName;
    public String appName;
    public String imgUrl;
    public long installTime;
    public GameDownloadModel downloadModel;
    public GameSummaryBean summaryBean;
    public GameCircle circle;

    private int itemType;
    private String versionName;
    private long playTime;
    private long lastPlayTime;
    private boolean reserveGame;
    private boolean cloudGameReserveStatus;
    private StatBean statBean;
    private boolean requestedStatBean;
    private UgcPostingInfo ugcPostingInfo;

    /** A game found on the device. */
    public MineLocalGameBean(LocalGame localGame) {
        itemType = TYPE_LOCAL;
        packageName = localGame.getPackageName();
        appName = localGame.getGameName();
        installTime = localGame.getInstallTime();
        versionName = localGame.getVersionName();
        update(localGame);
    }

    /** A game the app downloaded. */
    public MineLocalGameBean(GameDownloadModel model) {
        downloadModel = model;
        gameId = model.getGameId();
        packageName = model.getGamePackageName();
        appName = model.getGameName();
        versionName = model.getVersionName();
        DownloadedGameInfo info = model.getGameInfo();
        if (info != null) {
            itemType = info.isNative() ? TYPE_NATIVE : TYPE_VIRTUAL;
            imgUrl = info.getIconUrl();
            installTime = info.getInstallDate();
            playTime = info.getPlayTime();
            lastPlayTime = info.getLastPlayTime();
            ugcPostingInfo = info.getExtraGameInfo() == null ? null : info.getExtraGameInfo().getUgcPostingInfo();
        } else {
            itemType = TYPE_VIRTUAL;
        }
    }

    /** A game the user reserved before it is online. */
    public MineLocalGameBean(GameSummaryBean summary) {
        itemType = TYPE_RESERVE;
        reserveGame = true;
        applySummary(summary);
    }

    private void applySummary(GameSummaryBean summary) {
        summaryBean = summary;
        gameId = summary.getId();
        packageName = summary.getPackageName();
        appName = summary.getName();
        imgUrl = summary.getIcon() == null ? null : summary.getIcon().getUrl();
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /** Takes the play figures of a device game that changed. */
    public void update(LocalGame localGame) {
        playTime = localGame.getTotalPlayTime();
        lastPlayTime = localGame.getLastOpenTime();
    }

    /** A reserved game went online: it stays in the list as a game to download. */
    public void reserveToOnline(GameSummaryBean summary) {
        reserveGame = false;
        applySummary(summary);
    }

    public boolean isReserveGame() {
        return reserveGame;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public long getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isCloudGameReserveStatus() {
        return cloudGameReserveStatus;
    }

    public void setCloudGameReserveStatus(boolean cloudGameReserveStatus) {
        this.cloudGameReserveStatus = cloudGameReserveStatus;
    }

    public void setStatBean(StatBean statBean) {
        this.statBean = statBean;
    }

    public boolean isRequestedStatBean() {
        return requestedStatBean;
    }

    public void setRequestedStatBean(boolean requestedStatBean) {
        this.requestedStatBean = requestedStatBean;
    }

    public UgcPostingInfo getUgcPostingInfo() {
        return ugcPostingInfo;
    }

    public void setUgcPostingInfo(UgcPostingInfo ugcPostingInfo) {
        this.ugcPostingInfo = ugcPostingInfo;
    }

    /** Days since install: "今日安装" on the install day, else "已安装N天". */
    public String getInstallDayString() {
        long days = installTime <= 0 ? 0 : (System.currentTimeMillis() - installTime) / DAY_MILLIS;
        return days <= 0 ? "今日安装" : "已安装" + days + "天";
    }

    /** Total play time in hours or minutes; "未玩过" before the first play. */
    public String getPlayTimeString() {
        long minutes = playTime / 60000;
        if (playTime <= 0) {
            return "未玩过";
        }
        if (minutes < 1) {
            return "已玩不到1分钟";
        }
        if (minutes < 60) {
            return "已玩" + minutes + "分钟";
        }
        return "已玩" + (minutes / 60) + "小时";
    }

    /** The game's label image at [index], from its download info; null without one. */
    public ImageBean getLabelImage(int index) {
        DownloadedGameInfo info = downloadModel == null ? null : downloadModel.getGameInfo();
        List<ImageBean> labels = info == null ? null : info.getLabelImages();
        return labels == null || index < 0 || index >= labels.size() ? null : labels.get(index);
    }

    /** The summary's intro for a reserved game, or "已预约" without one. */
    public String getReserveDescribe() {
        String intro = summaryBean == null ? null : summaryBean.getIntro();
        return intro == null || intro.isEmpty() ? "已预约" : intro;
    }

    /** Shows the icon: the installed app's own icon for a device game, else the icon url. */
    public void bindLocalImage(ImageView imageView, String url) {
        if (itemType == TYPE_LOCAL && packageName != null) {
            PackageManager pm = imageView.getContext().getPackageManager();
            try {
                imageView.setImageDrawable(pm.getApplicationIcon(packageName));
                return;
            } catch (PackageManager.NameNotFoundException ignored) {
                // Not installed any more: falls back to the url.
            }
        }
        BindingAdapter.loadImage(imageView, url);
    }
}
