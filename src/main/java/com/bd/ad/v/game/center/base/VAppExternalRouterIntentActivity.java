/*
 * Receives links opened from outside the app, forwards each one to an in-app destination, then
 * closes itself. For an ACTION_VIEW intent, onCreate takes the data URI, asks SmartRouter for a
 * matching intent and checks whether some activity can handle it. When this activity is the root
 * of its task (a cold launch), it starts a back stack of MainActivity plus the target. Otherwise
 * Router.open handles the link directly. In both cases a launch event with the source, launch type
 * and link is reported before finish.
 */
package com.bd.ad.v.game.center.base;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.AppContext;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.Router;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.SmartRouter;

/**
 * 只用来承接外部调用进来的路由
 */
public class VAppExternalRouterIntentActivity extends BaseActivity {
    public static ChangeQuickRedirect redirect;

    @Override
    public void initView() {
    }

    /**
     * Returns the value of the link's source query parameter, so a link ending in ?source=push
     * yields push. It returns an empty string for a null or empty link or when parsing throws, and
     * null when the parameter is missing; callers test the result with TextUtils.isEmpty, which
     * covers both.
     */
    public static String pickSource(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, null, redirect, true, 2776);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            Uri uri = Uri.parse(url);
            return uri.getQueryParameter("source");
        } catch (Throwable e) {
            VLog.e("VAppExternalRouterIntentActivity", "pickSource: fail" + url, e);
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.VAppExternalRouterIntentActivity", "onCreate", true);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 2775);
        if (proxy.isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.base.VAppExternalRouterIntentActivity", "onCreate", false);
            return;
        }

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent.getAction();
        String url = intent.getDataString();
        VLog.d("VAppExternalRouterIntentActivity", "onCreate -> url = " + url);
        //处理scheme跳转
        if (Intent.ACTION_VIEW.equals(action)) {
            String source = VAppExternalRouterIntentActivity.pickSource(intent.getDataString());
            Intent routerIntent = SmartRouter.buildRoute(this, url).buildIntent();
            VLog.d("VAppExternalRouterIntentActivity", "onCreate -> routerIntent = " + routerIntent);
            // True only when SmartRouter built an intent and the package manager finds an activity
            // for it; a null intent short-circuits before resolveActivity is called.
            boolean isPageRouter = routerIntent != null && getPackageManager().resolveActivity(routerIntent, PackageManager.MATCH_DEFAULT_ONLY) != null;
            VLog.d("VAppExternalRouterIntentActivity", "onCreate -> isPageRouter = " + isPageRouter);
            String launchType;
            // A task root means no other activity of this task sits beneath, so MainActivity is
            // placed under the target to give Back somewhere to return to.
            if (isTaskRoot()) {
                launchType = "cold";
                TaskStackBuilder builder = TaskStackBuilder.create(VAppExternalRouterIntentActivity.this);
                builder.addParentStack(MainActivity.class);
                Intent main = new Intent(this, MainActivity.class);
                builder.addNextIntent(main);
                if (isPageRouter) {
                    builder.addNextIntent(Router.buildIntent(this, url));
                } else {
                    // A link with no resolvable page is opened right away through SmartRouter, and
                    // the stack built here then still starts MainActivity alone.
                    SmartRouter.buildRoute(this, url).open();
                }
                builder.startActivities();
            } else {
                //热启直接用路由中心跳转
                launchType = "hot";

                Router.open(this, url);
            }

            // A link with no source parameter is reported with source H5.
            AppLogReporter.reportLaunch(TextUtils.isEmpty(source) ? "H5" : source, AppContext.getInstance().getLaunchInfo(), launchType, intent.getDataString());

        }
        // Runs for every intent, including ones that are not ACTION_VIEW, so this activity never
        // stays on screen.
        finish();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.VAppExternalRouterIntentActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.VAppExternalRouterIntentActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.VAppExternalRouterIntentActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.VAppExternalRouterIntentActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.VAppExternalRouterIntentActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.base.VAppExternalRouterIntentActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
