// Stand-in for the cloud-gaming SDK's HTTP entry: requests go through the factory the host sets.
package com.privilin.bd.hmcp.thirdlib.http;

public class HmHttp {
    private static final HmHttp INSTANCE = new HmHttp();
    private final HttpGlobalConfig config = new HttpGlobalConfig();
    private IHttp.IHttpFactory factory;

    public static HmHttp instance() { return INSTANCE; }

    public void setFactory(IHttp.IHttpFactory f) {
        factory = f;
        if (f != null) f.init(config);
    }

    public BaseHttpRequest get(String url) { return factory == null ? null : factory.get(url); }

    public BaseHttpRequest post(String url) { return factory == null ? null : factory.post(url); }
}
