package com.bd.ad.v.game.center.common.dy;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/**
 * Creates the Douyin open API for an activity.
 */
public class DouYinApiFactory {

    public static DouYinOpenApi create(Activity activity) {
        return activity == null ? null : DouYinOpenApiFactory.create(activity);
    }
}
