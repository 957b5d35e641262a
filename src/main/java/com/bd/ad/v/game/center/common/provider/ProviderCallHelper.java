package com.bd.ad.v.game.center.common.provider;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bd.ad.v.game.center.base.log.VLog;

/**
 * Calls a content provider by uri; a failure is logged and gives null.
 */
public class ProviderCallHelper {

    private static final String TAG = "ProviderCallHelper";

    public static Bundle call(Context context, Uri uri, String method, String arg, Bundle extras) {
        if (context == null || uri == null || method == null) {
            return null;
        }
        try {
            return context.getContentResolver().call(uri, method, arg, extras);
        } catch (Exception e) {
            VLog.e(TAG, "call " + uri + " " + method + " failed", e);
            return null;
        }
    }

    /** Same call through an unstable client, so a provider process that dies does not kill the caller. */
    public static Bundle callProvider(Context context, Uri uri, String method, String arg, Bundle extras) {
        if (context == null || uri == null || method == null) {
            return null;
        }
        ContentProviderClient client = null;
        try {
            client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
            return client == null ? null : client.call(method, arg, extras);
        } catch (Exception e) {
            VLog.e(TAG, "callProvider " + uri + " " + method + " failed", e);
            return null;
        } finally {
            if (client != null) {
                client.close();
            }
        }
    }
}
