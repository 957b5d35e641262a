/*
 * Turns taps and exposures in the floating-ball menu into navigation and reporting. Activity
 * banners open a routed URL or the record-rule screen, and community and feedback taps start their
 * screens. Record and exit taps notify the GAME_TASK_INFO provider and then hide the ball or
 * finish the activity, while recommended-game items route to the game detail page. Handlers read
 * the package name, game id and setting model through the inherited activity's viewModel, and
 * several return early when these are missing. Each method first passes its arguments to
 * PatchProxy.proxy and returns at once when that call reports isSupported.
 */
package com.bd.ad.v.game.center.floating.logic

import android.app.ActivityOptions
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import com.bd.ad.mira.virtual.floating.model.FloatingBallActModel
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.utils.AppUtils
import com.bd.ad.v.game.center.common.provider.ProviderCaller
import com.bd.ad.v.game.center.community.home.CommunityHomeActivity
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.floating.model.FloatBallAdItem
import com.bd.ad.v.game.center.floating.model.FloatBallRdGameBean
import com.bd.ad.v.game.center.utils.UrlUtils2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class FloatBallActionHandler : FloatBallController() {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Acts on the setting model's activity entry. Type 1 routes to its destinationUrl in a new
     * task, type 2 opens the record-rule screen, and any other type or a null entry only reports.
     * The report is skipped when the model or a type-1 destinationUrl is missing, because those
     * cases return first.
     */
    override fun onBackClick() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                19606
            ).isSupported
        ) return
        val model = activity?.viewModel?.settingModel ?: return
        var action: FloatingBallActModel? = model.activityModel
        if (action != null && action.type == 1) {
            val destinationUrl = action.destinationUrl ?: return
            val pkg = activity?.viewModel?.pkgName
            val bundle = Bundle()
            // The back-float extras are added only for a non-empty package name, while
            // from_game_call is set either way.
            if (!pkg.isNullOrEmpty()) {
                bundle.putBoolean("show_back_float", true)
                bundle.putString("game_package_name", pkg)
                bundle.putString("scene", "game")
            }
            bundle.putBoolean("from_game_call", true)
            Router.open(activity, destinationUrl, Intent.FLAG_ACTIVITY_NEW_TASK, bundle)
        } else if (action != null && action.type == 2) {
            openRecordRule(model)
        }
        FloatBallReporter.reportActivityClick(activity?.viewModel?.pkgName, action)
    }

    /**
     * Starts the record-rule screen through an implicit intent. Its action is the app package name
     * plus a fixed suffix, and the intent is limited to this package. It carries the activity url,
     * name and id, with a missing name or id sent as an empty string. Nothing happens when the
     * model or its activity url is null.
     */
    private fun openRecordRule(settingModel: FloatingBallSettingModel?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(settingModel),
                this,
                quickRedirect,
                false,
                19615
            ).isSupported
        ) return
        if (settingModel != null) {
            val url = settingModel.activityModel?.url ?: return
            val i = Intent()
            i.action =
                AppUtils.getPackageName() + ".virtual.float.VirtualRecordRuleActivity"
            i.setPackage(AppUtils.getPackageName())
            i.putExtra("url", url)
            i.putExtra("game_package_name", activity?.viewModel?.pkgName)
            i.putExtra(
                "activity_name",
                settingModel.activityModel?.name ?: ""
            )
            i.putExtra(
                "activity_id",
                settingModel.activityModel?.id?.toString() ?: ""
            )
            // A failure to start the screen is caught and printed, so it does not propagate out of
            // the back click.
            try {
                activity?.apply {
                    // Request code 1011 is the same number onScrollOffset checks for in both
                    // arguments.
                    this.startActivityForResult(
                        i,
                        1011,
                        ActivityOptions.makeSceneTransitionAnimation(this).toBundle()
                    )
                    // Passing 0, 0 disables the default window animation for this start.
                    this.overridePendingTransition(0, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the exact pair (1011, 1011) acts, and any other pair is ignored. The close way is set
     * before hideFloatBall is called.
     */
    override fun onScrollOffset(scrollX: Int, scrollY: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    scrollX,
                    scrollY
                ), this, quickRedirect, false, 19609
            ).isSupported
        ) return
        // 记录规则页以 1011 返回时关闭悬浮球
        if (scrollX == 1011 && scrollY == 1011) {
            FloatBallReporter.setCloseWay("record")
            hideFloatBall()
        }
    }

    /**
     * Opens the community home for the setting model's circle_id along with the game package. It
     * returns when the setting model is missing and skips the start when the activity is null.
     */
    override fun onCommunityClick() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                19613
            ).isSupported
        ) return
        val model = activity?.viewModel?.settingModel ?: return
        val pkg = activity?.viewModel?.pkgName
        val circleId = model.circle_id
        activity?.apply {
            CommunityHomeActivity.startFromGame(this, circleId, pkg)
        }
    }

    /**
     * Gathers the game name, version code, version name and id for the feedback page. It prefers
     * the API bean looked up by gameId, which is 0 when the viewModel has none. Otherwise it falls
     * back to the download record found by package name, where missing fields become empty strings
     * or 0.
     */
    override fun onFeedbackClick() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                19608
            ).isSupported
        ) return
        val pkgName = activity?.viewModel?.pkgName
        val gameId = activity?.viewModel?.gameId ?: 0L
        var game = GameModelManager.getInstance().getApiBeanById(gameId)
        var name: String
        var versionCode: Long
        var versionName: String
        var id: Long
        if (game == null) {
            val downloadModel = GameModelManager.getInstance().getGameByPackage(pkgName)
            name = downloadModel?.gameName ?: ""
            versionCode = downloadModel?.versionCode?.toLong() ?: 0L
            versionName = downloadModel?.versionName ?: ""
            id = downloadModel?.gameId ?: 0L
        } else {
            name = game.name
            versionCode = game.versionCode
            versionName = game.versionName
            // The API-bean branch keeps the viewModel's gameId as the id.
            id = gameId
        }
        // orientation is a Boolean that is true only in landscape, and it feeds both the
        // isHorizontal query parameter and the isHorizontal extra.
        val orientation =
            activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Texts are URL-encoded. Example: id 12 in landscape gives game_id=12 and
        // isHorizontal=true, and a null pkgName prints as "null".
        var feedbackUrl = String.format(
            "/v/front/feedback?game_id=%s&game_name=%s&game_version_code=%s&game_version_name=%s&isHorizontal=%s&pkg_name=%s",
            id,
            Uri.encode(name),
            versionCode,
            Uri.encode(versionName),
            orientation,
            Uri.encode(pkgName)
        )
        // The relative path goes through UrlUtils2.buildUrl before it is sent as the url extra.
        feedbackUrl = UrlUtils2.buildUrl(feedbackUrl)
        // The intent action is the application package name plus a fixed suffix. With a null
        // activity the string begins with "null", but the start below is skipped in that case too.
        val pkgFeedback =
            activity?.applicationContext?.packageName + ".base.web.GameFeedbackWebActivity"
        val intent = Intent(pkgFeedback)
        intent.putExtra("url", feedbackUrl)
        intent.putExtra("requestCode", 100)
        intent.putExtra("noTransition", true)
        intent.putExtra("isHorizontal", orientation)
        intent.putExtra("style", 1)
        // The id is sent as a string, so 12 becomes "12".
        intent.putExtra("game_id", id.toString() + "")
        intent.putExtra("game_name", name)
        intent.putExtra("pkg_name", pkgName)
        intent.putExtra("from", "game_menu")
        activity?.apply {
            this.startActivity(intent)
        }
    }

    /**
     * Sends FLOAT_RECORD_CLICK with the package name to the GAME_TASK_INFO provider, then sets the
     * close way to record and hides the ball. With a null activity the provider call is skipped,
     * but the ball is still hidden.
     */
    override fun onRecordClick() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                19614
            ).isSupported
        ) return
        val pkgName = activity?.viewModel?.pkgName
        val bundle = Bundle()
        bundle.putString("PACKAGE_NAME", pkgName)
        activity?.apply {
            ProviderCaller.call(
                this,
                "GAME_TASK_INFO",
                "FLOAT_RECORD_CLICK",
                bundle
            )
        }
        FloatBallReporter.setCloseWay("record")
        hideFloatBall()
    }

    /**
     * Sends FLOAT_FINISH_CLICK to the same provider, sets the close way to back and finishes the
     * activity. It then resets FloatBallCache, so later lookups find no cached package, task model
     * or items.
     */
    override fun onExitClick() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                19610
            ).isSupported
        ) return
        val bundle = Bundle()
        bundle.putString("PACKAGE_NAME", activity?.viewModel?.pkgName)
        activity?.apply {
            ProviderCaller.call(
                this,
                "GAME_TASK_INFO",
                "FLOAT_FINISH_CLICK",
                bundle
            )
        }
        FloatBallReporter.setCloseWay("back")
        activity?.finish()
        FloatBallCache.reset()
    }

    /**
     * Builds log info with source GAME_MENU and the card and game positions, then passes an empty
     * bundle to launchGameDetail. It returns early when the item has no bean or the activity is
     * null.
     */
    override fun onItemExposed(
        adItem: FloatBallAdItem,
        hasWelfare: Boolean,
        cardPosition: Int,
        gamePosition: Int,
        rdRank: Int,
        rdListNum: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    adItem,
                    hasWelfare,
                    cardPosition,
                    gamePosition,
                    rdRank,
                    rdListNum
                ), this, quickRedirect, false, 19607
            ).isSupported
        ) return
        val item = adItem?.bean ?: return
        if (activity == null) return
        val logInfo = GameLogInfo.newInstance().fillBasicInfo(item)
        logInfo.source = GameShowScene.GAME_MENU
        logInfo.cardPosition = cardPosition
        logInfo.gamePosition = gamePosition
        launchGameDetail(Bundle(), item, hasWelfare, logInfo, rdRank, rdListNum)

    }

    /**
     * Sets the event scene to the game menu before building the log info. It puts the video
     * playback position and head video id into the bundle, and launchGameDetail then adds its own
     * extras to the same bundle.
     */
    override fun onItemClicked(
        adItem: FloatBallAdItem,
        hasWelfare: Boolean,
        videoPos: Long,
        cardPosition: Int,
        gamePosition: Int,
        rdRank: Int,
        rdListNum: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    adItem,
                    hasWelfare,
                    videoPos,
                    cardPosition,
                    gamePosition,
                    rdRank,
                    rdListNum
                ), this, quickRedirect, false, 19611
            ).isSupported
        ) return
        val item = adItem?.bean ?: return
        if (activity == null) return
        EventContext.setScene(GameShowScene.GAME_MENU.value)
        val logInfo = GameLogInfo.newInstance().fillBasicInfo(item)
        logInfo.source = GameShowScene.GAME_MENU
        logInfo.cardPosition = cardPosition
        logInfo.gamePosition = gamePosition
        val bundle = Bundle()
        bundle.putLong("video_position", videoPos)
        bundle.putString("extra_from_video_id", item.headVideo?.video_id)
        launchGameDetail(bundle, item, hasWelfare, logInfo, rdRank, rdListNum)
    }

    /**
     * Writes the ranks into the log's reports map and puts the game id, the auto-download flag
     * taken from hasWelfare, the bean and the log info into the bundle. It then routes to the game
     * detail link in a new task. For example, rdRank 3 and rdListNum 2 store show_rank "3" and
     * session_homepage_num "2".
     */
    private fun launchGameDetail(
        bundle: Bundle,
        item: FloatBallRdGameBean,
        hasWelfare: Boolean,
        logInfo: GameLogInfo,
        rdRank: Int,
        rdListNum: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    bundle as Any,
                    item as Any,
                    hasWelfare,
                    logInfo as Any,
                    rdRank,
                    rdListNum
                ), this, quickRedirect, false, 19612
            ).isSupported
        ) return
        // The map must exist before the !! writes below, and an existing map keeps its entries.
        if (logInfo.reports == null) {
            logInfo.reports = LinkedHashMap()
        }
        logInfo.videoId = item.headVideo?.video_id
        logInfo.reports!!["show_rank"] = rdRank.toString()
        logInfo.reports!!["rec_rank"] = item.rec_rank.toString()
        logInfo.reports!!["session_homepage_num"] = rdListNum.toString()
        bundle.putLong("game_id", item.id)
        bundle.putBoolean("auto_download", hasWelfare)
        bundle.putBoolean("clk_include_reserve_game", true)
        bundle.putParcelable("game_summary", item)
        bundle.putParcelable("extra_game_log_info", logInfo)
        bundle.putBoolean("from_game_call", true)
        val pkg = activity?.viewModel?.pkgName
        // These are the same back-float extras as in onBackClick, added only for a non-empty
        // package name.
        if (!pkg.isNullOrEmpty()) {
            bundle.putBoolean("show_back_float", true)
            bundle.putString("game_package_name", pkg)
            bundle.putString("scene", "game")
        }
        activity?.apply {
            Router.open(this, "vgame://game/detail", Intent.FLAG_ACTIVITY_NEW_TASK, bundle)
        }
    }

}
