package com.bd.ad.v.game.center.func.login;

import android.content.Intent;

import com.bd.ad.v.game.center.base.log.VLog;

/**
 * @Description 回调调用方的onActivityResult
 */
public class VLoginActivity$4 implements Runnable {
    final VLoginActivity activity;
    final Intent intent;

    VLoginActivity$4(VLoginActivity vLoginActivity, Intent intent) {
        this.activity = vLoginActivity;
        this.intent = intent;
    }

    @Override
    public void run() {
        // The result code is always 0, so callers tell success from failure by the intent's
        // contents.
        this.activity.setResult(0, this.intent);
        VLog.w("VLoginActivity", "返回结果: " + this.intent.toString());
        this.activity.finish();
    }
}
