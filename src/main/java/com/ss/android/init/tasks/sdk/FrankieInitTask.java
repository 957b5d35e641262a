/*
 * Initializes the Frankie patch SDK with a FrankieConfig built from the base context. When
 * ClipboardUtil reports Frankie open, run also registers a report listener before init and loads a
 * remote patch after init. The listener forwards reports of six known types as tracker events,
 * whose params merge the report's two JSON objects.
 */
package com.ss.android.init.tasks.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.frankie.FrankieConfig;
import com.bytedance.frankie.Frankie;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.hotfix.common.a.a_2;
import com.bytedance.lego.init.model.InitTask;

import java.util.Iterator;

import org.json.JSONObject;

public class FrankieInitTask extends InitTask {
    /**
     * Assigned at the start of run and used only there.
     */
    private Context mContext;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35369).isSupported) {
            return;
        }

        mContext = VApplication.getBaseContextStatic();
        boolean openFrankie = ClipboardUtil.isFrankieOpen(mContext);
        if (openFrankie) {
            // The listener is registered only when Frankie is open, and before init.
            com.bytedance.frankie.c.d.a().a(mReportListener);
        }
        Frankie.getInstance().init(new FrankieConfig(mContext));
        if (openFrankie) {
            Frankie.getInstance().loadRemotePatch();
        }
    }

    /**
     * This is a field initializer, so the listener exists as soon as the task is constructed,
     * before run can register it.
     */
    private com.bytedance.frankie.c.d.a_2 mReportListener = new com.bytedance.frankie.c.d.a_2() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private static final String PATCH_DOWNLOAD = "patch_download";
        private static final String PATCH_INSTALL = "patch_install";
        private static final String PATCH_UPDATE = "patch_update";
        private static final String PATCH_LOAD = "patch_load";
        private static final String SDK_INIT = "sdk_init";
        private static final String SO_MD5_CHECK = "so_md5_check";

        @Override
        public void onReport(a_2 report) {
            if (PatchProxy.proxy(new Object[]{report}, this, changeQuickRedirect, false, 35368).isSupported) {
                return;
            }

            try {
                JSONObject params = report.e();
                JSONObject extras = report.f();
                String type = report.a();
                // A report with an empty type, or a type outside these six, is dropped without
                // sending an event.
                if (!TextUtils.isEmpty(type) && (type.equals(PATCH_DOWNLOAD) || type.equals(PATCH_INSTALL) || type.equals(PATCH_UPDATE) || type.equals(PATCH_LOAD) || type.equals(SDK_INIT) || type.equals(SO_MD5_CHECK))) {
                    Iterator<String> paramKeys = params.keys();
                    Iterator<String> extraKeys = extras.keys();
                    JSONObject headers = new JSONObject();
                    String key;
                    // Params are copied first and extras second, so an extra with the same key
                    // overwrites the param. For example, params {a:1} and extras {a:2} give {a:2}.
                    while (paramKeys.hasNext()) {
                        key = paramKeys.next();
                        headers.put(key, params.get(key));
                    }
                    while (extraKeys.hasNext()) {
                        key = extraKeys.next();
                        headers.put(key, extras.get(key));
                    }
                    EventTracker.newBuilder().setEvent(type).addCommonParams().addDeviceParams().addParams(headers).addUserParams().send();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
