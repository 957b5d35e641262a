package com.bd.ad.v.game.center.cloudgame;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.cloudgame.api.CloudGameItem;
import com.bd.ad.v.game.center.cloudgame.impl.XplayViewHolder;
import com.bd.ad.v.game.center.cloudgame.impl.ui.PlayGameActivity;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bytedance.sdk.account.c.d;
import com.privilin.bd.hmcp.thirdlib.http.BaseHttpRequest;
import com.privilin.bd.hmcp.thirdlib.http.HmHttp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A game the server marks as a cloud game is played in the cloud from its game page; a full server queues the
// player and the page shows the rank; the cloud SDK's own requests go through the app's client. The test signs
// in, so the cloud package is instrumented to give it a sandbox of its own, as GuestLoginTest does.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bd.ad.v.game.center.cloudgame")
public class CloudGameTest {
    @Test
    public void aCloudGamesPageOpensTheCloudScreenWhichAsksTheServerForASessionAndPlaysIt() throws Exception {
        d.signIn(21, "s21", "player", false);
        LocalServer.reply("/vapp/game/8", "{\"code\":0,\"data\":{\"id\":8,\"name\":\"Eight\",\"boot_mode\":\"CLOUD_GAME\","
                + "\"cloud_application_id\":\"c8\",\"package_name\":\"com.example.eight\",\"mine\":{}}}");
        LocalServer.reply("/cloud/get_init_param", "{\"code\":0,\"core_info\":{\"core\":\"hmcp\",\"preload\":1,"
                + "\"params\":\"{\\\"access_key_id\\\":\\\"k8\\\",\\\"access_token\\\":\\\"t8\\\",\\\"hm_user_id\\\":\\\"u21\\\"}\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 8, "Eight", null, false)).setup().get();
        TextView button = detail.findViewById(R.id.download_button);
        LocalServer.runMainUntil(button::isEnabled, 15000);
        button.performClick();
        // the button opens the cloud game screen for the game's cloud id
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayGameActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("c8", ((CloudGameItem) play.getSerializableExtra("cloud_game_item")).getCloudGameId());
        // the screen asks the server for a session of that game, and the cloud SDK plays it
        Robolectric.buildActivity(PlayGameActivity.class, play).setup().visible();
        RecordedRequest session = LocalServer.take("/cloud/get_init_param", 15000);
        assertEquals("c8", new JSONObject(session.getBody().readUtf8()).getString("game_id"));
        LocalServer.runMainUntil(() -> XplayViewHolder.INSTANCE.getCachedView().isPlaying(), 15000);
        assertTrue(XplayViewHolder.INSTANCE.getCachedView().isPlaying());
    }

    @Test
    public void aQueuedCloudGameShowsItsRankAndAsksAgainToEnter() {
        d.signIn(22, "s22", "player", false);
        // the server puts the player in a queue, third in line
        LocalServer.reply("/cloud/get_init_param", "{\"code\":2099,\"core_info\":{\"core\":\"hmcp\",\"preload\":1,"
                + "\"sort_queue\":{\"ranking\":3}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CloudGameItem item = new CloudGameItem("com.example.nine", null, "Nine");
        item.setCloudGameId("c9");
        PlayGameActivity.start(main, item, null);
        PlayGameActivity play = Robolectric.buildActivity(PlayGameActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().visible().get();
        assertNotNull(LocalServer.take("/cloud/get_init_param", 15000));
        LocalServer.runMainUntil(() -> queueDialog() != null, 15000);
        Dialog queue = queueDialog();
        assertTrue(queue.isShowing());
        assertEquals("Nine", ((TextView) queue.findViewById(R.id.tvGameName)).getText().toString());
        assertEquals("当前排在第3位", ((TextView) queue.findViewById(R.id.tvDesc)).getText().toString());
        // no silent retry while queued; entering asks the server again
        LocalServer.runMainUntil(() -> false, 500);
        assertFalse(LocalServer.requested("/cloud/get_init_param"));
        queue.findViewById(R.id.btnEnterGame).performClick();
        // (the cloud view sends its request at the next frame)
        play.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        assertNotNull(LocalServer.take("/cloud/get_init_param", 15000));
        // leaving the queue closes the page
        LocalServer.runMainUntil(() -> queueDialog() != null && queueDialog() != queue, 15000);
        queueDialog().findViewById(R.id.btnNoEnterGame).performClick();
        assertTrue(play.isFinishing());
    }

    @Test
    public void theCloudSdksGetRequestCarriesItsParameterValuesWhole() {
        d.signIn(750, "s750", "player", false);
        LocalServer.reply("/cloud/get_init_param", "{\"code\":0,\"core_info\":{\"core\":\"hmcp\",\"preload\":1,"
                + "\"params\":\"{\\\"access_key_id\\\":\\\"k750\\\",\\\"access_token\\\":\\\"t750\\\",\\\"hm_user_id\\\":\\\"u750\\\"}\"}}");
        LocalServer.reply("/hmcp/echo", "ok");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CloudGameItem item = new CloudGameItem("com.example.g750", null, "Seven Fifty");
        item.setCloudGameId("c750");
        PlayGameActivity.start(main, item, null);
        Robolectric.buildActivity(PlayGameActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible();
        LocalServer.runMainUntil(() -> XplayViewHolder.INSTANCE.getCachedView().isPlaying(), 15000);
        // the cloud SDK sends a GET through the app's client with a value holding a space, "&", "=" and "%"
        BaseHttpRequest request = HmHttp.instance().get(VHttpUtils.urlFromDebugSetting + "/hmcp/echo");
        request.addParams(Collections.singletonMap("name", "Tom & Jerry = 100% fun"));
        request.execute();
        RecordedRequest sent = LocalServer.take("/hmcp/echo", 15000);
        assertEquals(Collections.singleton("name"), sent.getRequestUrl().queryParameterNames());
        assertEquals("Tom & Jerry = 100% fun", sent.getRequestUrl().queryParameter("name"));
    }

    // The queue dialog last shown.
    private static Dialog queueDialog() {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tvDesc) != null) {
                found = dialog;
            }
        }
        return found;
    }
}
