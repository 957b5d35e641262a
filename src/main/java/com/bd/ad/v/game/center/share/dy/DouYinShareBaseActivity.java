/*
 * Gives share activities a fixed onCreate order. It sets the layout from getLayoutId and finishes
 * early when isValidLaunch is false. Otherwise it builds the views, registers the stay-in
 * receiver, then loads data.
 */
package com.bd.ad.v.game.center.share.dy;

import android.os.Bundle;

import com.bd.ad.v.game.center.base.BaseActivity;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 抖音分享页面基类
 */
public abstract class DouYinShareBaseActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29163).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The layout is already set when an invalid launch finishes, but initViews, the receiver
        // registration and initData are all skipped.
        if (!isValidLaunch()) {
            finish();
            return;
        }
        initViews();
        registerStayReceiver();
        initData();
    }

    /**
     * Abstract and package-private, so only subclasses in this package can implement it.
     */
    abstract int getLayoutId();

    public boolean isValidLaunch() {
        return true;
    }

    public void initViews() {

    }

    public void initData() {

    }

    public void registerStayReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29162).isSupported) {
            return;
        }

        DouYinReceiver.registerStayInReceiver();
    }

}
