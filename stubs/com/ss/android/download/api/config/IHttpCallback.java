// Stands in for the ad download SDK's callback of a plain HTTP request.
package com.ss.android.download.api.config;

public interface IHttpCallback {
    void onResponse(String body);

    void onError(Throwable t);
}
