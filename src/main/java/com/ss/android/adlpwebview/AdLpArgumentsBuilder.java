package com.ss.android.adlpwebview;

import android.os.Bundle;

import com.ss.android.adwebview.download.H5AppAd;

import org.json.JSONObject;

import java.util.Map;

/**
 * Builds the arguments a landing page (AdLpViewModel) is opened with.
 */
public class AdLpArgumentsBuilder {
    private final Bundle mArgs = new Bundle();

    public AdLpArgumentsBuilder(long adId, String logExtra, String url, JSONObject adExtraData) {
        mArgs.putLong("ad_id", adId);
        mArgs.putString("bundle_download_app_log_extra", logExtra);
        mArgs.putString("bundle_url", url);
        if (adExtraData != null) {
            mArgs.putString("bundle_ad_extra_data", adExtraData.toString());
        }
    }

    public AdLpArgumentsBuilder setEnterFrom(String enterFrom) {
        mArgs.putString("enter_from", enterFrom);
        return this;
    }

    public AdLpArgumentsBuilder setInterceptFlag(int flag) {
        mArgs.putInt("bundle_ad_intercept_flag", flag);
        return this;
    }

    public AdLpArgumentsBuilder setAdSource(String source) {
        mArgs.putString("bundle_source", source);
        return this;
    }

    public AdLpArgumentsBuilder setDisableDownloadDialog(boolean disable) {
        mArgs.putBoolean("bundle_disable_download_dialog", disable);
        return this;
    }

    /** Headers sent with the first load, kept as a JSON object string. */
    public AdLpArgumentsBuilder setAdditionalHttpHeaders(Map<String, String> headers) {
        if (headers != null) {
            mArgs.putString("bundle_http_headers", new JSONObject(headers).toString());
        }
        return this;
    }

    /** Marks the page as an app ad's, offering the app for download. */
    public AdLpArgumentsBuilder withAppAd(String appName, String packageName, String downloadUrl, String eventTag) {
        mArgs.putBoolean("bundle_is_from_app_ad", true);
        mArgs.putString(H5AppAd.KEY_APP_NAME, appName);
        mArgs.putString(H5AppAd.KEY_PACKAGE_NAME, packageName);
        mArgs.putString(H5AppAd.KEY_DOWNLOAD_URL, downloadUrl);
        mArgs.putString(H5AppAd.KEY_APP_EVENT, eventTag);
        return this;
    }

    public AdLpArgumentsBuilder setModelType(int modelType) {
        mArgs.putInt(H5AppAd.KEY_MODEL_TYPE, modelType);
        return this;
    }

    public AdLpArgumentsBuilder setDownloadMode(int downloadMode) {
        mArgs.putInt(H5AppAd.KEY_DOWNLOAD_MODE, downloadMode);
        return this;
    }

    public AdLpArgumentsBuilder putExtra(String key, boolean value) {
        mArgs.putBoolean(key, value);
        return this;
    }

    /** A copy, so the builder can go on to build another page's arguments. */
    public Bundle buildArguments() {
        return new Bundle(mArgs);
    }
}
