/*
 * Drives the posting flows under Robolectric: comments and emoji on a text post's page, a shared
 * video, an image post with gallery picks, and an image a game shares through a URI scheme. Each
 * test registers LocalServer replies, builds each activity from the intent the previous one
 * started, and reads the recorded request bodies to check what was sent. signIn waits for the
 * guest login to give an account, and openTextPost builds on it to route to post 9. The Gallery
 * provider serves temp files as media rows to the picker, and find searches a view tree for the
 * first view of a class.
 */
package com.bd.ad.v.game.center.community;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.community.detail.CommunityDetailActivity;
import com.bd.ad.v.game.center.community.publish.PublishImageActivity;
import com.bd.ad.v.game.center.community.publish.PublishVideoActivity;
import com.bd.ad.v.game.center.community.publish.sdkshare.PublicSchemeActivity;
import com.bd.ad.v.game.center.community.publish.sdkshare.SDKPublishImageActivity;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.SDKShareBean;
import com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bd.ad.vmatisse.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A text post's comment bar, a video post, an image post and an image a game shares. Both are for a signed-in account,
// which is static state, so the login package is instrumented for a process of its own, as GuestLoginTest does.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bd.ad.v.game.center.func.login")
public class PostPublishTest {
    @Test
    public void aTextPostsCommentBarStaysShownAndSendsAComment() {
        // openTextPost returns only once the reply count view is shown, so the bar's views already
        // exist here.
        CommunityDetailActivity post = openTextPost();
        // the bar with its reply count, like and input is shown once the post is loaded
        View replies = post.findViewById(R.id.reply_number_text_view);
        EditText input = post.findViewById(R.id.reply_edit_text);
        assertTrue(replies.isShown());
        assertTrue(input.isShown());
        assertTrue(post.findViewById(R.id.like_ll).isShown());
        // closing the editor collapses it and keeps the bar
        post.findViewById(R.id.btm_edit_layout_top_reply_close_btn).performClick();
        // The condition never holds, so this simply runs queued main-thread work for 300 ms before
        // the bar is checked again.
        LocalServer.runMainUntil(() -> false, 300);
        assertTrue(replies.isShown());
        assertTrue(input.isShown());
        // tapping the reply count puts the input in focus; Send posts the typed comment, which then counts
        LocalServer.reply("/vapp/thread/9/post", "{\"code\":0,\"data\":{\"id\":\"31\",\"type\":1,"
                + "\"content\":{\"content\":\"Nice post\"}}}");
        replies.performClick();
        LocalServer.runMainUntil(input::hasFocus, 3000);
        assertTrue(input.hasFocus());
        // The surrounding spaces are typed on purpose. The body assertion expects exactly "Nice
        // post", so the text is sent trimmed.
        input.setText("  Nice post ");
        // the page's own emoji bar, whose Send posts to the post (the floor page holds another)
        View send = post.findViewById(R.id.root_layout).findViewById(R.id.tv_face_bar_send);
        send.performClick();
        // The same path also serves the GET that loads the comments, so requests are taken until
        // the POST arrives. If take returns null, the loop ends and reading the body fails.
        RecordedRequest sent = LocalServer.take("/vapp/thread/9/post", 15000);
        while (sent != null && !"POST".equals(sent.getMethod())) {
            sent = LocalServer.take("/vapp/thread/9/post", 15000);
        }
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"content\":\"Nice post\""));
        // The reply count moves to 1 once the comment is accepted.
        LocalServer.runMainUntil(() -> "1".equals(((TextView) replies).getText().toString()), 15000);
        assertEquals("1", ((TextView) replies).getText().toString());
    }

    @Test
    public void anEmojiTappedInTheCommentBarGoesIntoTheComment() {
        CommunityDetailActivity post = openTextPost();
        EditText input = post.findViewById(R.id.reply_edit_text);
        post.findViewById(R.id.reply_number_text_view).performClick();
        // The page's FaceToolBar is found by type under root_layout, because no id is used for it.
        FaceToolBar bar = find(post.findViewById(R.id.root_layout), FaceToolBar.class);
        // The bar only shows after the input gains focus, which the earlier tap on the reply count
        // triggers.
        LocalServer.runMainUntil(() -> input.hasFocus() && bar.isShown(), 3000);
        // the bar's emoji button opens the panel, and a tap on its first face writes it into the comment
        bar.findViewById(R.id.iv_face_select).performClick();
        ViewPager faces = find(bar, ViewPager.class);
        // Each page of the face pager is a GridView. The wait needs the first page and its first
        // cell to be laid out.
        LocalServer.runMainUntil(() -> faces.getChildCount() > 0 && ((GridView) faces.getChildAt(0)).getChildCount() > 0, 5000);
        GridView page = (GridView) faces.getChildAt(0);
        // The tap is sent as an item click at position 0 with id 0, the same route a grid tap
        // takes.
        page.performItemClick(page.getChildAt(0), 0, 0);
        // The input holds exactly the first face's text, with no other characters.
        assertEquals("\uD83D\uDE00", input.getText().toString());
    }

    @Test
    public void aSharedVideoIsUploadedAndItsPostSent() throws IOException {
        // The video-auth reply must be answered before the upload starts. The share names no
        // circle, so the post goes to the path of circle 0.
        LocalServer.reply("/vapp/vcloud/video-auth", "{\"code\":0}");
        LocalServer.reply("/vapp/circle/0/thread", "{\"code\":0,\"data\":41}");
        MainActivity main = signIn();
        // The clip's bytes are fixed text, so the video id it produces stays the same from run to
        // run. Changing the text changes the expected id.
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), "a recorded clip".getBytes());
        SDKShareBean shared = new SDKShareBean();
        shared.setFilePath(video.getPath());
        PublishVideoActivity.startFromShare(main, shared);
        PublishVideoActivity publish = Robolectric.buildActivity(PublishVideoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // the shared video uploads at once, after the server's upload authorization
        TextView send = publish.findViewById(R.id.tv_send);
        ((EditText) publish.findViewById(R.id.et_content)).setText("My best run");
        // Send stays disabled until the upload finishes, so the wait ends at that point.
        LocalServer.runMainUntil(send::isEnabled, 15000);
        send.performClick();
        RecordedRequest post = LocalServer.take("/vapp/circle/0/thread", 15000);
        String body = post.getBody().readUtf8();
        // the uploaded video's id is the clip's SHA-1 digest
        assertTrue(body, body.contains("\"video_id\":\"5e35322f5bf8b5845227663e48e0c87eeba33619\""));
        assertTrue(body, body.contains("My best run"));
        // The page finishes after the post is accepted with id 41.
        LocalServer.runMainUntil(publish::isFinishing, 15000);
        assertTrue(publish.isFinishing());
    }

    @Test
    public void anImagePostCarriesTwoPickedImages() throws IOException {
        LocalServer.reply("/vapp/vcloud/image-auth", "{\"code\":0}");
        LocalServer.reply("/vapp/circle/5/thread", "{\"code\":0,\"data\":42}");
        // Three temp pictures with distinct contents are set on the static field before the
        // provider is registered, so its first query already sees them.
        Gallery.pictures = new File[]{picture("first picture"), picture("second picture"), picture("third picture")};
        Robolectric.setupContentProvider(Gallery.class, "media");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PublishImageActivity.start(main, null, "5");
        PublishImageActivity post = Robolectric.buildActivity(PublishImageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // the emoji bar's image button opens the picker, whose grid lists the gallery's pictures
        post.findViewById(R.id.iv_image_select).performClick();
        // The picker is started for a result. Its intent is kept so the result can be delivered
        // back against it.
        ShadowActivity.IntentForResult toPicker = shadowOf(post).getNextStartedActivityForResult();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, toPicker.intent).setup().get();
        // it asks to read the gallery, and the user allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        shadowOf(picker.getApplication()).grantPermissions(asked.requestedPermissions);
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The picker's views are reached by position: the content root's first child holds the
        // apply button at index 0 and the grid at index 1.
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView grid = (RecyclerView) pickerRoot.getChildAt(1);
        // The grid shows one cell for each row Gallery returns, three in all.
        LocalServer.runMainUntil(() -> grid.getChildCount() == 3, 15000);
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        TextView apply = (TextView) pickerRoot.getChildAt(0);
        // The apply label counts the picks, here 2.
        assertEquals("完成(2)", apply.getText().toString());
        apply.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result intent is fed back to the post page as if the picker had returned.
        shadowOf(post).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // the two picked pictures are shown in the post, and both are uploaded with it
        RecyclerView images = post.findViewById(R.id.recycler_view);
        LocalServer.runMainUntil(() -> images.getChildCount() == 2, 15000);
        assertEquals(2, images.getChildCount());
        ((EditText) post.findViewById(R.id.et_content)).setText("Two shots");
        post.findViewById(R.id.tv_send).performClick();
        String body = LocalServer.take("/vapp/circle/5/thread", 15000).getBody().readUtf8();
        // The two image ids appear in pick order. The third picture is not uploaded.
        assertTrue(body, body.contains("\"images\":[\"image/e305ad4fca7fc842d3b91121db5864ec\","
                + "\"image/ffbb6e475b18519c5e4ff06e149b0c7c\"]"));
        assertTrue(body, body.contains("Two shots"));
        LocalServer.runMainUntil(post::isFinishing, 15000);
        assertTrue(post.isFinishing());
    }

    @Test
    public void anImageAGameSharesIsUploadedWithItsPost() throws IOException {
        // The game-circle reply maps the sharing game to circle 5 with a single tab, 3. The
        // custom-circle workshop path then uses that circle id.
        LocalServer.reply("/vapp/game-circle/circle", "{\"code\":0,\"data\":{\"circle\":{\"id\":\"5\"},"
                + "\"tabs\":[{\"id\":3}]}}");
        LocalServer.reply("/vapp/vcloud/image-auth", "{\"code\":0}");
        LocalServer.reply("/vapp/custom-circle/5/workshop", "{\"code\":0,\"data\":43}");
        signIn();
        // The share arrives as a view intent on the publish scheme with type 2. The game's
        // package, the picture's path and the text travel as extras.
        Intent share = new Intent(Intent.ACTION_VIEW, Uri.parse("vgame://publish?type=2"))
                .putExtra("gamePkgName", "com.example.game")
                .putExtra("path", picture("a screenshot").getPath())
                .putExtra("content", "My castle");
        ActivityController<PublicSchemeActivity> schemeStart = Robolectric.buildActivity(PublicSchemeActivity.class, share);
        PublicSchemeActivity scheme = schemeStart.setup().get();
        // The scheme page resolves the circle before starting the publish page, so the wait ends
        // once a start is queued.
        LocalServer.runMainUntil(() -> shadowOf(scheme).peekNextStartedActivity() != null, 15000);
        SDKPublishImageActivity publish = Robolectric.buildActivity(SDKPublishImageActivity.class,
                shadowOf(scheme).getNextStartedActivity()).setup().get();
        // the hand-off page finishes, and the system destroys it (it leaves the event bus)
        assertTrue(scheme.isFinishing());
        schemeStart.pause().stop().destroy();
        // the shared picture is shown in the post and uploaded with it to the game's circle, in its first tab
        RecyclerView images = publish.findViewById(R.id.recycler_view);
        // One row for the single shared picture.
        LocalServer.runMainUntil(() -> images.getChildCount() == 1, 15000);
        assertEquals(1, images.getChildCount());
        publish.findViewById(R.id.tv_send).performClick();
        String body = LocalServer.take("/vapp/custom-circle/5/workshop", 15000).getBody().readUtf8();
        assertTrue(body, body.contains("\"images\":[\"image/5d418009ee49830e14516694f922e39b\"]"));
        // tab_id 3 is the first, and only, tab in the game-circle reply.
        assertTrue(body, body.contains("My castle") && body.contains("\"tab_id\":3"));
    }

    /**
     * Writes the given text to a temp .jpg and returns it. The bytes are text, and the file length
     * is what Gallery reports as _size.
     */
    private static File picture(String content) throws IOException {
        File file = File.createTempFile("picture", ".jpg");
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    // The phone's media store as the picker reads it: one image row a picture; a row's own uri ends in its id.
    public static class Gallery extends ContentProvider {
        /**
         * Static so the test can fill it before Robolectric creates the provider. It is read on
         * every query.
         */
        static File[] pictures;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Each row gives the picker an id, the image/jpeg type, the size, a duration of 0 and
            // the file path.
            MatrixCursor rows = new MatrixCursor(new String[]{"_id", "mime_type", "_size", "duration", "_data"});
            // A numeric last segment selects the single row with that id; any other uri gets every
            // row. For example, .../2 returns only pictures[1], because ids start at 1 and index
            // id - 1.
            String last = uri.getLastPathSegment();
            for (int id = 1; id <= pictures.length; id++) {
                if (!last.matches("\\d+") || last.equals(String.valueOf(id))) {
                    File picture = pictures[id - 1];
                    rows.addRow(new Object[]{id, "image/jpeg", picture.length(), 0, picture.getPath()});
                }
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // getType, insert, delete and update return null or zero. Only query serves data.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // a signed-in user opens text post 9 of circle 5, and its comment bar shows
    private static CommunityDetailActivity openTextPost() {
        LocalServer.reply("/vapp/thread/9", "{\"code\":0,\"data\":{\"thread\":{\"id\":\"9\",\"type\":1,"
                + "\"content\":{\"content\":\"Hello circle, the whole post\"}}}}");
        MainActivity main = signIn();
        // The router opens the detail page from the path and the extras thread_id 9 and circle_id
        // 5. The started intent is then read from main's shadow.
        Bundle extras = new Bundle();
        extras.putString("thread_id", "9");
        extras.putString("circle_id", "5");
        Router.open(main, "//community/detail", extras);
        Intent toPost = shadowOf(main).getNextStartedActivity();
        CommunityDetailActivity post = Robolectric.buildActivity(CommunityDetailActivity.class, toPost).setup().get();
        // The reply count view appears once the post is loaded, so the wait ends when it is shown.
        LocalServer.runMainUntil(() -> post.findViewById(R.id.reply_number_text_view) != null
                && post.findViewById(R.id.reply_number_text_view).isShown(), 15000);
        return post;
    }

    // The app's start signs the user in; here the server answers with an account.
    private static MainActivity signIn() {
        // The guest login reply carries a token and login_type "mobile". The wait that follows
        // requires LoginManager to report an account login before the test goes on.
        LocalServer.reply("/passport/login/guest", "{\"code\":0,\"data\":{\"open_id\":\"u1\",\"user_id\":21,"
                + "\"token\":\"t1\",\"login_type\":\"mobile\",\"authorization\":\"a1\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalServer.runMainUntil(() -> LoginManager.getInstance().isAccountLogin(), 15000);
        assertTrue(LoginManager.getInstance().isAccountLogin());
        return main;
    }

    // The first view of this type in the group.
    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first, checking the view itself before its children in index order.
        // Returns null when no view of the type is found.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
