/*
 * Declares identity-verification and anti-addiction endpoints: validating an auth code, submitting
 * real-name data as a form post to a caller-supplied URL, deleting and reading stored identity
 * info, and fetching anti-addiction info.
 */
package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.addiction.model.AddictionInfoBean;
import com.bd.ad.v.game.center.addiction.model.CertifyResultBean;
import com.bd.ad.v.game.center.addiction.model.CertifyResultData;
import com.bd.ad.v.game.center.addiction.model.RealNameInfo;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.Url;

import io.reactivex.Observable;

public interface RealNameCertifyAPI {

    /**
     * A POST with no body: auth_code travels as a query parameter, not as a form field.
     */
    @POST("identify/alipay/validate")
    Observable<WrapperResponseModel<CertifyResultData>> alipayCertify(@Query("auth_code") String auth_code);

    @FormUrlEncoded
    @POST
    Observable<CertifyResultBean> realNameCertify(@Url String url,
                                                  @Field("user_id") String user_id,
                                                  @Field("token") String token,
                                                  @Field("app_id") String app_id,
                                                  @Field("identify_code") String id_code,
                                                  @Field("identify_name") String name,
                                                  @Field("package") String pack,
                                                  @Field("device_id") String device_id);

    /**
     * Posts identify_code and identify_name as form fields to identify/delete. No other identifier
     * is sent in the request.
     */
    @FormUrlEncoded
    @POST("identify/delete")
    Observable<BaseResponseModel> deleteIdentifyInfo(@Field("identify_code") String idCode, @Field("identify_name") String name);

    /**
     * Returns RealNameInfo inside the usual WrapperResponseModel envelope.
     */
    @GET("identify/info")
    Observable<WrapperResponseModel<RealNameInfo>> getIdentifyInfo();

    /**
     * Unlike getIdentifyInfo, the response is parsed straight into AddictionInfoBean with no
     * WrapperResponseModel.
     */
    @GET("anti_addiction_info")
    Observable<AddictionInfoBean> fetchAddictionInfo();
}
