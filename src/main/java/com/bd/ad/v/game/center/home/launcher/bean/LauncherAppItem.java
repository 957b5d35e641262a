/*
 * An immutable value copied from a GameDownloadModel by from. It takes the game id, the package,
 * both names and the icon URL, and its helpers put the icon and label into views.
 */
package com.bd.ad.v.game.center.home.launcher.bean;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * One game in the home launcher strip: its package, names and icon.
 */
public class LauncherAppItem {
    public final long gameId;
    public final String packageName;
    public final String gameName;
    public final String appName;
    public final String iconUrl;

    public LauncherAppItem(long gameId, String packageName, String gameName, String appName, String iconUrl) {
        this.gameId = gameId;
        this.packageName = packageName;
        this.gameName = gameName;
        this.appName = appName;
        this.iconUrl = iconUrl;
    }

    public static LauncherAppItem from(GameDownloadModel model) {
        return new LauncherAppItem(model.getGameId(), model.getGamePackageName(), model.getGameName(),
                model.getName(), model.getAppIcon());
    }

    /** Loads the icon into view at size x size pixels; placeholder shows until it loads. */
    public void loadIcon(ImageView view, Drawable placeholder, int size) {
        // With a null placeholder, the view keeps whatever image it already held until the load
        // finishes.
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        }
        ImageLoader.loadSized(view, iconUrl, size, size);
    }

    public void bindName(TextView view) {
        // appName wins whenever it is non-null, even if it is empty. gameName is used only when
        // appName is null.
        view.setText(appName != null ? appName : gameName);
    }
}
