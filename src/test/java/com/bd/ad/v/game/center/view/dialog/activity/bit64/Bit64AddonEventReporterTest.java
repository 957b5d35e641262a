package com.bd.ad.v.game.center.view.dialog.activity.bit64;

import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.download.widget.impl.Bit64ApkManager;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

// The 64-bit addon is downloaded as the loading page of a 64-bit game asks for it. The addon manager is a singleton,
// so its package is instrumented to give the test a new one.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bd.ad.v.game.center.download.widget.impl")
public class Bit64AddonEventReporterTest {
    @Test
    public void theFirstDownloadOfTheAddonIsReportedAsNormal() {
        LocalServer.reply("/vapp/plugin/download", "{\"code\":0,\"data\":{\"version_code\":99999,\"download_url\":\""
                + VHttpUtils.urlFromDebugSetting + "/apk/addon.apk\"}}");
        Bit64ApkManager.getInstance().download("com.example.seven", "asynchronous_download", null);
        LocalServer.runMainUntil(() -> addonDownload() != null, 10000);
        // the addon has never been installed on this device
        assertEquals("normal", addonDownload().optString("download_type"));
    }

    private static JSONObject addonDownload() {
        for (JSONObject event : AppLogManager.getInstance().getEvents()) {
            if ("addon_download".equals(event.optString("event"))) {
                return event.optJSONObject("params");
            }
        }
        return null;
    }
}
