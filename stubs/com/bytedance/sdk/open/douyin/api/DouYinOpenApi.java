// Stand-in for the Douyin open SDK's API: authorize and share through the Douyin app.
package com.bytedance.sdk.open.douyin.api;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

public interface DouYinOpenApi {
    /** False when the request could not be handed to the Douyin app. */
    boolean authorize(Authorization.Request request);

    boolean share(com.bytedance.sdk.open.aweme.b.b_2.a_2 request);

    boolean isAppInstalled();

    boolean isAppSupportShare();

    boolean isAppSupportShareToPublish();
}
