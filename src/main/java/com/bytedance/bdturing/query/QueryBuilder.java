/*
 * Builds the query of a verification page as encoded key=value pairs joined by '&', appended
 * through QueryParams.append in a fixed order. Type and API come first. The host identity and
 * region follow when the shared config is set, then the platform fields, then the screen
 * orientation when an activity is given.
 */
package com.bytedance.bdturing.query;

import android.app.Activity;
import android.os.Build;

import com.bytedance.bdturing.BdTuring;
import com.bytedance.bdturing.BdTuringConfig;
import com.bytedance.bdturing.utils.QueryParams;

/**
 * The common query of a verification page: type, API, host identity, region and device.
 */
public class QueryBuilder {

    public static StringBuilder build(int type, String apiName, Activity activity) {
        StringBuilder builder = new StringBuilder();
        QueryParams.append(builder, "type", type);
        QueryParams.append(builder, "api", apiName);
        BdTuringConfig config = BdTuring.getInstance().getConfig();
        // Without a config, the identity and region keys are left out entirely rather than sent
        // empty.
        if (config != null) {
            QueryParams.append(builder, "aid", config.getAppId());
            QueryParams.append(builder, "app_name", config.getAppName());
            QueryParams.append(builder, "app_version", config.getAppVersion());
            QueryParams.append(builder, "lang", config.getLanguage());
            QueryParams.append(builder, "channel", config.getChannel());
            QueryParams.append(builder, "region", config.getRegionType().code);
            QueryParams.append(builder, "did", config.getDeviceId());
            QueryParams.append(builder, "iid", config.getInstallId());
        }
        QueryParams.append(builder, "os_type", 0);
        QueryParams.append(builder, "os_version", Build.VERSION.SDK_INT);
        QueryParams.append(builder, "device_model", Build.MODEL);
        if (activity != null) {
            QueryParams.append(builder, "orientation", activity.getResources().getConfiguration().orientation);
        }
        return builder;
    }
}
