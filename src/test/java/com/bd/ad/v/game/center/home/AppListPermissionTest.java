package com.bd.ad.v.game.center.home;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.launcher2.manager.HomeLauncherManager2;
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean;
import com.bd.ad.v.game.center.localgame.manager.LocalGameAccessChecker;
import com.bd.ad.v.game.center.privacy.PrivacyManager;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A user who agreed to the privacy terms and first opened the app a day ago is asked on the home for the installed-app
// list once the settings arrive; 允许 grants it and the home launcher loads the games installed on the device. The
// launcher's manager is started as its data loader starts it (MainActivity's home tab does not host that launcher).
// The dialog queue and permission listeners of earlier tests' starts would carry over, so MineHelper's package gives
// this test a sandbox of its own.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bd.ad.v.game.center.mine.helper")
public class AppListPermissionTest {
    @Test
    public void anAgreedUserPastThePopupIntervalIsAskedOnTheHomeAndAllowLoadsTheLocalGames() {
        // a game the user installed on the device
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.eight";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        // what an earlier run a day ago left: the first open's time and the privacy agreement, and no popup since
        AppSettingsStore.getDefault().isFirstOpen();
        LocalGameAccessChecker.setFirstOpenTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        PrivacyManager.markAgreed();
        // the settings server is a host of its own, so its requests go to the local server too
        LocalServer.serveSettingsHost();
        LocalServer.reply("/service/settings/v3/", "{\"message\":\"success\",\"data\":{\"settings\":{}}}");
        // the launcher waits for the permission before it loads the local games
        List<HomeLauncher2Bean> loaded = new CopyOnWriteArrayList<>();
        new HomeLauncherManager2().loadHomeGames(games -> {
            loaded.addAll(games);
            return Unit.INSTANCE;
        });
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(LocalServer.take("/service/settings/v3/", 15000));
        LocalServer.runMainUntil(() -> false, 500); // the settings reach their listeners on the main thread
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // MineHelper's wait before it asks
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView allow = dialog.findViewById(R.id.tv_positive);
        assertEquals("允许", allow.getText().toString());
        allow.performClick();
        assertTrue(LocalGameAccessChecker.INSTANCE.hasPermission());
        LocalServer.runMainUntil(() -> !loaded.isEmpty(), 15000);
        assertEquals(1, loaded.size());
        assertEquals("com.example.eight", loaded.get(0).getPackageName());
    }
}
