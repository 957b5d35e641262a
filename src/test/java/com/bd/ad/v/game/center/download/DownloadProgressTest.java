package com.bd.ad.v.game.center.download;

import android.os.Environment;
import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.download.silent.CloudGameSpeedLimiter;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A running download on the game page's button: its percent, a tap that pauses it and one that resumes it;
// a cloud game that pauses it while it plays.
@RunWith(RobolectricTestRunner.class)
public class DownloadProgressTest {
    // The game's page with its download running: the package comes slowly, so that the button is seen while it runs.
    private static GameDetailActivity startSlowDownload(long id, String name) {
        String apk = name.toLowerCase() + ".apk";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LocalServer.reply("/vapp/game/" + id, "{\"code\":0,\"data\":{\"id\":" + id + ",\"name\":\"" + name + "\","
                + "\"boot_mode\":\"NATIVE\",\"package_name\":\"com.example." + name.toLowerCase() + "\","
                + "\"apk\":{\"size\":262144,\"name\":\"" + apk + "\"},\"mine\":{}}}");
        LocalServer.reply("/vapp/download/latest/v1", "{\"code\":0,\"data\":{\"url\":\""
                + VHttpUtils.urlFromDebugSetting + "/apk/" + apk + "\"}}");
        LocalServer.reply("/apk/" + apk, new MockResponse().setBody(new Buffer().write(new byte[262144]))
                .throttleBody(16384, 150, TimeUnit.MILLISECONDS));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, id, name, null, false)).setup().get();
        TextView button = detail.findViewById(R.id.download_button);
        LocalServer.runMainUntil(button::isEnabled, 15000);
        button.performClick();
        Robolectric.buildActivity(SystemInstallGameLoadingActivity.class,
                shadowOf(detail).getNextStartedActivity().getParcelableExtra("child_intent")).setup();
        LocalServer.runMainUntil(() -> button.getText().toString().matches(".*[1-9]\\d*%"), 15000);
        return detail;
    }

    @Test
    public void theButtonShowsTheDownloadsPercentAndPausesAndResumesIt() {
        GameDetailActivity detail = startSlowDownload(9, "Nine");
        TextView button = detail.findViewById(R.id.download_button);
        String running = button.getText().toString();
        assertTrue(running, running.matches(".*[1-9]\\d*%") && !running.startsWith("继续"));
        // a tap pauses it: the button offers to go on from the percent reached
        button.performClick();
        LocalServer.runMainUntil(() -> button.getText().toString().startsWith("继续"), 15000);
        String paused = button.getText().toString();
        assertTrue(paused, paused.matches("继续 [1-9]\\d*%"));
        assertNotNull(LocalServer.take("/apk/nine.apk", 1000));
        // a second tap opens the loading page again, which resumes it from the server, up to the finished package
        button.performClick();
        Robolectric.buildActivity(SystemInstallGameLoadingActivity.class,
                shadowOf(detail).getNextStartedActivity().getParcelableExtra("child_intent")).setup();
        assertNotNull(LocalServer.take("/apk/nine.apk", 15000));
        LocalServer.runMainUntil(() -> button.getText().toString().equals("安装"), 30000);
        assertTrue(button.getText().toString(), button.getText().toString().equals("安装"));
    }

    @Test
    public void aCloudGamePausesTheDownloadWhileItPlaysAndItGoesOnWhenTheGameEnds() {
        TextView button = startSlowDownload(20, "Twenty").findViewById(R.id.download_button);
        assertNotNull(LocalServer.take("/apk/twenty.apk", 1000));
        // another game starts as a cloud game: the download is paused while it plays
        CloudGameSpeedLimiter.INSTANCE.onCloudGamePlay(90);
        LocalServer.runMainUntil(() -> button.getText().toString().startsWith("继续"), 15000);
        String paused = button.getText().toString();
        assertTrue(paused, paused.matches("继续 [1-9]\\d*%"));
        // the cloud game ends: the download goes on from the server, up to the finished package
        CloudGameSpeedLimiter.INSTANCE.resumeLimitSpeed();
        assertNotNull(LocalServer.take("/apk/twenty.apk", 15000));
        LocalServer.runMainUntil(() -> button.getText().toString().equals("安装"), 30000);
        assertTrue(button.getText().toString(), button.getText().toString().equals("安装"));
    }
}
