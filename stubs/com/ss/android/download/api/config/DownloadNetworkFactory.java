// Stands in for the ad download SDK's plain HTTP hook, used for click-tracking requests.
package com.ss.android.download.api.config;

import java.util.Map;

public interface DownloadNetworkFactory {
    void execute(String method, String url, Map<String, Object> headers, IHttpCallback callback);

    void postBody(String url, byte[] body, String md5, int curCount, IHttpCallback callback);
}
