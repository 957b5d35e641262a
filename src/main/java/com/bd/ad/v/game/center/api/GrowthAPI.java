/*
 * Form-posts a share/report request carrying the sharer's open id, the game id, the share time and
 * the scene.
 */
package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;

import io.reactivex.Observable;

public interface GrowthAPI {
    /**
     * sharedAt is a String, so it goes over the wire exactly as the caller formats it. scene is a
     * boxed Long, unlike the other fields.
     */
    @FormUrlEncoded
    @POST("share/report")
    Observable<BaseResponseModel> postActivateViaShare(@Field("share_open_id") String sharedOpenId,
                                                       @Field("game_id") String gameId,
                                                       @Field("shared_at") String sharedAt,
                                                       @Field("scene") Long scene);
}
