/*
 * Declares the home feed request used in basic mode, built as a GET to homepage/v2 relative to the
 * client's base url.
 */
package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.home.v2.model.HomeFeedData;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * Home feed requests made in basic (privacy) mode.
 */
public interface BasicModeApi {
    /**
     * The query names differ from the parameter names: for example, refreshCount is sent as
     * session_refresh_num and isFirstLaunch as show_operation_card.
     */
    @GET("homepage/v2")
    Observable<WrapperResponseModel<HomeFeedData>> getHomePageDataV2(
            @Query("action") String action,
            @Query("style") String style,
            @Query("session_refresh_num") int refreshCount,
            @Query("user_first_req") boolean isFirst,
            @Query("scene") String scene,
            @Query("pull_down_cnt") int pullDownCount,
            @Query("show_operation_card") boolean isFirstLaunch);
}
