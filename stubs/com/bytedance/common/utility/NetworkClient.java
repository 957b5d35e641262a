// Stand-in for the common utility library's NetworkClient: the app's HTTP client, a dummy until the app sets one.
package com.bytedance.common.utility;

import java.io.IOException;
import java.util.Map;

public abstract class NetworkClient {
    private static volatile NetworkClient sDefault = new DummyNetworkClient();

    public static NetworkClient getDefault() {
        return sDefault;
    }

    public static void setDefault(NetworkClient client) {
        if (client != null) {
            sDefault = client;
        }
    }

    public abstract String get(String url) throws CommonHttpException, IOException;

    public abstract String post(String url, byte[] body, Map<String, String> headers) throws CommonHttpException;

    /** Stands until the app sets its client; every request fails. */
    static final class DummyNetworkClient extends NetworkClient {
        @Override
        public String get(String url) throws IOException {
            throw new IOException("no network client set");
        }

        @Override
        public String post(String url, byte[] body, Map<String, String> headers) throws CommonHttpException {
            throw new CommonHttpException(-1, "no network client set");
        }
    }
}
