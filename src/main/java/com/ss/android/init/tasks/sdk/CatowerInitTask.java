/*
 * Sets up a strategy component at startup and then feeds it remote settings. run calls
 * com.bytedance.catower.d.a.c(), passes the application and three helpers, one of them
 * CatowerLoggerImpl, to c_2.b.a, and registers a settings listener through f.a(listener, false).
 * The listener acts only on an update whose data holds a "catower_all" JSON object. It then calls
 * f.a with itself, hands the object's string form to g.a.a, posts true to i.a.a() and gives the
 * object to CatowerStrategyHelper.applyConfig. "run success" is logged right after the listener is
 * registered, before any update arrives.
 */
package com.ss.android.init.tasks.sdk;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.catower.CatowerStrategyHelper;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.catower.b.a_2;
import com.bytedance.catower.c.c_2;
import com.bytedance.catower.cloudstrategy.g;
import com.bytedance.catower.i;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;
import com.bytedance.news.common.settings.api.e;
import com.bytedance.news.common.settings.f;

import org.json.JSONObject;

public class CatowerInitTask extends InitTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.bytedance.lego.init.model.d, java.lang.Runnable
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19572).isSupported) {
            return;
        }
        VLog.d("CatowerInitTask", "run00.....");
        com.bytedance.catower.d.a.c();
        c_2.b.a(VApplication.getInstance(), new CatowerLoggerImpl(), new com.bytedance.catower.b.b_2(), new a_2());
        com.bytedance.news.common.settings.f.a(new com.bytedance.news.common.settings.g() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.bytedance.news.common.settings.g
            public void onSettingsUpdate(e settingsData) {
                if (PatchProxy.proxy(new Object[]{settingsData}, this, changeQuickRedirect, false, 19566).isSupported) {
                    return;
                }
                VLog.d("CatowerInitTask", "onSettingsUpdate.....");
                // Updates with no data, or whose data has no "catower_all" object, are only
                // logged, and none of the calls below run for them.
                if (settingsData.a() != null) {
                    JSONObject catowerAll = settingsData.a().optJSONObject("catower_all");
                    VLog.d("CatowerInitTask", "onSettingsUpdate=>  catowerAll=" + catowerAll);
                    if (catowerAll != null) {
                        // This runs before the config is applied; the same JSON object then goes
                        // to g.a.a as a string and to applyConfig as a JSONObject.
                        com.bytedance.news.common.settings.f.a(this);
                        g.a.a(catowerAll.toString());
                        i.a.a().postValue(true);
                        CatowerStrategyHelper.INSTANCE.applyConfig(catowerAll);
                    }
                }
            }
        }, false);
        VLog.d("CatowerInitTask", "run success...");
    }

    /**
     * Routes the logger callbacks to VLog: a(tag, msg) to debug, b to info, a with a Throwable to
     * error, and v and w to the matching VLog levels.
     */
    private class CatowerLoggerImpl implements com.bytedance.catower.c.d {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void v(String tag, String msg) {
            if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, 19567).isSupported) {
                return;
            }
            VLog.v(tag, msg);
        }

        @Override // com.bytedance.catower.c.d
        public void b(String tag, String msg) {
            if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, 19570).isSupported) {
                return;
            }
            VLog.i(tag, msg);
        }

        @Override // com.bytedance.catower.c.d
        public void a(String tag, String msg) {
            if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, 19569).isSupported) {
                return;
            }
            VLog.d(tag, msg);
        }

        public void w(String tag, String msg) {
            if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, 19568).isSupported) {
                return;
            }
            VLog.w(tag, msg);
        }

        @Override // com.bytedance.catower.c.d
        public void a(String tag, String msg, Throwable throwable) {
            if (PatchProxy.proxy(new Object[]{tag, msg, throwable}, this, changeQuickRedirect, false, 19571).isSupported) {
                return;
            }
            VLog.e(tag, msg, throwable);
        }
    }
}
