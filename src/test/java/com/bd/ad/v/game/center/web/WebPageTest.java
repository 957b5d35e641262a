/*
 * Drives web pages and deep links under Robolectric with no device. Each page is launched from a
 * real MainActivity: the test takes the intent that MainActivity started and builds
 * CommonWebActivity from it. It then fetches a JavaScript interface registered on the page's
 * WebView from the WebView's shadow and feeds it a message. LocalServer serves and records the
 * HTTP traffic that the checks read. The link check instead asks the package manager which
 * activity answers the link, then runs that activity with it.
 */
package com.bd.ad.v.game.center.web;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.VAppExternalRouterIntentActivity;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.web.CommonWebActivity;
import com.bd.ad.v.game.center.base.web.JsBridge;
import com.bd.ad.v.game.center.community.detail.CommunityDetailActivity;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bytedance.ies.web.jsbridge2.JsBridge2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Web pages and links: a page's bridge call sets the title its bar shows, a page's fetch goes out with the
// method it names, and an outside vgame:// link reaches the app and opens the page it names.
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void aPagesSetTitleCallSetsTheTitleItsBarShows() {
        // The reply is registered before the page is opened, because the page's URL below points
        // at this path on the local server.
        LocalServer.reply("/event.html", "<html><body>Event</body></html>");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The page URL joins the same path to VHttpUtils.urlFromDebugSetting, the base that the
        // local server's paths hang off in these tests.
        CommonWebActivity.start(main, VHttpUtils.urlFromDebugSetting + "/event.html", "");
        // CommonWebActivity.start only records an intent on the main activity's shadow, so
        // building the page from getNextStartedActivity gives it exactly the URL and extras that
        // start put there.
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The cast relies on the object registered under "v_bridge" being the app's JsBridge.
        // callNative takes the raw JSON string a page script would pass, naming the call and its
        // data.
        JsBridge bridge = (JsBridge) shadowOf(page.getWebView()).getJavascriptInterface("v_bridge");
        bridge.callNative("{\"name\":\"biz.setTitle\",\"data\":{\"title\":\"Weekly event\"}}");
        // The condition never becomes true, so this just runs the main looper for the full 200 ms.
        // That lets any work the bridge call posted to the main thread run before the title is
        // read.
        LocalServer.runMainUntil(() -> false, 200);
        assertEquals("Weekly event", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aPagesFetchSendsTheMethodItAsksFor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The page's own address is an outside host; only the fetch target below points at the
        // local server.
        CommonWebActivity.start(main, "https://preview-hub.example/event.html", "");
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        JsBridge2 bridge = (JsBridge2) shadowOf(page.getWebView()).getJavascriptInterface("ToutiaoJSBridge");
        // The message uses the second bridge's format: func names the call, and params carries the
        // target url and the HTTP method to use.
        bridge.call("{\"func\":\"app.fetch\",\"__callback_id\":\"1\",\"params\":{\"url\":\""
                + VHttpUtils.urlFromDebugSetting + "/h5/favorite\",\"method\":\"DELETE\"}}");
        // Waits up to 3000 ms for a request at this path, and the method check then reads that
        // recorded request.
        RecordedRequest request = LocalServer.take("/h5/favorite", 3000);
        assertEquals("DELETE", request.getMethod());
    }

    @Test
    public void aVgameLinkFromOutsideOpensThePageItNames() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("vgame://community/detail?thread_id=9&circle_id=5"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolution uses the VIEW action, the BROWSABLE category and the vgame scheme. A second
        // manifest entry claiming such links would fail the size check below.
        List<ResolveInfo> handlers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(link, 0);
        assertEquals(1, handlers.size());
        assertEquals(VAppExternalRouterIntentActivity.class.getName(), handlers.get(0).activityInfo.name);
        // the app is running, so the link opens its page from the entry, which then closes
        Robolectric.buildActivity(MainActivity.class).setup();
        // Pinning the intent to the resolved class delivers it the way the chosen handler would
        // receive it, and the query string stays in the data URI.
        link.setClassName(RuntimeEnvironment.getApplication(), handlers.get(0).activityInfo.name);
        ActivityController<VAppExternalRouterIntentActivity> controller =
                Robolectric.buildActivity(VAppExternalRouterIntentActivity.class, link);
        // The flag is set before setup, so it is already in place when the entry runs its
        // lifecycle.
        shadowOf(controller.get()).setIsTaskRoot(false);
        VAppExternalRouterIntentActivity entry = controller.setup().get();
        Intent opened = shadowOf(entry).getNextStartedActivity();
        assertEquals(CommunityDetailActivity.class.getName(), opened.getComponent().getClassName());
        // thread_id=9 and circle_id=5 from the link's query arrive as string extras of the same
        // names, not as numbers.
        assertEquals("9", opened.getStringExtra("thread_id"));
        assertEquals("5", opened.getStringExtra("circle_id"));
        assertTrue(entry.isFinishing());
    }
}
