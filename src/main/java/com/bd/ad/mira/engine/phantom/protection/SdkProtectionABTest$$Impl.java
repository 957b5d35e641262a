/*
 * Assigns this install to one of two A/B buckets from a seed in the range 0–999. The seed is drawn
 * once, stored under a fixed key and read back on later calls. Each bucket passes its own fixed
 * string to the exposure manager before returning its value.
 */
package com.bd.ad.mira.engine.phantom.protection;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.settings.api.b.a_2;
import com.bytedance.news.common.settings.api.i;
import com.bytedance.news.common.settings.internal.b_2;

import java.util.Random;

public class SdkProtectionABTest$$Impl implements SdkProtectionABTest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int MAX_NUM = 1000;
    private i mStorage;
    private a_2 mExposedManager;

    public SdkProtectionABTest$$Impl(i storage) {
        this.mStorage = storage;
        this.mExposedManager = a_2.a(b_2.getContext());
    }

    @Override
    public int getResult() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1171);
        if (result.isSupported) {
            return (int) result.result;
        }
        int seed = 0;
        // When mStorage.d reports true for the key, the seed comes from mStorage.b. Otherwise a
        // new seed is drawn, handed to mStorage.a under the same key, and mStorage.a() is then
        // called.
        if (mStorage.d("pt_sdk_protection_12811_local_ab"))
            seed = this.mStorage.b("pt_sdk_protection_12811_local_ab");
        else {
            seed = new Random().nextInt(1000);
            mStorage.a("pt_sdk_protection_12811_local_ab", seed);
            mStorage.a();
        }
        // partNum0 = 0 + 1000 × 0.5 = 500, so seeds 0–499 return 0.
        int partNum0 = (int) (0 + (MAX_NUM * 0.5));
        if (seed < partNum0) {
            mExposedManager.b("4485504");
            return 0;
        }
        // partNum1 = 500 + 1000 × 0.5 = 1000, so seeds 500–999 return 1. Only a stored seed of
        // 1000 or more reaches vid1().
        int partNum1 = (int) (partNum0 + MAX_NUM * 0.5);
        if (seed < partNum1) {
            mExposedManager.b("4485505");
            return 1;
        }
        return vid1();
    }

    // false
    @Override
    public int vid1() {
        return 0;
    }

    // true
    @Override
    public int vid2() {
        return 1;
    }
}
