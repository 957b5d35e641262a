package com.bd.ad.v.game.center.ad.activity;

import android.os.Bundle;

import com.bd.ad.game.center.ad.AdEventReporter;
import com.bd.ad.v.game.center.ad.contract.AdStateListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 广告状态监听
 */
public class MmySplashAdActivity$3 implements AdStateListener {

  public static ChangeQuickRedirect redirect;

  final MmySplashAdActivity activity;

  MmySplashAdActivity$3(final MmySplashAdActivity activity2) {
      this.activity = activity2;
    }

  @Override
  public void  onStateChanged(final int adState, final int errCode, final String errMsg, final Bundle bundle) {
    if (PatchProxy.proxy(new Object[]{adState,errCode,errMsg,bundle},this,redirect,false,3441).isSupported){
      return;
    }
    //广告各个状态Callback
    if (adState == 0) {
      MmySplashAdActivity.notifyAdState(activity, MmySplashAdActivity.getAdCallback(activity), 20001, "开屏广告展示");
      AdEventReporter.INSTANCE.reportActivityAd("msdk_ad_show", MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), activity, MmySplashAdActivity.getAdSlot(activity).getMRitId(), null, bundle, MmySplashAdActivity.getAdSlot(activity).getAdInfoModel());
    } else if (adState == 5) {
      MmySplashAdActivity.notifyAdState(activity, MmySplashAdActivity.getAdCallback(activity), 20003, "开屏广告关闭");
      // show_complete is reported before close, and only on state 5.
      AdEventReporter.INSTANCE.reportActivityAd("msdk_ad_show_complete", MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), activity, MmySplashAdActivity.getAdSlot(activity).getMRitId(), MmySplashAdActivity.getAdSlot(activity).getAdInfoModel());
      AdEventReporter.INSTANCE.reportActivityAd("msdk_ad_close", MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), activity, MmySplashAdActivity.getAdSlot(activity).getMRitId(), null, bundle, MmySplashAdActivity.getAdSlot(activity).getAdInfoModel());
      // Close hands off to onAdClosed, whereas skip finishes the page directly.
      MmySplashAdActivity.onAdClosed(activity);
    } else if (adState == 1) {
      MmySplashAdActivity.notifyAdState(activity, MmySplashAdActivity.getAdCallback(activity), 20002, "开屏广告点击跳过");
      AdEventReporter.INSTANCE.reportActivityAd("msdk_ad_skip", MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), activity, MmySplashAdActivity.getAdSlot(activity).getMRitId(), MmySplashAdActivity.getAdSlot(activity).getAdInfoModel());
      // Skip finishes the page at once. This branch never calls onAdClosed.
      MmySplashAdActivity.finishPage(activity);
    } else if (adState == 6) {
      // A show error notifies and reports but does not finish the page here.
      MmySplashAdActivity.notifyAdState(activity, MmySplashAdActivity.getAdCallback(activity), 21000, "error code = " + errCode + ", msg = " + errMsg);
      AdEventReporter.INSTANCE.reportShowFail(MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), MmySplashAdActivity.getAdSlot(activity).getMRitId(), activity, errCode, errMsg);
    } else if (adState == 8) {
      // The clicked flag is set before the callback and report run.
      MmySplashAdActivity.setClicked(activity, true);
      MmySplashAdActivity.notifyAdState(activity, MmySplashAdActivity.getAdCallback(activity), 20000, "开屏广告点击");
      AdEventReporter.INSTANCE.reportActivityAd("msdk_ad_click", MmySplashAdActivity.getGamePackage(activity), MmySplashAdActivity.getAdType(activity), MmySplashAdActivity.getAdSlot(activity).getAdnId(), MmySplashAdActivity.getAdSlot(activity).getRitId(), activity, MmySplashAdActivity.getAdSlot(activity).getMRitId(), MmySplashAdActivity.getAdSlot(activity).getAdInfoModel());
    }
  }
}
