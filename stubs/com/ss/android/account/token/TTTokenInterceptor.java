// Stand-in for the token SDK's interceptor: sends the held token to token hosts and keeps new ones.
package com.ss.android.account.token;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.ss.android.token.TTTokenManager;

import java.util.ArrayList;
import java.util.List;

public class TTTokenInterceptor implements Interceptor {
    static final String HEADER = "X-Tt-Token";

    @Override
    public SsResponse<?> intercept(Chain chain) throws Exception {
        Request request = chain.request();
        if (!TTTokenManager.isTokenHost(request.getUrl())) {
            return chain.proceed(request);
        }
        String token = TTTokenManager.getToken();
        if (token != null) {
            List<Header> headers = new ArrayList<>();
            for (Header h : request.getHeaders()) {
                if (!HEADER.equalsIgnoreCase(h.getName())) {
                    headers.add(h);
                }
            }
            headers.add(new Header(HEADER, token));
            request = new Request(request.getMethod(), request.getUrl(), headers, request.getBody(),
                    request.getExtraInfo());
        }
        SsResponse<?> response = chain.proceed(request);
        if (response != null && response.headers() != null) {
            for (Header h : response.headers()) {
                if (HEADER.equalsIgnoreCase(h.getName())) {
                    TTTokenManager.saveToken(h.getValue());
                }
            }
        }
        return response;
    }
}
