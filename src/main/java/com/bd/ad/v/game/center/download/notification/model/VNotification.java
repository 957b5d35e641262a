/*
 * Carries the game model and its log info as fixed references, plus an int type that setType
 * changes; VNotificationManager reads all three and uses the type only to pick the no-space
 * failure text.
 */
package com.bd.ad.v.game.center.download.notification.model;

import com.bd.ad.v.game.center.download.notification.report.NotificationLogInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * One download notification: the game, its log data and an optional type (0 when unset).
 */
public class VNotification {
    private final GameDownloadModel model;
    private final NotificationLogInfo logInfo;
    private int type;

    public VNotification(GameDownloadModel model, NotificationLogInfo logInfo) {
        this.model = model;
        this.logInfo = logInfo;
    }

    public GameDownloadModel getModel() {
        return model;
    }

    public NotificationLogInfo getLogInfo() {
        return logInfo;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns this so a caller can write new VNotification(model, logInfo).setType(120) in one
     * expression.
     */
    public VNotification setType(int type) {
        this.type = type;
        return this;
    }
}
