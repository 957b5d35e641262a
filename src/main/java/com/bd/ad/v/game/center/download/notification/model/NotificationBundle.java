package com.bd.ad.v.game.center.download.notification.model;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * A game queued for a delayed notification, with the status it must still have when shown.
 */
public class NotificationBundle {
    public GameDownloadModel model;
    public int expectStatus;
}
