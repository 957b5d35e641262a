// Stand-in for the Douyin open SDK's factory. The Douyin app's auth and share entries are not part of
// this build, so no request is handed over: every call answers false (not sent).
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public final class DouYinOpenApiFactory {
    static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    private DouYinOpenApiFactory() {
    }

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean authorize(Authorization.Request request) {
                return false;
            }

            @Override
            public boolean share(com.bytedance.sdk.open.aweme.b.b_2.a_2 request) {
                return false;
            }

            @Override
            public boolean isAppInstalled() {
                try {
                    activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean isAppSupportShare() {
                return false;
            }

            @Override
            public boolean isAppSupportShareToPublish() {
                return false;
            }
        };
    }
}
