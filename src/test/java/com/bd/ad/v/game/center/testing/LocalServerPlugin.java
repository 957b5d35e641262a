package com.bd.ad.v.game.center.testing;

import com.ss.android.init.tasks.business.PrivacyBlockTask;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;
import java.io.UncheckedIOException;

// Runs before each test's app is created: the app's HTTP client, built once per JVM, then only ever sees the
// local server. Each test starts the app again in one JVM, where the start tasks' wait for the privacy agreement
// is one shared latch: it is opened here, so that no start keeps pool threads waiting.
public class LocalServerPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            LocalServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        PrivacyBlockTask.countDownLatch.countDown();
    }
}
