// Stand-in for the cloud-gaming SDK's HTTP plug point.
package com.privilin.bd.hmcp.thirdlib.http;

public interface IHttp {
    enum HttpMethod { GET, POST }

    interface IHttpFactory {
        void init(HttpGlobalConfig config);
        BaseHttpRequest get(String url);
        BaseHttpRequest post(String url);
        void cancelTag(Object tag);
        void cancelAll();
    }
}
