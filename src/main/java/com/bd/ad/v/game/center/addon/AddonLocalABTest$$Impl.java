/*
 * Puts each install into one of two local experiment groups using a number from 0 to 999.
 * getResult looks the number up through mStorage under one key or draws a new one, then maps the
 * lower half to group 0 and the upper half to group 1. It also passes that group's id string to
 * mExposedManager.b. vid1 and vid2 give the two group values and also serve as the fallback.
 */
package com.bd.ad.v.game.center.addon;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Random;

public class AddonLocalABTest$$Impl implements AddonLocalABTest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Size of the number range; each group covers half of it, 500 values.
     */
    private static final int MAX_NUM = 1000;

    private com.bytedance.news.common.settings.api.i mStorage;
    private com.bytedance.news.common.settings.api.b.a_2 mExposedManager;

    public AddonLocalABTest$$Impl(com.bytedance.news.common.settings.api.i storage) {
        mStorage = storage;
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.internal.b_2.getContext());
    }


    @Override
    public int vid1() {
        return 0;
    }

    @Override
    public int vid2() {
        return 1;
    }

    @Override
    public int getResult() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5886);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        int random;
        // If mStorage.d reports the key, the earlier number comes from mStorage.b; otherwise a new
        // one in 0..999 is drawn and handed to mStorage.a with the key, and mStorage.a() is called
        // after it.
        if (mStorage.d("dynamic_addon_13200_local_ab")) {
            random = mStorage.b("dynamic_addon_13200_local_ab");
        } else {
            random = new Random().nextInt(MAX_NUM);
            mStorage.a("dynamic_addon_13200_local_ab", random);
            mStorage.a();
        }
        int left = 0;
        // right = 0 + 1000 * 0.5 = 500, so numbers 0..499 give group 0.
        int right = (int) (left + MAX_NUM * 0.5);
        if (random < right) {
            mExposedManager.b("4725192");
            return 0;
        }

        left = right;
        // right becomes 500 + 500 = 1000, so 500..999 give group 1; a stored number of 1000 or
        // more falls through to vid1(), which gives 0.
        right = (int) (left + MAX_NUM * 0.5);
        if (random < right) {
            mExposedManager.b("4725193");
            return 1;
        }
        return vid1();
    }
}
