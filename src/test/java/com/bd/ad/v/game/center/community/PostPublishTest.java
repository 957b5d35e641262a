package com.bd.ad.v.game.center.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.community.detail.CommunityDetailActivity;
import com.bd.ad.v.game.center.community.publish.PublishVideoActivity;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.SDKShareBean;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A text post's comment bar, and a video post. Both are for a signed-in account,
// which is static state, so the login package is instrumented for a process of its own, as GuestLoginTest does.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bd.ad.v.game.center.func.login")
public class PostPublishTest {
    @Test
    public void aTextPostsCommentBarStaysShownAndSendsAComment() {
        LocalServer.reply("/vapp/thread/9", "{\"code\":0,\"data\":{\"thread\":{\"id\":\"9\",\"type\":1,"
                + "\"content\":{\"content\":\"Hello circle, the whole post\"}}}}");
        MainActivity main = signIn();
        Bundle extras = new Bundle();
        extras.putString("thread_id", "9");
        extras.putString("circle_id", "5");
        Router.open(main, "//community/detail", extras);
        Intent toPost = shadowOf(main).getNextStartedActivity();
        CommunityDetailActivity post = Robolectric.buildActivity(CommunityDetailActivity.class, toPost).setup().get();
        LocalServer.runMainUntil(() -> post.findViewById(R.id.reply_number_text_view) != null
                && post.findViewById(R.id.reply_number_text_view).isShown(), 15000);
        // the bar with its reply count, like and input is shown once the post is loaded
        View replies = post.findViewById(R.id.reply_number_text_view);
        EditText input = post.findViewById(R.id.reply_edit_text);
        assertTrue(replies.isShown());
        assertTrue(input.isShown());
        assertTrue(post.findViewById(R.id.like_ll).isShown());
        // closing the editor collapses it and keeps the bar
        post.findViewById(R.id.btm_edit_layout_top_reply_close_btn).performClick();
        LocalServer.runMainUntil(() -> false, 300);
        assertTrue(replies.isShown());
        assertTrue(input.isShown());
        // tapping the reply count puts the input in focus; Send posts the typed comment, which then counts
        LocalServer.reply("/vapp/thread/9/post", "{\"code\":0,\"data\":{\"id\":\"31\",\"type\":1,"
                + "\"content\":{\"content\":\"Nice post\"}}}");
        replies.performClick();
        LocalServer.runMainUntil(input::hasFocus, 3000);
        assertTrue(input.hasFocus());
        input.setText("  Nice post ");
        // the page's own emoji bar, whose Send posts to the post (the floor page holds another)
        View send = post.findViewById(R.id.root_layout).findViewById(R.id.tv_face_bar_send);
        send.performClick();
        RecordedRequest sent = LocalServer.take("/vapp/thread/9/post", 15000);
        while (sent != null && !"POST".equals(sent.getMethod())) {
            sent = LocalServer.take("/vapp/thread/9/post", 15000);
        }
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"content\":\"Nice post\""));
        LocalServer.runMainUntil(() -> "1".equals(((TextView) replies).getText().toString()), 15000);
        assertEquals("1", ((TextView) replies).getText().toString());
    }

    @Test
    public void aSharedVideoIsUploadedAndItsPostSent() throws IOException {
        LocalServer.reply("/vapp/vcloud/video-auth", "{\"code\":0}");
        LocalServer.reply("/vapp/circle/0/thread", "{\"code\":0,\"data\":41}");
        MainActivity main = signIn();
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
        LocalServer.runMainUntil(send::isEnabled, 15000);
        send.performClick();
        RecordedRequest post = LocalServer.take("/vapp/circle/0/thread", 15000);
        String body = post.getBody().readUtf8();
        // the uploaded video's id is the clip's SHA-1 digest
        assertTrue(body, body.contains("\"video_id\":\"5e35322f5bf8b5845227663e48e0c87eeba33619\""));
        assertTrue(body, body.contains("My best run"));
        LocalServer.runMainUntil(publish::isFinishing, 15000);
        assertTrue(publish.isFinishing());
    }

    // The app's start signs the user in; here the server answers with an account.
    private static MainActivity signIn() {
        LocalServer.reply("/passport/login/guest", "{\"code\":0,\"data\":{\"open_id\":\"u1\",\"user_id\":21,"
                + "\"token\":\"t1\",\"login_type\":\"mobile\",\"authorization\":\"a1\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalServer.runMainUntil(() -> LoginManager.getInstance().isAccountLogin(), 15000);
        assertTrue(LoginManager.getInstance().isAccountLogin());
        return main;
    }
}
