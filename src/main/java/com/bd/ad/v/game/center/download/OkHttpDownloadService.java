/*
 * Provides the downloader's HTTP service. For each request it first asks the registered
 * DownloadInterceptors, in registration order, whether one claims the request, and uses the first
 * that does. Otherwise the downloadCommonConfig setting read at construction chooses between a
 * direct OkHttp request and DownloadTaskController's connection. The OkHttp path shares one lazily
 * built client across instances, forwards the caller's headers and unwraps gzip bodies. It returns
 * an anonymous connection whose cancel aborts the call and whose end closes the body.
 */
package com.bd.ad.v.game.center.download;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bytedance.ad.videotool.upgrade.NetworkTypeChecker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 提供下载服务{@link IDownloadHttpService}，默认使用okhttp
 */
public final class OkHttpDownloadService implements IDownloadHttpService {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * okhttp
     */
    private static volatile OkHttpClient client = null;
    /**
     * 拦截器列表
     */
    private static final List<DownloadInterceptor> interceptors = new ArrayList<>();

    private final JSONObject downloadConfig;

    /**
     * The connect timeout is fixed when the client is first built: 6000 ms when isFastNetwork
     * returns true, otherwise 10000 ms. Later network changes do not alter it.
     */
    static OkHttpClient getHttpClient() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 16547);
        if (result.isSupported) {
            return (OkHttpClient) result.result;
        } else if (client == null) {
            synchronized (OkHttpDownloadService.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.connectTimeout(NetworkTypeChecker.isFastNetwork(VApplication.getInstance()) ? 6000 : 10000, TimeUnit.MILLISECONDS);
                    client = builder.build();
                }
            }
        }
        return client;
    }

    public OkHttpDownloadService() {
        // Read once per instance, so a settings change only affects services created afterwards. A
        // null result selects OkHttp.
        this.downloadConfig = com.bytedance.news.common.settings.f.a(ISetting.class).getDownloadCommonConfig();
    }

    /**
     * A null interceptor is ignored, as is one already in the list by equals, so registering the
     * same interceptor twice has no effect.
     */
    public static void registerInterceptor(DownloadInterceptor interceptor) {
        if (PatchProxy.proxy(new Object[]{interceptor}, null, quickRedirect, true, 16546).isSupported) {
            return;
        }
        if (interceptor != null) {
            synchronized (interceptors) {
                if (!interceptors.contains(interceptor)) {
                    interceptors.add(interceptor);
                }
            }
        }
    }

    @Override
    public IDownloadHttpConnection downloadWithConnection(int id, String url, List<HttpHeader> headers) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id), url, headers}, this, quickRedirect, false, 16548);
        if (result.isSupported) {
            return (IDownloadHttpConnection) result.result;
        }
        DownloadInterceptor matched = null;
        // The lock is released before createConnection runs, so building a connection does not
        // block registration.
        synchronized (interceptors) {
            for (DownloadInterceptor interceptor : interceptors) {
                if (interceptor.canHandle(id, url, headers)) {
                    matched = interceptor;
                    break;
                }
            }
        }
        if (matched != null) {
            return matched.createConnection(id, url, headers);
        }
        // A missing config, or a missing or false http_library_use_ttnet flag, selects OkHttp.
        // Only an explicit true routes the request through DownloadTaskController.
        if (this.downloadConfig == null || !this.downloadConfig.optBoolean("http_library_use_ttnet", false)) {
            IDownloadHttpConnection connection = createOkHttpConnection(id, url, headers);
            VLog.d("DownloadHttpService", "使用okhttp下载");
            return connection;
        }
        IDownloadHttpConnection connection = DownloadTaskController.getInstance().downloadWithConnection(id, url, headers);
        VLog.d("DownloadHttpService", "使用ttnet下载");
        return connection;
    }

    private IDownloadHttpConnection createOkHttpConnection(int id, String url, List<HttpHeader> headers) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id), url, headers}, this, quickRedirect, false, 16544);
        if (result.isSupported) {
            return (IDownloadHttpConnection) result.result;
        }
        final Call call;
        final ResponseBody body;
        final InputStream inputStream;
        final Response response;
        OkHttpClient httpClient = getHttpClient();
        Request.Builder builder = new Request.Builder().url(url);
        // Each header is added with addHeader, so repeated names are all sent, including any Range
        // header from the downloader.
        if (headers != null && headers.size() > 0) {
            for (HttpHeader header : headers) {
                builder.addHeader(header.getName(), header.getValue());
            }
        }
        call = httpClient.newCall(builder.build());
        // execute blocks the calling thread until the response headers arrive and throws
        // IOException on a network failure.
        response = call.execute();
        if (response == null) {
            throw new IOException("can't get response");
        }
        body = response.body();
        // A missing body yields a null connection rather than an exception, so callers must handle
        // null.
        if (body == null) {
            return null;
        }
        InputStream stream = body.byteStream();
        String contentEncoding = response.header("Content-Encoding");
        // Only a gzip Content-Encoding is unwrapped, and equalsIgnoreCase means "GZIP" also
        // matches. GZIPInputStream reads the gzip header in its constructor, so a bad header fails
        // here, and the body is closed before the error is rethrown.
        if (contentEncoding != null && "gzip".equalsIgnoreCase(contentEncoding) && !(stream instanceof GZIPInputStream)) {
            try {
                stream = new GZIPInputStream(stream);
            } catch (IOException e) {
                body.close();
                throw e;
            }
        }
        inputStream = stream;
        // The connection captures call, response, body and the possibly wrapped stream. Header and
        // status lookups read straight from the OkHttp response.
        return new IDownloadHttpConnection() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public InputStream getInputStream() {
                return inputStream;
            }

            @Override
            public String getResponseHeaderField(String key) {
                PatchProxyResult patch = PatchProxy.proxy(new Object[]{key}, this, quickRedirect, false, 16540);
                if (patch.isSupported) {
                    return (String) patch.result;
                }
                // OkHttp returns the last value for the name, or null when the header is absent.
                return response.header(key);
            }

            @Override
            public int getResponseCode() {
                PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16541);
                if (patch.isSupported) {
                    return ((Integer) patch.result).intValue();
                }
                return response.code();
            }

            @Override
            public void cancel() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16542).isSupported) {
                    return;
                }
                // Aborts the in-flight call. It does not close the body, which is left to end.
                if (call != null) {
                    call.cancel();
                }
            }

            @Override
            public void end() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16543).isSupported) {
                    return;
                }
                // Exceptions from closing are swallowed, so end never throws.
                try {
                    if (body != null) {
                        body.close();
                    }
                } catch (Throwable th) {
                }
            }
        };
    }
}
