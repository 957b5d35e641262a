/*
 * Implements the mini-game share service so that sharing is declined: share and both
 * openShareDialog overloads show a toast saying sharing is not supported yet and log the call, and
 * share also reports the failure through its callback. The other methods register nothing and
 * answer false to both capability queries. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.bd.ad.v.game.center.minigame.share;

import android.app.Activity;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.minigame.serviceapi.hostimpl.share.BdpShareBaseInfo;
import com.bytedance.minigame.serviceapi.hostimpl.share.BdpShareCallback;
import com.bytedance.minigame.serviceapi.hostimpl.share.BdpShareDialogCallback;
import com.bytedance.minigame.serviceapi.hostimpl.share.BdpShareService;

public class MiniGameShareServiceImpl implements BdpShareService {
    /**
     * Checked first by the share methods: when a redirect set here reports a call as supported,
     * its result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = MiniGameShareServiceImpl.class.getSimpleName();

    /**
     * Empty: the callback is not stored, so nothing registered here is told about share results.
     */
    @Override
    public void registerShareCallback(BdpShareCallback bdpShareCallback) {

    }

    @Override
    public boolean share(Activity activity, BdpShareBaseInfo shareInfoModel, BdpShareCallback shareCallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, shareInfoModel, shareCallback}, this, changeQuickRedirect, false, 27176);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        ToastUtils2.show("暂不支持分享功能");
        VLog.d(TAG, "share, shareInfoModel:" + shareInfoModel);
        // shareCallback is dereferenced without a null check, so callers must pass one; true is
        // still returned after onFail.
        shareCallback.onFail("暂不支持分享功能");
        return true;
    }

    @Override
    public void openShareDialog(Activity activity, BdpShareBaseInfo shareInfoModel
                                , BdpShareDialogCallback dialogCallback, boolean isOnlyShare) {
        if (PatchProxy.proxy(new Object[]{activity, shareInfoModel, dialogCallback, new Byte(isOnlyShare ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27177).isSupported) {
            return;
        }
        ToastUtils2.show("暂不支持分享功能");
        VLog.d(TAG, "share, openShareDialog 1");
    }

    @Override
    public void openShareDialog(Activity activity, BdpShareBaseInfo shareInfoModel, String[] sortedChannelList
                                , BdpShareDialogCallback dialogCallback, boolean isPanelForJsapi) {
        if (PatchProxy.proxy(new Object[]{activity, shareInfoModel, sortedChannelList, dialogCallback, new Byte(isPanelForJsapi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27178).isSupported) {
            return;
        }
        ToastUtils2.show("暂不支持分享功能");
        VLog.d(TAG, "share, openShareDialog 2");
    }

    @Override
    public boolean isSupportPictureToken() {
        return false;
    }

    @Override
    public boolean isBlockChannelDefault(String platform, boolean hasCustomId) {
        return false;
    }
}
