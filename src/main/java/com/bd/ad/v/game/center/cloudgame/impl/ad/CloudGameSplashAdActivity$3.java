package com.bd.ad.v.game.center.cloudgame.impl.ad;

import android.os.Bundle;

import com.bd.ad.game.center.ad.AdEventReporter;
import com.bd.ad.v.game.center.ad.contract.AdStateListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Maps ad state changes to a numbered code for a, one report event, and in some states a follow-up
 * call on the activity.
 */
public class CloudGameSplashAdActivity$3 implements AdStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CloudGameSplashAdActivity this$0;

    CloudGameSplashAdActivity$3(CloudGameSplashAdActivity cloudGameSplashAdActivity) {
        this.this$0 = cloudGameSplashAdActivity;
    }

    @Override
    public void onStateChanged(int state, int errorCode, String message, Bundle bundle) {
        // The ints are boxed because PatchProxy takes an Object[].
        if (PatchProxy.proxy(new Object[]{new Integer(state), new Integer(errorCode), message, bundle}, this, changeQuickRedirect, false, 9262).isSupported) {
            return;
        }
        // Only states 0, 5, 1, 6 and 8 are handled. Any other state is ignored, with no code and
        // no report.
        if (state == 0) {
            CloudGameSplashAdActivity.a(this.this$0, 20001, "开屏广告展示");
            AdEventReporter.INSTANCE.reportShowEvent("msdk_ad_show", CloudGameSplashAdActivity.b(this.this$0), CloudGameSplashAdActivity.c(this.this$0), CloudGameSplashAdActivity.d(this.this$0).getAdnId(), CloudGameSplashAdActivity.d(this.this$0).getRitId(), this.this$0, CloudGameSplashAdActivity.d(this.this$0).getMRitId(), "cloud", bundle, CloudGameSplashAdActivity.d(this.this$0).getAdInfoModel());
        } else if (state == 5) {
            CloudGameSplashAdActivity.a(this.this$0, 20003, "开屏广告关闭");
            // A close sends two events: show-complete first, then close. g runs only after both
            // are reported.
            AdEventReporter.INSTANCE.reportAdEvent("msdk_ad_show_complete", CloudGameSplashAdActivity.b(this.this$0), CloudGameSplashAdActivity.c(this.this$0), CloudGameSplashAdActivity.d(this.this$0).getAdnId(), CloudGameSplashAdActivity.d(this.this$0).getRitId(), this.this$0, CloudGameSplashAdActivity.d(this.this$0).getMRitId(), "cloud", CloudGameSplashAdActivity.d(this.this$0).getAdInfoModel());
            AdEventReporter.INSTANCE.reportAdEvent("msdk_ad_close", CloudGameSplashAdActivity.b(this.this$0), CloudGameSplashAdActivity.c(this.this$0), CloudGameSplashAdActivity.d(this.this$0).getAdnId(), CloudGameSplashAdActivity.d(this.this$0).getRitId(), this.this$0, CloudGameSplashAdActivity.d(this.this$0).getMRitId(), "cloud", CloudGameSplashAdActivity.d(this.this$0).getAdInfoModel());
            CloudGameSplashAdActivity.g(this.this$0);
        } else if (state == 1) {
            // A skip reports the skip event and then calls f, the same follow-up as a load
            // failure.
            CloudGameSplashAdActivity.a(this.this$0, 20002, "开屏广告点击跳过");
            AdEventReporter.INSTANCE.reportAdEvent("msdk_ad_skip", CloudGameSplashAdActivity.b(this.this$0), CloudGameSplashAdActivity.c(this.this$0), CloudGameSplashAdActivity.d(this.this$0).getAdnId(), CloudGameSplashAdActivity.d(this.this$0).getRitId(), this.this$0, CloudGameSplashAdActivity.d(this.this$0).getMRitId(), "cloud", CloudGameSplashAdActivity.d(this.this$0).getAdInfoModel());
            CloudGameSplashAdActivity.f(this.this$0);
        } else if (state == 6) {
            // The text uses the same "error code = , msg = " format and code 21000 as a load
            // failure, but here it uses errorCode from the state callback.
            CloudGameSplashAdActivity.a(this.this$0, 21000, "error code = " + errorCode + ", msg = " + message);
            AdEventReporter.INSTANCE.reportShowFail(CloudGameSplashAdActivity.b(this.this$0), CloudGameSplashAdActivity.c(this.this$0), CloudGameSplashAdActivity.d(this.this$0).getAdnId(), CloudGameSplashAdActivity.d(this.this$0).getRitId(), CloudGameSplashAdActivity.d(this.this$0).getMRitId(), this.this$0, errorCode, message, "cloud");
        } else if (state == 8) {
            // The boolean flag is set before the click code and the click event go out.
            CloudGameSplashAdActivity.a(this.this$0, true);
            CloudGameSplashAdActivity.a(this.this$0, 20000, "开屏广告点击");
            AdEventReporter.INSTANCE.reportAdEvent("msdk_ad_click", CloudGameSplashAdActivity.b(this.this$0), CloudGameSplashAdActivity.c(this.this$0), CloudGameSplashAdActivity.d(this.this$0).getAdnId(), CloudGameSplashAdActivity.d(this.this$0).getRitId(), this.this$0, CloudGameSplashAdActivity.d(this.this$0).getMRitId(), "cloud", CloudGameSplashAdActivity.d(this.this$0).getAdInfoModel());
        }
    }
}
