/*
 * Builds and sends analytics events for the gift section of a game detail screen: redeem codes,
 * milestone rewards, invite or share gifts, the "more" entry, the list, and the gift popup. Each
 * method first calls PatchProxy.proxy with its arguments, the shared changeQuickRedirect and its
 * own integer, and returns early when the result is isSupported. Otherwise it fills an
 * EventTracker builder with game fields from GameSummaryBean, item fields and derived labels, then
 * calls report. The per-item events call appendCommonParams before reporting; the list, "more" and
 * popup events do not. The methods keep no state between calls except changeQuickRedirect, so they
 * can be called in any order.
 */
package com.bd.ad.v.game.center.gamedetail.logic

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail.model.InviteGiftBean
import com.bd.ad.v.game.center.gamedetail.model.ReserveMileStoneBean
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Stateless holder; every reporter sits in the companion object, so callers use
 * RedeemEventTracker.reportX without creating an instance.
 */
class RedeemEventTracker {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        //兑换码
        fun reportRedeemCodeShow(
            gameSummaryBean: GameSummaryBean, redeemCode: GameDetailBean.RedeemCode, page: String
        ) {
            // Redeem code impression. If the proxy result is isSupported, the method returns and
            // nothing is reported. The integer passed differs in each method of this class.
            if (PatchProxy.proxy(
                    arrayOf(
                        gameSummaryBean,
                        redeemCode,
                        page
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    21907
                ).isSupported
            ) return
            // redeem_code_type compares against the literal first, so a null type still yields
            // "1". For example, "REDEEMCODE" gives "0", and any other value gives "1".
            val eventBuilder =
                EventTracker.builder().event("redeem_code_show").put("game_id", gameSummaryBean.id.toString())
                    .put("game_name", gameSummaryBean.name).put("pkg_name", gameSummaryBean.packageName)
                    .put("section_id", redeemCode.id.toString()).put("redeem_name", redeemCode.name)
                    .put("is_share_redeem", if (redeemCode.isShareGift) "true" else "false")
                    .put("redeem_code", redeemCode.code)
                    .put(
                        "redeem_code_type",
                        if ("REDEEMCODE" == redeemCode.type) "0" else "1"
                    )

                    .put("has_gotten", if (redeemCode.isReceiveStatus) "yes" else "no")
                    .put("source", page).put("content", redeemCode.description)
            // Status comes from two inputs, with reqCode 1103 taking priority. Not received with
            // reqCode 0 gives "available"; reqCode 1103 gives "expired" whether or not the code
            // was received; received with any other reqCode gives "received".
            if (!redeemCode.isReceiveStatus && redeemCode.reqCode != 1103) {
                eventBuilder.put("status", "available")
            } else {
                eventBuilder.put("status", if (redeemCode.reqCode == 1103) "expired" else "received")
            }

            // businessStatus 1 maps to "online" and 2 maps to "reserve". Any other value leaves
            // game_status out of the event entirely rather than sending an empty value.
            if (gameSummaryBean.businessStatus == 1) {
                eventBuilder.put("game_status", "online")
            } else if (gameSummaryBean.businessStatus == 2) {
                eventBuilder.put("game_status", "reserve")
            }
            // Common parameters are appended last, after every event-specific field has been put.
            eventBuilder.appendCommonParams().report()
        }

        /**
         * Click counterpart of reportRedeemCodeShow. It sends the same game and item fields plus
         * the caller's action, but it adds no status field.
         */
        fun reportRedeemCodeClick(
            gameSummaryBean: GameSummaryBean,
            redeemCode: GameDetailBean.RedeemCode,
            page: String,
            action: String
        ) {
            if (PatchProxy.proxy(
                    arrayOf(
                        gameSummaryBean,
                        redeemCode,
                        page,
                        action
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    21906
                ).isSupported
            ) return
            // Keys match the show event so the two can be joined on section_id, and action carries
            // the caller's string unchanged.
            val eventBuilder =
                EventTracker.builder().event("redeem_code_click").put("game_id", gameSummaryBean.id.toString())
                    .put("game_name", gameSummaryBean.name).put("pkg_name", gameSummaryBean.packageName)
                    .put("section_id", redeemCode.id.toString()).put("redeem_name", redeemCode.name)
                    .put("redeem_code", redeemCode.code)
                    .put("is_share_redeem", if (redeemCode.isShareGift) "true" else "false")
                    .put(
                        "redeem_code_type",
                        if ("REDEEMCODE" == redeemCode.type) "0" else "1"
                    )

                    .put("has_gotten", if (redeemCode.isReceiveStatus) "yes" else "no")
                    .put("action", action).put("source", page)
                    .put("content", redeemCode.description)
            if (gameSummaryBean.businessStatus == 1) {
                eventBuilder.put("game_status", "online")
            } else if (gameSummaryBean.businessStatus == 2) {
                eventBuilder.put("game_status", "reserve")
            }
            eventBuilder.appendCommonParams().report()
        }

        //预约礼包-研发配置礼包
        fun reportMileStoneShow(
            gameSummaryBean: GameSummaryBean,
            mileStoneAward: ReserveMileStoneBean.MileStoneList,
            page: String
        ) {
            // Impression for a milestone award. It is sent under the same event name as redeem
            // code impressions and differs only in its field values and the absence of
            // is_share_redeem.
            if (PatchProxy.proxy(
                    arrayOf(
                        gameSummaryBean,
                        mileStoneAward,
                        page
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    21908
                ).isSupported
            ) return
            // Item fields come from the nested mileStoneAward inside the MileStoneList entry,
            // while isAchieved is read from the outer entry further down.
            val eventBuilder =
                EventTracker.builder().event("redeem_code_show").put("game_id", gameSummaryBean.id.toString())
                    .put("game_name", gameSummaryBean.name).put("pkg_name", gameSummaryBean.packageName)
                    .put("section_id", mileStoneAward.mileStoneAward.id.toString())
                    .put("redeem_name", mileStoneAward.mileStoneAward.name)
                    .put("redeem_code", mileStoneAward.mileStoneAward.code)
                    .put(
                        "redeem_code_type",
                        if ("REDEEMCODE" == mileStoneAward.mileStoneAward.type) "0" else "1"
                    )
                    .put("has_gotten", if (mileStoneAward.mileStoneAward.receiveStatus) "yes" else "no")
                    .put("source", page).put("content", mileStoneAward.mileStoneAward?.description)

            // Received awards report "expired" when reqCode is 1103 and "received" otherwise; for
            // example, receiveStatus true with reqCode 0 gives "received".
            if (mileStoneAward.mileStoneAward.receiveStatus) {
                eventBuilder.put(
                    "status",
                    if (mileStoneAward.mileStoneAward.reqCode == 1103) "expired" else "received"
                )
            } else if (mileStoneAward.mileStoneAward.reqCode == 1103) {
                // Reached only when the award is not received and reqCode is 1103, so the
                // expression here always evaluates to "expired".
                eventBuilder.put(
                    "status",
                    if (mileStoneAward.mileStoneAward.reqCode == 1103) "expired" else "received"
                )
            } else {
                // An award that is neither received nor at reqCode 1103 splits on the outer
                // entry's isAchieved flag, giving "available" or "unavailable".
                if (mileStoneAward.isAchieved) {
                    eventBuilder.put("status", "available")//达标未领取
                } else {
                    eventBuilder.put("status", "unavailable")//未达标未领取
                }
            }

            if (gameSummaryBean.businessStatus == 1) {
                eventBuilder.put("game_status", "online")
            } else if (gameSummaryBean.businessStatus == 2) {
                eventBuilder.put("game_status", "reserve")
            }
            eventBuilder.appendCommonParams().report()
        }

        //预约礼包-研发配置礼包
        fun reportMileStoneClick(
            gameSummaryBean: GameSummaryBean,
            mileStoneAward: ReserveMileStoneBean.MileStoneAward,
            page: String,
            action: String
        ) {
            // Click for a milestone award. It takes the inner MileStoneAward directly, so no
            // isAchieved or status is available or sent.
            if (PatchProxy.proxy(
                    arrayOf(
                        gameSummaryBean,
                        mileStoneAward,
                        page,
                        action
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    21912
                ).isSupported
            ) return
            // Same field layout as reportRedeemCodeClick, minus is_share_redeem, under the shared
            // "redeem_code_click" event name.
            val eventBuilder =
                EventTracker.builder().event("redeem_code_click").put("game_id", gameSummaryBean.id.toString())
                    .put("game_name", gameSummaryBean.name).put("pkg_name", gameSummaryBean.packageName)
                    .put("section_id", mileStoneAward.id.toString()).put("redeem_name", mileStoneAward.name)
                    .put("redeem_code", mileStoneAward.code)
                    .put(
                        "redeem_code_type",
                        if ("REDEEMCODE" == mileStoneAward.type) "0" else "1"
                    )

                    .put("has_gotten", if (mileStoneAward.receiveStatus) "yes" else "no")
                    .put("action", action).put("source", page)
                    .put("content", mileStoneAward.description)
            if (gameSummaryBean.businessStatus == 1) {
                eventBuilder.put("game_status", "online")
            } else if (gameSummaryBean.businessStatus == 2) {
                eventBuilder.put("game_status", "reserve")
            }
            eventBuilder.appendCommonParams().report()
        }

        /**
         * Impression for an invite or share gift item. Unlike redeem codes, is_share_redeem is
         * hard-coded to "true" here.
         */
        fun reportInviteGiftShow(
            gameSummaryBean: GameSummaryBean, item: InviteGiftBean.Item, page: String
        ) {
            if (PatchProxy.proxy(
                    arrayOf(
                        gameSummaryBean,
                        item,
                        page
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    21910
                ).isSupported
            ) return
            // missionType 1 gives redeem_type "share" and any other value gives "invite".
            // feed_page is "gift" only when page equals "feed_detailpage"; otherwise it is sent as
            // an empty string.
            val eventBuilder =
                EventTracker.builder().event("redeem_code_show").put("game_id", gameSummaryBean.id.toString())
                    .put("game_name", gameSummaryBean.name).put("pkg_name", gameSummaryBean.packageName)
                    .put("section_id", item.id.toString()).put("redeem_name", item.name)
                    .put("is_share_redeem", "true")
                    .put("redeem_code", item.code)
                    .put(
                        "redeem_code_type",
                        if ("REDEEMCODE" == item.type) "0" else "1"
                    )
                    .put("has_gotten", if (item.isReceiveStatus) "yes" else "no")
                    .put("source", page).put("content", item.description)
                    .put(
                        "redeem_type",
                        if (item.missionType == 1) "share" else "invite"
                    )
                    .put(
                        "feed_page",
                        if ("feed_detailpage" == page) "gift" else ""
                    )

            // Same status rule as for redeem codes. For example, isReceiveStatus false with
            // reqCode 1103 gives "expired", not "available".
            if (!item.isReceiveStatus && item.reqCode != 1103) {
                eventBuilder.put("status", "available")
            } else {
                eventBuilder.put("status", if (item.reqCode == 1103) "expired" else "received")
            }

            if (gameSummaryBean.businessStatus == 1) {
                eventBuilder.put("game_status", "online")
            } else if (gameSummaryBean.businessStatus == 2) {
                eventBuilder.put("game_status", "reserve")
            }
            eventBuilder.appendCommonParams().report()
        }

        /**
         * Click counterpart of reportInviteGiftShow, with the same derived redeem_type and
         * feed_page values plus the action string and no status.
         */
        fun reportInviteGiftClick(
            gameSummaryBean: GameSummaryBean,
            item: InviteGiftBean.Item,
            page: String,
            action: String
        ) {
            if (PatchProxy.proxy(
                    arrayOf(
                        gameSummaryBean,
                        item,
                        page,
                        action
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    21909
                ).isSupported
            ) return
            // Builds the same invite-gift fields as the impression, in a slightly different put
            // order, and adds action.
            val eventBuilder =
                EventTracker.builder().event("redeem_code_click").put("game_id", gameSummaryBean.id.toString())
                    .put("game_name", gameSummaryBean.name).put("pkg_name", gameSummaryBean.packageName)
                    .put("section_id", item.id.toString()).put("redeem_name", item.name)
                    .put("redeem_code", item.code)
                    .put("is_share_redeem", "true")
                    .put(
                        "redeem_code_type",
                        if ("REDEEMCODE" == item.type) "0" else "1"
                    )

                    .put("has_gotten", if (item.isReceiveStatus) "yes" else "no")
                    .put("action", action).put("source", page)
                    .put("content", item.description)
                    .put(
                        "redeem_type",
                        if (item.missionType == 1) "share" else "invite"
                    )
                    .put(
                        "feed_page",
                        if ("feed_detailpage" == page) "gift" else ""
                    )

            if (gameSummaryBean.businessStatus == 1) {
                eventBuilder.put("game_status", "online")
            } else if (gameSummaryBean.businessStatus == 2) {
                eventBuilder.put("game_status", "reserve")
            }
            eventBuilder.appendCommonParams().report()
        }

        /**
         * Impression of the "more" entry. It carries only game identity and game_status, with no
         * item fields.
         */
        fun reportMoreShow(gameSummaryBean: GameSummaryBean) {
            if (PatchProxy.proxy(
                    arrayOf(gameSummaryBean),
                    this,
                    changeQuickRedirect,
                    false,
                    21904
                ).isSupported
            ) return
            // The builder is kept in a variable because game_status is added conditionally before
            // reporting.
            val eventBuilder =
                EventTracker.builder().event("redeem_more_show").put("game_id", gameSummaryBean.id.toString())
                    .put("pkg_name", gameSummaryBean.packageName)
                    .put("game_name", gameSummaryBean.name)
            if (gameSummaryBean.businessStatus == 1) {
                eventBuilder.put("game_status", "online")
            } else if (gameSummaryBean.businessStatus == 2) {
                eventBuilder.put("game_status", "reserve")
            }
            // Reported without appendCommonParams, unlike the per-item events above.
            eventBuilder.report()
        }

        fun reportMoreClick(gameSummaryBean: GameSummaryBean) {
            if (PatchProxy.proxy(
                    arrayOf(gameSummaryBean),
                    this,
                    changeQuickRedirect,
                    false,
                    21905
                ).isSupported
            ) return
            val eventBuilder =
                EventTracker.builder().event("redeem_more_click").put("game_id", gameSummaryBean.id.toString())
                    .put("pkg_name", gameSummaryBean.packageName)
                    .put("game_name", gameSummaryBean.name)
            if (gameSummaryBean.businessStatus == 1) {
                eventBuilder.put("game_status", "online")
            } else if (gameSummaryBean.businessStatus == 2) {
                eventBuilder.put("game_status", "reserve")
            }
            eventBuilder.report()
        }

        /**
         * List impression with game identity only. It has no game_status and no common parameters,
         * so the builder is chained straight into report.
         */
        fun reportListShow(gameSummaryBean: GameSummaryBean) {
            if (PatchProxy.proxy(
                    arrayOf(gameSummaryBean),
                    this,
                    changeQuickRedirect,
                    false,
                    21911
                ).isSupported
            ) return
            EventTracker.builder().event("redeem_list_show").put("game_id", gameSummaryBean.id.toString())
                .put("pkg_name", gameSummaryBean.packageName).put("game_name", gameSummaryBean.name)
                .report()
        }

        /**
         * Popup impression. The caller passes the item values directly instead of a bean, and the
         * page goes under the key "from" rather than "source".
         */
        fun reportRedeemPopupShow(
            gameSummaryBean: GameSummaryBean,
            id: Long,
            giftName: String,
            content: String,
            page: String,
            isShareGift: Boolean
        ) {
            // The Boolean is passed to the proxy as a byte, 1 for true and 0 for false, while the
            // event itself receives the strings "true" or "false".
            if (PatchProxy.proxy(
                    arrayOf(
                        gameSummaryBean,
                        id,
                        giftName,
                        content,
                        page,
                        if (isShareGift) 1.toByte() else 0.toByte()
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    21902
                ).isSupported
            ) return
            // id is stringified for section_id, matching how the item events send their ids.
            EventTracker.builder().event("redeem_popup_show").put("section_id", id.toString())
                .put("redeem_name", giftName).put("content", content)
                .put("is_share_redeem", if (isShareGift) "true" else "false")
                .put("game_id", gameSummaryBean.id.toString())
                .put("pkg_name", gameSummaryBean.packageName).put("game_name", gameSummaryBean.name)
                .put("from", page)
                .report()
        }

        /**
         * Popup action event. It has the same fields as reportRedeemPopupShow plus the caller's
         * action string.
         */
        fun reportRedeemPopupAction(
            gameSummaryBean: GameSummaryBean,
            id: Long,
            giftName: String,
            content: String,
            page: String,
            action: String,
            isShareGift: Boolean
        ) {
            if (PatchProxy.proxy(
                    arrayOf(
                        gameSummaryBean,
                        id,
                        giftName,
                        content,
                        page,
                        action,
                        if (isShareGift) 1.toByte() else 0.toByte()
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    21903
                ).isSupported
            ) return
            // There is no game_status and no common parameters here, so the event carries exactly
            // the eight keys put below.
            EventTracker.builder().event("redeem_popup_action").put("section_id", id.toString())
                .put("redeem_name", giftName).put("content", content).put("game_id", gameSummaryBean.id.toString())
                .put("is_share_redeem", if (isShareGift) "true" else "false")
                .put("pkg_name", gameSummaryBean.packageName).put("game_name", gameSummaryBean.name)
                .put("action", action).put("from", page)
                .report()
        }
    }
}
