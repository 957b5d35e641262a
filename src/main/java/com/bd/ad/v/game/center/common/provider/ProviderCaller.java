package com.bd.ad.v.game.center.common.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * Cross-process calls: by provider name through the app's common provider, or to a provider
 * given by authority or uri.
 */
public class ProviderCaller {

    public static Bundle call(Context context, String providerName, String method, Bundle extras) {
        return ProviderCaller2.INSTANCE.call(context, providerName, method, extras);
    }

    public static Bundle call(Context context, String authority, String method, String arg, Bundle extras) {
        return ProviderCallHelper.call(context, Uri.parse("content://" + authority), method, arg, extras);
    }

    public static Bundle call(Context context, Uri uri, String method, String arg, Bundle extras) {
        return ProviderCallHelper.call(context, uri, method, arg, extras);
    }
}
