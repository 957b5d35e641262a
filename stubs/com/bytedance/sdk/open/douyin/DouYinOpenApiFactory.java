// Stand-in for the Douyin open SDK's factory. Authorization is not part of this build (answers false); a
// share is handed to the Douyin app, when it is on the device, as a send intent with the videos, hashtags
// and state.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.io.File;
import java.util.ArrayList;

public final class DouYinOpenApiFactory {
    static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    private DouYinOpenApiFactory() {
    }

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean authorize(Authorization.Request request) {
                // Authorization always answers false in this stub, unlike the Douyin open SDK,
                // which hands the request to the Douyin app or its web page.
                return false;
            }

            @Override
            public boolean share(com.bytedance.sdk.open.aweme.b.b_2.a_2 request) {
                if (request == null || !isAppInstalled()) {
                    return false;
                }
                ArrayList<Uri> videos = new ArrayList<>();
                if (request.c != null && request.c.a != null && request.c.a.a != null) {
                    for (String path : request.c.a.a) {
                        videos.add(path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path)));
                    }
                }
                // Here a share is a plain send intent to the Douyin package, unlike the Douyin
                // open SDK, which opens its own share entry in the Douyin app.
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setPackage(DOUYIN_PACKAGE).setType("video/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, videos);
                intent.putStringArrayListExtra("hashtags", request.b);
                intent.putExtra("state", request.h);
                intent.putExtra("caller_local_entry", request.callerLocalEntry);
                try {
                    activity.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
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
                return isAppInstalled();
            }

            @Override
            public boolean isAppSupportShareToPublish() {
                return false;
            }
        };
    }
}
