/*
 * Splits installs into two equal groups of a local privacy experiment under the storage key
 * privacy_local_ab. The first half of the buckets returns true and the second half false. The
 * group's variant id goes to the exposure manager on every call that reaches a group.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Random;

public class PrivacyLocalAb$$Impl implements PrivacyLocalAb {
    private com.bytedance.news.common.settings.api.i mStorage;
    private com.bytedance.news.common.settings.api.b.a_2 mExposedManager;
    private static final int MAX_NUM = 1000;
    public static ChangeQuickRedirect changeQuickRedirect;

    public PrivacyLocalAb$$Impl(com.bytedance.news.common.settings.api.i storage) {
        mStorage = storage;
        mExposedManager = com.bytedance.news.common.settings.api.b.a_2.a(com.bytedance.news.common.settings.internal.b_2.getContext());
    }

    @Override
    public boolean getResult() {
        // A supported hotfix result short-circuits everything below, so no bucket is read or
        // drawn.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 13407);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int role;
        // The bucket is drawn only once. With no stored value, nextInt(1000) picks 0..999, which
        // is passed to storage a with the key and followed by a().
        if (mStorage.d("privacy_local_ab")) {
            role = mStorage.b("privacy_local_ab");
        } else {
            role = new Random().nextInt(MAX_NUM);
            mStorage.a("privacy_local_ab", role);
            mStorage.a();
        }
        // each group covers 500 of the 1000 buckets
        int start = (int) (0 + 500.0);
        if (role < start) {
            // save exposed vid
            mExposedManager.b("1111110");
            return true;
        }

        // The second bound is 1000, so bucket 812 misses the first check, lands here and returns
        // false.
        start = (int) (start + 500.0);
        if (role < start) {
            // save exposed vid
            mExposedManager.b("1111111");
            return false;
        }

        // Only a bucket below 0 or from 1000 up gets here, and it takes vid1's true.
        return vid1();
    }

    @Override
    public boolean vid1() {
        return true;
    }

    @Override
    public boolean vid2() {
        return false;
    }
}
