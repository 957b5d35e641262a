package com.bd.ad.v.game.center.func.login.api;

import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.func.login.model.AccountInfoModel;
import com.bd.ad.v.game.center.func.login.model.GameLoginReceiptInfo;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * The app server's account endpoints.
 */
public interface LoginApi {
    @GET("account/info")
    Observable<AccountInfoModel> getAccountInfo();

    @POST("account/info/refresh")
    Observable<AccountInfoModel> refreshAccountInfo();

    /** Moves an older account, given as the user's JSON, onto the signed-in one. */
    @FormUrlEncoded
    @POST("account/switch_old")
    Observable<AccountInfoModel> switchOldAccount(@Field("user") String userJson);

    /** The receipt a game signs its player in with. */
    @GET("account/game_receipt")
    Observable<WrapperResponseModel<GameLoginReceiptInfo>> fetchGameReceipt(@Query("pkg_name") String pkgName,
                                                                            @Query("game_id") String gameId);
}
