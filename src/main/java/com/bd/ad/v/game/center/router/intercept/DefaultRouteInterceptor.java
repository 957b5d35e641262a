/*
 * Guards app routes that need a signed-in account. matchInterceptRules selects routes whose URL is
 * listed in InterceptRules.rules. For those routes, onInterceptRoute lets the route through when
 * an account is logged in; otherwise it starts the account login flow on the top activity and
 * blocks the route. onInterceptRoute never looks at the URL itself, so it depends on the match
 * step to limit which routes reach it.
 */
package com.bd.ad.v.game.center.router.intercept;

import android.content.Context;

import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.login.callback.AccountLoginCallback;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bytedance.article.baseapp.app.slideback.ActivityStack;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.RouteIntent;
import com.bytedance.router.interceptor.IInterceptor;

public class DefaultRouteInterceptor implements IInterceptor {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public boolean matchInterceptRules(RouteIntent routeIntent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{routeIntent}, this, quickRedirect, false, 28252);
        // The check is an exact string match on the whole URL, so a URL that differs in any
        // character, such as a trailing slash or an added query string, is not intercepted.
        return proxy.isSupported ? (boolean) proxy.result : InterceptRules.rules.contains(routeIntent.getUrl());
    }

    @Override
    public boolean onInterceptRoute(Context context, RouteIntent routeIntent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, routeIntent}, this, quickRedirect, false, 28251);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // Returning false lets the route continue, and returning true stops it.
        if (LoginManager.getInstance().isAccountLogin()) {
            return false;
        }

        // Routes that need an account are blocked until the user logs in
        LoginManager.getInstance().accountLogin(ActivityStack.getTopActivity(), new AccountLoginCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onBindOrLoginSuc(User user) {

            }
        });

        return true;
    }
}
