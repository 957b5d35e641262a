/*
 * Declares the settings read by the $$Impl class: an int from flushBufferForWrite, a boolean from
 * useBigReadBuffer defaulting to false, and a SyncStrategy.
 */
package com.bd.ad.v.game.center.download.opt.io;

import com.bd.ad.game.center.common.settings.IVSettings;
import com.bytedance.news.common.settings.api.annotation.a_2;

@a_2(a = "is_story_setting")
public interface IDownloadIOSettings extends IVSettings {
    int flushBufferForWrite();

    default boolean useBigReadBuffer() {
        return false;
    }

    SyncStrategy syncStrategy();
}
