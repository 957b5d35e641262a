package com.bd.ad.v.game.center.download;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.core.model.AdRequestInfo;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.ad.bean.AdAppDownloadInfo;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.download.ad.AdDownloadManager;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bd.ad.v.game.center.ui.AdLoadingActivity;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.v.raltavan.util.DownloadUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// An ad's app downloaded through the app becomes one of its games: the ad loading page, opened by the download's
// url while it runs, shows the game's name, icon and percent. The app reads its ad download setting once a
// process, so this test's package list gives it a sandbox of its own.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.bd.ad.v.game.center.download.ad"})
public class AdLoadingPageTest {
    @Test
    public void theAdLoadingPageShowsTheGameOfAnAdsRunningDownload() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the ad settings an earlier start received turn ads' downloads into games (the settings server isn't
        // reachable here)
        RuntimeEnvironment.getApplication().getSharedPreferences("settings_ad_platform_setting", Context.MODE_PRIVATE)
                .edit().putString("ad_download_ui_opt", "{\"ad_download_ui_opt\":1}").commit();
        String url = VHttpUtils.urlFromDebugSetting + "/apk/ad.apk";
        String icon = VHttpUtils.urlFromDebugSetting + "/ad_icon.png";
        LocalServer.reply("/vapp/iaa/ad_game_block", "{\"code\":0,\"data\":{\"enable_mmy_download\":true}}");
        LocalServer.reply("/apk/ad.apk", new MockResponse().setBody(new Buffer().write(new byte[262144]))
                .throttleBody(16384, 150, TimeUnit.MILLISECONDS));
        LocalServer.reply("/ad_icon.png", new MockResponse().setBody(new Buffer().write(new byte[64])));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a feed ad for the app is shown and clicked: its render notes the app and its click (the app's ads can't
        // fill on this host, see README), and the server lets the app download it
        AdAppDownloadInfo app = new AdAppDownloadInfo();
        app.setAppName("Ad Game");
        app.setPackageName("com.example.adgame");
        app.setDownloadUrl(url);
        app.setIconUrl(icon);
        AdInfoModel ad = new AdInfoModel.Builder().appDownloadInfo(app)
                .build(1, new AdRequestInfo().setSource("home").setAdType("feed").setRitId("7").setBrand("csj"));
        AdDownloadManager.INSTANCE.cachePackage(app);
        assertNotNull(LocalServer.take("/vapp/iaa/ad_game_block", 15000));
        LocalServer.runMainUntil(() -> !AdDownloadManager.INSTANCE.hasPackage("com.example.adgame"), 15000);
        AdDownloadManager.INSTANCE.cacheAdInfo(ad);
        // the ad network's SDK hands the app's download API its download model, which starts the download
        AdDownloadModel model = new AdDownloadModel.Builder().setId(77).setIsAd(true).setLogExtra("{\"rit\":7}")
                .setDownloadUrl(url).setAppName("Ad Game").setPackageName("com.example.adgame").setAppIcon(icon).build();
        DownloadUtil.INSTANCE.bind(main, model, null);
        DownloadUtil.INSTANCE.startDownload(model);
        // once it runs, the app holds the ad's app among its games
        LocalServer.runMainUntil(() -> GameModelManager.getInstance().getGameByPackage("com.example.adgame") != null, 15000);
        assertEquals(Integer.valueOf(DownloadInfo.STATUS_RUNNING), DownloadUtil.INSTANCE.getDownloadStatus(model));
        // while it runs, the ad loading page opens by the download's url, as the game loading launcher opens it
        AdLoadingActivity.Companion.start(main, url);
        Intent toPage = shadowOf(main).getNextStartedActivity();
        AdLoadingActivity page = Robolectric.buildActivity(AdLoadingActivity.class, toPage).setup().get();
        TextView name = page.findViewById(R.id.game_name_view);
        TextView percent = page.findViewById(R.id.tv_progress);
        assertEquals("Ad Game", name.getText().toString());
        assertNotNull(LocalServer.take("/ad_icon.png", 15000));
        LocalServer.runMainUntil(() -> percent.getText().toString().matches("[1-9]\\d*%"), 15000);
        assertTrue(percent.getText().toString(), percent.getText().toString().matches("[1-9]\\d*%"));
    }
}
