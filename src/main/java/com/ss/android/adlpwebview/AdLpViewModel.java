/*
 * Holds the landing page's launch parameters, decoded once from the fragment argument Bundle when
 * the model is created, as public fields that other code reads directly. The constructor is
 * private, so instances come only from the nested Factory through a ViewModelProvider, which
 * caches one instance per owner. Later reads therefore see the same decoded values.
 */
package com.ss.android.adlpwebview;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;
import com.ss.android.adwebview.base.utils.JSONUtilsKt;
import com.ss.android.adwebview.download.H5AppAd;

import java.util.Map;

import org.json.JSONObject;

public class AdLpViewModel extends ViewModel {

    private static final String TAG = "AdLpViewModel";

    public long mCid;
    public String mLogExtra;
    public String mUrl;
    public String mAdExtraData;
    public String mAdSource;
    public int mHopInterceptFlag = 0;
    public JSONObject mMonitorExtraInfo;
    public long mGroupId;
    public String mEnterFrom;
    public String mOnFinishScript;
    public boolean mEnableBridgeSDK = true;
    public boolean mDisableDownloadDialog;
    public boolean mIsFromAppAd;
    public boolean mSendDetailShow;
    public H5AppAd mH5AppAd;
    public Map<String, String> mAdditionalHttpHeaders;

    /**
     * The raw Bundle is kept alongside the decoded fields; setArguments replaces only this stored
     * Bundle and does not decode it again.
     */
    private Bundle mArguments = null;

    private AdLpViewModel(Bundle args) {
        // A null Bundle is logged and replaced by an empty one, so every field takes its default:
        // ids 0, strings null, most flags false, and the two true-defaulted switches true.
        if (args == null) {
            AdWebViewBaseGlobalInfo.getLogger().e(TAG, "arguments is null");
            args = new Bundle();
        }
        mArguments = args;
        mCid = args.getLong("ad_id", 0L);
        mLogExtra = args.getString("bundle_download_app_log_extra");
        mUrl = args.getString("bundle_url");
        mAdExtraData = args.getString("bundle_ad_extra_data");
        String httpHeaders = args.getString("bundle_http_headers", null);

        // The map is set only when toJSON returns an object; any exception during parsing or
        // conversion is printed and leaves the map null, which the fragment treats as no extra
        // headers.
        try {
            JSONObject json = JSONUtilsKt.toJSON(httpHeaders);
            if (json != null) {
                mAdditionalHttpHeaders = JSONUtilsKt.json2Map(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mHopInterceptFlag = args.getInt("bundle_ad_intercept_flag");
        mGroupId = args.getLong("group_id", 0L);
        mEnterFrom = args.getString("enter_from");
        mAdSource = args.getString("bundle_source");
        mOnFinishScript = args.getString("bundle_inject_jscript");
        mDisableDownloadDialog = args.getBoolean("bundle_disable_download_dialog");
        mIsFromAppAd = args.getBoolean("bundle_is_from_app_ad");
        // H5AppAd is only built when the launch is marked as coming from an app ad; otherwise
        // mH5AppAd stays null.
        if (mIsFromAppAd) {
            mH5AppAd = new H5AppAd();
            mH5AppAd.extractFields(args);
        }
        // Unlike the other booleans, this switch and mEnableBridgeSDK default to true when the key
        // is absent.
        mSendDetailShow = args.getBoolean("send_ad_detail_show_switch", true);
        mMonitorExtraInfo = JSONUtilsKt.toJSON(args.getString("bundle_monitor_extra_info"));
        mEnableBridgeSDK = args.getBoolean("bundle_enable_bridge_sdk", true);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private final Bundle mArguments;

        public Factory(Bundle arguments) {
            mArguments = arguments;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Any other class falls back to NewInstanceFactory's no-argument construction.
            if (modelClass == AdLpViewModel.class) {
                return (T) new AdLpViewModel(mArguments);
            } else {
                return super.create(modelClass);
            }
        }
    }

    public void setArguments(Bundle arguments) {
        mArguments = arguments;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        AdWebViewBaseGlobalInfo.getLogger().d(TAG, "onCleared");
    }
}
