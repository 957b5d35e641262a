/*
 * Tests that a verified minor's download is stopped and replaced by a download-limit dialog whose
 * texts come from the settings server. The test first waits until sign-in, the app settings and
 * the settings server's anti-addiction settings are all present. Only then does it open the game
 * page and click download. It then checks the recorded intent, builds the host activity from it,
 * and inspects the dialog that the host shows.
 */
package com.bd.ad.v.game.center.addiction;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.bd.ad.v.game.center.AppContext;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.addiction.act.verify.CommonRealCerActivity;
import com.bd.ad.v.game.center.addiction.dialog.AntiAddictionDownloadLimitDialog;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bytedance.news.common.settings.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A verified minor's download of a game is held with the download-limit tip, which shows the title, content and
// button texts of the settings server's anti-addiction settings. The settings server is a host of its own, so its
// requests are sent to the local server too; the sign-in, anti-addiction and settings state get a sandbox of their own.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.bd.ad.v.game.center.func.login", "com.bd.ad.v.game.center.addiction",
        "com.bd.ad.v.game.center.mine.bean", "com.bd.ad.v.game.center.settings"})
public class DownloadLimitTipTest {
    @Test
    public void aMinorsDownloadIsHeldWithTheServersDownloadLimitTip() {
        // Sends the settings server's requests to LocalServer, so the /service/settings/v3/ reply
        // below answers them.
        LocalServer.serveSettingsHost();
        // the account server says the guest is verified and a minor; anti-addiction is on
        LocalServer.reply("/passport/login/guest", "{\"code\":0,\"data\":{\"open_id\":\"g7\",\"user_id\":17,"
                + "\"token\":\"t7\",\"login_type\":\"guest\",\"authorization\":\"a7\",\"identify\":true,\"adult\":false}}");
        LocalServer.reply("/vapp/settings", "{\"code\":0,\"data\":{\"anti_addiction\":{\"anti_addiction_enable\":true}}}");
        // The title and content go into the tip's title and content views. viewRealInfoBtnSwitch
        // set to on, together with viewRealInfoBtnText, is what the view-real-name button is
        // expected to show.
        LocalServer.reply("/service/settings/v3/", "{\"message\":\"success\",\"data\":{\"settings\":{"
                + "\"anti_addiction_settings\":{\"tipDownloadLimitNoAdultTitle\":\"Not for minors\","
                + "\"tipDownloadLimitNoAdultContent\":\"This game cannot be downloaded by minors\"},"
                + "\"edit_real_certificate_settings\":{\"viewRealInfoBtnSwitch\":\"on\",\"viewRealInfoBtnText\":\"My real name\"}}}}");
        LocalServer.reply("/vapp/game/7", "{\"code\":0,\"data\":{\"id\":7,\"name\":\"Seven\",\"boot_mode\":\"NATIVE\","
                + "\"package_name\":\"com.example.seven\",\"apk\":{\"size\":2048,\"name\":\"seven.apk\"},\"mine\":{}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All four conditions must hold before the click. A click made without the signed-in user,
        // the cached anti-addiction bean or the settings server's texts would not show the tip
        // this test expects.
        LocalServer.runMainUntil(() -> UserInfoUtil.INSTANCE.getCurUser() != null
                && AppContext.getInstance().getCachedSettings() != null
                && AppContext.getInstance().getCachedSettings().getData().antiAddictionBean != null
                && SettingsManager.obtain(ISetting.class).getAntiAddictionSettings() != null, 15000);
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 7, "Seven", null, false)).setup().get();
        TextView button = detail.findViewById(R.id.download_button);
        LocalServer.runMainUntil(button::isEnabled, 15000);
        // Intents recorded during start-up are cleared so the next read returns the one started by
        // the click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        button.performClick();
        // the download is held and the download-limit tip opens in its place
        Intent limit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonRealCerActivity.class.getName(), limit.getComponent().getClassName());
        // The default of -1 makes an absent limit_type fail. The expected value is 0, where
        // CurfewTest's curfew page expects 2.
        assertEquals(0, limit.getIntExtra("limit_type", -1));
        // The detail page itself must start nothing, meaning the download did not go on.
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The controller is kept so the host's finishing state can be checked after the tip
        // closes.
        ActivityController<CommonRealCerActivity> host = Robolectric.buildActivity(CommonRealCerActivity.class, limit).setup();
        // getLatestDialog returns the dialog most recently shown, which the host shows during
        // setup.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof AntiAddictionDownloadLimitDialog);
        assertTrue(tip.isShowing());
        assertEquals("Not for minors", ((TextView) tip.findViewById(R.id.aa_download_limit_tip_title_tv)).getText().toString());
        assertEquals("This game cannot be downloaded by minors",
                ((TextView) tip.findViewById(R.id.aa_download_limit_tip_content_tv)).getText().toString());
        assertEquals("My real name", ((TextView) tip.findViewById(R.id.aa_download_limit_view_real_btn)).getText().toString());
        // its close button shows a word and closes the tip with its host
        TextView close = tip.findViewById(R.id.aa_download_limit_close_btn);
        assertEquals("我知道了", close.getText().toString());
        close.performClick();
        assertFalse(tip.isShowing());
        // Closing the tip must also finish the host activity, not just dismiss the dialog.
        assertTrue(host.get().isFinishing());
    }
}
