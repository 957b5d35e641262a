package com.bd.ad.v.game.center.share.dy;

import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class PublishVideoShareDouYinActivity$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    PublishVideoShareDouYinActivity$1(PublishVideoShareDouYinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29186).isSupported) {
            return;
        }

        View view = activity.findViewById(R.id.card_view_loading);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    final PublishVideoShareDouYinActivity activity;
}
