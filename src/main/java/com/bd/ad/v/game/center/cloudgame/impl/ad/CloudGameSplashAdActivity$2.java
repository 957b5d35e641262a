package com.bd.ad.v.game.center.cloudgame.impl.ad;

import android.os.SystemClock;

import com.bd.ad.game.center.ad.AdEventReporter;
import com.bd.ad.v.game.center.ad.contract.AdLoadListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Load callbacks for one ad request. val$startTime is an elapsedRealtime reading, so the durations
 * reported here ignore wall-clock changes.
 */
public class CloudGameSplashAdActivity$2 implements AdLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CloudGameSplashAdActivity this$0;
    final long val$startTime;

    CloudGameSplashAdActivity$2(CloudGameSplashAdActivity cloudGameSplashAdActivity, long startTime) {
        this.this$0 = cloudGameSplashAdActivity;
        this.val$startTime = startTime;
    }

    @Override
    public void onAdLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9261).isSupported) {
            return;
        }
        // The duration is now minus the start. For example, a start of 5000 ms and a fill at 5420
        // ms reports 420.
        AdEventReporter.INSTANCE.reportLoadEvent("msdk_ad_fill", CloudGameSplashAdActivity.b(this.this$0), CloudGameSplashAdActivity.c(this.this$0), CloudGameSplashAdActivity.d(this.this$0).getRitId(), CloudGameSplashAdActivity.d(this.this$0).getMRitId(), false, "cloud", SystemClock.elapsedRealtime() - this.val$startTime);
        CloudGameSplashAdActivity.e(this.this$0);
    }

    @Override
    public void onAdLoadFailed(Integer code, String message) {
        if (PatchProxy.proxy(new Object[]{code, message}, this, changeQuickRedirect, false, 9260).isSupported) {
            return;
        }
        // The failure report takes the same elapsed time as the fill report, plus the raw code and
        // message.
        AdEventReporter.INSTANCE.reportLoadFail(CloudGameSplashAdActivity.b(this.this$0), CloudGameSplashAdActivity.c(this.this$0), CloudGameSplashAdActivity.d(this.this$0).getAdnId(), CloudGameSplashAdActivity.d(this.this$0).getRitId(), CloudGameSplashAdActivity.d(this.this$0).getMRitId(), this.this$0, false, code, message, "cloud", SystemClock.elapsedRealtime() - this.val$startTime);
        // The code and message are formatted into the text, so a null code or message appears as
        // "null".
        CloudGameSplashAdActivity.a(this.this$0, 21000, "error code = " + code + ", msg = " + message);
        CloudGameSplashAdActivity.f(this.this$0);
    }

    @Override
    public void onAdLoadTimeout() {
    }
}
