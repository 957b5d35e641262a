/*
 * Declares a settings interface under is_story_setting whose getThreadCount returns -1 unless
 * overridden.
 */
package com.bd.ad.v.game.center.download.opt.segment;

import com.bd.ad.game.center.common.settings.IVSettings;
import com.bytedance.news.common.settings.api.annotation.a_2;

@a_2(a = "is_story_setting")
public interface IDownloadSegmentSettings extends IVSettings {
    default int getThreadCount() {
        return -1;
    }
}
