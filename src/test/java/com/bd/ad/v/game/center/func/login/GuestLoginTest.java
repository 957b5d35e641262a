package com.bd.ad.v.game.center.func.login;

import android.content.Intent;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.login.activity.MobileActivity;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

// The app's first start signs in as a guest, once per process: instrumenting the login package gives this
// class a sandbox of its own, where the app starts as a new process that no earlier test's start has touched.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bd.ad.v.game.center.func.login")
public class GuestLoginTest {
    @Test
    public void theAppSignsInAsAGuestAndTheMineTabsAvatarOpensTheLoginScreen() {
        LocalServer.reply("/passport/login/guest", "{\"code\":0,\"data\":{\"open_id\":\"g1\",\"user_id\":11,"
                + "\"token\":\"t1\",\"login_type\":\"guest\",\"authorization\":\"a1\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalServer.runMainUntil(() -> UserInfoUtil.INSTANCE.getCurUser() != null, 15000);
        User guest = UserInfoUtil.INSTANCE.getCurUser();
        assertEquals("g1", guest.openId);
        assertFalse(guest.isAccountLogin());
        main.selectTab(3);
        LocalServer.runMainUntil(() -> main.findViewById(R.id.iv_avatar) != null, 15000);
        main.findViewById(R.id.iv_avatar).performClick();
        LocalServer.runMainUntil(() -> false, 500);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(MobileActivity.class.getName(), login.getComponent().getClassName());
        Robolectric.buildActivity(MobileActivity.class, login).setup();
    }
}
