package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.model.FeedbackResp;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * Feedback questions for a game and play time reports.
 */
public interface FeedbackApi {
    @GET("feedback/question")
    Observable<FeedbackResp> getFeedback(@Query("entity_id") long entityId);

    /** The response data is the total play time in seconds. */
    @FormUrlEncoded
    @POST("game/play_time/report")
    Observable<WrapperResponseModel<Long>> reportPlayTime(@Field("game_id") long gameId,
                                                          @Field("duration") long durationSec);
}
