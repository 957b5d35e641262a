// Stand-in for the mini-game host's share service, implemented by the app.
package com.bytedance.minigame.serviceapi.hostimpl.share;

import android.app.Activity;

public interface BdpShareService {
    void registerShareCallback(BdpShareCallback callback);
    boolean share(Activity activity, BdpShareBaseInfo info, BdpShareCallback callback);
    void openShareDialog(Activity activity, BdpShareBaseInfo info, BdpShareDialogCallback callback, boolean isOnlyShare);
    void openShareDialog(Activity activity, BdpShareBaseInfo info, String[] sortedChannelList, BdpShareDialogCallback callback, boolean isPanelForJsapi);
    boolean isSupportPictureToken();
    boolean isBlockChannelDefault(String platform, boolean hasCustomId);
}
