/*
 * Declares one boolean setting, hideNotification, whose interface default is true when an
 * implementation does not override it.
 */
package com.bd.ad.v.game.center.download.opt.notification;

import com.bd.ad.game.center.common.settings.IVSettings;
import com.bytedance.news.common.settings.api.annotation.a_2;

@a_2(a = "is_story_setting")
public interface IDownloadNotificationSettings extends IVSettings {
    default boolean hideNotification() {
        return true;
    }
}
