package com.bd.ad.v.game.center.testing;

import android.os.SystemClock;

import com.bd.ad.v.game.center.base.http.VHttpUtils;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

// The app builds its HTTP client once per process, so every test talks to this one local server.
public final class LocalServer {
    private static MockWebServer server;

    private LocalServer() {
    }

    public static synchronized MockWebServer get() throws IOException {
        if (server == null) {
            server = new MockWebServer();
            server.start();
            VHttpUtils.urlFromDebugSetting = "http://" + server.getHostName() + ":" + server.getPort();
        }
        return server;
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
