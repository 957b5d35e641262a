package com.bd.ad.v.game.center.network;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.VHttpUtils;

/**
 * Shortcuts to the app's main {@link API} service and its host.
 */
public class ApiClient {

    public static API getApi() {
        return VHttpUtils.create(API.class);
    }

    public static API getService() {
        return getApi();
    }

    public static API getInstance() {
        return getApi();
    }

    public static String getBaseUrl() {
        return VHttpUtils.getUrl();
    }

    /** True while requests go to the test host. */
    public static boolean isTestEnv() {
        return VHttpUtils.isHostDebug;
    }
}
