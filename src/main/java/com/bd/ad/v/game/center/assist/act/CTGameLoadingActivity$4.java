package com.bd.ad.v.game.center.assist.act;

import com.bd.ad.v.game.center.assist.GameInstallManager;
import com.bd.ad.v.game.center.base.utils.ToastUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Whatever the install outcome, the loading screen finishes. A failed install first shows a retry
 * toast. onPrepare is a no-op.
 */
public class CTGameLoadingActivity$4 implements GameInstallManager.InstallCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CTGameLoadingActivity activity;

    CTGameLoadingActivity$4(CTGameLoadingActivity activity) {
        this.activity = activity;
    }

    public void onPrepare() {
    }

    public void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6598).isSupported) {
            return;
        }
        this.activity.finish();
    }

    public void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6597).isSupported) {
            return;
        }
        ToastUtil.show("打开失败，请重试");
        this.activity.finish();
    }
}
