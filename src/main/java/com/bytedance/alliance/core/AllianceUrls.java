package com.bytedance.alliance.core;

import com.bytedance.common.support.CommonSupport;

/**
 * Builds request URLs by joining the configured host and a path directly, with no separator.
 */
public class AllianceUrls {

    public static String buildUrl(String path) {
        return CommonSupport.getInstance().getConfigService().getConfiguration().host + path;
    }

}
