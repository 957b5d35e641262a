package com.bd.ad.v.game.center.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Hands completion of the loading screen back to the group's onGameLoadingComplete.
 */
public class GameLoadingAdActivityGroup$1 implements BaseGameLoadingActivity.LoadingCallback {
    public static ChangeQuickRedirect quickRedirect;
    final GameLoadingAdActivityGroup group;

    GameLoadingAdActivityGroup$1(GameLoadingAdActivityGroup group) {
        this.group = group;
    }

    @Override
    public void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30684).isSupported) {
            return;
        }
        group.onGameLoadingComplete();
    }
}
