/*
 * Builds GET and POST requests for the HTTP layer and runs them through the net client from
 * NetworkConfig, either blocking (execute) or with a callback (enqueue). Each request takes the
 * global headers, params and timeout from the config passed to init. Async calls are recorded in
 * the static callMap under their request tag, which every factory instance shares, so cancelTag,
 * cancelAll and a request's own cancel can reach them later. A socket timeout on an async call
 * re-enqueues the same request until its retry count runs out, and each attempt can use its own
 * connect timeout from a comma-separated retry config.
 */
package com.bytedance.xplay.core.hmy;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.xplay.common.api.AbsNetClient;
import com.bytedance.xplay.common.api.INetClient;
import com.bytedance.xplay.common.manager.NetworkConfig;
import com.privilin.bd.hmcp.thirdlib.http.BaseHttpRequest;
import com.privilin.bd.hmcp.thirdlib.http.HResponse;
import com.privilin.bd.hmcp.thirdlib.http.HttpGlobalConfig;
import com.privilin.bd.hmcp.thirdlib.http.IHttp;
import com.privilin.bd.hmcp.utils.LogUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

class HmHttpFactory implements IHttp.IHttpFactory {
    /**
     * Set by init and read by each request built after that, both in its constructor and in
     * applyRetryTimeout; requests built before init get no global headers or params.
     */
    private HttpGlobalConfig globalConfig;
    // Calls in flight, keyed by request tag, so they can be cancelled later
    private static Map<Object, WeakReference<INetClient.Call>> callMap = new HashMap<>();

    @Override
    public void init(HttpGlobalConfig config) {
        globalConfig = config;
    }

    @Override
    public BaseHttpRequest get(String url) {
        return new HmHttpRequest(url, IHttp.HttpMethod.GET);
    }

    @Override
    public BaseHttpRequest post(String url) {
        return new HmHttpRequest(url, IHttp.HttpMethod.POST);
    }

    @Override
    public void cancelTag(Object tag) {
        // Works on the static map, so it cancels a call tracked under this tag by any factory
        // instance.
        RequestUtils.cancelByTag(tag);
    }

    @Override
    public void cancelAll() {
        RequestUtils.cancelAllCalls();
    }

    public void clearCalls() {
        // Drops every tracked call without cancelling it, so cancelTag and cancelAll can no longer
        // reach calls that are still running.
        callMap.clear();
    }

    static class RequestUtils {
        @SuppressWarnings({"unchecked", "TypeParameterHidesVisibleType"})
        public static <T> WeakReference<T> weakReference(T t) {
            return new WeakReference(t);
        }

        public static <T> T requireNonNull(T obj, String message) {
            if (obj == null) {
                throw new NullPointerException(message);
            }
            return obj;
        }

        public static String appendQueryToUrl(String url, Map<String, String> queryParams) {
            try {
                URL rawUrl = new URL(url);
                StringBuilder builder = new StringBuilder();
                builder.append(rawUrl.getProtocol()).append("://");
                builder.append(rawUrl.getHost());
                int port = rawUrl.getPort();
                if (port != -1) {
                    builder.append(":").append(port);
                }
                builder.append(rawUrl.getPath());

                String query = buildQuery(rawUrl.getQuery(), queryParams);
                if (query != null && query.length() > 0) {
                    builder.append("?").append(query);
                }

                return builder.toString();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A URL that cannot be parsed is returned unchanged, with none of the params added.
            return url;
        }

        /**
         * A null map keeps the old query. Otherwise the query is built from the map in its
         * iteration order, names and values percent-encoded, e.g. {a=1, b=x y} gives "a=1&b=x%20y".
         * An empty map gives "", and no "?" is appended.
         */
        public static String buildQuery(String oldQuery, Map<String, String> queryParams) {
            if (queryParams == null) {
                return oldQuery;
            }

            StringBuilder builder = new StringBuilder();
            Iterator<Map.Entry<String, String>> iterator = queryParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                builder.append(Uri.encode(entry.getKey())).append("=").append(Uri.encode(entry.getValue())).append("&");
            }
            // Each pair ends in "&", so the last character is removed when anything was written.
            int index = builder.length();
            if (index > 0) {
                builder.delete(index - 1, index);
            }
            return builder.toString();
        }

        /**
         * Before adding the new call, removes entries whose call has been garbage collected or has
         * finished, so the map only keeps calls that may still need cancelling.
         */
        public static void trackCall(INetClient.Call call, Object tag) {
            call.tag(tag);
            Iterator<Map.Entry<Object, WeakReference<INetClient.Call>>> iterator = callMap.entrySet().iterator();
            while (iterator.hasNext()) {
                INetClient.Call tracked = iterator.next().getValue().get();
                if (tracked == null || tracked.isFinished()) {
                    iterator.remove();
                }
            }
            // A call tracked under the same tag replaces the earlier entry, which then can no
            // longer be cancelled through the map.
            callMap.put(tag, RequestUtils.weakReference(call));
        }

        public static void cancelByTag(Object tag){
            // The entry is removed first, so it goes away even when its call is already finished
            // or collected.
            WeakReference<INetClient.Call> weakRef = callMap.remove(tag);
            if (weakRef != null){
                INetClient.Call call = weakRef.get();
                if (call != null && !call.isFinished()){
                    call.cancel();
                }
            }
        }

        public static void cancelAllCalls() {
            Iterator<Map.Entry<Object, WeakReference<INetClient.Call>>> iterator = callMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Object, WeakReference<INetClient.Call>> entry = iterator.next();
                WeakReference<INetClient.Call> weakRef = entry.getValue();
                INetClient.Call call = weakRef.get();
                if (call != null && !call.isFinished()) {
                    call.cancel();
                }
                // Each entry is removed whether or not its call needed cancelling, leaving the map
                // empty.
                iterator.remove();
            }
        }
    }

    /**
     * An inner class, so each request reads globalConfig from the factory that created it.
     */
    public class HmHttpRequest extends BaseHttpRequest<HmHttpRequest> {
        private INetClient.Call currentCall;
        private boolean canceled;
        /**
         * Per-attempt connect timeouts in seconds, kept from the first attempt so that retries can
         * pick their own entry.
         */
        private String[] retryConfigParts;

        public HmHttpRequest(String url, IHttp.HttpMethod method) {
            super(url, method);
            if (globalConfig != null) {
                addHeaders(globalConfig.getGlobalHeaders());
                addParams(globalConfig.getGlobalParams());
            }
        }

        @Override
        public <T> HResponse<T> execute() {
            // Returns null when no net client is set, when the call throws, or when the method is
            // neither GET nor POST; otherwise it wraps the client's response.
            AbsNetClient netClient = NetworkConfig.getInstance().getNetClient();
            if (netClient == null) {
                return null;
            }
            applyRetryTimeout();
            INetClient.ReqContext reqContext = new INetClient.ReqContext();
            reqContext.addCommonParams = false;
            // The connect timeout chosen by applyRetryTimeout is used for all three timeout
            // values.
            reqContext.setTimeOut(getConnectTimeOut(), getConnectTimeOut(), getConnectTimeOut());

            if (getHttpMethod() == IHttp.HttpMethod.GET) {
                // GET sends its params in the query string, replacing any query already in the
                // URL.
                setUrl(RequestUtils.appendQueryToUrl(getUrl(), getParams()));
                try {
                    INetClient.Response<String> response = netClient.get(getUrl(), getHeaders(), reqContext);
                    return new HResponse(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            } else if (getHttpMethod() == IHttp.HttpMethod.POST) {
                addHeader("content-type", getMediaType());
                try {
                    // The POST body is the string content if one is set (its bytes in the platform
                    // default charset), otherwise the raw bytes, otherwise the params as a form.
                    if (getContent() != null) {
                        INetClient.Response<String> response = netClient.post(getUrl(), getContent().getBytes(), getHeaders(), reqContext);
                        return new HResponse(response);
                    } else if (getBytes() != null) {
                        INetClient.Response<String> response = netClient.post(getUrl(), getBytes(), getHeaders(), reqContext);
                        return new HResponse(response);
                    } else {
                        INetClient.Response<String> response = netClient.post(getUrl(), getHeaders(), getParams(), reqContext);
                        return new HResponse(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return null;
        }

        /**
         * Starts the call without blocking and tracks it under the request tag. A null callback
         * throws only when a net client is set; without a client the method returns and the
         * callback is never invoked. Each retry comes back here with a higher currentRetryCount.
         */
        @Override
        public <T> void enqueue(final HResponse.Callback<T> callback) {
            AbsNetClient netClient = NetworkConfig.getInstance().getNetClient();
            if (netClient == null) {
                return;
            }
            RequestUtils.requireNonNull(callback, "callback == null");
            applyRetryTimeout();
            INetClient.ReqContext reqContext = new INetClient.ReqContext();
            reqContext.addCommonParams = false;
            reqContext.setTimeOut(getConnectTimeOut(), getConnectTimeOut(), getConnectTimeOut());

            if (getHttpMethod() == IHttp.HttpMethod.GET) {
                setUrl(RequestUtils.appendQueryToUrl(getUrl(), getParams()));
                currentCall = netClient.getAsync(getUrl(), getHeaders(), reqContext, wrapCallback(callback));
                RequestUtils.trackCall(currentCall, getTag());
            } else if (getHttpMethod() == IHttp.HttpMethod.POST) {
                addHeader("content-type", getMediaType());
                if (getContent() != null) {
                    currentCall = netClient.postAsync(getUrl(), getContent().getBytes(), getHeaders(), reqContext, wrapCallback(callback));
                } else if (getBytes() != null) {
                    currentCall = netClient.postAsync(getUrl(), getBytes(), getHeaders(), reqContext, wrapCallback(callback));
                } else {
                    currentCall = netClient.postFormAsync(getUrl(), getHeaders(), getParams(), reqContext, wrapCallback(callback));
                }
                RequestUtils.trackCall(currentCall, getTag());
            } else {
                // A method other than GET or POST is reported as failure -1 on the UI thread, and
                // no call is started or tracked.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(-1,
                                "not support http method[" + (getHttpMethod() == null ? "null" : getHttpMethod().name()) + "]");
                    }
                });
            }
        }

        /**
         * Turns the client's raw response into the callback's result or one of these failure
         * codes: -1000 when the data cannot be parsed, -1004 for no response or an error status,
         * -1003 when timeouts use up the retries, -1002 for an unknown host or SSL handshake
         * failure, and -1111 for any other exception.
         */
        private <T> INetClient.CallBack<String> wrapCallback(HResponse.Callback<T> callback) {
            return new INetClient.CallBack<String>() {
                @Override
                public void onResponse(INetClient.Response<String> response) {
                    if (AbsNetClient.isResponseValid(response)) {
                        // Response type declared by the callback's generic superclass
                        Type type = ((ParameterizedType)callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                        // The callback's class must directly extend a parameterized type, and its
                        // first type argument selects the parse target.
                        if (type == null) {
                            callback.onFail(-1000, response.data);
                            return;
                        }

                        // Only String is parsed, so a callback for any other type gets -1000 along
                        // with the raw data.
                        T t = parseResponse(response, type);
                        if (t != null) {
                            callback.onSuccess(t);
                        } else {
                            callback.onFail(-1000, response.data);
                        }
                    } else if (response == null) {
                        callback.onFail(-1004, "no response");
                    } else if (response.code == -1) {
                        // A code of -1 is how the client reports an exception instead of an HTTP
                        // status.
                        Exception ex = response.exception;
                        if (ex instanceof SocketTimeoutException) {
                            // With a retry count of 3, timeouts lead to at most three re-enqueues;
                            // after that the next timeout is reported as a failure.
                            if (currentRetryCount < getRetryCount()) {
                                currentRetryCount++;
                                // When cancel() ran while an attempt was in flight, the retry is
                                // replaced by cancelling the current call, so the request does not
                                // restart.
                                if (canceled) {
                                    currentCall.cancel();
                                } else {
                                    enqueue(callback);
                                }
                            } else {
                                // A timeout on a cancelled call is not reported to the callback.
                                if (!currentCall.isCancel()) {
                                    callback.onFail(-1003, ex.toString());
                                }
                            }
                        } else if (ex instanceof UnknownHostException || ex instanceof SSLHandshakeException) {
                            callback.onFail(-1002, ex.toString());
                        } else {
                            callback.onFail(-1111,
                                    ex != null ? ex.toString() : response.message);
                        }
                    } else {
                        // Any other error status, 404 included, gives -1004 together with the
                        // response message.
                        if (response.code == 404) {
                            callback.onFail(-1004, response.message);
                        } else if (response.code < 500) {
                            callback.onFail(-1004, response.message);
                        } else {
                            callback.onFail(-1004, response.message);
                        }
                    }
                }
            };
        }

        /**
         * Returns null for a null type, for missing data, or for any type other than String; the
         * String data is returned as it is.
         */
        private <T> T parseResponse(INetClient.Response<String> response, Type type) {
            if (type == null) {
                return null;
            }

            T t;
            String data = response.data;
            if (data == null) {
                return null;
            }
            if (type == String.class) {
                t = (T) data;
            } else {
                t = null;
            }
            return t;
        }

        /**
         * For "5,10,15" the retry count becomes 3 and the first attempt gets a 5000 ms connect
         * timeout.
         */
        private void parseRetryConfig(String retryConfig) {
            if (TextUtils.isEmpty(retryConfig)) {
                return;
            }

            retryConfigParts = retryConfig.split(",");
            // A string made only of commas splits into zero parts, which leaves the retry count
            // and timeout as they were.
            if (retryConfigParts.length < 1) {
                return;
            }
            // The count is set before parsing, so a part that is not a number still sets retries
            // while leaving the timeout unchanged.
            retryCount(retryConfigParts.length);

            try {
                int connectTimeout = Integer.parseInt(retryConfigParts[0]) * 1000;
                connectTimeOut(connectTimeout);
                LogUtils.d("HmcpNetworkApiImpl", "parseConfig mMaxNumRetries:" + retryConfigParts.length + " mCurrentTimeoutMs: " + connectTimeout);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        /**
         * Chooses this attempt's connect timeout. The first attempt parses the config, and a retry
         * takes entry currentRetryCount, so "5,10,15" gives 5000, 10000 and 15000 ms. On a third
         * retry there is no fourth entry, so 15000 stays in place.
         */
        private void applyRetryTimeout() {
            String retryConfig = getRetryConfig();
            if (!TextUtils.isEmpty(retryConfig)) {
                if (currentRetryCount == 0) {
                    parseRetryConfig(retryConfig);
                } else if (retryConfigParts != null && retryConfigParts.length >= currentRetryCount + 1) {
                    try {
                        int connectTimeout = Integer.parseInt(retryConfigParts[currentRetryCount]) * 1000;
                        connectTimeOut(connectTimeout);
                        LogUtils.d("HmcpNetworkApiImpl", "retry mCurrentRetryCount:" + currentRetryCount + " mCurrentTimeoutMs:" + connectTimeout);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // With no retry config, the global connect timeout is used, or 10000 ms if init
                // was never called.
                if (globalConfig != null) {
                    connectTimeOut(globalConfig.getConnectTimeout());
                } else {
                    connectTimeOut(10000);
                }
            }
        }

        @Override
        public void cancel() {
            // The flag is checked by the timeout retry path, so a timeout that arrives after
            // cancel does not re-enqueue the request.
            canceled = true;
            RequestUtils.cancelByTag(tag);
        }
    }
}
