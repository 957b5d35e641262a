/*
 * Implements NetworkClient's get and post over HttpURLConnection with 15-second connect and read
 * timeouts. Each call opens its own connection, checks the status, reads the whole body as UTF-8
 * text and disconnects in a finally block. get lets I/O errors out as IOException, while post
 * turns them into a CommonHttpException with code -1.
 */
package com.bd.ad.v.game.center.common.util;

import com.bytedance.common.utility.CommonHttpException;
import com.bytedance.common.utility.NetworkClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The app's NetworkClient: plain HttpURLConnection requests that return the body as text and
 * report a non-2xx status as a CommonHttpException.
 */
public class NetworkClientImpl extends NetworkClient {

    private static final int TIMEOUT_MS = 15_000;

    @Override
    public String get(String url) throws CommonHttpException, IOException {
        // Opened outside the try, so a failure here leaves nothing to disconnect.
        HttpURLConnection connection = open(url);
        try {
            connection.setRequestMethod("GET");
            return readResponse(connection);
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public String post(String url, byte[] body, Map<String, String> headers) throws CommonHttpException {
        HttpURLConnection connection = null;
        try {
            connection = open(url);
            connection.setRequestMethod("POST");
            // Needed before getOutputStream can carry a request body.
            connection.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // A null body sends the POST with nothing written.
            if (body != null) {
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            return readResponse(connection);
        } catch (IOException e) {
            // post declares no IOException, so network failures leave as a CommonHttpException
            // with -1.
            throw new CommonHttpException(-1, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }

    private static String readResponse(HttpURLConnection connection) throws IOException, CommonHttpException {
        int code = connection.getResponseCode();
        // Only 2xx reads the body; e.g. 404 throws CommonHttpException(404, the server's reason
        // phrase) and 204 returns an empty string.
        if (code < 200 || code >= 300) {
            throw new CommonHttpException(code, connection.getResponseMessage());
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // The body is copied in 4 KB chunks until read returns -1 at end of stream.
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            // Decoded as UTF-8 whatever charset the response declares.
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
