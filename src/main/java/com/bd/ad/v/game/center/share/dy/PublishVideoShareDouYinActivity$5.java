package com.bd.ad.v.game.center.share.dy;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PublishVideoShareDouYinActivity$5 implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    PublishVideoShareDouYinActivity$5(PublishVideoShareDouYinActivity activity, String shareId) {
        super();
        this.activity = activity;
        this.shareId = shareId;
    }

    @Override
    public Object invoke() {
        return a();
    }

    public Unit a() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29190);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }

        VLog.e("share2Dy", "抖音版本过低时的处理");
        ToastUtils2.show("检测到抖音版本较低，请升级后再分享哦");
        PublishVideoShareDouYinActivity.reportShareResult(activity, "fail", shareId, -6, "抖音版本过低");
        activity.finish();
        return null;
    }

    final PublishVideoShareDouYinActivity activity;
    final String shareId;
}
