package com.bd.ad.v.game.center.addiction;

import android.content.Intent;
import android.widget.TextView;

import com.bd.ad.v.game.center.AppContext;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.addiction.act.verify.CommonRealCerActivity;
import com.bd.ad.v.game.center.addiction.dialog.AntiAddictionCurfewDialog;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The anti-addiction settings from the server's settings apply: in their curfew hours an unverified guest's
// download is stopped with the curfew page. The sign-in and anti-addiction state of RealNameVerifyTest's
// sandbox would carry over, so this test's packages (the settings bean's too) give it a sandbox of its own.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.bd.ad.v.game.center.func.login", "com.bd.ad.v.game.center.addiction",
        "com.bd.ad.v.game.center.mine.bean"})
public class CurfewTest {
    @Test
    public void aCurfewFromTheServersSettingsStopsAnUnverifiedGuestsDownload() {
        LocalServer.reply("/passport/login/guest", "{\"code\":0,\"data\":{\"open_id\":\"g5\",\"user_id\":15,"
                + "\"token\":\"t5\",\"login_type\":\"guest\",\"authorization\":\"a5\"}}");
        // curfew from 22 to 8 o'clock, checked before the game; the server's clock says 22:30 (GMT+8)
        LocalServer.reply("/vapp/settings", "{\"code\":0,\"data\":{\"anti_addiction\":{\"anti_addiction_enable\":true,"
                + "\"anti_addiction_config\":{\"non_identify\":{\"intercept_time\":\"BEFORE_GAME\"},"
                + "\"identify_non_adult\":{\"prohibit_time\":{\"start\":\"22\",\"end\":\"8\"}}}}}}");
        LocalServer.reply("/vapp/anti_addiction_info", "{\"code\":0,\"timestamp\":1767277800,\"data\":{\"remaining_game_time\":60}}");
        LocalServer.reply("/vapp/game/5", "{\"code\":0,\"data\":{\"id\":5,\"name\":\"Five\",\"boot_mode\":\"NATIVE\","
                + "\"package_name\":\"com.example.five\",\"apk\":{\"size\":2048,\"name\":\"five.apk\"},\"mine\":{}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalServer.runMainUntil(() -> UserInfoUtil.INSTANCE.getCurUser() != null
                && AppContext.getInstance().getCachedSettings() != null
                && AppContext.getInstance().getCachedSettings().getData().antiAddictionBean != null, 15000);
        ActivityController<GameDetailActivity> page = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 5, "Five", null, false)).setup();
        GameDetailActivity detail = page.get();
        TextView button = detail.findViewById(R.id.download_button);
        LocalServer.runMainUntil(button::isEnabled, 15000);
        // the first tap starts the anti-addiction check, which asks the server for the player's time when the
        // player is back on the page
        button.performClick();
        page.pause().resume();
        assertNotNull(LocalServer.take("/vapp/anti_addiction_info", 15000));
        LocalServer.runMainUntil(() -> false, 500); // the answer reaches the anti-addiction check on the main thread
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(detail).clearNextStartedActivities();
        button.performClick();
        // the download is held and the curfew page opens in its place
        Intent limit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonRealCerActivity.class.getName(), limit.getComponent().getClassName());
        assertEquals(2, limit.getIntExtra("limit_type", 0));
        assertNull(shadowOf(detail).getNextStartedActivity());
        Robolectric.buildActivity(CommonRealCerActivity.class, limit).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AntiAddictionCurfewDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
