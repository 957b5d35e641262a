/*
 * Reports an ad's progress back to the cloud game that asked for it. updateStatus merges the ad's
 * extras with the status, type and caller extras and sends them, inside a new AdInfo, through the
 * open platform of the cached play view. Nothing is sent without a package name, an AdInfo, or a
 * cached view with an open platform.
 */
package com.bd.ad.v.game.center.cloudgame.impl.ad;

import android.app.Activity;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.cloudgame.impl.XplayViewHolder;
import com.bd.ad.v.game.center.cloudgame.impl.MmyXplayView;
import com.bytedance.xplay.openplatform.AdInfo;
import com.bytedance.xplay.openplatform.OpenResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells a cloud game the new status and type of the ad it requested.
 */
public class CloudAdStatusManager {
    private static final String TAG = "MMY_CLOUD_GAME-AdStatus";
    private static final CloudAdStatusManager INSTANCE = new CloudAdStatusManager();

    public static CloudAdStatusManager getInstance() {
        return INSTANCE;
    }

    public void updateStatus(String pkgName, AdInfo adInfo, int status, int adType, Activity activity, Map<String, Object> extra) {
        if (pkgName == null) {
            return;
        }
        VLog.d(TAG, "updateStatus " + pkgName + " status=" + status + " adType=" + adType + " activity=" + activity);
        // Only an ad requested by the cloud game is reported back to it.
        if (adInfo == null) {
            return;
        }
        // Built in this order, so a caller extra with the key ad_status or ad_type overrides the
        // value just set.
        Map<String, Object> params = new HashMap<>(adInfo.getExtra());
        params.put("ad_status", status);
        params.put("ad_type", adType);
        if (extra != null) {
            params.putAll(extra);
        }
        // With no cached view, or one without an open platform, the status is dropped silently.
        MmyXplayView view = XplayViewHolder.INSTANCE.getCachedView();
        if (view != null && view.getOpenPlatform() != null) {
            view.getOpenPlatform().sendCustomMessage(new AdInfo(adInfo.getAdFrom(), adInfo.getCreatorId(), adInfo.getGid(), params), OpenResult.PROCESSING, 0, "");
        }
    }
}
