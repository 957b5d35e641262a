package com.bd.ad.v.game.center.addon;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.addon.keepalive.AddonServiceConnection;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// With the 64-bit addon that the server's settings choose, the app keeps the addon's keep-alive service bound from the
// screen on top, and binds it again when the user comes back after the addon's process died. The keep-alive classes
// are singletons, so their packages are instrumented to give the test new ones.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.bd.ad.mira.keepalive", "com.bd.ad.v.game.center.addon.keepalive"})
public class AddonKeepAliveTest {
    @Test
    public void theAddonsServiceIsBoundAgainEachTimeItsProcessDies() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo addon = new PackageInfo();
        addon.packageName = AppUtils.getAddonPackageName();
        shadowOf(app.getPackageManager()).installPackage(addon);
        LocalServer.serveSettingsHost();
        LocalServer.reply("/service/settings/v3/", "{\"message\":\"success\",\"data\":{\"settings\":{"
                + "\"dynamic_addon_config\":0}}}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(LocalServer.take("/service/settings/v3/", 15000));
        // the settings bind the service from the home page; it connects on the main thread
        LocalServer.runMainUntil(() -> binds(app) > 0, 15000);
        LocalServer.runMainUntil(() -> false, 500);
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // the addon's process dies, and the user comes back to the app
            for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
                if (connection instanceof AddonServiceConnection) {
                    connection.onServiceDisconnected(new ComponentName(addon.packageName, "service"));
                }
            }
            main.pause().resume();
        }
        // the first bind, and one after each death
        assertEquals(4, binds(app));
    }

    private static int binds(Application app) {
        int binds = 0;
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            binds += connection instanceof AddonServiceConnection ? 1 : 0;
        }
        return binds;
    }
}
