/*
 * Sends GET, POST and download requests to full URL strings without a predefined service
 * interface. Each call splits the URL with UrlUtils.parseUrl into a base URL, a path suffix and
 * query parameters collected in a LinkedHashMap. It then gets an INetworkApi for that base and
 * runs the matching generic method on it. getApi keeps up to four Retrofit instances keyed by base
 * URL, while downloads go through getDownloadApi, which bypasses that cache. Synchronous methods
 * return null when no API could be made, and downloadFile writes through a temporary file and
 * records failures in a map supplied by the caller.
 */
package com.bd.ad.v.game.center.base.http;

import android.text.TextUtils;
import android.util.LruCache;
import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.parser.StreamParser;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only when getApi builds a new Retrofit, so a value set later affects only base URLs
     * first seen afterwards; cached instances keep the interceptor list they were built with.
     */
    public static Interceptor extraInterceptor = null;
    /**
     * Holds at most four base URLs; a fifth evicts the least recently used one, and that base gets
     * a new Retrofit the next time it is requested.
     */
    private static LruCache<String, Retrofit> retrofitCache = new LruCache<>(4);

    public static SsResponse<String> postBody(int useCache, String urlString, byte[] body, String contentType, List<Header> headers) {
        Object[] objectArray = {Integer.valueOf(useCache), urlString, body, contentType, headers};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 6890);
        if (patchProxyResult.isSupported) {
            return (SsResponse) patchProxyResult.result;
        }
        // A null list is replaced, but a list passed in by the caller is changed in place, because
        // the Content-Type header is appended to it.
        if (headers == null) {
            headers = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(contentType)) {
            headers.add(new Header("Content-Type", contentType));
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // parseUrl fills params with the query parameters and returns the base and the remaining
        // path separately, so the query travels as parameters rather than as part of the path.
        Pair<String, String> urlInfo = UrlUtils.parseUrl(urlString, params);
        String baseUrl = urlInfo.first;
        String urlSuffix = urlInfo.second;
        INetworkApi iNetworkApi = getApi(baseUrl);
        if (iNetworkApi != null) {
            // The body bytes are wrapped with a null mime type, so the content type reaches the
            // server only through the header added above; the call runs on the calling thread.
            return iNetworkApi.postBody(useCache, urlSuffix, params, new TypedByteArray(null, body), headers).execute();
        }
        return null;
    }

    private static INetworkApi getApi(String baseUrl) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{baseUrl}, null, changeQuickRedirect, true, 6891);
        if (patchProxyResult.isSupported) {
            return (INetworkApi) patchProxyResult.result;
        }
        // An empty base yields null, which every caller turns into a null result or a request that
        // is never sent.
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        Retrofit retrofit = retrofitCache.get(baseUrl);
        if (retrofit == null) {
            List<Interceptor> interceptorList = new ArrayList<>();
            if (extraInterceptor != null) {
                interceptorList.add(extraInterceptor);
            }
            retrofit = RetrofitUtils.createSsRetrofit(baseUrl, interceptorList, null);
            retrofitCache.put(baseUrl, retrofit);
        }
        // A new proxy is created on every call, even when the Retrofit comes from the cache.
        return retrofit.create(INetworkApi.class);
    }

    public static SsResponse<String> doGet(int useCache, String urlString, List<Header> headers) {
        INetworkApi iNetworkApi = null;
        Object[] objectArray = {Integer.valueOf(useCache), urlString, headers};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 6892);
        if (patchProxyResult.isSupported) {
            return (SsResponse) patchProxyResult.result;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        Pair<String, String> urlInfo = UrlUtils.parseUrl(urlString, params);
        String baseUrl = urlInfo.first;
        String urlSuffix = urlInfo.second;
        iNetworkApi = getApi(baseUrl);
        if (iNetworkApi != null) {
            // Returns null when no API could be built for the base; exceptions thrown by execute
            // are not caught and reach the caller.
            return iNetworkApi.doGet(false, useCache, urlSuffix, params, headers, null).execute();
        }
        return null;
    }

    public static String getString(int useCache, String urlString) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(useCache), urlString}, null, changeQuickRedirect, true, 6893);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        SsResponse<String> ssResponse = doGet(useCache, urlString, null);
        if (ssResponse != null) {
            // Gives the body of the GET response, or null when doGet returned no response.
            return ssResponse.body();
        }
        return null;
    }

    public static void postAsync(int useCache, String urlString, Map<String, String> paramMap, List<Header> headers, Callback<String> callback) {
        Object[] objectArray = {Integer.valueOf(useCache), urlString, paramMap, headers, callback};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 6894);
        if (patchProxyResult.isSupported) {
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        Pair<String, String> urlInfo = UrlUtils.parseUrl(urlString, params);
        String baseUrl = urlInfo.first;
        String urlSuffix = urlInfo.second;
        INetworkApi iNetworkApi = getApi(baseUrl);
        if (iNetworkApi != null) {
            // The request is queued, so this method returns at once and the callback runs later;
            // when no API can be made, the callback is never invoked.
            iNetworkApi.doPost(useCache, urlSuffix, params, paramMap, headers, null).enqueue(callback);
        }
    }

    public static File downloadFile(int useCache, String urlString, String destination, boolean overwrite, Map<String, String> exceptionMap) {
        Object[] objectArray = {Integer.valueOf(useCache), urlString, destination, Byte.valueOf(overwrite ? (byte) 1 : (byte) 0), exceptionMap};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 6895);
        if (patchProxyResult.isSupported) {
            return (File) patchProxyResult.result;
        }
        // An empty URL returns null before any parsing or request.
        if (TextUtils.isEmpty(urlString)) {
            return null;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        Pair<String, String> urlInfo = UrlUtils.parseUrl(urlString, params);
        String baseUrl = urlInfo.first;
        String urlSuffix = urlInfo.second;
        INetworkApi iNetworkApi = getDownloadApi(baseUrl);
        if (iNetworkApi != null) {
            SsResponse<TypedInput> response = null;
            InputStream inputStream = null;
            try {
                response = iNetworkApi.downloadFile(false, useCache, urlSuffix, params).execute();
                // A successful response streams its body to disk, while any other status reads the
                // error body instead and returns null before any file is touched.
                if (response.isSuccessful()) {
                    inputStream = response.body().in();
                } else {
                    inputStream = response.errorBody().in();
                    // Failed download: the error body is only read into the map, never written to disk
                    if (exceptionMap != null) {
                        ByteArrayOutputStream errorOutput = new ByteArrayOutputStream();
                        byte[] buf = new byte[2048];
                        int read;
                        for (; (read = inputStream.read(buf)) != -1; ) {
                            errorOutput.write(buf, 0, read);
                        }
                        exceptionMap.put("error_code", response.code() + "");
                        exceptionMap.put("error_msg", errorOutput.toString());
                    }
                    return null;
                }
                File destinationFile = new File(destination);
                // When overwrite is false, an existing file is returned without reading the
                // response; with overwrite true, or when the file is missing, the body is written
                // again.
                if (!destinationFile.exists() || overwrite) {
                    File dir = destinationFile.getParentFile();
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Data goes first to the destination plus ".tmp", for example
                    // /data/app.apk.tmp for /data/app.apk, and is renamed only after a full write,
                    // so a write that fails partway leaves the destination as it was.
                    File tempFile = new File(destination + ".tmp");
                    FileOutputStream fos = new FileOutputStream(tempFile);
                    try {
                        byte[] buf = new byte[2048];
                        int read;
                        for (; (read = inputStream.read(buf)) != -1; ) {
                            fos.write(buf, 0, read);
                        }
                        fos.flush();
                    } catch (Exception writeError) {
                        try {
                            fos.close();
                        } catch (Exception ignored) {
                        }
                        tempFile.delete();
                        throw writeError;
                    }
                    fos.close();
                    // If the rename fails, the leftover temp file is deleted and null is returned,
                    // with exceptionMap left unchanged.
                    if (tempFile.renameTo(destinationFile)) {
                        return destinationFile;
                    } else {
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        return null;
                    }
                } else {
                    return destinationFile;
                }
            } catch (Exception e) {
                if (exceptionMap != null) {
                    if (response != null) {
                        exceptionMap.put("error_code", response.code() + "");
                    } else if (e instanceof CronetIOException) {
                        exceptionMap.put("error_code", ((CronetIOException) e).getStatusCode() + "");
                    }
                    exceptionMap.put("error_msg", e.getMessage());
                }
            } finally {
                // Closes the success or error body stream on every exit path, including the early
                // returns above.
                StreamParser.safeClose(inputStream);
            }
        }
        return null;
    }

    private static INetworkApi getDownloadApi(String baseUrl) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{baseUrl}, null, changeQuickRedirect, true, 6896);
        if (patchProxyResult.isSupported) {
            return (INetworkApi) patchProxyResult.result;
        }
        // Builds a proxy from RetrofitUtils.getSsRetrofit on each call, bypassing the four-entry
        // cache and without adding extraInterceptor as getApi does.
        return RetrofitUtils.getSsRetrofit(baseUrl).create(INetworkApi.class);
    }

    public static SsResponse<String> doPost(int useCache, String urlString, Map<String, String> paramMap, List<Header> headers) {
        INetworkApi iNetworkApi = null;
        Object[] objectArray = {Integer.valueOf(useCache), urlString, paramMap, headers};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, null, changeQuickRedirect, true, 6897);
        if (patchProxyResult.isSupported) {
            return (SsResponse) patchProxyResult.result;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        Pair<String, String> urlInfo = UrlUtils.parseUrl(urlString, params);
        String baseUrl = urlInfo.first;
        String urlSuffix = urlInfo.second;
        iNetworkApi = getApi(baseUrl);
        if (iNetworkApi != null) {
            // paramMap is passed alongside the query parameters parsed from the URL, and execution
            // is synchronous on the calling thread.
            return iNetworkApi.doPost(useCache, urlSuffix, params, paramMap, headers, null).execute();
        }
        return null;
    }
}
