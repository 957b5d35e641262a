/*
 * Serves cross-process calls by provider name. The framework call's method argument carries the
 * provider name and its arg carries the method, and the call is handed to the provider object
 * found for that name. A missing provider, or any exception from it, yields null to the caller
 * instead of an error. Registry looks a provider up at once rather than at its first call.
 */
package com.bd.ad.v.game.center.common.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.bd.ad.v.game.center.base.log.VLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's common cross-process provider: {@code call(providerName, method, extras)} is passed
 * to the provider registered under that name.
 */
public class VCommonContentProviderV2 extends ContentProvider {

    private static final String TAG = "VCommonContentProviderV2";
    private static final Map<String, IVirtualProviderV2> PROVIDERS = new ConcurrentHashMap<>();

    public static final Registry registry = new Registry();

    /**
     * Returns the live map itself, not a copy, so callers see and can change the same entries.
     */
    public static Map<String, IVirtualProviderV2> providers() {
        return PROVIDERS;
    }

    /**
     * Every lookup, from call() and from Registry, goes through ProviderLoader.
     */
    public static IVirtualProviderV2 getProvider(String providerName) {
        return ProviderLoader.INSTANCE.getProvider(providerName);
    }

    /**
     * Providers named here are loaded at once instead of on their first call.
     */
    public static class Registry {
        /**
         * Fetching the provider is the whole effect; a name that resolves to nothing is only
         * logged.
         */
        public void register(String providerName) {
            if (getProvider(providerName) == null) {
                VLog.w(TAG, "no provider registered for " + providerName);
            }
        }
    }

    @Override
    public boolean onCreate() {
        // Nothing is set up here; providers are looked up per call.
        return true;
    }

    @Override
    public Bundle call(String providerName, String method, Bundle extras) {
        IVirtualProviderV2 provider = getProvider(providerName);
        if (provider == null) {
            VLog.w(TAG, "call: unknown provider " + providerName);
            return null;
        }
        try {
            return provider.call(method, extras);
        } catch (Exception e) {
            // The exception stays in this process; the caller only sees null.
            VLog.e(TAG, "call " + providerName + "." + method + " failed", e);
            return null;
        }
    }

    // Only call() is served; the table operations have no data behind them.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
