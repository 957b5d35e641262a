/*
 * Answers app-info queries from the SDK's stored context through the package manager and the
 * default locale. Version name and code share one package lookup, which gives null, and so the
 * empty defaults, when no context is set or the package is not found.
 */
package com.ss.android.adwebview.base.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;

import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

import java.util.Locale;

/**
 * Used when the host sets no getter: what the package manager and locale tell; ids the SDK
 * cannot know are 0 or empty.
 */
public class DefaultAppInfoGetter implements AdWebViewAppInfoGetter {

    /**
     * Looks up this app's own package with no extra flags. It returns null when there is no
     * context or the lookup fails, so callers fall back to defaults.
     */
    private PackageInfo packageInfo() {
        Context context = AdWebViewBaseGlobalInfo.getContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public long getAppId() {
        return 0L;
    }

    @Override
    public String getAppName() {
        Context context = AdWebViewBaseGlobalInfo.getContext();
        // loadLabel gives the app's display label as a CharSequence, and String.valueOf turns it
        // into a String.
        return context != null ? String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())) : "";
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionName : "";
    }

    @Override
    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionCode : 0;
    }

    @Override
    public int getUpdateVersionCode() {
        // No separate update code exists here, so this mirrors getVersionCode, including 0 when
        // the lookup fails.
        return getVersionCode();
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getRegion() {
        // The country code of the default locale, such as US; it can be empty when the locale has
        // no country.
        return Locale.getDefault().getCountry();
    }

    @Override
    public Address getAddress() {
        // An Address with only its locale set; none of its place fields are filled.
        return new Address(Locale.getDefault());
    }
}
