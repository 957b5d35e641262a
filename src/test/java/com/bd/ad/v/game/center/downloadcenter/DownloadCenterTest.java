/*
 * Sets up two games — one installed at version 1 whose server entry has version 2, one only
 * downloaded — and follows them into the download center. The update check must finish before the
 * game page and the center are opened, because both read the game's update flag. The center's tabs
 * are ViewPager pages that Robolectric never lays out by itself, so show selects a tab and lays
 * the window out, and list lays out the tab's RecyclerView again before each read. names builds on
 * list to give the rows' first texts as one string that the waits and checks compare against.
 */
package com.bd.ad.v.game.center.downloadcenter;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.testing.GameDownloads;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// The download center: the update tab lists a game whose page offers its update, and a downloaded game's
// row deletes it.
@RunWith(RobolectricTestRunner.class)
public class DownloadCenterTest {
    @Test
    public void theUpdateTabListsAnUpdatableGameAndADownloadIsDeleted() {
        // The controller is kept, not only the activity, so main can be paused and resumed further
        // down.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // a game downloaded and installed through the app, version 1, and a game downloaded only
        GameDownloads.download(main, 12, "Twelve");
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.g12";
        // versionCode 1 is below the version_code 2 in the /vapp/games reply, the difference that
        // should mark game 12 as updatable.
        installed.versionCode = 1;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // Installing through the shadow package manager sends no broadcast itself, so the app is
        // told of the install explicitly.
        main.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.g12")));
        GameDownloads.download(main, 13, "Thirteen");
        // The path is read now, because once the game is deleted getGameById(13) returns null, as
        // the last assertion checks.
        File apk = new File(GameModelManager.getInstance().getGameById(13).getApkFilePath());
        // the app checks its games with the server (as it does at its start and after a sign-in); the server has version 2
        LocalServer.reply("/vapp/games", "{\"code\":0,\"data\":{\"list\":[{\"id\":12,\"name\":\"Twelve\",\"status\":1,"
                + "\"boot_mode\":\"NATIVE\",\"package_name\":\"com.example.g12\",\"apk\":{\"size\":2048,\"name\":\"12.apk\",\"version_code\":2}}]}}");
        GameModelManager.getInstance().checkAllStatus(false);
        assertNotNull(LocalServer.take("/vapp/games", 15000));
        LocalServer.runMainUntil(() -> GameModelManager.getInstance().getGameById(12).isNativeUpdate(), 15000);
        // the game's page offers the update
        GameDetailActivity twelve = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 12, "Twelve", null, false)).setup().get();
        TextView update = twelve.findViewById(R.id.download_button);
        LocalServer.runMainUntil(() -> update.getText().toString().startsWith("立即更新"), 15000);
        // The update reply gives size 2048: 2048 / 1024 = 2.0, hence 2.0KB after 立即更新.
        assertEquals("立即更新 (2.0KB)", update.getText().toString());
        // the mine tab, which notes the games with an update, opens the download center
        main.selectTab(3);
        LocalServer.runMainUntil(() -> main.findViewById(R.id.iv_download_center) != null, 15000);
        LocalServer.runMainUntil(() -> false, 500);
        // Runs main through onPause and onResume, as leaving and returning to the screen would,
        // before the center icon is clicked.
        home.pause().resume();
        main.findViewById(R.id.iv_download_center).performClick();
        DownloadCenterActivity center = Robolectric.buildActivity(DownloadCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        show(center, 1);
        LocalServer.runMainUntil(() -> names(center, UpdateTabFragment.class).length() > 0, 15000);
        // Exactly one row, so Thirteen, downloaded but never installed, is not listed as an
        // update.
        assertEquals("Twelve;", names(center, UpdateTabFragment.class));
        show(center, 0);
        LocalServer.runMainUntil(() -> names(center, DownloadedTabFragment.class).contains("Thirteen"), 15000);
        // the downloaded game's row deletes it
        RecyclerView list = list(center, DownloadedTabFragment.class);
        // Each row is a ViewGroup whose child 0 holds the game's name and child 1 its action
        // button.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (((TextView) row.getChildAt(0)).getText().toString().equals("Thirteen")) {
                assertEquals("删除", ((TextView) row.getChildAt(1)).getText().toString());
                row.getChildAt(1).performClick();
            }
        }
        // Both conditions are awaited together, since the row and the file need not go at the same
        // moment.
        LocalServer.runMainUntil(() -> !names(center, DownloadedTabFragment.class).contains("Thirteen") && !apk.exists(), 15000);
        assertFalse(names(center, DownloadedTabFragment.class).contains("Thirteen"));
        assertFalse(apk.exists());
        assertNull(GameModelManager.getInstance().getGameById(13));
    }

    // Selects the tab and lays the page out, as the screen's next frame would.
    private static void show(DownloadCenterActivity center, int tab) {
        ((ViewPager) center.findViewById(R.id.view_pager)).setCurrentItem(tab, false);
        // Without measure and layout the RecyclerView creates no row views, so getChildCount stays
        // 0.
        View page = center.getWindow().getDecorView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
    }

    private static RecyclerView list(DownloadCenterActivity center, Class<? extends Fragment> tab) {
        for (Fragment fragment : center.getSupportFragmentManager().getFragments()) {
            // A fragment whose view is still null has not been created by the pager yet, so it is
            // skipped and the search goes on.
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                ViewGroup root = (ViewGroup) fragment.getView();
                // The RecyclerView is taken to be the last child of the fragment's root view.
                RecyclerView list = (RecyclerView) root.getChildAt(root.getChildCount() - 1);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return list;
            }
        }
        // Reached when no fragment of the class has a view yet, which fails the test instead of
        // returning null.
        throw new AssertionError("no " + tab.getSimpleName());
    }

    // The names on the tab's rows, each followed by ';'.
    private static String names(DownloadCenterActivity center, Class<? extends Fragment> tab) {
        RecyclerView list = list(center, tab);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText()).append(';');
        }
        return names.toString();
    }
}
