package com.bd.ad.v.game.center.install;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.install.installer.activity.InstallFailActivity;
import com.bd.ad.v.game.center.install.installer.activity.InstallFailLauncher;
import com.bd.ad.v.game.center.install.installer.activity.InstallSuccessActivity;
import com.bd.ad.v.game.center.install.installer.activity.PackageInstallerActivity;
import com.bd.ad.v.game.center.install.installer.activity.PackageInstallerLauncher;
import com.bd.ad.v.game.center.testing.GameDownloads;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The app's own installer pages for a downloaded game: the failure page installs again, the installing page
// turns into the success page once the system has installed the game, and that page opens it. The file
// provider keeps the paths of the first app of the process, so its package is instrumented for a sandbox of
// this test's own.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.core.content")
public class InstallPagesTest {
    @Test
    public void theInstallerPagesShowTheGameAndTheirButtonsReinstallAndOpenIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDownloads.download(main, 11, "Eleven");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // the failure page names the game, and "重新安装" hands the apk to the system installer again
        InstallFailLauncher.start(main, "com.example.g11", -100, "failed");
        ActivityController<InstallFailActivity> fail = Robolectric.buildActivity(InstallFailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        assertEquals("Eleven", ((TextView) fail.get().findViewById(R.id.tv_game_name)).getText().toString());
        TextView reinstall = fail.get().findViewById(R.id.tv_reinstall);
        assertEquals("重新安装", reinstall.getText().toString());
        reinstall.performClick();
        assertTrue(fail.get().isFinishing());
        Intent system = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", system.getType());
        assertTrue(system.getData().getPath().endsWith("11.apk"));

        // the installing page names the game and waits; the installed package turns it into the success page
        PackageInstallerLauncher.start(main, "com.example.g11");
        ActivityController<PackageInstallerActivity> installing = Robolectric.buildActivity(PackageInstallerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        assertEquals("Eleven", ((TextView) installing.get().findViewById(R.id.tv_game_name)).getText().toString());
        // the page hands the package to the system's installer
        PackageInstaller installer = RuntimeEnvironment.getApplication().getPackageManager().getPackageInstaller();
        LocalServer.runMainUntil(() -> !installer.getAllSessions().isEmpty(), 15000);
        LocalServer.runMainUntil(() -> false, 200);
        ComponentName game = new ComponentName("com.example.g11", "com.example.g11.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo eleven = new PackageInfo();
        eleven.packageName = game.getPackageName();
        eleven.applicationInfo = new ApplicationInfo();
        eleven.applicationInfo.packageName = game.getPackageName();
        packages.installPackage(eleven);
        packages.addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(game, launcher);
        main.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.g11")));
        LocalServer.runMainUntil(() -> installing.get().isFinishing(), 15000);
        Intent success = shadowOf(installing.get()).getNextStartedActivity();
        assertEquals(InstallSuccessActivity.class.getName(), success.getComponent().getClassName());
        ActivityController<InstallSuccessActivity> done = Robolectric.buildActivity(InstallSuccessActivity.class, success).setup();
        assertEquals("Eleven", ((TextView) done.get().findViewById(R.id.tv_game_name)).getText().toString());
        assertTrue(GameModelManager.getInstance().getGameById(11).isGameInstalled());
        // "打开" starts the game through its launch intent
        done.get().findViewById(R.id.tv_open).performClick();
        assertTrue(done.get().isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(game, started.getComponent());
    }
}
