package com.app.raltavan;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.google.gson.JsonObject;
import com.v.raltavan.model.MYAdResponse;
import com.v.raltavan.model.ReportResponse;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The in-app ad endpoints: feed ads, report reasons and reports, and dislikes.
 */
public interface MYAdAPI {
    // 请求信息流广告
    @POST("mmy/ad/feed")
    Observable<MYAdResponse> getFeedAd(@Body JsonObject request);

    // 获取举报原因
    @GET("report/types")
    Observable<ReportResponse> getReportData(@Query("origin") String origin, @Query("type") int type,
                                             @QueryMap Map<String, String> commonParams);

    // 提交举报
    @POST("report")
    Observable<BaseResponseModel> postReportData(@QueryMap Map<String, String> commonParams, @Body JsonObject body);

    // 提交不感兴趣
    @POST("mmy/ad/dislike")
    Observable<BaseResponseModel> postDislikeData(@Query("type") int type, @QueryMap Map<String, String> commonParams,
                                                  @Body JsonObject body);
}
