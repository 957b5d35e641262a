/*
 * Checks the share-activation report against the local server. setUp seeds the inviter's fields in
 * KeyValueStore and clears the reported flag in SpUtils. Each test calls
 * GrowthUtil.INSTANCE.reportActivateViaShare, pulls the recorded request with LocalServer.take and
 * then reads that flag. The flag is the state the parts share: a set flag is what waitForMain
 * waits for and what makes a later call send nothing, while a cleared flag lets a refused report
 * go out again.
 */
package com.bd.ad.v.game.center.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.base.utils.SpUtils;
import com.bd.ad.v.game.center.common.util.KeyValueStore;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import okhttp3.mockwebserver.RecordedRequest;

// A user who came in through a shared link is reported once to the backend (share/report).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GrowthUtilTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalApplicationHolder.init(app, app, SystemClock.elapsedRealtime());
        KeyValueStore.put("open_id", "inviter-1");
        KeyValueStore.put("game_id", "42");
        KeyValueStore.put("shared_at", "1700000000");
        KeyValueStore.put("scene", "3");
        // Each test starts unreported, so a flag set by an earlier test cannot hold back the
        // report.
        SpUtils.putBoolean("reported_activate_via_share", false);
    }

    /**
     * Runs the main looper until the flag turns true or the time is spent; where the flag stays
     * false it just lets the reply be handled for that long.
     */
    private static void waitForMain(long millis) {
        LocalServer.runMainUntil(() -> SpUtils.getBoolean("reported_activate_via_share", false), millis);
    }

    @Test
    public void reportsTheInvitationOnceWhenTheServerAccepts() throws Exception {
        LocalServer.reply("/vapp/share/report", "{\"code\":0,\"message\":\"ok\"}");

        GrowthUtil.INSTANCE.reportActivateViaShare();
        RecordedRequest request = LocalServer.take("/vapp/share/report", 5000);
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        assertEquals("/vapp/share/report", request.getPath());
        // The body is form-encoded pairs, and the stored open_id goes out under the key
        // share_open_id.
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("share_open_id=inviter-1"));
        assertTrue(body, body.contains("game_id=42"));
        assertTrue(body, body.contains("shared_at=1700000000"));
        assertTrue(body, body.contains("scene=3"));

        waitForMain(5000);
        assertTrue(SpUtils.getBoolean("reported_activate_via_share", false));

        // With the flag now set, a second call sends nothing: take waits 300 ms and returns null.
        GrowthUtil.INSTANCE.reportActivateViaShare();
        assertNull(LocalServer.take("/vapp/share/report", 300));
    }

    @Test
    public void aRefusedOrIncompleteReportIsTriedAgainLater() throws Exception {
        // Code 1001 is not the accepted 0, so the flag must stay false and the report stays due.
        LocalServer.reply("/vapp/share/report", "{\"code\":1001,\"message\":\"busy\"}");

        GrowthUtil.INSTANCE.reportActivateViaShare();
        assertNotNull(LocalServer.take("/vapp/share/report", 5000));
        waitForMain(500);
        assertFalse(SpUtils.getBoolean("reported_activate_via_share", false));

        // Without the inviter's id nothing is sent.
        KeyValueStore.put("open_id", "");
        // A reply is still registered, so a null here means no request was made at all.
        GrowthUtil.INSTANCE.reportActivateViaShare();
        assertNull(LocalServer.take("/vapp/share/report", 300));
    }
}
