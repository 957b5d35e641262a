/*
 * Groups the numeric and string keys shared across the landing page SDK. These are JS bridge
 * result codes and function names, event log field names, download label keys, user agent tokens,
 * a cache directory name and scheme names. The nested interfaces only act as namespaces. Every
 * field is implicitly public static final, so the values are compile-time constants.
 */
package com.ss.android.adwebview.base;

public interface AdLpConstants {

    interface Bridge {
        /**
         * Each numeric code pairs with the status string of the same suffix below, for example
         * RET_CODE_NO_JSB -2 with JSB_NO_HANDLER. JsCallResult repeats the success, failure and
         * no-permission pairs with the same values.
         */
        int RET_CODE_SUCCESS = 1;
        int RET_CODE_FAILED = 0;
        int RET_CODE_NO_PERMISSION = -1;
        int RET_CODE_NO_JSB = -2;
        int RET_CODE_PARAM_ERROR = -3;
        String RET_STATUS_SUCCESS = "JSB_SUCCESS";
        String RET_STATUS_FAILED = "JSB_FAILED";
        String RET_STATUS_NO_PERMISSION = "JSB_NO_PERMISSION";
        String RET_STATUS_NO_JSB = "JSB_NO_HANDLER";
        String RET_STATUS_PARAM_ERROR = "JSB_PARAM_ERROR";

        /**
         * Field names under which a bridge result carries its status string and numeric code.
         */
        String KEY_RET = "ret";
        String KEY_CODE = "code";
        String ALL_PARAMS = "__all_params__";

        /**
         * Function name strings that bridge calls are matched against.
         */
        String JSB_FUNC_APP_INFO = "appInfo";
        String JSB_FUNC_TOAST = "toast";
        String JSB_FUNC_AD_INFO = "adInfo";
        String JSB_FUNC_CONFIG = "config";
        String JSB_FUNC_CLOSE = "close";
        String JSB_FUNC_OPEN = "open";
        String JSB_FUNC_PAY = "pay";

        String JSB_FUNC_GET_ADDRESS = "getAddress";
        String JSB_FUNC_DOWNLOAD_APP_AD = "download_app_ad";
        String JSB_FUNC_CANCEL_DOWNLOAD_APP_AD = "cancel_download_app_ad";
        String JSB_FUNC_SUBSCRIBE_APP_AD = "subscribe_app_ad";
        String JSB_FUNC_UNSUBSCRIBE_APP_AD = "unsubscribe_app_ad";
        String JSB_FUNC_DOWNLOAD_ORDER = "download_order";
        String JSB_FUNC_IS_APP_INSTALLED = "isAppInstalled";
        String JSB_FUNC_OPEN_THIRD_APP = "openThirdApp";
        String JSB_FUNC_COPY_TO_CLIPBOARD = "copyToClipboard";
        String JSB_FUNC_SHARE = "share";
        String JSB_FUNC_GALLERY = "gallery";
        String JSB_FUNC_QUERY_DOWNLOAD_STATUS = "queryDownloadStatus";
        String JSB_HOST_FETCH_FRONTEND_FUNC = "dispatch_message";
        String JSB_HOST_EXECUTE_FRONTEND_FUNC = "private";
        String JSB_HOST_LOG_EVENT_V1 = "log_event";
        String JSB_HOST_LOG_EVENT_V3 = "log_event_v3";
    }

    /**
     * Keys and a fixed category value used when building event log entries.
     */
    interface Event {
        String CATEGORY = "umeng";
        String TAG = "tag";
        String LABEL = "label";
        String VALUE = "value";
        String EXT_VALUE = "ext_value";
        String REFER = "refer";
        String IS_AD_EVENT = "is_ad_event";
        String LOG_EXTRA = "log_extra";
        String AD_EXTRA_DATA = "ad_extra_data";
        String HAS_V3 = "has_v3";
    }

    interface Download {
        /**
         * Keys for the label strings attached to download click events, one per user action, plus
         * the storage-denied case.
         */
        String KEY_CLICK_START_DETAIL = "click_start_label";
        String KEY_CLICK_PAUSE_DETAIL = "click_pause_label";
        String KEY_CLICK_CONTINUE_DETAIL = "click_continue_label";
        String KEY_CLICK_OPEN_DETAIL = "click_open_label";
        String KEY_CLICK_INSTALL_DETAIL = "click_install_label";
        String KEY_STORAGE_DENY_DETAIL = "storage_deny_label";
        String KEY_IS_ENABLE_EVENT = "is_enable_event";
        String LANDING_APP_AD_ITEM_QUICK_APP_TAG = "detail_ad";
    }

    /**
     * Fixed tokens that identify the SDK in a user agent string.
     */
    interface UserAgent {
        String TTAD = "TTAD/0";
        String AdLpWebView = "AdLpWebView/2.0.0-rc.2";
    }

    /**
     * Cache directory name; the leading dot makes it hidden on Unix-style file systems.
     */
    String SDK_CACHE_DIR = ".ad_lp";
    String SDK_TAG = "AdLp";

    /**
     * Scheme names without the colon separator.
     */
    String SCHEME_SNSSDK = "snssdk";
    String SCHEME_LOCALSDK = "localsdk";
    String SCHEME_SSLOCAL = "sslocal";
    String API_STATUS_SUCCESS = "success";
    String API_URL_PREFIX_I = "https://api.example";

}
