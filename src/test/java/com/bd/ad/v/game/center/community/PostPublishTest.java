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
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;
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

// A comment on a text post, from the post's bottom bar, and a video post. Both need a signed-in account,
// which is static state, so the login package is instrumented for a process of its own, as GuestLoginTest does.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bd.ad.v.game.center.func.login")
public class PostPublishTest {
    @Test
    public void theTextPostsBarStaysShownAndSendsTheComment() {
        LocalServer.reply("/vapp/thread/9", "{\"code\":0,\"data\":{\"thread\":{\"id\":\"9\",\"type\":1,"
                + "\"content\":{\"content\":\"Hello circle, the whole post\"}}}}");
        LocalServer.reply("/vapp/thread/9/post", "{\"code\":0,\"data\":{\"id\":\"31\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserInfoUtil.INSTANCE.setCurUser(User.parseUser("{\"open_id\":\"u1\",\"user_id\":21,\"token\":\"t1\","
                + "\"login_type\":\"mobile\"}"));
        Bundle extras = new Bundle();
        extras.putString("thread_id", "9");
        extras.putString("circle_id", "5");
        Router.open(main, "//community/detail", extras);
        Intent toPost = shadowOf(main).getNextStartedActivity();
        CommunityDetailActivity post = Robolectric.buildActivity(CommunityDetailActivity.class, toPost).setup().get();
        LocalServer.runMainUntil(() -> post.findViewById(R.id.reply_number_text_view) != null
                && post.findViewById(R.id.reply_number_text_view).isShown(), 15000);
        View replies = post.findViewById(R.id.reply_number_text_view);
        assertTrue(replies.isShown());
        // a tap on the reply count opens the editor; the text goes out with the send button
        org.robolectric.shadows.ShadowLog.stream = System.out;
        replies.performClick();
        EditText input = post.findViewById(R.id.reply_edit_text);
        LocalServer.runMainUntil(input::hasFocus, 5000);
        assertTrue(input.isShown());
        input.setText("Nice post");
        System.out.println("DEBUGCOMMENT focus=" + input.hasFocus() + " shown=" + input.isShown() + " login="
                + com.bd.ad.v.game.center.func.login.LoginManager.getInstance().isAccountLogin() + " next="
                + shadowOf(post).getNextStartedActivity() + " focusable=" + input.isFocusable() + " inTouch=" + input.isFocusableInTouchMode()
                + " replies=" + replies.hasOnClickListeners() + " focused=" + post.getCurrentFocus());
        post.findViewById(R.id.tv_face_bar_send).performClick();
        // the post's reviews load from the same path with GET
        RecordedRequest comment = LocalServer.take("/vapp/thread/9/post", 15000);
        while (comment != null && !"POST".equals(comment.getMethod())) {
            comment = LocalServer.take("/vapp/thread/9/post", 15000);
        }
        String body = comment.getBody().readUtf8();
        assertTrue(body, body.contains("\"content\":\"Nice post\""));
        assertTrue(body, body.contains("\"circle_id\":5"));
        // the editor closes and the bar is back, with its reply count
        LocalServer.runMainUntil(() -> false, 500);
        assertTrue(replies.isShown());
        assertEquals(false, input.hasFocus());
    }

    @Test
    public void aSharedVideoIsUploadedAndItsPostSent() throws IOException {
        LocalServer.reply("/vapp/vcloud/video-auth", "{\"code\":0}");
        LocalServer.reply("/vapp/circle/0/thread", "{\"code\":0,\"data\":41}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserInfoUtil.INSTANCE.setCurUser(User.parseUser("{\"open_id\":\"u1\",\"user_id\":21,\"token\":\"t1\","
                + "\"login_type\":\"mobile\"}"));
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
}
