/*
 * Holds the log fields of one notification, filled through setters, and turns them into one
 * tracker event per report call. report always sends the notification type and is_launch, adds the
 * game's id, name and package only for a non-null model, and adds percent and failure data only
 * when a NotificationStatusInfo is attached.
 */
package com.bd.ad.v.game.center.download.notification.report;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/**
 * Log data of one download notification: its type, whether it comes from the launch resume pass,
 * and the download state.
 */
public class NotificationLogInfo {

    private String notificationType;
    private boolean launch;
    private NotificationStatusInfo statusInfo;

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public boolean isLaunch() {
        return launch;
    }

    public void setLaunch(boolean launch) {
        this.launch = launch;
    }

    public NotificationStatusInfo getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(NotificationStatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }

    /** Reports the event for this notification of the given game. */
    public void report(String event, GameDownloadModel model) {
        EventTracker.EventBuilder builder = EventTracker.newBuilder().event(event)
                .put("notification_type", notificationType)
                .put("is_launch", launch ? 1 : 0);
        if (model != null) {
            builder.put("game_id", model.getGameId())
                    .put("game_name", model.getGameName())
                    .put("pkg_name", model.getGamePackageName());
        }
        if (statusInfo != null) {
            builder.put("percent", statusInfo.getPercent());
            // fail_code and fail_msg are added together and gated on the code alone, so a message
            // without a code is not sent.
            if (statusInfo.getFailCode() != null) {
                builder.put("fail_code", statusInfo.getFailCode())
                        .put("fail_msg", statusInfo.getFailMsg());
            }
        }
        builder.report();
    }
}
