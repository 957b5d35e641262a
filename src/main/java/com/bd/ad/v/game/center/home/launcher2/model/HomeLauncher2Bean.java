package com.bd.ad.v.game.center.home.launcher2.model;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.localgame.bean.LocalGame;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.util.Map;

import kotlin.Pair;

/**
 * One entry of the home launcher: a game played in the app, a game installed on the device, a
 * recommended game or an ad. It keeps the game, the installed package, when it was last opened and
 * its pin order (0 is not pinned, a higher number comes first).
 */
public class HomeLauncher2Bean {
    private GameSummaryBean gameSummaryBean;
    private PackageInfo packageInfo;
    private String packageName;
    private long gameId;
    private long lastOpenTime;
    private int topPriority;
    private long versionCode;
    private boolean needUpdate;
    private boolean recommendGame;
    private boolean nativeGame;
    private Pair<GMNativeAd, AdInfoModel> adInfo;
    private Map<String, String> reports;
    private long installTime;

    /** A game downloaded and played in the app. */
    public static HomeLauncher2Bean fromDownloadedGame(DownloadedGameInfo info) {
        HomeLauncher2Bean bean = new HomeLauncher2Bean();
        bean.gameSummaryBean = info.toGameSummaryBean();
        bean.packageName = info.getPackageName();
        bean.gameId = info.getGameId();
        bean.lastOpenTime = info.getLastLaunchTime();
        bean.topPriority = info.getTopPriority();
        return bean;
    }

    public static HomeLauncher2Bean fromGameInfo(DownloadedGameInfo info) {
        return fromDownloadedGame(info);
    }

    /** A game installed on the device. */
    public static HomeLauncher2Bean fromPackageInfo(PackageInfo packageInfo) {
        HomeLauncher2Bean bean = new HomeLauncher2Bean();
        bean.setPackage(packageInfo);
        bean.nativeGame = true;
        bean.lastOpenTime = packageInfo.lastUpdateTime;
        return bean;
    }

    /** A game installed on the device that the app also knows as a local game. */
    public static HomeLauncher2Bean fromInstalledPackage(PackageInfo packageInfo, LocalGame localGame) {
        HomeLauncher2Bean bean = fromPackageInfo(packageInfo);
        if (localGame != null) {
            bean.updateLocalGameInfo(localGame, packageInfo);
        }
        return bean;
    }

    public static HomeLauncher2Bean create(PackageInfo packageInfo, LocalGame localGame) {
        return fromInstalledPackage(packageInfo, localGame);
    }

    /** An installed game with the server's summary of it. */
    public static HomeLauncher2Bean fromPackageAndSummary(PackageInfo packageInfo, GameSummaryBean summary) {
        HomeLauncher2Bean bean = fromPackageInfo(packageInfo);
        bean.gameSummaryBean = summary;
        bean.gameId = summary.getId();
        return bean;
    }

    /** A game the server recommends, not on the device yet. */
    public static HomeLauncher2Bean fromRecommendGame(GameSummaryBean summary) {
        HomeLauncher2Bean bean = new HomeLauncher2Bean();
        bean.gameSummaryBean = summary;
        bean.gameId = summary.getId();
        bean.packageName = summary.getPackageName();
        bean.recommendGame = true;
        return bean;
    }

    /** An ad shown among the games. */
    public static HomeLauncher2Bean fromAdPair(Pair<GMNativeAd, AdInfoModel> adInfo) {
        HomeLauncher2Bean bean = new HomeLauncher2Bean();
        bean.adInfo = adInfo;
        return bean;
    }

    private void setPackage(PackageInfo info) {
        packageInfo = info;
        packageName = info.packageName;
        versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        installTime = info.firstInstallTime;
    }

    /** Takes the installed package again, as after the local game was updated. */
    public void updateLocalGameInfo(LocalGame localGame, PackageInfo info) {
        if (info != null) {
            setPackage(info);
        } else if (localGame != null) {
            packageName = localGame.getPackageName();
        }
    }

    /** Marks the game for update when the installed build is older than the server's. */
    public void checkUpdate() {
        if (gameSummaryBean == null || gameSummaryBean.getApk() == null || packageInfo == null) {
            needUpdate = false;
            return;
        }
        needUpdate = versionCode < gameSummaryBean.getApk().getVersionCode();
    }

    public GameSummaryBean getGameSummaryBean() {
        return gameSummaryBean;
    }

    public void setGameSummaryBean(GameSummaryBean gameSummaryBean) {
        this.gameSummaryBean = gameSummaryBean;
        if (gameSummaryBean != null) {
            gameId = gameSummaryBean.getId();
        }
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    /** Points the entry at the installed package; its name and version follow. */
    public void setPackageInfo(PackageInfo info) {
        if (info != null) {
            setPackage(info);
        }
    }

    public String getPackageName() {
        if (packageName == null && gameSummaryBean != null) {
            return gameSummaryBean.getPackageName();
        }
        return packageName;
    }

    public long getGameId() {
        return gameId;
    }

    /** The id under which the download progress of this game is told. */
    public long getBindId() {
        return gameId;
    }

    public String getGameName() {
        return gameSummaryBean != null ? gameSummaryBean.getName() : getPackageName();
    }

    public long getInstallTime() {
        return installTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    /** How the game is launched, as reports name it. */
    public String getReportParamLaunchStatus() {
        if (isLauncherAd()) {
            return "ad";
        }
        if (recommendGame) {
            return "recommend";
        }
        return nativeGame ? "native" : "plugin";
    }

    /** Shows the installed app's icon, or else the server's icon of the game. */
    public void bindGameIcon(ImageView view) {
        if (packageInfo != null && packageInfo.applicationInfo != null) {
            view.setImageDrawable(packageInfo.applicationInfo.loadIcon(view.getContext().getPackageManager()));
        } else if (gameSummaryBean != null && gameSummaryBean.getIcon() != null) {
            BindingAdapter.loadImage(view, gameSummaryBean.getIcon().url);
        } else {
            view.setImageDrawable(null);
        }
    }

    /** Shows the game's name, or the installed app's label. */
    public void bindGameName(TextView view) {
        if (gameSummaryBean == null && packageInfo != null && packageInfo.applicationInfo != null) {
            view.setText(packageInfo.applicationInfo.loadLabel(view.getContext().getPackageManager()));
        } else {
            view.setText(getGameName());
        }
    }

    public long getLastOpenTime() {
        return lastOpenTime;
    }

    public void setLastOpenTime(long lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public int getTopPriority() {
        return topPriority;
    }

    public void setTopPriority(int topPriority) {
        this.topPriority = topPriority;
    }

    public boolean isTopGame() {
        return topPriority > 0;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public boolean getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public boolean isRecommendGame() {
        return recommendGame;
    }

    public boolean isNativeGame() {
        return nativeGame;
    }

    public boolean isLauncherAd() {
        return adInfo != null;
    }

    public Pair<GMNativeAd, AdInfoModel> getAdInfo() {
        return adInfo;
    }

    public Map<String, String> getReports() {
        return reports;
    }

    public void setReports(Map<String, String> reports) {
        this.reports = reports;
    }

    @Override
    public String toString() {
        return "HomeLauncher2Bean{" + getPackageName() + ", game=" + gameId + ", top=" + topPriority + "}";
    }
}
