/*
 * Talks to the ad backend through MYAdAPI. It loads a feed ad, verifies its signature and hands it
 * to an AdLoadCallback; it also fetches report options and posts reports and dislikes. Every call
 * builds a service with VHttpUtils.create, passes the shared common parameters where the endpoint
 * takes them, applies the shared scheduler transform and subscribes a BaseObserver. Results arrive
 * asynchronously, and only loadFeedAd and fetchReportData forward outcomes to a caller.
 */
package com.v.raltavan.repository

import com.bd.ad.v.game.center.base.event.AppLogFactory
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.utils.StringCryptoUtils
import com.bd.ad.v.game.center.common.util.VCommonParams
import com.bd.ad.v.game.center.common.util.lib.NetworkUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ss.android.http.legacy.message.BasicNameValuePair
import com.app.raltavan.MYAdAPI
import com.v.raltavan.ad.api.MYAdSlot
import com.v.raltavan.model.AdInfo
import com.v.raltavan.model.MYAdResponse
import com.v.raltavan.model.ReportData
import com.v.raltavan.model.ReportResponse
import com.raltavan.report.EventReporter
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

class FeedAdRepositoryImpl : FeedAdRepository {
    /**
     * Each outcome reaches the callback. Missing data gives -2, a failed signature check gives
     * -10003 plus an error event, and transport failures arrive through onFail.
     */
    override fun loadFeedAd(adSlot: MYAdSlot, callback: AdLoadCallback) {
        VHttpUtils.create(MYAdAPI::class.java)
            .getFeedAd(buildFeedRequest(adSlot))
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<MYAdResponse>() {
                override fun onSuccess(result: MYAdResponse) {
                    handleResponse(result)
                }

                // Data is checked for null before verifySign runs, so verification never sees a
                // missing AdInfo. Local failures call onFail directly, so they reach
                // callback.onError by the same route as network errors.
                private fun handleResponse(result: MYAdResponse) {
                    if (null == result.data) {
                        onFail(-2, "站内广告请求返回数据为空")
                    } else {
                        if (verifySign(result.data)) {
                            callback.onAdLoaded(result.data)
                        } else {
                            // The caller is told first, then the verify_sign_error event is sent;
                            // data that fails verification is never passed to onAdLoaded.
                            onFail(-10003, "站内广告数据被篡改")
                            EventReporter.reportError(
                                EventReporter.ErrorBuildInfo(
                                    "验签失败",
                                    "verify_sign_error"
                                )
                            )
                        }
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    callback.onError(code, msg)
                }
            })
    }

    /**
     * A null listener is allowed; ReportCallback then drops both success and failure.
     */
    override fun fetchReportData(listener: ReportListener?) {
        VHttpUtils.create(MYAdAPI::class.java)
            .getReportData("mmy", 1, getCommonParams())
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(ReportCallback(listener))
    }

    /**
     * Posts a body with a fixed origin and a data object describing the report. Null reason fields
     * are written by Gson addProperty as JSON null rather than omitted.
     */
    @Throws(JSONException::class)
    override fun submitReport(from: String, data: ReportData?, load: AdInfo.PayLoad?) {
        VHttpUtils.create(MYAdAPI::class.java)
            .postReportData(
                getCommonParams(),
                JsonObject().apply {
                    addProperty("origin", "mmy")
                    add(
                        "data",
                        JsonObject().apply {
                            addProperty("content_type", "ad") // 举报类型:内容举报
                            addProperty("report_from", from) // 举报来源
                            addProperty("report_type_id", data?.reason_type_id)
                            addProperty("report_type_name", data?.text)
                            addProperty("device_id", VCommonParams.getDeviceId())
                            addProperty("install_id", AppLogFactory.getAppLogInstance().getInstallId())
                            addProperty("platform", "android")
                            addProperty("version", VCommonParams.getVersion())
                            addProperty("aid", VCommonParams.getAppId())
                            // extra is serialized to a string, not nested as an object. org.json
                            // put leaves out keys whose value is null, so a null load yields "{}".
                            // JSONObject.put is what can raise the declared JSONException.
                            addProperty(
                                "extra",
                                JSONObject()
                                    .put("cid", load?.ad_data?.creative_id)
                                    .put("log_extra", load?.log_extra)
                                    .toString()
                            )
                        }
                    )
                }
            )
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(ReportResultCallback())
    }

    /**
     * index must be a valid position in load.ad_data.filter_words whenever that list is present,
     * or get throws. A null load or a null list just yields null dislike fields.
     */
    override fun submitDislike(index: Int, load: AdInfo.PayLoad?) {
        VHttpUtils.create(MYAdAPI::class.java)
            .postDislikeData(
                0,
                getCommonParams(),
                JsonObject().apply {
                    addProperty("creative_id", load?.ad_data?.creative_id)
                    addProperty("dislike_id", load?.ad_data?.filter_words?.get(index)?.id)
                    addProperty("dislike_name", load?.ad_data?.filter_words?.get(index)?.name)
                    addProperty("log_extra", load?.log_extra)
                    addProperty("enter_method", "default")
                }
            )
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(DislikeCallback())
    }

    class ReportCallback(private val listener: ReportListener?) :
        BaseObserver<ReportResponse>() {
        override fun onSuccess(result: ReportResponse) {
            handleResponse(result)
        }

        private fun handleResponse(result: ReportResponse) {
            listener?.onReportSuccess(result)
        }

        override fun onFail(code: Int, msg: String) {
            listener?.onError(code, msg)
        }
    }

    class DislikeCallback : BaseObserver<BaseResponseModel>() {
        override fun onSuccess(result: BaseResponseModel) {
            handleResult(result)
        }

        private fun handleResult(result: BaseResponseModel) {
        }

        override fun onFail(code: Int, msg: String) {
        }
    }

    class ReportResultCallback : BaseObserver<BaseResponseModel>() {
        override fun onSuccess(result: BaseResponseModel) {
            handleResult(result)
        }

        private fun handleResult(result: BaseResponseModel) {
        }

        override fun onFail(code: Int, msg: String) {
        }
    }

    /**
     * Parses mmyRit as an integer and falls back to 0 on any failure: "1024" gives 1024, while ""
     * or "abc" gives 0. Each call gets a new random req_id. The single adn_list entry pairs the
     * fixed adn_id 101 with the slot's codeId.
     */
    private fun buildFeedRequest(slot: MYAdSlot): JsonObject {
        val mmyRit = try {
            slot.mmyRit.toInt()
        } catch (ignore: Throwable) {
            0
        }

        return JsonObject().apply {
            addProperty("req_id", UUID.randomUUID().toString())
            add(
                "placement",
                JsonObject().apply {
                    addProperty("ad_slot_style", slot.adType)
                    addProperty("mmy_rit", mmyRit)
                }
            )
            add(
                "adn_list",
                JsonArray().apply {
                    add(
                        JsonObject().apply {
                            addProperty("adn_id", 101)
                            addProperty("adn_rit", slot.codeId)
                        }
                    )
                }
            )
        }
    }

    /**
     * Flattens NetworkUtils' name-value list into a map. If a name appears twice, the later value
     * overwrites the earlier one, so [a=1, a=2] gives {a=2}.
     */
    private fun getCommonParams(): Map<String, String> {
        val paramList: MutableList<BasicNameValuePair> = ArrayList()
        var params: MutableMap<String, String> = mutableMapOf()
        NetworkUtils.putCommonParams(paramList, true, true)
        for (item in paramList) {
            val key = item.name
            val value = item.value
            params[key] = value
        }
        return params
    }

    /**
     * Rebuilds the signed string from response fields and checks it against info.sign with
     * StringCryptoUtils. The payload JSON is parsed only to read ad_id and creative_id. Keys
     * follow alphabetical order with & separators, for example
     * "ad_id=7&ad_style=2&adn_id=101&...&req_id=r1". Missing values are appended as the text null,
     * so a null payload gives "ad_id=null" and "cid=null". Any change to key names, order or
     * separators changes the string and makes verification fail.
     */
    private fun verifySign(info: AdInfo): Boolean {
        val payload = info.bidding_info.payload
        val load = if (null != payload) {
            Gson().fromJson<AdInfo.PayLoad>(payload, AdInfo.PayLoad::class.java)
        } else {
            null
        }
        val raw = StringBuilder()
            .append("ad_id=")
            .append(load?.ad_data?.ad_id)
            .append("&ad_style=")
            .append(info.bidding_info.ad_style)
            .append("&adn_id=")
            .append(info.bidding_info.adn_id)
            .append("&adn_rit=")
            .append(info.bidding_info.adn_rit)
            .append("&bid_id=")
            .append(info.bid_id)
            .append("&cid=")
            .append(load?.ad_data?.creative_id)
            .append("&cpm=")
            .append(info.bidding_info.cpm)
            .append("&expired_at=")
            .append(info.bidding_info.expired_at)
            .append("&mmy_rit=")
            .append(info.bidding_info.mmy_rit)
            .append("&req_id=")
            .append(info.req_id)

        return StringCryptoUtils.verifySign(raw.toString(), info.sign)
    }
}
