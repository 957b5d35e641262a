/*
 * Downloads two games through GameDownloads, opens CleanSpaceActivity2 from the intent
 * MainActivity recorded, and checks the count label, each row's name and size, and that cleaning
 * the checked game deletes its APK file and its GameModelManager entry. The list is measured and
 * laid out by hand at 400 px per item so its rows are attached and can be read and clicked.
 */
package com.bd.ad.v.game.center.clean;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.testing.GameDownloads;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Space cleaning lists the downloaded games with their size, and cleans the one checked.
@RunWith(RobolectricTestRunner.class)
public class CleanSpaceTest {
    @Test
    public void cleaningListsTheDownloadedGamesAndDeletesTheCheckedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDownloads.download(main, 14, "Fourteen");
        GameDownloads.download(main, 15, "Fifteen");
        // The APK path is read before cleaning, as the game's model is gone afterwards.
        File apk = new File(GameModelManager.getInstance().getGameById(14).getApkFilePath());
        assertTrue(apk.exists());
        // start records the intent on main, which is then taken to build the activity.
        CleanSpaceActivity2.start(main);
        CleanSpaceActivity2 clean = Robolectric.buildActivity(CleanSpaceActivity2.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView count = clean.findViewById(R.id.tv_game_num);
        RecyclerView list = clean.findViewById(R.id.recycler_view);
        // (games of earlier tests in this process are listed too)
        LocalServer.runMainUntil(() -> list.getAdapter().getItemCount() >= 2, 15000);
        int games = list.getAdapter().getItemCount();
        // The label's number matches the adapter's count, whatever earlier tests left.
        assertEquals("我的游戏（" + games + "）", count.getText().toString());
        // A RecyclerView attaches only the rows that fit, so the height grows with the count: for
        // 5 games it is 2000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(games * 400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, games * 400);
        // Stays null only if no row starts with Fourteen, and the assertion below then fails
        // before the click.
        CheckBox fourteen = null;
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox row = (CheckBox) list.getChildAt(i);
            names.append(row.getText()).append(';');
            // Row text is the name, two spaces and the size; both downloads here are 2.0KB.
            if (row.getText().toString().startsWith("Fourteen")) {
                fourteen = row;
            }
        }
        assertTrue(names.toString(), names.toString().contains("Fourteen  2.0KB;") && names.toString().contains("Fifteen  2.0KB;"));
        // the checked game is cleaned: its package is deleted and it leaves the list
        fourteen.performClick();
        clean.findViewById(R.id.tv_clean).performClick();
        // The label changes only once cleaning completes, to one fewer than before, so it is
        // polled.
        LocalServer.runMainUntil(() -> count.getText().toString().equals("我的游戏（" + (games - 1) + "）"), 15000);
        assertEquals("我的游戏（" + (games - 1) + "）", count.getText().toString());
        LocalServer.runMainUntil(() -> !apk.exists(), 15000);
        assertFalse(apk.exists());
        // Cleaning also drops game 14 from GameModelManager.
        assertNull(GameModelManager.getInstance().getGameById(14));
    }
}
