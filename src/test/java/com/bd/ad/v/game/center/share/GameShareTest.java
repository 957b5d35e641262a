/*
 * Tests three share flows started from game pages and a helper. The first opens
 * GameDetailActivity2 through GameDetailStarter and taps the share icon, then waits for the share
 * panel. It lays out the panel's channel list so its rows exist and picks the system share, whose
 * chooser text joins the title and link. The second loads a game whose game_flag locks it and
 * expects the download button to open GameShareInfoDialog with the game's name. The third runs
 * LimitFreeShareHelper. Through closeWhileItsPictureIsSaved, it checks that a card closed mid-save
 * still writes its picture to the Album provider but shows no SaveSuccessDialog.
 */
package com.bd.ad.v.game.center.share;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.func.share.bdshare.panel.SharePanelDialog;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.gamedetail.GameDetailStarter;
import com.bd.ad.v.game.center.gamedetail2.GameDetailActivity2;
import com.bd.ad.v.game.center.share.gamedetail.GameShareInfoDialog;
import com.bd.ad.v.game.center.share.gamedetail.SaveSuccessDialog;
import com.bd.ad.v.game.center.share.limitfree.GameLimitFreeShareInfoDialog;
import com.bd.ad.v.game.center.share.limitfree.LimitFreeShareHelper;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bd.ad.v.game.center.testing.LocalServerPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Sharing a game from its game page: the share button loads the game's share info, the share panel offers the
// app's channels, and the one picked gets the server's title and link; a game its server data locks opens, from its
// download button, the card to send.
@RunWith(RobolectricTestRunner.class)
public class GameShareTest {
    @Test
    public void theGamePagesShareButtonHandsTheServersShareLinkToTheChannelPicked() {
        LocalServerPlugin.offerDisplayMode();
        LocalServer.reply("/vapp/game/19", "{\"code\":0,\"data\":{\"id\":19,\"name\":\"Nine\","
                + "\"package_name\":\"com.example.nineteen\"}}");
        LocalServer.reply("/vapp/share/game/19", "{\"code\":0,\"data\":{\"share_id\":\"s9\",\"title\":\"Play Nine\","
                + "\"description\":\"A puzzle\",\"url\":\"https://s.example/g9\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailStarter.startGameDetailById(main, 19, "Nine", null);
        Intent toDetail = shadowOf(main).getNextStartedActivity();
        GameDetailActivity2 detail = Robolectric.buildActivity(GameDetailActivity2.class, toDetail).setup().get();
        RecyclerView cards = detail.getBinding().gameCardRv;
        // The share icon only exists once the card list has bound, so the test polls for it before
        // clicking.
        LocalServer.runMainUntil(() -> cards.findViewById(R.id.iv_share) != null, 15000);
        cards.findViewById(R.id.iv_share).performClick();
        // the share info comes from the server, then the panel opens
        LocalServer.runMainUntil(() -> ShadowDialog.getLatestDialog() instanceof SharePanelDialog, 15000);
        Dialog panel = ShadowDialog.getLatestDialog();
        RecyclerView channels = panel.findViewById(R.id.rv_share_channel);
        // Measures and lays out the list at 2000 by 400 px so its rows are created before they are
        // read.
        channels.measure(0, 0);
        channels.layout(0, 0, 2000, 400);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < channels.getChildCount(); i++) {
            // Each row is cast to a TextView and its label collected in on-screen order.
            labels.add(((TextView) channels.getChildAt(i)).getText().toString());
        }
        // the system share sheet comes last
        assertEquals("[weixin, weixin_moments, qq, qzone, copy_link, 生成图片, sys_share]", labels.toString());
        // The row is found by its label rather than a fixed index.
        channels.getChildAt(labels.indexOf("sys_share")).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Play Nine https://s.example/g9", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aLockedGamesDownloadButtonOpensTheShareCardOfThatGame() {
        LocalServerPlugin.offerDisplayMode();
        LocalServer.reply("/vapp/game/23", "{\"code\":0,\"data\":{\"id\":23,\"name\":\"Locked Tower\","
                + "\"package_name\":\"com.example.locked\",\"apk\":{\"size\":2048},\"game_flag\":{\"key_enum\":2},\"mine\":{}}}");
        LocalServer.reply("/vapp/share/game/23", "{\"code\":0,\"data\":{\"share_id\":\"s23\",\"title\":\"Play Locked Tower\","
                + "\"url\":\"https://s.example/g23\",\"text\":\"https://s.example/g23\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 23, "Locked Tower", null, false)).setup().get();
        TextView button = detail.findViewById(R.id.download_button);
        // Waits until the button is enabled before clicking it.
        LocalServer.runMainUntil(button::isEnabled, 15000);
        button.performClick();
        // the game's server data locks it: its button asks for the share link and opens the card to send
        GameShareInfoDialog[] dialog = new GameShareInfoDialog[1];
        // The card is a fragment and counts only once its Dialog exists. The one-item array lets
        // the lambda pass the found fragment out.
        LocalServer.runMainUntil(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof GameShareInfoDialog && ((GameShareInfoDialog) f).getDialog() != null) dialog[0] = (GameShareInfoDialog) f;
            }
            return dialog[0] != null;
        }, 15000);
        TextView name = dialog[0].getDialog().findViewById(R.id.share_game_name);
        assertEquals("Locked Tower", name.getText().toString());
    }

    @Test
    public void aFreeGamesShareCardClosedWhileItsPictureIsSavedStaysClosed() {
        LocalServer.reply("/vapp/invitation/share", "{\"code\":0,\"data\":{\"share_url\":\"https://s.example/g720\","
                + "\"share_content\":\"Play free\",\"invitation_game\":{\"game\":{\"id\":720,\"name\":\"Free Tower\"}}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The share for game 720 goes to the invitation endpoint, whose reply names "Free Tower".
        new LimitFreeShareHelper(main).share(720);
        closeWhileItsPictureIsSaved(main, GameLimitFreeShareInfoDialog.class);
    }

    // On the share card of this type that the activity shows, the user picks WeChat, then backs out of the loading and
    // closes the card while its picture is still being saved: the phone's album gets the picture, and nothing more shows.
    private static void closeWhileItsPictureIsSaved(FragmentActivity activity, Class<? extends DialogFragment> type) {
        // Registers Album under the "media" authority so that picture inserts reach it.
        Robolectric.setupContentProvider(Album.class, "media");
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "720"), picture);
        DialogFragment[] card = new DialogFragment[1];
        LocalServer.runMainUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) card[0] = (DialogFragment) f;
            }
            return card[0] != null;
        }, 15000);
        Dialog shown = card[0].getDialog();
        // Picking the wechat_view channel starts the picture save.
        shown.findViewById(R.id.wechat_view).performClick();
        // Cancels the most recent dialog, as backing out of the loading would.
        ShadowDialog.getLatestDialog().cancel();
        // Closes the card while the save is still running.
        shown.findViewById(R.id.cancel_view).performClick();
        // Waits for bytes and for the saver thread to end, so a late success dialog would have had
        // time to appear.
        LocalServer.runMainUntil(() -> picture.size() > 0 && !savingPicture(), 15000);
        assertTrue(picture.size() > 0);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SaveSuccessDialog));
    }

    // Whether the thread that saves a share picture to the album is still running.
    private static boolean savingPicture() {
        // Looks for a thread named "share-image-saver"; a thread by any other name is not seen.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> "share-image-saver".equals(t.getName()));
    }

    // The phone's photo album: a picture saved to it gets the id 720.
    public static class Album extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only insert gives a result this flow uses. Query and getType return null, delete 0
            // and update 1, and nothing is stored.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Example: an insert at EXTERNAL_CONTENT_URI returns that uri with "/720" appended,
            // the address the output stream was registered for.
            return Uri.withAppendedPath(uri, "720");
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }
    }
}
