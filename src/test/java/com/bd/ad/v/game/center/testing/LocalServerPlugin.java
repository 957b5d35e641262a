package com.bd.ad.v.game.center.testing;

import android.view.Display;

import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.ss.android.init.tasks.business.PrivacyBlockTask;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowSystemClock;

import standin.api.ApiServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.time.Duration;

// Runs before each test's app is created: the app's HTTP client, built once per JVM, then only ever sees the
// local server (for the start, AppStart, the stand-in API server of stubs/standin/api, whose data folder the
// property standin.api names). Each test starts the app again in one JVM, where the start tasks' wait for the
// privacy agreement is one shared latch: it is opened here, so that no start keeps pool threads waiting. Each test
// also starts the clock again while the app's tap guards keep the last tap's time, so each start moves the clock an
// hour past the one before, as a new process would come later.
public class LocalServerPlugin implements TestEnvironmentLifecyclePlugin {
    private static int starts;

    @Override
    public void onSetupApplicationState() {
        try {
            if (System.getProperty("standin.api") != null) {
                VHttpUtils.urlFromDebugSetting = new ApiServer(Paths.get(System.getProperty("standin.api"))).start();
                VHttpUtils.BASE_URL = VHttpUtils.getUrl() + "/vapp/";
            } else {
                LocalServer.start();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        PrivacyBlockTask.countDownLatch.countDown();
        ShadowSystemClock.advanceBy(Duration.ofHours(++starts));
    }

    // A phone offers apps at least its display's current mode (60 Hz here), whose rate the pages read; Robolectric
    // sets up the display after this plugin runs and offers apps none, so a test (or the start) calls this once its
    // app is set up, before it opens a page.
    public static void offerDisplayMode() {
        Display display = ShadowDisplay.getDefaultDisplay();
        ShadowDisplayManager.setSupportedModes(display.getDisplayId(), display.getMode());
    }
}
