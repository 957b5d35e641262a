package com.bd.ad.v.game.center.assist.act;

import com.bd.ad.v.game.center.assist.GameInstallManager;
import com.bd.ad.v.game.center.base.utils.ToastUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Closes the loading screen whatever the install result is. Failure also shows a retry toast
 * first. onPrepare does nothing.
 */
public class CTGameLoadingActivity$2 implements GameInstallManager.InstallCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CTGameLoadingActivity activity;

    CTGameLoadingActivity$2(CTGameLoadingActivity activity) {
        this.activity = activity;
    }

    public void onPrepare() {
    }

    public void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6594).isSupported) {
            return;
        }
        this.activity.finish();
    }

    public void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6593).isSupported) {
            return;
        }
        ToastUtil.show("打开失败，请重试");
        this.activity.finish();
    }
}
