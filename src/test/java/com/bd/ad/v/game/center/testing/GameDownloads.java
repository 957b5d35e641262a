/*
 * Registers three replies on LocalServer for a game id: the game detail, the latest-download
 * lookup whose url points back at the local server, and a body of 2048 zero bytes served as the
 * apk. It then drives GameDetailActivity and the SystemInstallGameLoadingActivity it starts, and
 * returns the detail page once its button shows the install label.
 */
package com.bd.ad.v.game.center.testing;

import android.os.Environment;
import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static org.robolectric.Shadows.shadowOf;

// A native game of 2 KB downloaded as a user does: its page, the button, the loading page that fetches it,
// until the button offers to install it.
public final class GameDownloads {
    private GameDownloads() {
    }

    /**
     * Needs VHttpUtils.urlFromDebugSetting to point at the running local server, since the
     * download url is built from it; each call overwrites the replies for its id's paths and for
     * the shared download-lookup path.
     */
    public static GameDetailActivity download(MainActivity main, long id, String name) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String apk = "/apk/" + id + ".apk";
        LocalServer.reply("/vapp/game/" + id, "{\"code\":0,\"data\":{\"id\":" + id + ",\"name\":\"" + name + "\","
                + "\"boot_mode\":\"NATIVE\",\"package_name\":\"com.example.g" + id + "\","
                + "\"apk\":{\"size\":2048,\"name\":\"" + id + ".apk\"},\"mine\":{}}}");
        LocalServer.reply("/vapp/download/latest/v1", "{\"code\":0,\"data\":{\"url\":\"" + VHttpUtils.urlFromDebugSetting + apk + "\"}}");
        LocalServer.reply(apk, new MockResponse().setBody(new Buffer().write(new byte[2048])));
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, id, name, null, false)).setup().get();
        TextView button = detail.findViewById(R.id.download_button);
        // The click is sent only once the button is enabled, waiting up to 15 seconds for the page
        // to load.
        LocalServer.runMainUntil(button::isEnabled, 15000);
        button.performClick();
        // Robolectric records started activities without launching them, so the loading page is
        // built from the child_intent extra of the intent the detail page started.
        Robolectric.buildActivity(SystemInstallGameLoadingActivity.class,
                shadowOf(detail).getNextStartedActivity().getParcelableExtra("child_intent")).setup();
        LocalServer.runMainUntil(() -> button.getText().toString().equals("安装"), 15000);
        return detail;
    }
}
