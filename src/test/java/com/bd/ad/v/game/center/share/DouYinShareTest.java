/*
 * Tests sharing a recorded video. The target package is installed in Robolectric's package
 * manager, and a game is registered with GameModelManager under its package name. The share page
 * maps the pkg_name extra to that game's id. It asks the server for a share id, then starts an
 * intent to the target package and finishes. The intent carries the video as a file uri, the share
 * id as "state", and the game name among its hashtags.
 */
package com.bd.ad.v.game.center.share;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.share.dy.DouYinShareActivity;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A game's recorded video shared to Douyin: the share page gets a share id for the game from the server and
// hands the video to the Douyin app.
@RunWith(RobolectricTestRunner.class)
public class DouYinShareTest {
    @Test
    public void aRecordedVideoIsHandedToTheDouyinApp() {
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        // Registers the target package with the shadow package manager so it counts as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(douyin);
        LocalServer.reply("/vapp/video-tab/share/share-id", "{\"code\":0,\"data\":{\"share_id\":\"d1\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameSummaryBean game = new Gson().fromJson("{\"id\":17,\"name\":\"Seventeen\","
                + "\"package_name\":\"com.example.seventeen\"}", GameSummaryBean.class);
        // Registers the game so its package name leads to id 17, which the share-id request must
        // carry as game_id.
        GameModelManager.getInstance().putModel(new GameDownloadModel(DownloadedGameInfo.fromGameSummary(game)));
        Intent toShare = new Intent(main, DouYinShareActivity.class)
                .putExtra("video_path", "/sdcard/record/r1.mp4").putExtra("pkg_name", "com.example.seventeen");
        DouYinShareActivity share = Robolectric.buildActivity(DouYinShareActivity.class, toShare).setup().get();
        RecordedRequest shareId = LocalServer.take("/vapp/video-tab/share/share-id", 15000);
        assertEquals("17", shareId.getRequestUrl().queryParameter("game_id"));
        // The test waits for the page to finish, then reads the intent it started.
        LocalServer.runMainUntil(share::isFinishing, 15000);
        Intent handed = shadowOf(share).getNextStartedActivity();
        assertEquals("com.ss.android.ugc.aweme", handed.getPackage());
        assertEquals(new ArrayList<>(Collections.singletonList(Uri.parse("file:///sdcard/record/r1.mp4"))),
                handed.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertEquals("d1", handed.getStringExtra("state"));
        assertTrue(handed.getStringArrayListExtra("hashtags").contains("Seventeen"));
    }
}
