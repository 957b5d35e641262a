package com.ss.android.init.tasks.nonmain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bd.ad.v.game.center.common.util.VCommonParams;
import com.bd.ad.v.game.center.common.util.DebugHelper;
import com.bd.ad.v.game.center.router.intercept.DefaultRouteInterceptor;
import com.bd.ad.v.game.center.router.FunctionalRouteHandler;
import com.bd.ad.v.game.center.router.LiveRoomRouteHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;
import com.bytedance.router.RouteIntent;
import com.bytedance.router.listener.error.ErrorListener;
import com.bytedance.router.listener.error.ErrorType;

import java.util.HashMap;
import java.util.Map;

/**
 * 路由模块初始化
 */
public class RouterInitTask extends InitTask {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35354).isSupported) {
            return;
        }
        VApplication context = VApplication.getInstance();
        // Keys are route hosts and values are handler classes. The raw Map type is what gets
        // passed to Router.init.
        Map routeHandlers = new HashMap<>();
        routeHandlers.put("bt.function", FunctionalRouteHandler.class);
        routeHandlers.put("bt.live", LiveRoomRouteHandler.class);
        Router.init(context, routeHandlers);
        Router.addRouteMapping("vgame://function", "vgame://bt.function");
        Router.addRouteMapping("vgame://live/room", "vgame://bt.live/room");
        Router.setErrorListener(new ErrorListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(ErrorType errorType, RouteIntent routeIntent, Exception e) {
                if (PatchProxy.proxy(new Object[]{errorType, routeIntent, e}, this, changeQuickRedirect, false, 35353).isSupported) {
                    return;
                }
                // Keys are added only when their source is non-null, so the map may be empty when
                // passed on below.
                Map<String, String> category = new HashMap<>();
                if (errorType != null) {
                    category.put("type", errorType.name());
                }
                if (routeIntent != null) {
                    category.put("url", routeIntent.getOriginUrl());
                }
                com.bytedance.crash.b_2.a(e, "路由地址跳转出错", category);
                ToastUtils2.show("页面未找到，将为您跳转首页");
                // With no activity on top, the home screen is started from the application
                // context. That needs FLAG_ACTIVITY_NEW_TASK, because a non-activity context
                // cannot start an activity without it.
                Activity currentActivity = VActivityManager.getTopActivity();
                if (currentActivity == null) {
                    Context context = VApplication.getInstance();
                    Intent homeIntent = new Intent(context, MainActivity.class);
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(homeIntent);
                } else {
                    Intent homeIntent = new Intent(currentActivity, MainActivity.class);
                    // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity forward
                    // and finishes the activities above it, instead of creating a second instance.
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Flags carried by the failed route's own intent are merged in, so the
                    // fallback launch keeps the launch behaviour the caller asked for.
                    if (routeIntent != null && routeIntent.getExtra() != null) {
                        homeIntent.addFlags(routeIntent.getExtra().getFlags());
                    }
                    currentActivity.startActivity(homeIntent);
                }
            }

        });
        //设置默认路由拦截器
        Router.addInterceptor(new DefaultRouteInterceptor());
        VLog.d("RouterInitTask in mini game process", "run()");
        // Only dev builds show the debug helper, which is set up with the current channel and
        // version.
        if (AppConstant.IS_DEV) {
            DebugHelper.init(context, VCommonParams.getChannel(), VCommonParams.getVersion());
            DebugHelper.show();
        }
    }
}
