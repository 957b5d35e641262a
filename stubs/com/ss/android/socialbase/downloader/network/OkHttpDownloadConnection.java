// Stands in for the download engine's own OkHttp connection, used when the app registers no HTTP service.
package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.HttpHeader;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpDownloadConnection implements IDownloadHttpConnection {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private final Call call;
    private final Response response;

    private OkHttpDownloadConnection(Call call, Response response) {
        this.call = call;
        this.response = response;
    }

    // Sends a GET, or a HEAD when head is true; an address hook, if given, names the server in errors.
    public static OkHttpDownloadConnection open(String url, List<HttpHeader> headers, boolean head,
                                                IpNamer ipNamer) throws IOException {
        Request.Builder b = new Request.Builder().url(url);
        if (headers != null) {
            for (HttpHeader h : headers) {
                b.addHeader(h.getName(), h.getValue());
            }
        }
        if (head) {
            b.head();
        }
        Request request = b.build();
        Call call = CLIENT.newCall(request);
        try {
            return new OkHttpDownloadConnection(call, call.execute());
        } catch (IOException e) {
            String ip = ipNamer != null ? ipNamer.name(request) : null;
            throw ip == null || ip.isEmpty() ? e : new IOException(e.getMessage() + " (" + ip + ")", e);
        }
    }

    public interface IpNamer {
        String name(Request request);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (response.body() == null) {
            throw new IOException("empty body");
        }
        return response.body().byteStream();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return response.header(name);
    }

    @Override
    public int getResponseCode() {
        return response.code();
    }

    public Map<String, String> getResponseHeaders() {
        Map<String, String> map = new HashMap<>();
        for (String name : response.headers().names()) {
            map.put(name, response.header(name));
        }
        return map;
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public void end() {
        response.close();
    }
}
