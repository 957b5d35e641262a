// Stand-in for the cloud-gaming SDK's request builder; the host's factory runs it.
package com.privilin.bd.hmcp.thirdlib.http;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseHttpRequest<R extends BaseHttpRequest> {
    private String url;
    private final IHttp.HttpMethod method;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> params = new HashMap<>();
    private String content;
    private byte[] bytes;
    private String mediaType = "application/json";
    protected Object tag;
    private int connectTimeOut = 10000;
    private int retryCount;
    private String retryConfig;
    /** Retries made so far; the runner counts them. */
    public int currentRetryCount;

    public BaseHttpRequest(String url, IHttp.HttpMethod method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    private R self() { return (R) this; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public IHttp.HttpMethod getHttpMethod() { return method; }
    public Map<String, String> getHeaders() { return headers; }
    public Map<String, String> getParams() { return params; }
    public String getContent() { return content; }
    public byte[] getBytes() { return bytes; }
    public String getMediaType() { return mediaType; }
    public Object getTag() { return tag; }
    public int getConnectTimeOut() { return connectTimeOut; }
    public int getRetryCount() { return retryCount; }
    public String getRetryConfig() { return retryConfig; }

    public R addHeader(String k, String v) { headers.put(k, v); return self(); }
    public R addHeaders(Map<String, String> m) { if (m != null) headers.putAll(m); return self(); }
    public R addParams(Map<String, String> m) { if (m != null) params.putAll(m); return self(); }
    public R content(String c, String type) { content = c; mediaType = type; return self(); }
    public R bytes(byte[] b) { bytes = b; return self(); }
    public R tag(Object t) { tag = t; return self(); }
    public R connectTimeOut(int ms) { connectTimeOut = ms; return self(); }
    public R retryCount(int n) { retryCount = n; return self(); }
    public R retryConfig(String c) { retryConfig = c; return self(); }

    /** Stops the request; its callback is not called afterwards. */
    public abstract void cancel();

    /** Runs the task on the main thread. */
    protected void runOnUiThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public abstract <T> HResponse<T> execute();

    public abstract <T> void enqueue(HResponse.Callback<T> callback);
}
