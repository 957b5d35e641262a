// Stands in for the retrofit client's Interceptor: sees each request and may change it or its response.
package com.bytedance.retrofit2.intercept;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;

public interface Interceptor {
    SsResponse<?> intercept(Chain chain) throws Exception;

    interface Chain {
        Request request();

        /** Passes the request to the next interceptor, the last one to the network. */
        SsResponse<?> proceed(Request request);
    }
}
