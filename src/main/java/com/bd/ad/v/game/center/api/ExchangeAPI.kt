/*
 * Declares the award-center v2 exchange endpoints: reading the award overview, reading one SKU,
 * placing an order, and paging through or fetching orders. Each method returns an Observable of
 * WrapperResponseModel around its payload. Both order methods post form-encoded fields to the same
 * path. They differ in whether mission_id is sent and whether the other fields have defaults.
 */
package com.bd.ad.v.game.center.api

import com.bd.ad.v.game.center.exchange.model.ExchangeOrder
import com.bd.ad.v.game.center.exchange.model.GameBenefit
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.exchange.model.ExchangeAwardInfo
import com.bd.ad.v.game.center.exchange.model.PageWrapper
import com.bytedance.retrofit2.http.Field
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.Path
import com.bytedance.retrofit2.http.Query
import io.reactivex.Observable

/**
 * desc   : 积分兑换api
 */
interface ExchangeAPI {
    /**
     * Takes no parameters and returns the award overview as ExchangeAwardInfo.
     */
    @GET("award-center/v2")
    fun getExchangeAwardInfo(): Observable<WrapperResponseModel<ExchangeAwardInfo>>

    /**
     * id fills the {sku_id} path segment, so id 42 requests award-center/v2/sku/42 and yields that
     * SKU's GameBenefit.
     */
    @GET("award-center/v2/sku/{sku_id}")
    fun getSkuInfo(@Path("sku_id") id: Int): Observable<WrapperResponseModel<GameBenefit>>

    /**
     * Kotlin defaults let a caller pass only the SKU id. Quantity then defaults to 1, and every
     * contact and address field defaults to null. A call with just id, or with named optional
     * arguments, picks this overload, because the other one requires missionId.
     */
    @FormUrlEncoded
    @POST("award-center/v2/order")
    fun submitOrder(
        @Field("sku_id") id: Int,
        @Field("quantity") quantity: Int = 1,
        @Field("consignee_name") name: String? = null,
        @Field("phone_number") phone: String? = null,
        @Field("qq_number") qq: String? = null,
        @Field("shipping_address") address: String? = null,
        @Field("province") province: String? = null,
        @Field("city") city: String? = null,
        @Field("district") district: String? = null,
        @Field("town_ship") townShip: String? = null,
        @Field("detail_address") detailAddress: String? = null,
    ): Observable<WrapperResponseModel<ExchangeOrder>>

    /**
     * This overload adds mission_id and has no defaults, so the caller must supply every field,
     * all non-null.
     */
    @FormUrlEncoded
    @POST("award-center/v2/order")
    fun submitOrder(
        @Field("mission_id") missionId: String,
        @Field("sku_id") id: Int,
        @Field("quantity") quantity: Int,
        @Field("consignee_name") name: String,
        @Field("phone_number") phone: String,
        @Field("qq_number") qq: String,
        @Field("shipping_address") address: String,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("district") district: String,
        @Field("town_ship") townShip: String,
        @Field("detail_address") detailAddress: String,
    ): Observable<WrapperResponseModel<ExchangeOrder>>

    /**
     * page goes into the query string, so page 2 requests award-center/v2/orders?page=2, wrapped
     * in a PageWrapper.
     */
    @GET("award-center/v2/orders")
    fun getOrderList(@Query("page") page: Int): Observable<WrapperResponseModel<PageWrapper>>

    /**
     * The order number string fills the {order_no} path segment and returns that single
     * ExchangeOrder.
     */
    @GET("award-center/v2/order/{order_no}")
    fun getOrderInfo(@Path("order_no") orderNum: String): Observable<WrapperResponseModel<ExchangeOrder>>
}
