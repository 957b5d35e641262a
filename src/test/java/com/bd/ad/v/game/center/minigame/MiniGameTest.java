package com.bd.ad.v.game.center.minigame;

import android.os.Bundle;
import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.byted.mgl.service.api.platform.AMglPlatformService;
import com.byted.mgl.service.api.platform.MglOpenListener;
import com.bytedance.minigame.bdpbase.manager.BdpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

// A game the server marks as a mini game is handed to the mini-game platform from its game page. The app's start
// signs in the guest the server sends, so the mini-game package is instrumented to give the test a new process.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bd.ad.v.game.center.minigame")
public class MiniGameTest {
    @Test
    public void aMiniGamesPageAsksTheMiniGamePlatformToOpenTheGamesMicroApp() {
        // the platform records each schema it is asked to open, then answers as it does
        List<String> opened = new ArrayList<>();
        BdpManager.getInst().registerService(AMglPlatformService.class, new AMglPlatformService.Default() {
            @Override
            public void open(String schema, Bundle extra, MglOpenListener listener) {
                opened.add(schema);
                super.open(schema, extra, listener);
            }
        });
        // a mini game opens for a real-name verified player only
        LocalServer.reply("/passport/login/guest", "{\"code\":0,\"data\":{\"open_id\":\"g9\",\"user_id\":19,"
                + "\"token\":\"t9\",\"login_type\":\"guest\",\"authorization\":\"a9\",\"identify\":true,\"adult\":true}}");
        LocalServer.reply("/vapp/game/9", "{\"code\":0,\"data\":{\"id\":9,\"name\":\"Nine\",\"boot_mode\":\"MICRO_GAME\","
                + "\"micro_application_id\":\"tt9\",\"package_name\":\"com.example.nine\",\"mine\":{}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalServer.runMainUntil(() -> UserInfoUtil.INSTANCE.getCurUser() != null, 15000);
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 9, "Nine", null, false)).setup().get();
        TextView button = detail.findViewById(R.id.download_button);
        LocalServer.runMainUntil(button::isEnabled, 15000);
        button.performClick();
        // the button opens the game's micro app on the platform
        LocalServer.runMainUntil(() -> !opened.isEmpty(), 15000);
        assertEquals("[sslocal://microgame?app_id=tt9]", opened.toString());
    }
}
