/*
 * Builds and shows a share panel for one game. The share info is converted into ShareInfo and
 * passed to ShareInitializer.createBuilder; if that returns null, nothing is shown or reported. A
 * single map of report parameters (share id, game fields, and optional task fields from
 * GameShareEvent) is handed to the extra game card, the item listener and ShareReporter. Channel
 * callbacks and item clicks send a mission event only when from is a detail page scene. When
 * showFloatBall is set, a SharePanelDialog with a fixed prompt is attached before the panel is
 * built.
 */
package com.bd.ad.v.game.center.gamedetail

import android.app.Activity
import com.bd.ad.v.game.center.api.bean.ImageBean
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.event.game.GameShareEvent
import com.bd.ad.v.game.center.func.share.bdshare.FloatBallScrollHelper
import com.bd.ad.v.game.center.func.share.bdshare.ShareInitializer
import com.bd.ad.v.game.center.func.share.bdshare.ShareItemListener
import com.bd.ad.v.game.center.func.share.bdshare.ShareReporter
import com.bd.ad.v.game.center.func.share.bdshare.model.ShareGameInfo
import com.bd.ad.v.game.center.func.share.bdshare.model.ShareInfo
import com.bd.ad.v.game.center.func.share.bdshare.panel.SharePanelDialog
import com.bd.ad.v.game.center.home.model.bean.ShortLinkSharedBean
import com.bd.ad.v.game.center.mission.event.MissionEventManager
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.share.bdshare.item.GameShareItem
import com.bytedance.ug.sdk.share.api.a.i
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.bytedance.ug.sdk.share.api.panel.a_2
import com.bytedance.ug.sdk.share.impl.ui.panel.c_2
import org.json.JSONException
import org.json.JSONObject

/**
 * 游戏分享帮助类
 */
object GameShareHelper {
    @JvmStatic
    fun shareGame(
        activity: Activity,
        shareInfo: ShortLinkSharedBean.ShareInfo,
        gameInfo: GameSummaryBean,
        from: String,
        event: GameShareEvent?,
        showFloatBall: Boolean,
    ) {
        val convertedShareInfo: ShareInfo = shareInfo.convert()
        val builder: ShareContent.a_2? = ShareInitializer.createBuilder(convertedShareInfo)
        if (builder != null) {
            // One map instance is shared by the game card, the item listener and ShareReporter, so
            // a key added here reaches all three reports.
            val shareReportParams = HashMap<String, String>()
            shareReportParams.put("code", shareInfo.shareId)
            shareReportParams.put("game_id", gameInfo.id.toString())
            shareReportParams.put("game_name", gameInfo.name)
            // A null package name is sent as an empty string, so every value in the map is
            // non-null.
            shareReportParams.put("pkg_name",
                if (gameInfo.packageName != null) gameInfo.packageName else "")
            // Task keys are present only when an event is passed; otherwise reports carry just
            // code, game_id, game_name and pkg_name.
            if (event != null) {
                shareReportParams.put("section_id", event.taskID.toString())
                shareReportParams.put("redeem_name", event.taskName)
                shareReportParams.put("is_share_redeem", if (event.isShare) "true" else "false")
                shareReportParams.put("redeem_type", event.redeemType)
            }

            val icon: ImageBean? = gameInfo.icon
            // A missing icon or stat falls back to empty strings, so the card always gets non-null
            // text; the last argument is the link from the original share info.
            val gameShareItemInfo = ShareGameInfo(
                icon?.url ?: "",
                icon?.color ?: "",
                gameInfo.name,
                gameInfo.stat?.score ?: "",
                shareInfo.url
            )

            builder.a(object : i.a_2() {
                // In this override, only WX, WX_TIMELINE and QQ log "invoke_third_party"; other
                // channel types send nothing.
                override fun a(type: ShareChannelType) {
                    if (ShareChannelType.WX == type || ShareChannelType.WX_TIMELINE == type
                        || ShareChannelType.QQ == type) {
                        sendShareEventLog(gameInfo.id, "invoke_third_party", from)
                    }
                }
            })

            val content: ShareContent = builder.a()

            ShareInitializer.showPanel(
                ShareInitializer.createPanel(activity, content)
                    .a(object : FloatBallScrollHelper() {
                        override fun a(
                            channelPanel: `c_2`?,
                            list: MutableList<MutableList<a_2>>?
                        ) {
                            // With a null list nothing is added; otherwise a new row holding only
                            // the game card is appended after the existing rows.
                            if (null == list) {
                                return
                            }
                            val line0 = mutableListOf<a_2>()
                            line0.add(GameShareItem(gameShareItemInfo, shareReportParams))
                            list.add(line0)
                        }
                    })
                    .a(object : ShareItemListener("url", shareReportParams, from) {
                        override fun a(panel: a_2) {
                            // Calling super first keeps the ShareItemListener behaviour configured
                            // with "url", the parameters and from, before the "click" mission
                            // event.
                            super.a(panel)
                            sendShareEventLog(gameInfo.id, "click", from)
                        }

                        override fun a() {
                            // This override does not call super; it reports shareReportParams with
                            // from through ShareReporter.
                            ShareReporter.report(shareReportParams, from)
                        }
                    })
                    .apply {
                        // Without showFloatBall, no SharePanelDialog is attached to the panel.
                        if (showFloatBall) {
                            this.a(
                                SharePanelDialog(
                                    activity,
                                    "分享到群聊，成功率提升200%",
                                    null
                                )
                            )
                        }
                    }
                    .a()
            )
        }
    }

    private fun sendShareEventLog(gameId: Long, scene: String, from: String) {
        // Only DETAIL_PAGE and DETAIL_PAGE_2 report; for example, a click from DETAIL_PAGE sends
        // {"share_game_id": id, "share_game_scene": "click"}, while other entry points send
        // nothing.
        if (from == GameShowScene.DETAIL_PAGE.value
            || from == GameShowScene.DETAIL_PAGE_2.value
        ) {
            val eventInfo = JSONObject()
            try {
                eventInfo.put("share_game_id", gameId)
                eventInfo.put("share_game_scene", scene)
            } catch (e: JSONException) {
                // The exception is only printed, and the report still goes out with whichever
                // fields were put before the failure.
                e.printStackTrace()
            }
            // The same event name is used for both "click" and "invoke_third_party"; the two
            // differ only in share_game_scene.
            MissionEventManager.getInstance()
                .report(
                    "SHARE_GAME_TO_WECHAT_OR_QQ", eventInfo.toString()
                )
        }
    }
}
