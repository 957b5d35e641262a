package com.bd.ad.v.game.center.share.dy;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PublishVideoShareDouYinActivity$6 implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    PublishVideoShareDouYinActivity$6(PublishVideoShareDouYinActivity activity, String shareId) {
        super();
        this.activity = activity;
        this.shareId = shareId;
    }

    @Override
    public Object invoke() {
        return a();
    }

    public Unit a() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29191);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }

        VLog.e("share2Dy", "抖音没安装时的处理");
        ToastUtils2.show("检测到抖音未安装，请安装后再分享哦");
        PublishVideoShareDouYinActivity.reportShareResult(activity, "fail", shareId, -5, "没安装抖音");
        activity.finish();
        return null;
    }

    final PublishVideoShareDouYinActivity activity;
    final String shareId;
}
