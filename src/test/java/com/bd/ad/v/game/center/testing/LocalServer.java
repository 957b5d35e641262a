package com.bd.ad.v.game.center.testing;

import android.os.SystemClock;

import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.ttnet.utils.RetrofitUtils;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

// The app builds its HTTP client once per process, so every test talks to this one local server. It answers
// each path with the reply a test gave for it, else 404; start() forgets the replies and requests of earlier
// tests, whose apps may still be sending.
public final class LocalServer {
    private static MockWebServer server;
    private static final Map<String, MockResponse> replies = new ConcurrentHashMap<>();
    private static final Map<String, BlockingQueue<RecordedRequest>> requests = new ConcurrentHashMap<>();

    private LocalServer() {
    }

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    String path = request.getRequestUrl().encodedPath();
                    requests.computeIfAbsent(path, p -> new LinkedBlockingQueue<>()).add(request);
                    MockResponse reply = replies.get(path);
                    return reply != null ? reply : new MockResponse().setResponseCode(404);
                }
            });
            server.start();
            VHttpUtils.urlFromDebugSetting = "http://" + server.getHostName() + ":" + server.getPort();
            // BASE_URL was fixed when the assignment above loaded the class, so it is set again.
            VHttpUtils.BASE_URL = VHttpUtils.getUrl() + "/vapp/";
        }
        replies.clear();
        requests.clear();
    }

    // The settings server is a host of its own; its requests come here too.
    public static void serveSettingsHost() {
        RetrofitUtils.addInterceptor(chain -> {
            Request request = chain.request();
            String url = request.getUrl().replace("https://config.example", VHttpUtils.getUrl());
            return chain.proceed(new Request(request.getMethod(), url, request.getHeaders(), request.getBody(),
                    request.getExtraInfo()));
        });
    }

    public static void reply(String path, String body) {
        reply(path, new MockResponse().setBody(body));
    }

    public static void reply(String path, MockResponse response) {
        replies.put(path, response);
    }

    // The next request to this path (without its query), waiting while the main looper runs; null if none comes.
    public static RecordedRequest take(String path, long millis) {
        BlockingQueue<RecordedRequest> queue = requests.computeIfAbsent(path, p -> new LinkedBlockingQueue<>());
        runMainUntil(() -> !queue.isEmpty(), millis);
        return queue.poll();
    }

    public static boolean requested(String path) {
        BlockingQueue<RecordedRequest> queue = requests.get(path);
        return queue != null && !queue.isEmpty();
    }

    // Runs the main looper until the condition holds or the time is up.
    public static void runMainUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }
}
