/*
 * A test screen that opens mini apps and games by schema and queries BdpScService. On a fresh
 * creation it logs host identifiers. A VIEW intent is then passed to openSchema and the activity
 * finishes without a layout; otherwise activity_mira_test is shown. The public handlers that take
 * a View open fixed schema strings through Bdp or SCApp.openGame, or call BdpScService when that
 * service is registered. openSchema refuses while SCApp reports init or update in progress and
 * forwards only microapp and microgame hosts.
 */
package com.bytedance.sc_embed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpplatform.Bdp;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService;
import com.beltaren.havefun.sc_api.BdpScService;
import com.beltaren.havefun.sc_api.ScGameInfo;

import java.util.ArrayList;

public class TestActivity extends Activity {

    public static String TAG = "TestActivity";

    public static String KEY_APP_URL = "sc_app_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a fresh creation acts on the intent; when the activity is recreated from saved
        // state, the VIEW intent is not reopened and the layout is shown instead.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            String action = intent.getAction();
            // Three separate service lookups read the device id, install id and channel, which
            // only feed the debug log below.
            String did = BdpManager.getInst().getService(BdpInfoService.class).getHostInfo().getDeviceId();
            String iid = BdpManager.getInst().getService(BdpInfoService.class).getHostInfo().getInstallId();
            String channel = BdpManager.getInst().getService(BdpInfoService.class).getHostInfo().getChannel();
            VLog.d(TAG, "did=" + did + ", iid=" + iid + ", " + " channel=" + channel + ", act=" + Intent.ACTION_VIEW);
            // A VIEW intent is consumed here: the schema is opened and the activity finishes
            // before any layout is set.
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();
                openSchema(uri);
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_mira_test);
    }


    // 直接跳转
    public void onMiniappButtonClick(View view) {
        // Opens through Bdp directly, unlike the later handlers, which go through SCApp.openGame.
        Bdp.getInst().open("stark5085://microapp?version=v2&app_id=YOUR_MINIAPP_APP_ID&scene=990001&version_type=current&bdp_log=%7B%22launch_from%22%3A%22scan%22%2C%22location%22%3A%22qr_code%22%7D&__ttyppe__=1&tech_type=1&bdpsum=43c2d56");
    }

    public void onMiniGameButtonClick(View view) {
        Bdp.getInst().open("stark5085://microgame?version=v2&app_id=YOUR_MINIGAME_APP_ID&scene=990001&version_type=current&bdp_log=%7B%22launch_from%22%3A%22scan%22%2C%22location%22%3A%22qr_code%22%7D&__ttyppe__=2&tech_type=2&bdpsum=178af2c");
    }

    public void onUCMiniGameButtonClick(View view) {
        SCApp.openGame("stark5085://microgame?version=v2&app_id=YOUR_UC_GAME_APP_ID&scene=011007&version_type=current&bdp_log=%7B%22launch_from%22%3A%22scan%22%7D&tech_type=7&bdpsum=5a29d84&launch_from=stark_sdk_tools");
    }

    public void openScGame2(View view) {
        SCApp.openGame("stark5085://microgame?version=v2&app_id=YOUR_SC_GAME2_APP_ID&scene=011007&version_type=current&bdp_log=%7B%22launch_from%22%3A%22scan%22%7D&tech_type=7&bdpsum=5a29d84&launch_from=stark_sdk_tools");
    }

    public void openUcTestClick(View view) {
        // Returns silently when BdpScService is not registered; each use fetches the service
        // again.
        if (BdpManager.getInst().getService(BdpScService.class) == null) return;
        BdpManager.getInst().getService(BdpScService.class).openGame("YOUR_UC_GAME_APP_ID", false);
    }

    public void openWakengClick(View view) {
        if (BdpManager.getInst().getService(BdpScService.class) == null) return;
        BdpManager.getInst().getService(BdpScService.class).openGame("YOUR_SC_GAME2_APP_ID", false);
    }

    public void getInstallListClick(View view) {
        if (BdpManager.getInst().getService(BdpScService.class) == null) return;
        // The installed game list is shown in a long toast, while the top activity name is only
        // logged.
        ArrayList<ScGameInfo> sc = BdpManager.getInst().getService(BdpScService.class).getInstallGames();
        BdpLogger.d(TAG, "TestActivity:getInstallListClick: installGames = ", sc);
        Toast.makeText(this, sc.toString(), Toast.LENGTH_LONG).show();
        ComponentName topName = BdpManager.getInst().getService(BdpScService.class).getTopActivity();
        BdpLogger.d(TAG, "top component name ", topName);
    }

    public void onOhayooUnityDemoClick(View view) {
        SCApp.openGame("stark5085://microgame?version=v2&app_id=YOUR_UNITY_DEMO_APP_ID&scene=011007&version_type=current&bdp_log=%7B%22launch_from%22%3A%22stark_sdk_tools%22%7D&tech_type=7&bdpsum=5a29d84");
    }

    public void onFPSClick(View view) {
        SCApp.openGame("stark5085://microgame?version=v2&app_id=YOUR_FPS_APP_ID&scene=011007&version_type=current&bdp_log=%7B%22launch_from%22%3A%22stark_sdk_tools%22%7D&tech_type=7&bdpsum=5a29d84");
    }

    /**
     * Differs from onFPSClick only in version_type=latest instead of current.
     */
    public void onFPSLatestClick(View view) {
        SCApp.openGame("stark5085://microgame?version=v2&app_id=YOUR_FPS_APP_ID&scene=011007&version_type=latest&bdp_log=%7B%22launch_from%22%3A%22stark_sdk_tools%22%7D&tech_type=7&bdpsum=5a29d84");
    }

    private void openSchema(Uri uri) {
        Log.i(TAG, "open_schema:" + uri.toString());
        // While SCApp reports initialization or an update in progress, the schema is dropped and
        // the user is told to retry later.
        if (SCApp.isInitOrUpdating()) {
            Log.e(TAG, "open_schema_fail:environ_is_init");
            SCApp.showToast("环境还在初始化中，请15-30s后重试", true);
            return;
        }

        String host = uri.getHost();
        // Hosts other than microapp and microgame, including a null host, are ignored without
        // feedback; accepted URIs are passed whole as the schema string.
        if (TextUtils.equals(host, "microapp") || TextUtils.equals(host, "microgame")) {
            String schema = uri.toString();//处理schema
            Log.i(TAG, "opening_game:" + schema);
            SCApp.openGame(schema);
        }
    }
}
