/*
 * Puts each install into one of two equal groups of an experiment and returns that group's flag.
 * getResult keeps a bucket from 0 to 999 in the injected storage under keep_lb_live_ab. Before it
 * returns, it passes the group's variant id to the exposure manager, which is taken from the
 * application context.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Random;

public class KeepLbLiveABTest$$Impl implements KeepLbLiveABTest {
    private com.bytedance.news.common.settings.api.i mStorage;
    private com.bytedance.news.common.settings.api.b.a_2 mExposedManager;
    private static final int MAX_NUM = 1000;
    public static ChangeQuickRedirect changeQuickRedirect;

    public KeepLbLiveABTest$$Impl(com.bytedance.news.common.settings.api.i storage) {
        mStorage = storage;
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.internal.b_2.getContext());
    }

    @Override
    public boolean getResult() {
        // When the hotfix proxy reports isSupported, its result replaces the whole method, bucket
        // lookup included.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 13406);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int role;
        // An existing bucket is read with b. Otherwise one is drawn with nextInt(1000), handed to
        // a with the key, and a() is called before the bucket is used.
        if (mStorage.d("keep_lb_live_ab")) {
            role = mStorage.b("keep_lb_live_ab");
        } else {
            role = new Random().nextInt(MAX_NUM);
            mStorage.a("keep_lb_live_ab", role);
            mStorage.a();
        }
        // each group covers 500 of the 1000 buckets
        int start = (int) (0 + 500.0);
        if (role < start) {
            // save exposed vid
            mExposedManager.b("2600685");
            return false;
        }

        // The bounds come to 500 and then 1000. For example, bucket 732 fails role < 500, passes
        // role < 1000 and gets true.
        start = (int) (start + 500.0);
        if (role < start) {
            // save exposed vid
            mExposedManager.b("2600686");
            return true;
        }

        // Only a bucket outside 0..999 reaches this line, and it falls back to vid1's false, the
        // same as the first group.
        return vid1();
    }

    @Override
    public boolean vid1() {
        return false;
    }

    @Override
    public boolean vid2() {
        return true;
    }
}
