/*
 * Single callback that receives a SimpleDownloadModel each time its download information updates.
 */
package com.bd.ad.v.game.center.download.widget;

import com.bd.ad.v.game.center.downloadcenter.model.SimpleDownloadModel;

public interface SimpleDownloadListener {
    /**
     * 下载信息更新
     */
    void onModelUpdated(SimpleDownloadModel model);
}
