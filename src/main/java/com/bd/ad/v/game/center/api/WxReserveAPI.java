/*
 * Declares the POST requests that bind and unbind a WeChat account for reservations.
 */
package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.reservation.BindWxBody;
import com.bd.ad.v.game.center.reservation.BindWxResponseDataBean;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;

import io.reactivex.Observable;

/**
 * Binding of a WeChat account for reservation reminders.
 */
public interface WxReserveAPI {
    /**
     * The BindWxBody is sent as the request body, and the reply data is read as a
     * BindWxResponseDataBean.
     */
    @POST("reserve/wx/bind")
    Observable<WrapperResponseModel<BindWxResponseDataBean>> bindWx(@Body BindWxBody body);

    /**
     * Takes no arguments, and the reply is read as a plain BaseResponseModel with no typed data.
     */
    @POST("reserve/wx/unbind")
    Observable<BaseResponseModel> unBindWx();
}
