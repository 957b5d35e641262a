/*
 * Callback that receives the entry activity, the base response and a second response object.
 */
package com.bd.ad.v.game.center.common.dy;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface DouYinRespListener {

    void onResp(DouYinEntryActivity douYinEntryActivity, BaseResp baseResp, com.bytedance.sdk.open.aweme.b.b_2.b_3 response);
}
