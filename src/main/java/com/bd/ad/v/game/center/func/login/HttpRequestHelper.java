/*
 * Wraps three synchronous network calls, a GET, a form POST and a multipart file upload, on top of
 * the retrofit service built by RetrofitUtils. Each call splits the URL with UrlUtils.parseUrl and
 * passes pair.first as the service base and pair.second as the request path. The map that parseUrl
 * fills, plus the install id under iid, is sent as the query map, and TTHeader entries are copied
 * into retrofit Headers. uploadFile builds text and file parts and hands them to the private
 * postMultiPart. Every method returns null instead of a response when the URL is empty or no
 * service was created, so callers must check for null.
 */
package com.bd.ad.v.game.center.func.login;

import android.util.Pair;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedFile;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.mime.TypedString;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.TTHeader;
import com.ss.android.http.legacy.message.BasicNameValuePair;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class HttpRequestHelper {
    /**
     * Headers are only copied, and null entries are skipped. execute() waits for the response, so
     * the caller's thread blocks for up to the request time.
     */
    static SsResponse get(int timeout, String url, List<TTHeader> headers) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }

        Map<String, String> rawParams = new LinkedHashMap<>();
        Pair<String, String> pair = UrlUtils.parseUrl(url, rawParams);

        // This is put after parsing, so an iid already in the URL's query is replaced by the
        // install id.
        rawParams.put("iid", AppLogManager.getInstance().getInstallId());

        INetworkApi ssService = RetrofitUtils.createSsService(pair.first, INetworkApi.class);
        List<Header> realHeaders = new LinkedList<>();
        if (headers != null && !headers.isEmpty()) {
            for (TTHeader header : headers) {
                if (header != null) {
                    realHeaders.add(new Header(header.getName(), header.getValue()));
                }
            }
        }
        if (ssService != null) {
            return ssService.doGet(true, timeout, pair.second, rawParams, realHeaders, null).execute();
        }
        return null;
    }

    /**
     * The URL's query and iid go in the query map, and params become the form body. Duplicate
     * names in params collapse to the last value because they are stored in a map; for example,
     * [(a,1),(a,2)] sends a=2.
     */
    static SsResponse post(int timeout, String url, List<BasicNameValuePair> params, List<TTHeader> headers) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }

        Map<String, String> rawParams = new LinkedHashMap<>();
        Pair<String, String> pair = UrlUtils.parseUrl(url, rawParams);
        rawParams.put("iid", AppLogManager.getInstance().getInstallId());

        INetworkApi ssService = RetrofitUtils.createSsService(pair.first, INetworkApi.class);
        List<Header> realHeaders = new LinkedList<>();
        if (headers != null && headers.size() != 0) {
            for (TTHeader header : headers) {
                if (header != null) {
                    realHeaders.add(new Header(header.getName(), header.getValue()));
                }
            }
        }

        Map<String, String> realParams = new LinkedHashMap<>();
        if (params != null && !params.isEmpty()) {
            for (BasicNameValuePair param : params) {
                realParams.put(param.getName(), param.getValue());
            }
        }
        // Common parameters are written into the form body after the caller's fields.
        NetworkParams.putCommonParams(realParams, true);

        if (ssService != null) {
            return ssService.doPost(timeout, pair.second, rawParams, realParams, realHeaders, null).execute();
        }
        return null;
    }

    /**
     * Common parameters are added to the parts map the caller passed in, as text parts, so that
     * map is modified; uploadFile always hands over a fresh map. headers may be null or empty.
     */
    private static SsResponse<String> postMultiPart(int timeout, String url, Map<String, TypedOutput> parts, TTHeader... headers) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }

        Map<String, String> rawParams = new LinkedHashMap<>();
        Pair<String, String> pair = UrlUtils.parseUrl(url, rawParams);

        rawParams.put("iid", AppLogManager.getInstance().getInstallId());

        INetworkApi ssService = RetrofitUtils.createSsService(pair.first, INetworkApi.class);
        List<Header> realHeaders = new LinkedList<>();
        if (headers != null && headers.length != 0) {
            for (TTHeader header : headers) {
                if (header != null) {
                    realHeaders.add(new Header(header.getName(), header.getValue()));
                }
            }
        }

        Map<String, String> commonParams = new LinkedHashMap<>();
        NetworkParams.putCommonParams(commonParams, true);
        if (!commonParams.isEmpty()) {
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                // Entries are skipped, not failed, when null; each common value is wrapped as a
                // TypedString part under its own key.
                if (entry == null) continue;
                parts.put(entry.getKey(), new TypedString(entry.getValue()));
            }
        }

        return ssService != null ? ssService.postMultiPart(timeout, pair.second, rawParams, parts, realHeaders).execute() : null;
    }

    static SsResponse<String> uploadFile(int timeout, String url, String name, String filePath, Map<String, String> params, List<TTHeader> headers) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }

        // Text params are wrapped as TypedString parts in insertion order, before the file part.
        Map<String, TypedOutput> realParams = new LinkedHashMap<>();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                realParams.put(entry.getKey(), new TypedString(entry.getValue()));
            }
        }

        TypedFile file = new TypedFile(null, new File(filePath));
        // The file part is put last, so a text param with the same key as name is replaced. For
        // example, params {avatar:x} with name avatar sends only the file.
        realParams.put(name, file);

        // The list becomes an array for the varargs; a null list passes null, which postMultiPart
        // treats as no headers.
        return postMultiPart(timeout, url, realParams, headers != null ? headers.toArray(new TTHeader[]{}) : null);
    }
}
