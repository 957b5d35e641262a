/*
 * Signs users in by hand and then drives account jobs: answering another app's login with a bind
 * token, adding a second account from the account manager, and changing the avatar. The signIn
 * helper sets the account session before it installs the user as UserInfoUtil's current user. Each
 * test registers the LocalServer replies it needs and checks the requests with take. For the
 * avatar tests, offerGallery makes a pick activity resolvable and gives the picture's uri readable
 * bytes. Each avatar test passes results by hand from the gallery to ModifyAvatarActivity and on
 * to the editor. The last test repeats the avatar flow across a recreated editor.
 */
package com.bd.ad.v.game.center.func.login;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.login.activity.MobileActivity;
import com.bd.ad.v.game.center.mine.multiaccounts.MultiAccountManagerActivity;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.bd.ad.v.game.center.user.edit.ModifyAvatarActivity;
import com.bd.ad.v.game.center.user.edit.ModifyUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Jobs of a user signed in with an account. The sign-in stand-in accepts no code, so each test signs its user in
// itself; the login package is instrumented so that this class's signed-in users stay in a sandbox of its own.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bd.ad.v.game.center.login")
public class SignedInAccountTest {
    /**
     * Derives the open id and token from the user id, so 21 gives "open21" and "token21", which
     * the bind-token test looks for in its request.
     */
    private static User signIn(long userId, String nickName) {
        User user = new User();
        user.userId = userId;
        user.openId = "open" + userId;
        user.token = "token" + userId;
        user.loginType = "phone";
        user.nickName = nickName;
        // the account service's session too, else the app finds the account's session gone
        com.bytedance.sdk.account.c.d.signIn(userId, "sec" + userId, nickName, false);
        UserInfoUtil.INSTANCE.setCurUser(user);
        return user;
    }

    @Test
    public void anotherAppsLoginIsAnsweredWithTheBindTokenOfTheSignedInAccount() {
        // Only a signed-in account can be answered, so the user is set before VLoginActivity is
        // built.
        signIn(21, "Ann");
        LocalServer.reply("/passport/bind_token", "{\"code\":0,\"message\":\"ok\",\"data\":{\"bind_token\":\"b21\"}}");
        ActivityController<VLoginActivity> controller = Robolectric.buildActivity(VLoginActivity.class).setup();
        // The activity is built with no extras and finishes on its own once the bind-token reply
        // arrives.
        LocalServer.runMainUntil(() -> controller.get().isFinishing(), 15000);
        ShadowActivity caller = shadowOf(controller.get());
        Intent result = caller.getResultIntent();
        // A code of 0 means success. The -1 default makes a missing extra fail the assertion.
        assertEquals(0, result.getIntExtra("code", -1));
        assertEquals("b21", result.getStringExtra("bind_token"));
        assertEquals("Ann", result.getStringExtra("nick_name"));
        // The request was sent before the activity finished, so a short 1 s wait is enough.
        String asked = LocalServer.take("/passport/bind_token", 1000).getBody().readUtf8();
        // The request names the signed-in account by the open id signIn derived, open21.
        assertTrue(asked, asked.contains("open_id=open21"));
    }

    @Test
    public void addAccountOpensANewLoginAndTheNewAccountJoinsTheList() {
        signIn(31, "First");
        MultiAccountManagerActivity manager = Robolectric.buildActivity(MultiAccountManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.rv_multi_account_list);
        // The list must show at least the signed-in user before its size is taken as the baseline.
        LocalServer.runMainUntil(() -> list.getAdapter().getItemCount() > 0, 5000);
        int before = list.getAdapter().getItemCount();
        TextView add = manager.findViewById(R.id.add_account);
        assertEquals("添加账号", add.getText().toString());
        add.performClick();
        Intent login = shadowOf(manager).getNextStartedActivity();
        assertEquals(MobileActivity.class.getName(), login.getComponent().getClassName());
        // the login page's success, as a finished SMS login reports it
        User second = signIn(32, "Second");
        // The new account reaches the manager only through this dispatch; the login page itself is
        // never built.
        LoginManager.getInstance().dispatchAccountLoginSuccess(second, 0);
        // The list must grow by exactly one, so the first account is kept and the new one is not
        // added twice.
        LocalServer.runMainUntil(() -> list.getAdapter().getItemCount() == before + 1, 5000);
        assertEquals(before + 1, list.getAdapter().getItemCount());
        assertEquals("账号添加成功", ShadowToast.getTextOfLatestToast());
    }

    // a gallery app to pick from, and the picture it hands back
    private static Uri offerGallery(String uri, String content) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants storage write permission up front, so no permission prompt stands between the
        // click and the pick.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        // Registering a resolver for this pick intent makes it resolvable, so a lookup for a
        // gallery finds one.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(pick, gallery);
        Uri picture = Uri.parse(uri);
        // Opening the uri's input stream yields the given bytes, for example "PICTURE", which is
        // what the upload body is checked for.
        shadowOf(app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(content.getBytes()));
        return picture;
    }

    @Test
    public void aPictureFromTheGalleryIsUploadedAsTheNewAvatar() {
        signIn(41, "Avatar");
        Uri picture = offerGallery("content://media/external/images/media/5", "PICTURE");
        LocalServer.reply("/vapp/account-center/update-basic-info", "{\"code\":0,\"data\":{}}");

        ModifyUserInfoActivity editor = Robolectric.buildActivity(ModifyUserInfoActivity.class).setup().get();
        editor.findViewById(R.id.iv_avatar).performClick();
        // The latest dialog is the avatar options sheet, and this picks the select-picture option
        // from it.
        ShadowDialog.getLatestDialog().findViewById(R.id.option_select_pic).performClick();
        ShadowActivity.IntentForResult toAvatar = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ModifyAvatarActivity.class.getName(), toAvatar.intent.getComponent().getClassName());
        ModifyAvatarActivity avatar = Robolectric.buildActivity(ModifyAvatarActivity.class, toAvatar.intent).setup().get();
        // ModifyAvatarActivity starts the gallery pick itself once it is set up.
        ShadowActivity.IntentForResult toGallery = shadowOf(avatar).getNextStartedActivityForResult();
        // Hands the gallery's answer back with the registered uri as its data.
        shadowOf(avatar).receiveResult(toGallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(Activity.RESULT_OK, shadowOf(avatar).getResultCode());
        // The editor receives exactly the result intent the avatar screen set, so the picked uri
        // reaches it the way a real return would.
        shadowOf(editor).receiveResult(toAvatar.intent, Activity.RESULT_OK, shadowOf(avatar).getResultIntent());

        TextView save = editor.findViewById(R.id.tv_save);
        // The save button is enabled once the avatar result has arrived.
        assertTrue(save.isEnabled());
        save.performClick();
        RecordedRequest upload = LocalServer.take("/vapp/account-center/update-basic-info", 15000);
        String body = upload.getBody().readUtf8();
        // The upload is multipart: it needs a part named avatar holding the picture's bytes.
        assertTrue(body, body.contains("name=\"avatar\"") && body.contains("PICTURE"));
        LocalServer.runMainUntil(editor::isFinishing, 5000);
        // The confirmation toast is read only after the editor is finishing, which follows a
        // successful save.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewAvatarIsStillUploadedAfterTheScreenTurns() {
        // a first start's sign-in, if this sandbox's start makes one, answers with the same account
        String account = "{\"code\":0,\"data\":{\"open_id\":\"open42\",\"user_id\":42,\"token\":\"token42\","
                + "\"login_type\":\"phone\",\"nickname\":\"Turned\"}}";
        LocalServer.reply("/passport/login/guest", account);
        LocalServer.reply("/passport/login/token", account);
        signIn(42, "Turned");
        Uri picture = offerGallery("content://media/external/images/media/6", "TURNED");
        LocalServer.reply("/vapp/account-center/update-basic-info", "{\"code\":0,\"data\":{}}");

        ActivityController<ModifyUserInfoActivity> controller = Robolectric.buildActivity(ModifyUserInfoActivity.class).setup();
        ModifyUserInfoActivity editor = controller.get();
        editor.findViewById(R.id.iv_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_select_pic).performClick();
        ShadowActivity.IntentForResult toAvatar = shadowOf(editor).getNextStartedActivityForResult();
        ModifyAvatarActivity avatar = Robolectric.buildActivity(ModifyAvatarActivity.class, toAvatar.intent).setup().get();
        ShadowActivity.IntentForResult toGallery = shadowOf(avatar).getNextStartedActivityForResult();
        shadowOf(avatar).receiveResult(toGallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(editor).receiveResult(toAvatar.intent, Activity.RESULT_OK, shadowOf(avatar).getResultIntent());

        // recreate tears the editor down and builds a new instance, as a screen rotation does. The
        // picked picture must survive, so save stays enabled and the upload still carries TURNED.
        ModifyUserInfoActivity turned = controller.recreate().get();
        TextView save = turned.findViewById(R.id.tv_save);
        assertTrue(save.isEnabled());
        save.performClick();
        String body = LocalServer.take("/vapp/account-center/update-basic-info", 15000).getBody().readUtf8();
        assertTrue(body, body.contains("name=\"avatar\"") && body.contains("TURNED"));
    }
}
