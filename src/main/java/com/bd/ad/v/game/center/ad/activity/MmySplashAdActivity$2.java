package com.bd.ad.v.game.center.ad.activity;

import android.os.SystemClock;

import com.bd.ad.game.center.ad.AdEventReporter;
import com.bd.ad.v.game.center.ad.contract.AdLoadListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 广告加载监听
 */
public class MmySplashAdActivity$2 implements AdLoadListener {

  public static ChangeQuickRedirect redirect;

  /**
   * Must come from SystemClock.elapsedRealtime, because durations below subtract it from that
   * clock.
   */
  final long startTime;
  final MmySplashAdActivity activity;

  @Override
  public void  onAdLoaded() {
    if (PatchProxy.proxy(new Object[0],this,redirect,false,3440).isSupported){
      return;
    }
    // The load is reported with its elapsed time in milliseconds before the ad is shown.
    AdEventReporter.INSTANCE.reportAdFill(MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), MmySplashAdActivity.getAdSlot(activity).getMRitId(), false, SystemClock.elapsedRealtime() - startTime);
    MmySplashAdActivity.showSplashAd(activity);
  }
  MmySplashAdActivity$2(final MmySplashAdActivity activity2, final long j) {
    this.activity= activity2;
    this.startTime= j;
  }

  @Override
  public void  onAdLoadFailed(final Integer code, final String msg) {
    if (PatchProxy.proxy(new Object[]{code,msg},this,redirect,false,3439).isSupported){
      return;
    }
    AdEventReporter.INSTANCE.reportLoadFail(MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), MmySplashAdActivity.getAdSlot(activity).getMRitId(), activity, false, code, msg, SystemClock.elapsedRealtime() - startTime);
    // A load failure reaches the callback as 21000, and then the page is finished.
    MmySplashAdActivity.notifyAdState(activity, MmySplashAdActivity.getAdCallback(activity), 21000, "error code = " + code + ", msg = " + msg);
    MmySplashAdActivity.finishPage(activity);
  }

  /**
   * Timeout is not handled by this listener.
   */
  @Override
  public void onAdLoadTimeout(){
  }
}
