package com.bd.ad.v.game.center.common.dy;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * Receives the result of a Douyin authorization in DouYinEntryActivity.
 */
public interface DouYinAuthCallback {
    void onAuthResult(DouYinEntryActivity activity, BaseResp resp, Authorization.Response response);
}
