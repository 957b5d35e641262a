/*
 * Picks a concrete request from a JSON riskInfo string and forwards type, API name and parameters
 * to it. The constructor reads "region" and "subtype": the subtype chooses the delegate, and the
 * region sets the shared config's region type. Any parse error is logged and leaves the delegate
 * null, so getType returns 0 and getApiName returns an empty string, a type VerifyDialogManager
 * does not support.
 */
package com.bytedance.bdturing.verify.request

import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.BdTuringConfig
import com.bytedance.bdturing.BdTuringLog
import com.bytedance.bdturing.utils.QueryParams
import org.json.JSONObject

/**
 * 根据 riskInfo 选择验证类型和区域
 *
 */
class RiskVerifyRequest constructor(private val riskInfo: String?) : BaseRequest() {


    /**
     * Null when riskInfo is missing or malformed, when the subtype is unknown while logging is
     * enabled, or when an sms or qa subtype finds no user id in the config.
     */
    private var delegate: BaseRequest? = null

    init {
        BdTuring.getInstance().config?.setRiskInfo(riskInfo)
        try {
            val riskJson = JSONObject(riskInfo)
            // getString throws on a missing key; region is read first, so JSON without a region
            // leaves both the delegate and the region unset.
            val region = riskJson.getString("region")
            val subtype = riskJson.getString("subtype")
            when (subtype) {
                "slide", "3d", "text" -> {
                    delegate = ChallengeRequest()
                }
                "sms" -> {
                    // Reuses the user id already in the config; SmsRequest's init writes it back
                    // along with its own settings.
                    delegate = BdTuring.getInstance().config?.userId?.let { SmsRequest(userId = it) }
                }
                "qa" -> {
                    delegate = BdTuring.getInstance().config?.userId?.let { QaRequest(userId = it) }
                }
                "identify" -> {
                    delegate = TicketRequest()
                }
                else -> {
                    // Unknown subtypes fall back to a challenge request only when logging is off.
                    if (!BdTuringLog.isEnabled()) {
                        delegate = ChallengeRequest()
                    }
                }
            }

            // Unknown regions leave the configured region unchanged.
            when (region) {
                "cn" -> {
                    BdTuring.getInstance().config?.setRegionType(BdTuringConfig.RegionType.REGION_CHINA)
                }
                "va" -> {
                    BdTuring.getInstance().config?.setRegionType(BdTuringConfig.RegionType.REGION_USA_EAST)
                }
                "sg" -> {
                    BdTuring.getInstance().config?.setRegionType(BdTuringConfig.RegionType.REGION_SINGAPOER)
                }
                "boe" -> {
                    BdTuring.getInstance().config?.setRegionType(BdTuringConfig.RegionType.REGION_BOE)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            BdTuringLog.log(e)
        }
    }

    override fun getType(): Int {
        return delegate?.getType() ?: 0
    }

    override fun getApiName(): String {
        return delegate?.getApiName() ?: ""
    }

    override fun appendParams(builder: StringBuilder) {
        delegate?.appendParams(builder)
        // verify_data carries the raw riskInfo after the delegate's parameters, and it is appended
        // even when there is no delegate.
        QueryParams.append(builder, "verify_data", riskInfo)
    }
}
