/*
 * Declares one GET request for the cp tool account info, whose data is parsed as a CTGameLogoBean
 * inside the wrapper.
 */
package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.assist.model.CTGameLogoBean;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bytedance.retrofit2.http.GET;

import io.reactivex.Observable;

/**
 * Account of the cp tool (game assistant).
 */
public interface CpToolApi {
    @GET("cp_tool/account/info")
    Observable<WrapperResponseModel<CTGameLogoBean>> getAccountInfo();
}
