package com.bd.ad.v.game.center.ad.activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Posted task that finishes the activity page when run. It holds the activity until it executes.
 */
public class MmySplashAdActivity$4 implements Runnable {

  public static ChangeQuickRedirect redirect;

  final MmySplashAdActivity activity;

  MmySplashAdActivity$4(final MmySplashAdActivity activity2) {
      this.activity= activity2;
    }

  @Override
  public void run() {
    if (PatchProxy.proxy(new Object[0],this,redirect,false,3442).isSupported){
      return;
    }
    MmySplashAdActivity.finishPage(activity);
  }
}
