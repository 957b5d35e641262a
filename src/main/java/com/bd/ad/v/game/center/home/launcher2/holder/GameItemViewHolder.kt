/*
 * Binds a launcher entry for an installed game and opens it on click. bindViews sets the icon,
 * name, recommend and top badges from the item, shows either an update badge or a gift badge in
 * the lower-left corner, and hides the card, loading and download views. onItemClick records the
 * launch scene and builds a GameLogInfo from the item's summary and position. It attaches that
 * info to the game model, reports the launch and open events, then opens the game; when there is
 * no known model it opens the installed package instead.
 */
package com.bd.ad.v.game.center.home.launcher2.holder

import androidx.core.view.isVisible
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.AppLogReporter
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.base.utils.DateUtils
import com.bd.ad.v.game.center.databinding.LayoutHomeLauncher2ItemBinding
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.home.launcher2.HomeLauncher2Config
import com.bd.ad.v.game.center.home.launcher2.helper.CardCountCalculator
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bd.ad.v.game.center.model.GameMissionsBean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GameItemViewHolder(
    binding: LayoutHomeLauncher2ItemBinding,
    pageIndex: Int,
    indexInPage: Int,
    bean: HomeLauncher2Bean,
) : BaseLauncherItemViewHolder(binding, pageIndex, indexInPage, bean) {
    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }

    override fun bindViews() {
        if (PatchProxy.proxy(arrayOf<Any>(), this,
                        changeRedirect, false, 23502)
                        .isSupported) {
            return
        }

        item!!.bindGameIcon(binding.ivIcon)

        binding.ivRecommend.isVisible = item!!.isRecommendGame
        binding.ivTop.isVisible = item!!.isTopGame

        // The update badge takes precedence, so an item needing an update never shows the gift
        // badge, whatever its missions.
        if (item!!.isNeedUpdate) {
            binding.ivLeftBottom.isVisible = true
            binding.ivLeftBottom.setImageResource(R.drawable.ic_home_launcher_update)
        } else {
            val summaryBean = item!!.gameSummaryBean
            val missions = summaryBean?.missions
            // The gift shows only for boot modes other than "NATIVE" with non-null missions that
            // hasMission accepts. A null summary gives a null boot mode, which passes the first
            // test, but its null missions then hide the badge. Unlike the card holder, an empty
            // list still reaches hasMission.
            if (summaryBean?.bootMode != "NATIVE"
                    && missions != null
                    && GameMissionsBean.hasMission(missions)) {
                with(binding.ivLeftBottom) {
                    isVisible = true
                    setImageResource(R.drawable.ic_home_launcher_gift)
                }
            } else {
                with(binding.ivLeftBottom) {
                    isVisible = false
                    setImageDrawable(null)
                }
            }
        }

        item!!.bindGameName(binding.tvName)

        binding.viewNameRedDot.isVisible = false

        binding.viewFlash.isVisible = false

        binding.cardView.isVisible = false

        binding.pbLoading.run {
            isVisible = false
            isIndeterminate = false
        }

        binding.pbDownload.isVisible = false
    }

    override fun onItemClick() {
        if (PatchProxy.proxy(arrayOf<Any>(), this,
                        changeRedirect, false, 23503)
                        .isSupported) {
            return
        }

        // Nothing happens when the item or its summary is null.
        item?.gameSummaryBean?.let { summary ->
            EventContext.setScene(GameShowScene.LAUNCH.value)
            val gameModel = GameModelManager.getInstance().getGameById(summary.id)
            if (gameModel != null) {
                if (summary.reports == null) {
                    summary.reports = mutableMapOf()
                }

                // show_card is added only for a positive count: 3 stores "3", while 0 leaves
                // reports unchanged.
                val showCard = CardCountCalculator.getShowCardCount(item)
                if (showCard > 0) {
                    summary.reports.put("show_card", showCard.toString())
                }

                val logInfo = GameLogInfo.newInstance()
                        .fillBasicInfo(summary)
                        .setGamePosition(HomeLauncher2Config.gamePositionCalculator.getGamePosition(pageIndex, indexInPage))
                        .setInstallDate(DateUtils.formatDate(item!!.installTime))
                        .setReports(summary.reports)
                        .setSource(GameShowScene.LAUNCH)
                        .setFrom(EventContext.getFrom())
                        .setLauncherPage(pageIndex)
                        .setLauncherStatus(item!!.reportParamLaunchStatus)
                // The log info is attached before reporting and opening, so the model handed to
                // reportLaunch and openGame carries it.
                gameModel.gameInfo.gameLogInfo = logInfo
                AppLogReporter.reportLaunch(gameModel)
                AppLogReporter.reportGameEvent(logInfo, "open")
                GameTaskManager.getInstance().openGame(context, gameModel)
            } else {
                // When GameModelManager has no model for the id, the game is opened by package
                // name, or nothing happens if packageInfo is null.
                item?.packageInfo?.let { packageInfo ->
                    GameTaskManager.getInstance().openInstalledGame(context, packageInfo.packageName)
                }
            }
        }
    }
}
