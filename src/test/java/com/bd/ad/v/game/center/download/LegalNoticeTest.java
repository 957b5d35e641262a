/*
 * Drives a game page's download button against replies registered on LocalServer and checks which
 * legal dialog its click opens and what follows. Each test registers its replies first, then
 * builds MainActivity and a GameDetailActivity for the game's id, and waits for the button to
 * become enabled before clicking it. The first test takes a game from the data set file and
 * follows its notice through to a finished download. The second builds a forbidden game inline and
 * checks that nothing starts. The third rewrites the data set's privacy link and checks the intent
 * its click starts.
 */
package com.bd.ad.v.game.center.download;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.downloadprompt.LegalForbiddenDialog;
import com.bd.ad.v.game.center.downloadprompt.LegalInfoDialog;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The legal notice before a download, as the game's server data (legal_info) asks for it on the page's 立即下载.
@RunWith(RobolectricTestRunner.class)
public class LegalNoticeTest {
    @Test
    public void theDataSetsGameShowsItsLegalNoticeWhoseDownloadGoesOn() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Maze Runner, the second game of the start's data set, served as the stand-in API serves its page
        JsonObject game = JsonParser.parseString(Files.readString(Paths.get("stubs/standin/api/data/games.json")))
                .getAsJsonArray().get(1).getAsJsonObject();
        // Every game page reply in these tests carries an empty mine object.
        game.add("mine", new JsonObject());
        LocalServer.reply("/vapp/game/102", "{\"code\":0,\"data\":" + game + "}");
        LocalServer.reply("/vapp/download/latest/v1", "{\"code\":0,\"data\":{\"url\":\""
                + VHttpUtils.urlFromDebugSetting + "/apk/mazerunner.apk\"}}");
        LocalServer.reply("/apk/mazerunner.apk", new MockResponse().setBody(
                new Buffer().write(Files.readAllBytes(Paths.get("stubs/standin/api/data/game.apk")))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 102, "Maze Runner", null, false)).setup().get();
        TextView button = detail.findViewById(R.id.download_button);
        LocalServer.runMainUntil(button::isEnabled, 15000);
        // The label is the button's text before any click, with the package size after 立即下载.
        assertEquals("立即下载 (558B)", button.getText().toString());
        button.performClick();
        // the notice opens in place of the download, with the data's name, version and developer
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof LegalInfoDialog && notice.isShowing());
        // Robolectric records started activities instead of launching them, so a null here shows
        // the click opened no download loading page.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("Maze Runner", text(notice, R.id.tv_game_name));
        assertEquals("版本号: 1.0.0", text(notice, R.id.tv_version));
        assertEquals("开发者: Maze Works Studio", text(notice, R.id.tv_developer));
        // its 立即下载 closes it and goes on to the download, up to the package to install
        assertEquals("立即下载", text(notice, R.id.btn_download));
        notice.findViewById(R.id.btn_download).performClick();
        assertFalse(notice.isShowing());
        // The download only proceeds once the loading page is built from the child_intent the page
        // recorded; Robolectric never launches it by itself.
        Robolectric.buildActivity(SystemInstallGameLoadingActivity.class,
                shadowOf(detail).getNextStartedActivity().getParcelableExtra("child_intent")).setup();
        // The wait ends when the button reads 安装, which the package to install being complete
        // brings about.
        LocalServer.runMainUntil(() -> button.getText().toString().equals("安装"), 15000);
        assertEquals("安装", button.getText().toString());
    }

    @Test
    public void aForbiddenGameShowsTheForbiddenNoticeAndDownloadsNothing() {
        // legal_info asks for the notice and marks the game forbidden; no latest-url or package
        // reply is registered, since no download is expected.
        LocalServer.reply("/vapp/game/8", "{\"code\":0,\"data\":{\"id\":8,\"name\":\"Eight\",\"boot_mode\":\"NATIVE\","
                + "\"package_name\":\"com.example.eight\",\"apk\":{\"size\":2048,\"name\":\"eight.apk\"},"
                + "\"legal_info\":{\"game_name\":\"Eight\",\"show_download_legal\":true,\"forbidden\":true},\"mine\":{}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 8, "Eight", null, false)).setup().get();
        TextView button = detail.findViewById(R.id.download_button);
        LocalServer.runMainUntil(button::isEnabled, 15000);
        button.performClick();
        Dialog forbidden = ShadowDialog.getLatestDialog();
        assertTrue(forbidden instanceof LegalForbiddenDialog && forbidden.isShowing());
        // its 关闭 closes it, and no download has started
        forbidden.findViewById(R.id.btn_close).performClick();
        // The condition never holds, so this only lets queued main-thread work from the close
        // click run for 500 ms before the checks.
        LocalServer.runMainUntil(() -> false, 500);
        assertFalse(forbidden.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The label is unchanged: 2048 bytes / 1024 = 2.0, so the size reads 2.0KB, and the button
        // still offers the download.
        assertEquals("立即下载 (2.0KB)", button.getText().toString());
    }

    @Test
    public void aPrivacyLinkWithAPlainPercentSignOpensThePrivacyPage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Maze Runner of the data set, whose privacy page name holds a percent sign as typed, not encoded
        JsonObject game = JsonParser.parseString(Files.readString(Paths.get("stubs/standin/api/data/games.json")))
                .getAsJsonArray().get(1).getAsJsonObject();
        game.add("mine", new JsonObject());
        // The url ends in a bare % with no two hex digits after it, the case a strict percent
        // decoder rejects.
        game.getAsJsonObject("legal_info").addProperty("game_privacy_link",
                "vgame://function?function=browser&url=https://mazerunner.example.com/privacy-100%");
        LocalServer.reply("/vapp/game/102", "{\"code\":0,\"data\":" + game + "}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 102, "Maze Runner", null, false)).setup().get();
        TextView button = detail.findViewById(R.id.download_button);
        LocalServer.runMainUntil(button::isEnabled, 15000);
        button.performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof LegalInfoDialog && notice.isShowing());
        // its privacy link opens the app's privacy page in the browser
        notice.findViewById(R.id.tv_privacy).performClick();
        // A lambda can only read effectively final locals, so a one-slot array carries the intent
        // it finds out of the polling condition.
        Intent[] page = new Intent[1];
        // The application's queue is polled, not the activity's, because the browser intent may be
        // started from the application context.
        LocalServer.runMainUntil(() -> (page[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null, 5000);
        assertEquals(Intent.ACTION_VIEW, page[0].getAction());
        // The asserted address differs from the url written in the link, so this checks which page
        // the click actually opened.
        assertEquals("https://share.gamecenter.example/fe/privacy", page[0].getDataString());
    }

    /**
     * Throws a NullPointerException if the dialog has no view with that id, which fails the
     * calling test.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
