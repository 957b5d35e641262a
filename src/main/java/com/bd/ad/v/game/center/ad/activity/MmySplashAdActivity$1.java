package com.bd.ad.v.game.center.ad.activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Posted task that runs the activity's timeout check. It holds a strong reference to the activity
 * while it is pending.
 */
public class MmySplashAdActivity$1 implements Runnable {

  public static ChangeQuickRedirect redirect;

  final MmySplashAdActivity activity;

  @Override
  public void run() {
    if (PatchProxy.proxy(new Object[0],this,redirect,false,3438).isSupported){
      return;
    }
      MmySplashAdActivity.checkTimeout(activity);
  }
  MmySplashAdActivity$1(final MmySplashAdActivity activity2) {
      this.activity = activity2;
    }
}
