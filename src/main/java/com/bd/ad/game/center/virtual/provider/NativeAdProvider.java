/*
 * Declares a provider for the legacy interface whose call dispatch, bundle handling and
 * main-thread message handling are native methods, so their behaviour is not visible in Java. The
 * Java side only sets up a lazily created single instance, a PayRecord field and a main-looper
 * Handler.
 */
package com.bd.ad.game.center.virtual.provider;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bd.ad.v.game.center.common.hook.NEJ2CProtect;
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider;
import com.bd.ad.v.game.center.game.pay.model.PayRecord;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

@NEJ2CProtect
public class NativeAdProvider implements LegacyVirtualProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound to the main looper, so any message posted to this handler is processed on the main
     * thread by the native handleMessage.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper()) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.os.Handler
        public native void handleMessage(Message msg);
    };

    private PayRecord gameAdHelper;

    public static native NativeAdProvider a();

    private native void a(Bundle bundle);

    private native void b(Bundle bundle);

    public native Bundle a(String method, Bundle param);

    @Override // com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider
    public native Bundle call(String method, Bundle param);

    /**
     * Holder idiom: INSTANCE is created once, when this nested class is first loaded.
     */
    private static class NativeAdProviderHolder {
        private static NativeAdProvider INSTANCE = new NativeAdProvider();

        static NativeAdProvider access$5600() {
            return INSTANCE;
        }
    }
}
