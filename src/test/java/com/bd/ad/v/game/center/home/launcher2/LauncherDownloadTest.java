/*
 * Opens the home launcher by hand the way its view does: a listener is added to the shared
 * GamePositionCalculator, then onAdapterSet starts the load. Once the downloaded game 731 shows
 * among getLauncherBeans, its package is installed in the shadow package manager and
 * ACTION_PACKAGE_ADDED is broadcast. The test then waits for onLauncherRefresh and checks that
 * GameModelManager still has the game's record.
 */
package com.bd.ad.v.game.center.home.launcher2;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean;
import com.bd.ad.v.game.center.testing.GameDownloads;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The home launcher with a downloaded game: the launcher is opened as its view opens it (a listener, then the
// load once the view has its adapter), and the game's install reaches it.
@RunWith(RobolectricTestRunner.class)
public class LauncherDownloadTest {
    @Test
    public void aDownloadedGameOnTheLauncherKeepsItsRecordWhenItIsInstalled() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDownloads.download(main, 731, "SevenThirtyOne");
        // The counter can change inside the listener and the lambdas while its reference stays
        // effectively final.
        AtomicInteger refreshes = new AtomicInteger();
        GamePositionCalculator.INSTANCE.addLauncherListener(new LauncherListener() {
            @Override
            public void onLauncherShow(boolean isPreload) {
            }

            @Override
            public void onLauncherInfo(HomeLauncher2Bean launcherInfo) {
            }

            @Override
            public void onLauncherReset() {
            }

            // Only refreshes are counted; the other callbacks do nothing.
            @Override
            public void onLauncherRefresh(boolean isPreLoad) {
                refreshes.incrementAndGet();
            }
        });
        // Called after the listener is added, so its callbacks are in place when the load runs.
        GamePositionCalculator.INSTANCE.onAdapterSet();
        LocalServer.runMainUntil(LauncherDownloadTest::launcherShowsTheGame, 15000);
        assertTrue(launcherShowsTheGame());
        // the system installs the downloaded game: the launcher refreshes its entry
        int before = refreshes.get();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.g731";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        // The package is known to the package manager before the broadcast, so any lookup made on
        // receiving it finds the game.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        main.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.g731")));
        // Compared with before, so refreshes from the first load don't satisfy the wait.
        LocalServer.runMainUntil(() -> refreshes.get() > before, 15000);
        assertTrue(refreshes.get() > before);
        // the app still holds the game's record
        assertNotNull(GameModelManager.getInstance().getGameById(731));
    }

    /**
     * Entries without a game summary are skipped; the game shows when any entry's summary has id
     * 731.
     */
    private static boolean launcherShowsTheGame() {
        for (HomeLauncher2Bean bean : GamePositionCalculator.INSTANCE.getLauncherBeans()) {
            if (bean.getGameSummaryBean() != null && bean.getGameSummaryBean().getId() == 731) {
                return true;
            }
        }
        return false;
    }
}
