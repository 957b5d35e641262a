/*
 * Sends a blocking HTTPS request to the configured ad server host and returns the response body as
 * UTF-8 text, or null when the host is unset, the status is not 2xx, or I/O fails. It waits for
 * the response or a timeout, so it belongs on a background thread.
 */
package com.ss.android.adwebview.base.api;

import android.net.Uri;

import com.ss.android.adwebview.base.AdWebViewBaseGlobalInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends the request to the host named by the "ad_server_host" landing-page setting; without that
 * setting every request fails (null).
 */
public class DefaultAdWebViewNetwork implements AdWebViewNetwork {
    private static final String TAG = "DefaultAdWebViewNetwork";
    private static final int TIMEOUT_MS = 10_000;

    @Override
    public String execute(String method, String path, Map<String, String> params) {
        String host = AdWebViewBaseGlobalInfo.getWebViewSettings().getServerHost();
        if (host == null || host.isEmpty()) {
            return null;
        }
        Uri.Builder builder = Uri.parse("https://" + host + path).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // appendQueryParameter percent-encodes keys and values, so raw values can be
                // passed in.
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(builder.build().toString()).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Integer division keeps only the hundreds digit, so codes 200 to 299 pass, while 304
            // or 404 return null without reading the body.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // Reads in 4 KB chunks until the end of the stream and decodes once at the end, so
                // multi-byte characters split across chunks stay whole.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Connection, timeout and read failures are logged as a warning and reported as null,
            // the same result as a missing host.
            AdWebViewBaseGlobalInfo.getLogger().w(TAG, e.getMessage(), e);
            return null;
        } finally {
            // Runs on every exit path, including the early null return for a non-2xx status.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
