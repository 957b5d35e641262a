/*
 * Tests the app's main flows by driving its real activities under Robolectric. LocalServer.reply
 * registers a canned body for an API path, and LocalServer.runMainUntil runs the main looper until
 * a condition holds or 15000 ms pass. The tests then assert on views and on the intents that
 * shadowOf(...).getNextStartedActivity() records. A started activity is only recorded, not
 * launched, so each test builds the next screen itself from the recorded intent and chains a flow
 * screen by screen. Two helpers support this: gameRow finds the home page's nested game list, and
 * storedStatus reads a download row off the main thread.
 */
package com.bd.ad.v.game.center;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.Display;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.bd.ad.v.game.center.base.web.CommonWebActivity;
import com.bd.ad.v.game.center.classify.ClassifyFragment;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.download.widget.impl.DownloadGameDatabase;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.DownloadCenterActivity;
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo;
import com.bd.ad.v.game.center.exchange.ExchangeCenterActivity;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.gamedetail2.GameDetailActivity2;
import com.bd.ad.v.game.center.home.HomeFragment;
import com.bd.ad.v.game.center.mine.MineFragment;
import com.bd.ad.v.game.center.mine.setting.SettingActivity;
import com.bd.ad.v.game.center.ranking.RankingMainFragment;
import com.bd.ad.v.game.center.search.SearchActivity;
import com.bd.ad.v.game.center.search.SearchResultActivity;
import com.bd.ad.v.game.center.search.model.SearchHistoryDatabase;
import com.bd.ad.v.game.center.ui.GameLoadingAdActivityGroup;
import com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.concurrent.Executors;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The app from its launcher screen: VApplication, then MainActivity and its tabs, against a local API server.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void theHomeTabShowsTheCardsTheServerSends() {
        // Four cards are sent: three known types and one unknown. The game list card is third
        // (adapter position 2) and carries two games, ids 21 and 22, which later assertions match
        // by name and id.
        LocalServer.reply("/vapp/homepage", "{\"code\":0,\"data\":{\"cards\":["
                + "{\"type\":\"event_card\",\"id\":1},{\"type\":\"webview_card\",\"id\":2},"
                + "{\"type\":\"game_summary_list_card\",\"id\":3,\"list\":[{\"id\":21,\"name\":\"Twenty-one\"},"
                + "{\"id\":22,\"name\":\"Twenty-two\"}]},{\"type\":\"no_such_card\",\"id\":4}]}}");
        // setup() runs the create, start and resume steps, so the first fragment already exists
        // here and its homepage request has been sent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.currentFragment instanceof HomeFragment);
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        // The cards arrive through an asynchronous response, so the adapter is polled until it
        // holds items; an assertion made before this would see zero.
        LocalServer.runMainUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0, 15000);
        // a card type the app does not know is dropped
        assertEquals(3, cards.getAdapter().getItemCount());
        // Four cards sent minus one unknown leaves three, which is not fewer than three. So,
        // unlike aHomePageOfFewerThanThreeCardsIsFilledFromTheTimeline, no timeline request may
        // have been made.
        assertFalse(LocalServer.requested("/vapp/homepage/timeline"));
        // the game list card shows its games' names, and a tap on one opens its page
        cards.scrollToPosition(2);
        // Scrolling makes the outer list bind position 2, and the inner list lays out after that.
        // Both must exist and hold two children before the rows are read.
        LocalServer.runMainUntil(() -> gameRow(cards) != null && gameRow(cards).getChildCount() == 2, 15000);
        RecyclerView games = gameRow(cards);
        assertEquals("Twenty-one", ((TextView) games.getChildAt(0).findViewById(R.id.title_text)).getText().toString());
        assertEquals("Twenty-two", ((TextView) games.getChildAt(1).findViewById(R.id.title_text)).getText().toString());
        // Child index 1 is the second game, id 22, which is why the started intent must carry 22L.
        games.getChildAt(1).performClick();
        Intent toGame = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity2.class.getName(), toGame.getComponent().getClassName());
        // The default of 0 makes a missing game_id fail instead of matching by accident.
        assertEquals(22L, toGame.getLongExtra("game_id", 0));
        // the game's page shows its score and introduction (a phone offers apps its display mode, which the page reads)
        Display display = ShadowDisplay.getDefaultDisplay();
        // The default display's current mode is registered as its only supported mode, so the page
        // finds a mode when it reads one.
        ShadowDisplayManager.setSupportedModes(display.getDisplayId(), display.getMode());
        // The reply is registered before the page is built, because building it is what sends the
        // request for game 22.
        LocalServer.reply("/vapp/game/22", "{\"code\":0,\"data\":{\"id\":22,\"name\":\"Twenty-two\","
                + "\"package_name\":\"com.example.twentytwo\",\"stat\":{\"score\":\"9.1\"},\"intro\":\"Two by two.\","
                + "\"legal_info\":{\"game_developer_name\":\"Pair Works\",\"game_version_name\":\"2.2\",\"expose_five_elements\":true}}}");
        GameDetailActivity2 page = Robolectric.buildActivity(GameDetailActivity2.class, toGame).setup().get();
        RecyclerView pageCards = page.getBinding().gameCardRv;
        // The score view lives in a card that appears only after the game response is bound, so
        // findViewById returns null until then. The lambda checks for null before it reads the
        // text.
        LocalServer.runMainUntil(() -> pageCards.findViewById(R.id.tv_game_score) != null
                && "9.1".contentEquals(((TextView) pageCards.findViewById(R.id.tv_game_score)).getText()), 15000);
        assertEquals("9.1", ((TextView) pageCards.findViewById(R.id.tv_game_score)).getText().toString());
        ViewGroup intro = pageCards.findViewById(R.id.intro_layout);
        // The introduction is read as the first child of intro_layout, not through an id of its
        // own.
        assertEquals("Two by two.", ((TextView) intro.getChildAt(0)).getText().toString());
        // and, as the server asks, its developer and version
        TextView developer = pageCards.findViewById(R.id.tv_developer_name);
        // The developer text is bound after the score, so it gets its own wait instead of relying
        // on the earlier one.
        LocalServer.runMainUntil(() -> "开发者：Pair Works".contentEquals(developer.getText()), 15000);
        assertEquals("开发者：Pair Works", developer.getText().toString());
        assertEquals("版本：2.2", ((TextView) pageCards.findViewById(R.id.tv_game_version_name)).getText().toString());
    }

    // The game icons of the home page's game list card, once the card is laid out.
    private static RecyclerView gameRow(RecyclerView cards) {
        // findViewHolderForAdapterPosition returns null while position 2 is not laid out. The
        // helper passes that null on, so runMainUntil keeps polling and callers must check for it.
        RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(2);
        return card == null ? null : card.itemView.findViewById(R.id.icon_rv);
    }

    @Test
    public void aHomePageOfFewerThanThreeCardsIsFilledFromTheTimeline() {
        // Only one known card, which is fewer than three, so the app is expected to ask the
        // timeline for more.
        LocalServer.reply("/vapp/homepage", "{\"code\":0,\"data\":{\"cards\":[{\"type\":\"event_card\",\"id\":1}]}}");
        // An empty data object is enough; only the request itself is checked.
        LocalServer.reply("/vapp/homepage/timeline", "{\"code\":0,\"data\":{}}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The wait ends as soon as the timeline request is recorded, so no view needs to be
        // inspected.
        LocalServer.runMainUntil(() -> LocalServer.requested("/vapp/homepage/timeline"), 15000);
        assertTrue(LocalServer.requested("/vapp/homepage/timeline"));
    }

    @Test
    public void theMainRouteOpensTheLauncherScreenOnItsTabAndCloses() {
        // The route carries the tab name as index_name, and the interceptor must forward it
        // unchanged to MainActivity.
        Intent route = new Intent(RuntimeEnvironment.getApplication(), MainInterceptorActivity.class)
                .putExtra("index_name", "home");
        MainInterceptorActivity interceptor = Robolectric.buildActivity(MainInterceptorActivity.class, route).setup().get();
        Intent toMain = shadowOf(interceptor).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals("home", toMain.getStringExtra("index_name"));
        // the dispatch screen does not stay behind the launcher screen
        assertTrue(interceptor.isFinishing());
    }

    @Test
    public void eachTabOpensItsScreenWhichLoadsItsData() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row pairs a tab's expected fragment class with the API path that fragment requests.
        // Row i is tab i + 1, because tab 0 is the home tab the activity opens on.
        Object[][] tabs = {
                {ClassifyFragment.class, "/vapp/category/v1/infos"},
                {RankingMainFragment.class, "/vapp/ranking/v2"},
                {MineFragment.class, "/vapp/account-center/circles"}};
        for (int i = 0; i < tabs.length; i++) {
            activity.selectTab(i + 1);
            // The path is copied into a local so the lambda on the next line can capture an
            // effectively final value.
            String path = (String) tabs[i][1];
            LocalServer.runMainUntil(() -> LocalServer.requested(path), 15000);
            assertEquals(tabs[i][0], activity.currentFragment.getClass());
            assertTrue(activity.currentFragment.isVisible());
            // The path is the failure message, so a failing row names its tab's endpoint.
            assertTrue(path, LocalServer.requested(path));
        }
    }

    @Test
    public void aSearchFromTheHomeBarOpensTheResultsAndIsKeptInHistory() {
        // The server returns two games, and the results page is expected to list them in this
        // order.
        LocalServer.reply("/vapp/search/search", "{\"code\":0,\"data\":{\"has_more\":false,\"game_list\":["
                + "{\"id\":31,\"name\":\"Puzzle One\",\"package_name\":\"com.example.p1\",\"name_highlight\":\"{Puzzle} One\"},{\"id\":32,\"name\":\"Puzzle Two\",\"package_name\":\"com.example.p2\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cs_home_search_bar).performClick();
        Intent toSearch = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("puzzle");
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key. The typed
        // text must come through as extra_query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent toResults = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), toResults.getComponent().getClassName());
        assertEquals("puzzle", toResults.getStringExtra("extra_query"));
        // The test opens its own Room handle on search.db. allowMainThreadQueries lets the polling
        // lambda query on the main thread, which Room otherwise rejects.
        SearchHistoryDatabase history = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
                SearchHistoryDatabase.class, "search.db").allowMainThreadQueries().build();
        // The history entry is written asynchronously, so getItem is polled until it stops
        // returning null.
        LocalServer.runMainUntil(() -> history.searchHistoryDao().getItem("puzzle") != null, 15000);
        assertNotNull(history.searchHistoryDao().getItem("puzzle"));
        // the results page lists the server's games by name
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, toResults).setup().get();
        RecyclerView rows = results.findViewById(R.id.rv_search_result);
        // Rows are read by child index, so the wait is for both rows to be laid out.
        LocalServer.runMainUntil(() -> rows.getChildCount() == 2, 15000);
        assertEquals("Puzzle One", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_game_name)).getText().toString());
        assertEquals("Puzzle Two", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_game_name)).getText().toString());
    }

    @Test
    public void theMineTabOpensTheSettingsTheDownloadCenterAndItsMissionTiles() {
        LocalServer.reply("/vapp/account-center/mypage", "{\"code\":0,\"data\":{\"modules\":["
                + "{\"title\":\"Missions\",\"destination_url\":\"//base/web?url=http%3A%2F%2Fmissions.test%2F\"},"
                + "{\"title\":\"Exchange\",\"destination_url\":\"//exchange/center\"},"
                + "{\"title\":\"Events\",\"destination_url\":\"//base/web?url=http%3A%2F%2Fevents.test%2F\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 is the last row of the tabs table in eachTabOpensItsScreenWhichLoadsItsData, the
        // MineFragment.
        main.selectTab(3);
        // The wait is for the third module's title, which is taken as the point where all three
        // tiles are bound.
        LocalServer.runMainUntil(() -> main.findViewById(R.id.tv_activity_title) != null
                && "Events".contentEquals(((TextView) main.findViewById(R.id.tv_activity_title)).getText()), 15000);
        // the three tiles the server sends open the mission center, the exchange mall and the activity center
        assertEquals("Missions", ((TextView) main.findViewById(R.id.tv_mission_title)).getText().toString());
        main.findViewById(R.id.layout_mission).performClick();
        Intent missions = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), missions.getComponent().getClassName());
        assertEquals("http://missions.test/", missions.getStringExtra("url"));
        main.findViewById(R.id.layout_exchange).performClick();
        Intent exchange = shadowOf(main).getNextStartedActivity();
        assertEquals(ExchangeCenterActivity.class.getName(), exchange.getComponent().getClassName());
        // getIntExtra defaults to 0, so an intent without the from extra fails here.
        assertEquals(1, exchange.getIntExtra("from", 0));
        main.findViewById(R.id.layout_activity).performClick();
        Intent events = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), events.getComponent().getClassName());
        assertEquals("http://events.test/", events.getStringExtra("url"));
        main.findViewById(R.id.iv_mine_setting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        // its title bar shows the screen's title, and the page the version the app was built as
        assertEquals("设置", ((TextView) setting.findViewById(R.id.title_view)).getText().toString());
        assertEquals("当前版本: V1.35.03", ((TextView) setting.findViewById(R.id.tv_setting_version)).getText().toString());
        main.findViewById(R.id.iv_download_center).performClick();
        Intent downloads = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadCenterActivity.class.getName(), downloads.getComponent().getClassName());
        // Building the download center only checks that it sets up without throwing; nothing on it
        // is asserted.
        Robolectric.buildActivity(DownloadCenterActivity.class, downloads).setup();
    }

    @Test
    public void aGamePageDownloadsTheGameFromTheAddressTheServerGivesThenHandsItToTheInstaller() throws Exception {
        // The shadow environment reports external storage as mounted here.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The apk size is 2048 bytes, which the page shows as 2.0KB (2048 / 1024 = 2.0) in
        // tv_label.
        LocalServer.reply("/vapp/game/7", "{\"code\":0,\"data\":{\"id\":7,\"name\":\"Seven\",\"boot_mode\":\"NATIVE\","
                + "\"stat\":{\"score\":\"8.6\"},\"intro\":\"Seven doors, one key.\","
                + "\"package_name\":\"com.example.seven\",\"apk\":{\"size\":2048,\"name\":\"seven.apk\"},\"mine\":{}}}");
        // The download address is built from VHttpUtils.urlFromDebugSetting, so the apk fetch
        // comes back to LocalServer and is answered by the next reply.
        LocalServer.reply("/vapp/download/latest/v1", "{\"code\":0,\"data\":{\"url\":\""
                + VHttpUtils.urlFromDebugSetting + "/apk/seven.apk\"}}");
        // The body is 2048 zero bytes, the same length the game reply declares.
        LocalServer.reply("/apk/seven.apk", new MockResponse().setBody(new Buffer().write(new byte[2048])));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 7, "Seven", null, false)).setup().get();
        TextView button = detail.findViewById(R.id.download_button);
        // The button stays disabled until the game response is bound, so a click before this would
        // be ignored.
        LocalServer.runMainUntil(button::isEnabled, 15000);
        // the button waits for the server's game before it takes a click
        assertTrue(button.isEnabled());
        assertEquals("Seven", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // the page shows the game's score and introduction
        assertEquals("8.6", ((TextView) detail.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("Seven doors, one key.", ((TextView) detail.findViewById(R.id.tv_summary)).getText().toString());
        assertEquals("2.0KB", ((TextView) detail.findViewById(R.id.tv_label)).getText().toString());
        button.performClick();
        // The click starts GameLoadingAdActivityGroup, which carries the real loading page as its
        // child_intent extra.
        Intent loading = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameLoadingAdActivityGroup.class.getName(), loading.getComponent().getClassName());
        Intent page = loading.getParcelableExtra("child_intent");
        assertEquals(SystemInstallGameLoadingActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("com.example.seven", page.getStringExtra("extra_pkg_name"));
        // the loading page asks for the package's address, and the download engine fetches it from there
        SystemInstallGameLoadingActivity loadingPage = Robolectric.buildActivity(SystemInstallGameLoadingActivity.class, page).setup().get();
        // LocalServer.take waits up to 15000 ms for a request to the path. Its game_id query
        // parameter must be the string "7".
        assertEquals("7", LocalServer.take("/vapp/download/latest/v1", 15000).getRequestUrl().queryParameter("game_id"));
        assertNotNull(LocalServer.take("/apk/seven.apk", 15000));
        // the loading page names the game it loads
        TextView loadingName = loadingPage.findViewById(R.id.tv_game_name);
        LocalServer.runMainUntil(() -> "Seven".contentEquals(loadingName.getText()), 15000);
        assertEquals("Seven", loadingName.getText().toString());
        // The download engine records progress on the GameModelManager singleton. getGameById
        // returns null until the game is known, so null is checked first.
        LocalServer.runMainUntil(() -> GameModelManager.getInstance().getGameById(7) != null
                && GameModelManager.getInstance().getGameById(7).isFinished(), 15000);
        assertTrue(GameModelManager.getInstance().getGameById(7).isFinished());
        // and the downloaded game is kept in the download database
        LocalServer.runMainUntil(() -> storedStatus(7) == 5, 15000);
        assertEquals(5, storedStatus(7));
        // the button of the downloaded game offers to install it, and a click hands its apk to the system installer
        LocalServer.runMainUntil(() -> button.getText().toString().equals("安装"), 15000);
        assertEquals("安装", button.getText().toString());
        button.performClick();
        // The installer intent is read from the application's shadow, not the detail page's.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("seven.apk"));
        // the system installs it and tells the app: the button offers to open the game, also on the page opened again
        PackageInfo seven = new PackageInfo();
        seven.packageName = "com.example.seven";
        seven.applicationInfo = new ApplicationInfo();
        seven.applicationInfo.packageName = seven.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(seven);
        // The package manager is updated first and the ACTION_PACKAGE_ADDED broadcast follows, so
        // a receiver that checks the package manager finds the game installed.
        main.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.seven")));
        LocalServer.runMainUntil(() -> button.getText().toString().equals("打开"), 15000);
        assertEquals("打开", button.getText().toString());
        // A newly built page must show 打开 from the installed package alone, without any broadcast
        // of its own.
        GameDetailActivity again = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 7, "Seven", null, false)).setup().get();
        TextView againButton = again.findViewById(R.id.download_button);
        LocalServer.runMainUntil(againButton::isEnabled, 15000);
        assertEquals("打开", againButton.getText().toString());
    }

    private static int storedStatus(long gameId) {
        try {
            // The query runs on a separate single-thread executor, and get() blocks for its
            // result. The status is mapped from the row, and onErrorReturnItem turns a failed
            // lookup into -1.
            return Executors.newSingleThreadExecutor().submit(() -> DownloadGameDatabase.getInstance()
                    .getDownloadGameInfoDao().getGameInfoById(gameId).map(DownloadedGameInfo::getStatus)
                    .onErrorReturnItem(-1).blockingGet()).get();
        } catch (Exception e) {
            // Executor and query exceptions are rethrown as AssertionError, so a failed read fails
            // the test and the helper declares no checked exception.
            throw new AssertionError(e);
        }
    }
}
