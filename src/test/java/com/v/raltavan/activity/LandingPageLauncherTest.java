/*
 * Opens ad landing pages through LandingPageLauncher.INSTANCE.openLandingPage from a real
 * MainActivity after RaltaVanSdk.init, then builds AdLpBrowserActivity from the intent it started.
 * The page's WebView is taken from its first fragment, and bridge traffic is injected through that
 * WebView client's URL hook (see send). Results are read from the shadows: the activity the app
 * starts, the latest toast, and the last JavaScript run in the WebView.
 */
package com.v.raltavan.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.app.raltavan.RaltaVanSdk;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.ss.android.adlpwebview.AdLpFragment;
import com.ss.android.adwebview.ui.WebViewDownloadProgressView4Ad;
import com.v.raltavan.model.AdInfo;
import com.v.raltavan.model.MYAppDownloadInfo;
import com.v.raltavan.model.MYPayLoadAdData;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// An app ad's "more" button opens its landing page; the page's download bar knows the ad's app by its package.
// The download engine keeps the app of the first page that uses it, so the installed app's test runs first.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LandingPageLauncherTest {
    /**
     * This test runs first because NAME_ASCENDING sorts "theLandingPageO…" before
     * "theLandingPageS…", so renaming any of these tests can change the order the class comment
     * relies on.
     */
    @Test
    public void theLandingPageOfAnInstalledAppsAdOpensTheApp() {
        // the landing page settings an earlier start received show the page's download bar
        RuntimeEnvironment.getApplication().getSharedPreferences("settings_is_story_setting", Context.MODE_PRIVATE).edit()
                .putString("landingpage_ad_13600_settings",
                        "{\"download_settings\":{\"landing_page_download_bar_visible\":1}}").commit();
        // MainActivity is built only after the settings commit above, so they are already stored
        // when it starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the ad network's SDK starts with the first ad it loads
        RaltaVanSdk.init(main.getApplicationContext());
        // the ad's app is already on the phone
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.lpgame";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.example.lpgame";
        // The package, an activity and a MAIN/LAUNCHER filter are all registered, so a launch
        // intent for the package can resolve to com.example.lpgame.Main, the component the final
        // check expects.
        shadowOf(main.getPackageManager()).installPackage(installed);
        ComponentName launcher = new ComponentName("com.example.lpgame", "com.example.lpgame.Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        MYAppDownloadInfo app = new MYAppDownloadInfo();
        app.setApp_name("LP Game");
        app.setPackage_name("com.example.lpgame");
        MYPayLoadAdData data = new MYPayLoadAdData();
        data.setAd_id(770);
        data.setWeb_url("https://example.com/lp");
        data.setDownload_url("https://example.com/lpgame.apk");
        data.setApp_download_info(app);
        // The payload pairs the ad data with an extra JSON string, and every page opened in this
        // class uses the same {"rit":7}.
        AdInfo.PayLoad load = new AdInfo.PayLoad(data, "{\"rit\":7}");
        // Only an intent is started here; the browser activity is built from main's next started
        // intent just below.
        LandingPageLauncher.INSTANCE.openLandingPage(main, load, "feed_ad", 0, false);
        AdLpBrowserActivity page = Robolectric.buildActivity(AdLpBrowserActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Polls the main looper for up to 5 s until a WebViewDownloadProgressView4Ad appears
        // anywhere under the page's decor view.
        LocalServer.runMainUntil(() -> bar(page.getWindow().getDecorView()) != null, 5000);

        // the page's download bar opens the installed app instead of downloading it again
        View bar = bar(page.getWindow().getDecorView());
        assertNotNull(bar);
        bar.performClick();
        // The launch is read from the application's shadow rather than the page's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        // A match with the component registered above means the launch intent resolved to the
        // installed package.
        assertEquals(launcher, opened.getComponent());
    }

    @Test
    public void theLandingPageSkipsABridgeQueueThatIsNotBase64AndRunsTheNext() {
        // Ad id 811 gives this page its own id and web url, separate from the other tests' pages.
        WebView web = webView(openPage(811));
        // The first queue is not valid base64, yet the client must still report the URL as
        // handled.
        assertTrue(send(web, "not*base64"));
        // The second queue is base64 of a one-message array asking for a toast. Its text reaching
        // ShadowToast shows the bad queue did not stop the one after it.
        assertTrue(send(web, base64("[{\"__msg_type\":\"call\",\"func\":\"toast\",\"params\":{\"text\":\"Saved\"}}]")));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLandingPageStopsHearingOfTheDownloadItStartedOnceClosed() {
        // Reports external storage as mounted for the download code in this test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The APK at this path is 262144 bytes sent 16384 at a time every 150 ms, which is 16
        // chunks over about 2.4 s, and the socket is cut during the body.
        String url = VHttpUtils.urlFromDebugSetting + "/apk/lp812.apk";
        // the download breaks off halfway, so that no install of it outlasts the test
        LocalServer.reply("/apk/lp812.apk", new MockResponse().setBody(new Buffer().write(new byte[262144]))
                .throttleBody(16384, 150, TimeUnit.MILLISECONDS).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        // The controller, not the activity, is kept so the page can be paused, stopped and
        // destroyed below.
        ActivityController<AdLpBrowserActivity> page = openPage(812);
        WebView web = webView(page);
        // the page starts its app's download through the bridge, and is closed while it runs
        send(web, base64("[{\"__msg_type\":\"call\",\"func\":\"download_app_ad\",\"params\":{\"id\":812,"
                + "\"download_url\":\"" + url + "\",\"package_name\":\"com.example.lp812\"}}]"));
        // Waits up to 5 s for the page's last evaluated JavaScript to mention download_active,
        // showing the page has heard from the running download.
        LocalServer.runMainUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("download_active"), 5000);
        // The page is closed with the full teardown order of pause, stop and destroy.
        page.pause().stop().destroy();
        // Snapshots the last script before waiting; another 1000 ms of main looper must leave it
        // unchanged, so no download update reached the closed page's WebView.
        String last = shadowOf(web).getLastEvaluatedJavascript();
        LocalServer.runMainUntil(() -> false, 1000);
        assertEquals(last, shadowOf(web).getLastEvaluatedJavascript());
    }

    private static ActivityController<AdLpBrowserActivity> openPage(long adId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RaltaVanSdk.init(main.getApplicationContext());
        MYPayLoadAdData data = new MYPayLoadAdData();
        data.setAd_id(adId);
        data.setWeb_url("https://example.com/lp" + adId);
        LandingPageLauncher.INSTANCE.openLandingPage(main, new AdInfo.PayLoad(data, "{\"rit\":7}"), "feed_ad", 0, false);
        return Robolectric.buildActivity(AdLpBrowserActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private static WebView webView(ActivityController<AdLpBrowserActivity> page) {
        // Assumes the page's first fragment is an AdLpFragment, and the cast fails if another
        // fragment comes first.
        return ((AdLpFragment) page.get().getSupportFragmentManager().getFragments().get(0)).getAdWebView();
    }

    // the page's bridge hands over its message queue by loading this url
    private static boolean send(WebView web, String queue) {
        // Calls the page's WebViewClient directly with the message URL and returns whether the
        // client claims the URL as handled.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "bytedance://private/setresult/SCENE_FETCHQUEUE&" + queue);
    }

    private static String base64(String text) {
        // NO_WRAP keeps the encoded queue free of line breaks inside the URL.
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Depth-first search that returns the first WebViewDownloadProgressView4Ad under view, or null
     * when there is none.
     */
    private static View bar(View view) {
        if (view instanceof WebViewDownloadProgressView4Ad) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = bar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
