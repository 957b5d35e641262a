/*
 * Entry activity for notifications: it routes the intent's data URI to its target page and reports
 * how the app was opened. Three static factories build its intents, tagging each with a type
 * extra: 1 for a rule push with ruleId, 2 for a notice, 3 for an alliance message. onCreate opens
 * the URI through Router, rebuilding a stack under MainActivity when it is the task root. With no
 * URI it falls back to the main route. It then logs an app launch when it is the task root, and
 * calls reportLaunchEvent.
 */
package com.bd.ad.v.game.center.push;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.AppContext;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.applog.AppLogger;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.utils.ActivityStackUtils;
import com.bd.ad.v.game.center.base.router.Router;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DeepLinkActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the type extra in onCreate. reportLaunchEvent branches on it.
     */
    private int pushType;

    /**
     * Rule push intent: the URI becomes the intent data, and ruleId is kept for the push_launch
     * event.
     */
    public static Intent createRuleIntent(Context context, Uri uri, long ruleId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, uri, new Long(ruleId)}, null, changeQuickRedirect, true, 12702);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, DeepLinkActivity.class);
        intent.setData(uri);
        intent.putExtra("ruleId", ruleId);
        intent.putExtra("type", 1);
        return intent;
    }

    /**
     * A null url leaves the data empty, which makes onCreate open the main route. Title and
     * content are used only for logging in this class.
     */
    public static Intent createNoticeIntent(Context context, String url, String title, String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, title, content}, null, changeQuickRedirect, true, 12703);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, DeepLinkActivity.class);
        if(url != null){
            intent.setData(Uri.parse(url));
        }
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("type", 2);
        return intent;
    }

    /**
     * Same extras as the notice intent but with type 3. reportLaunchEvent logs it with type
     * alliance and does not clear the badge flag.
     */
    public static Intent createAllianceIntent(Context context, String url, String title, String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, title, content}, null, changeQuickRedirect, true, 12704);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, DeepLinkActivity.class);
        if(url != null){
            intent.setData(Uri.parse(url));
        }
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("type", 3);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.push.DeepLinkActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12701).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.push.DeepLinkActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing intent or type extra counts as type 1, which then needs a ruleId extra before
        // anything is logged.
        pushType = (intent != null) ? intent.getIntExtra("type", 1) : 1;
        if (intent != null && !TextUtils.isEmpty(intent.getDataString())) {
            VLog.d("DeepLinkActivity", "mmm push url:" + intent.getDataString());

            // When launched into a fresh task, the back stack is rebuilt as MainActivity followed
            // by the routed page, so back from the target lands on the main screen.
            if (isTaskRoot()) {
                try {
                    TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                    taskStackBuilder.addParentStack(MainActivity.class);
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    taskStackBuilder.addNextIntent(mainIntent);
                    Intent webViewIntent = Router.buildIntent(DeepLinkActivity.this, intent.getDataString());
                    taskStackBuilder.addNextIntent(webViewIntent);
                    taskStackBuilder.startActivities();
                } catch (NullPointerException e) {
                    Router.open(this, "//main/main");
                    finish();
                }
            } else {
                // With the app already in the task, the target opens on top and this activity
                // finishes at once.
                Router.open(this, intent.getDataString());
                finish();
            }
        } else {
            Router.open(this, "//main/main");
            finish();
        }

        // The launch is reported as cold or hot from ActivityStackUtils, with the URI or an empty
        // string, and the cold-launch flag is then cleared.
        if (isTaskRoot()) { //打开推送到APP
            AppLogReporter.reportAppLaunch("push", AppContext.getInstance().getLaunchParam(),
                    ActivityStackUtils.isColdLaunch() ? "cold" : "hot",
                    (intent != null) ? intent.getDataString() : "");
            ActivityStackUtils.setColdLaunch(false);
        }
        //推送打开
        reportLaunchEvent();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.push.DeepLinkActivity", "onCreate", false);
    }

    private void reportLaunchEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12705).isSupported) {
            return;
        }
        Intent intent = getIntent();
        // Type 1 logs push_launch only when the ruleId extra is non-negative, so the default of -1
        // sends nothing. click_position is notify when this activity is the task root and alert
        // otherwise.
        if (pushType == 1) {//规则通知
            long ruleId = intent == null ? -1 : intent.getLongExtra("ruleId", -1);
            if (ruleId < 0) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putLong("rule_id", ruleId);
            bundle.putString("click_position", isTaskRoot() ? "notify" : "alert");
            AppLogger.builder().event("push_launch").params(bundle).report();
        } else if (pushType == 2) {//红点-短消息
            String title = intent == null ? null : intent.getStringExtra("title");
            String subTitle = intent == null ? null : intent.getStringExtra("content");
            String url = intent == null ? null : intent.getDataString();
            AppLogger.builder().event("red_badge_notice_click")
                    .param("main_title", title)
                    .param("subtitle", subTitle)
                    .param("url", url)
                    .param("type", "pull")
                    .withCommonParams().report();
            AppLogger.builder().event("red_badge_launch")
                    .param("badge_type", "notice")
                    .param("action", "click")
                    .withCommonParams().report();
            // Type 2 also clears the stored notification badge flag after logging both events.
            AppContext.getInstance().putBoolean("hasNotificationBadger", false);
        } else if (pushType == 3) {//红点-同盟消息
            String title = intent == null ? null : intent.getStringExtra("title");
            String subTitle = intent == null ? null : intent.getStringExtra("content");
            String url = intent == null ? null : intent.getDataString();
            AppLogger.builder().event("red_badge_notice_click")
                    .param("main_title", title)
                    .param("subtitle", subTitle)
                    .param("url", url)
                    .param("type", "alliance")
                    .withCommonParams().report();
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.push.DeepLinkActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.push.DeepLinkActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.push.DeepLinkActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.push.DeepLinkActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.push.DeepLinkActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public String getPageName() {
        return "notification";
    }
}
