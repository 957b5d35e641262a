/*
 * Tests the real-name check on a game's download. In the first test, a guest's download click
 * opens the real-name form, whose submitted name and number reach the validate endpoint. The
 * server's adult answer then finishes the form and lets the held download start the loading page.
 * In the second test, the form is opened directly; a minor's answer opens the success page, and
 * its button finishes that page. Each test waits for the guest sign-in to produce a current user
 * before acting, since the check reads that user.
 */
package com.bd.ad.v.game.center.addiction;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.addiction.act.verify.InputRealNameActivity;
import com.bd.ad.v.game.center.addiction.act.verify.VerifySucActivity;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.ui.GameLoadingAdActivityGroup;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A guest who has not verified their real name is stopped at a game's download button and asked for it; the
// server's "verified adult" answer lets the download go on. The sign-in and the anti-addiction check keep
// static state, so both packages are instrumented for a fresh process, as GuestLoginTest does.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.bd.ad.v.game.center.func.login", "com.bd.ad.v.game.center.addiction"})
public class RealNameVerifyTest {
    @Test
    public void anUnverifiedGuestIsAskedForTheirRealNameAndAVerifiedAdultsDownloadGoesOn() throws Exception {
        // The guest reply carries no identify flag, so the signed-in guest counts as unverified.
        LocalServer.reply("/passport/login/guest", "{\"code\":0,\"data\":{\"open_id\":\"g6\",\"user_id\":16,"
                + "\"token\":\"t6\",\"login_type\":\"guest\",\"authorization\":\"a6\"}}");
        LocalServer.reply("/vapp/game/6", "{\"code\":0,\"data\":{\"id\":6,\"name\":\"Six\",\"boot_mode\":\"NATIVE\","
                + "\"package_name\":\"com.example.six\",\"apk\":{\"size\":2048,\"name\":\"six.apk\"},\"mine\":{}}}");
        // A successful validation with is_adult true, which is expected to mark the current user
        // as both identified and adult.
        LocalServer.reply("/vapp/identify/validate", "{\"code\":0,\"data\":{\"error_code\":0,\"is_adult\":true}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The guest sign-in runs asynchronously at start-up, and the download check needs its
        // user.
        LocalServer.runMainUntil(() -> UserInfoUtil.INSTANCE.getCurUser() != null, 15000);
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 6, "Six", null, false)).setup().get();
        TextView button = detail.findViewById(R.id.download_button);
        LocalServer.runMainUntil(button::isEnabled, 15000);
        // The click happens only after the button is enabled, so it reaches the check and not a
        // page still loading.
        button.performClick();
        // the download is held back and the real-name screen opens instead
        Intent ask = shadowOf(detail).getNextStartedActivity();
        assertEquals(InputRealNameActivity.class.getName(), ask.getComponent().getClassName());
        // the name and id number the user types go to the server
        ActivityController<InputRealNameActivity> form = Robolectric.buildActivity(InputRealNameActivity.class, ask).setup();
        ((EditText) form.get().findViewById(R.id.aa_input_real_name_et)).setText("ZhangSan");
        ((EditText) form.get().findViewById(R.id.aa_input_real_num_et)).setText("110101199001011234");
        // Submitting sends the two typed fields to /vapp/identify/validate.
        form.get().findViewById(R.id.aa_input_real_submit_btn).performClick();
        RecordedRequest verify = LocalServer.take("/vapp/identify/validate", 15000);
        // The body is read once as UTF-8 and checked for the form-encoded fields identify_name and
        // identify_code.
        String body = verify.getBody().readUtf8();
        // The body is the failure message, so a mismatch shows what was actually sent.
        assertTrue(body, body.contains("identify_name=ZhangSan") && body.contains("identify_code=110101199001011234"));
        // a verified adult: the screen closes and the held download goes on to the game's loading page
        LocalServer.runMainUntil(() -> form.get().isFinishing(), 15000);
        User user = UserInfoUtil.INSTANCE.getCurUser();
        // Both flags come from the validate answer, since the guest sign-in set neither.
        assertTrue(user.identify && user.adult);
        // The form is taken through pause, stop and destroy after finishing before the detail
        // page's next intent is read.
        form.pause().stop().destroy();
        // The intent that the held download started is recorded on the detail page, not on the
        // form.
        Intent loading = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameLoadingAdActivityGroup.class.getName(), loading.getComponent().getClassName());
    }

    @Test
    public void aVerifiedMinorSeesTheSuccessPageWhoseButtonClosesIt() throws Exception {
        LocalServer.reply("/passport/login/guest", "{\"code\":0,\"data\":{\"open_id\":\"g7\",\"user_id\":17,"
                + "\"token\":\"t7\",\"login_type\":\"guest\",\"authorization\":\"a7\"}}");
        // is_adult false makes this guest a verified minor, which leads to the success page
        // instead of a loading page.
        LocalServer.reply("/vapp/identify/validate", "{\"code\":0,\"data\":{\"error_code\":0,\"is_adult\":false}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalServer.runMainUntil(() -> UserInfoUtil.INSTANCE.getCurUser() != null, 15000);
        // start records an intent on main's shadow, which the next statement consumes to build the
        // form.
        InputRealNameActivity.start(main, false, "download", null, 0);
        InputRealNameActivity form = Robolectric.buildActivity(InputRealNameActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.aa_input_real_name_et)).setText("LiSi");
        ((EditText) form.findViewById(R.id.aa_input_real_num_et)).setText("110101201001011234");
        form.findViewById(R.id.aa_input_real_submit_btn).performClick();
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below still returns it.
        LocalServer.runMainUntil(() -> shadowOf(form).peekNextStartedActivity() != null, 15000);
        Intent success = shadowOf(form).getNextStartedActivity();
        assertEquals(VerifySucActivity.class.getName(), success.getComponent().getClassName());
        // its 我知道了 button closes it
        VerifySucActivity page = Robolectric.buildActivity(VerifySucActivity.class, success).setup().get();
        page.findViewById(R.id.certify_suc_button).performClick();
        // isFinishing is true right after the click, so the button finishes the page itself.
        assertTrue(page.isFinishing());
    }
}
