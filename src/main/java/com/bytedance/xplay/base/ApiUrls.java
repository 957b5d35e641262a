package com.bytedance.xplay.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Server addresses and the identity values that the cloud play requests and the web-socket channel
 * send, read from the host's config.
 */
public final class ApiUrls {
    private ApiUrls() {
    }

    private static XplayConfig config() {
        XplayConfig config = XplayManager.getConfig();
        return config == null ? XplayConfig.EMPTY : config;
    }

    /** The full URL of an API path on the configured host. */
    public static String getUrl(String path) {
        String host = config().getApiHost();
        if (host.endsWith("/") && path.startsWith("/")) {
            return host + path.substring(1);
        }
        return host + path;
    }

    public static long getDeviceId() {
        return config().getLongDeviceId();
    }

    public static long getInstallId() {
        return config().getInstallId();
    }

    public static String getAppVersion() {
        return config().getAppVersion();
    }

    /** The configured host as a web-socket address; empty when no host is set. */
    public static List<String> getWsUrls() {
        List<String> urls = new ArrayList<>();
        String host = config().getApiHost();
        if (!host.isEmpty()) {
            urls.add(host.replaceFirst("^http", "ws"));
        }
        return urls;
    }
}
