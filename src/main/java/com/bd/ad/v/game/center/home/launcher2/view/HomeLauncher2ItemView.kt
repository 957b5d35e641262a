/*
 * Shows one launcher grid item for a game and keeps its look in step with that game's download
 * status. bindItem stores the bean and its slot indexes, looks up the game's GameDownloadModel and
 * registers a progress listener under the model's bindId; bindState then picks a
 * BaseLauncherItemViewHolder through currentState, binds it and shows it. Each status callback
 * copies the new values into the held model and runs bindState again, so a new holder is built on
 * every change. Attaching to and detaching from the window add and drop the listener. Clicks go to
 * the current holder, and long clicks open a popup menu.
 */
package com.bd.ad.v.game.center.home.launcher2.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.andinflater.translator.InflaterUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.game.center.common.statistic.LaunchOptFlags
import com.bd.ad.v.game.center.common.util.ViewUtil
import com.bd.ad.v.game.center.common.util.setHorizonMargin
import com.bd.ad.v.game.center.databinding.LayoutHomeLauncher2ItemBinding
import com.bd.ad.v.game.center.download.bean.GameStatusInfo
import com.bd.ad.v.game.center.download.listener.GameProgressListener
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.home.launcher2.HomeLauncher2Config
import com.bd.ad.v.game.center.home.launcher2.helper.CardCountCalculator
import com.bd.ad.v.game.center.home.launcher2.holder.BaseLauncherItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.BindOnlyItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.CardItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.DownloadedItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.DownloadingItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.EmptyItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.GameItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.InstallItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.InstalledItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.LaunchingItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.NativeStateItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.NoTaskItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.PausedItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.PreparingItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.QueuedItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.UpdateItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.holder.VerifyingItemViewHolder
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bd.ad.v.game.center.home.launcher2.popwindow.HomeLauncher2PopWindow
import com.bd.ad.v.game.center.utils.PluginUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class HomeLauncher2ItemView : ConstraintLayout {
    /**
     * Slot index handed to every holder and to the popup menus; -1 until bindItem runs.
     */
    private var position = 0
    /**
     * Group index passed along with position; also -1 until bound.
     */
    private var groupIndex = 0
    private var homeLauncher2Bean: HomeLauncher2Bean? = null
    /**
     * Download record for the bound game, or null when there is no bean, no summary, or no record
     * for that id; currentState branches on it, and it supplies the bindId used to add and remove
     * the listener.
     */
    private var downloadModel: GameDownloadModel? = null
    /**
     * Holder that receives clicks; bindState replaces it on every bind or status change, and
     * upgradeState may swap it just before a click.
     */
    private var state: BaseLauncherItemViewHolder
    private val binding: LayoutHomeLauncher2ItemBinding
    /**
     * One listener object per view, so removeProgressListener gets the same instance that
     * addProgressListener registered.
     */
    private val downloadListener: DownloadStatusListener


    /**
     * When LaunchOptFlags reports the launch optimisation as started, the layout comes from
     * InflaterUtils without attaching, so the bound root must be added by hand. That path casts
     * context to Activity, so any other context throws there, and the !! throws if binding returns
     * null. Otherwise the data-binding inflate attaches to this view directly.
     */
    constructor(context: Context) : super(context) {
        binding = if (LaunchOptFlags.isLaunchOptStarted()) {
            val inflaterView = InflaterUtils.inflate(context as Activity, R.layout.layout_home_launcher2_item, this, false)
            DataBindingUtil.bind<LayoutHomeLauncher2ItemBinding>(inflaterView)!!.apply {
                addView(root)
            }
        } else {
            LayoutHomeLauncher2ItemBinding.inflate(LayoutInflater.from(context), this, true)
        }
        binding.cardViewIcon.apply {
            radius = ViewUtil.dp2px(12F).toFloat()
            cardElevation = ViewUtil.dp2px(0F).toFloat()
        }
        binding.cardView.apply {
            setCardBackgroundColor(context.resources.getColor(R.color.v_hex_black_66))
            radius = ViewUtil.dp2px(12F).toFloat()
            cardElevation = ViewUtil.dp2px(0F).toFloat()
        }
        binding.pbLoading.isIndeterminate = true
        binding.pbDownload.isIndeterminate = false
        binding.viewIconBg.setHorizonMargin(ViewUtil.dp2px(3F))
        isClickable = true
        isLongClickable = true
        downloadListener = DownloadStatusListener(this)
        // The indexes are set before state because currentState passes them to the holder; with no
        // bean yet it returns an EmptyItemViewHolder built with -1, -1.
        position = -1
        groupIndex = -1
        state = currentState
    }

    /**
     * Same setup as the one-argument constructor; every constructor must assign binding,
     * downloadListener and state, because they are non-null properties with no initializer.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = if (LaunchOptFlags.isLaunchOptStarted()) {
            val inflaterView = InflaterUtils.inflate(context as Activity, R.layout.layout_home_launcher2_item, this, false)
            DataBindingUtil.bind<LayoutHomeLauncher2ItemBinding>(inflaterView)!!.apply {
                addView(root)
            }
        } else {
            LayoutHomeLauncher2ItemBinding.inflate(LayoutInflater.from(context), this, true)
        }
        binding.cardViewIcon.apply {
            radius = ViewUtil.dp2px(12F).toFloat()
            cardElevation = ViewUtil.dp2px(0F).toFloat()
        }
        binding.cardView.apply {
            setCardBackgroundColor(context.resources.getColor(R.color.v_hex_black_66))
            radius = ViewUtil.dp2px(12F).toFloat()
            cardElevation = ViewUtil.dp2px(0F).toFloat()
        }
        binding.pbLoading.isIndeterminate = true
        binding.pbDownload.isIndeterminate = false
        binding.viewIconBg.setHorizonMargin(ViewUtil.dp2px(3F))
        isClickable = true
        isLongClickable = true
        downloadListener = DownloadStatusListener(this)
        position = -1
        groupIndex = -1
        state = currentState
    }

    /**
     * Repeats the shared setup for the defStyleAttr overload.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = if (LaunchOptFlags.isLaunchOptStarted()) {
            val inflaterView = InflaterUtils.inflate(context as Activity, R.layout.layout_home_launcher2_item, this, false)
            DataBindingUtil.bind<LayoutHomeLauncher2ItemBinding>(inflaterView)!!.apply {
                addView(root)
            }
        } else {
            LayoutHomeLauncher2ItemBinding.inflate(LayoutInflater.from(context), this, true)
        }
        binding.cardViewIcon.apply {
            radius = ViewUtil.dp2px(12F).toFloat()
            cardElevation = ViewUtil.dp2px(0F).toFloat()
        }
        binding.cardView.apply {
            setCardBackgroundColor(context.resources.getColor(R.color.v_hex_black_66))
            radius = ViewUtil.dp2px(12F).toFloat()
            cardElevation = ViewUtil.dp2px(0F).toFloat()
        }
        binding.pbLoading.isIndeterminate = true
        binding.pbDownload.isIndeterminate = false
        binding.viewIconBg.setHorizonMargin(ViewUtil.dp2px(3F))
        isClickable = true
        isLongClickable = true
        downloadListener = DownloadStatusListener(this)
        position = -1
        groupIndex = -1
        state = currentState
    }

    /**
     * Repeats the shared setup for the defStyleRes overload.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = if (LaunchOptFlags.isLaunchOptStarted()) {
            val inflaterView = InflaterUtils.inflate(context as Activity, R.layout.layout_home_launcher2_item, this, false)
            DataBindingUtil.bind<LayoutHomeLauncher2ItemBinding>(inflaterView)!!.apply {
                addView(root)
            }
        } else {
            LayoutHomeLauncher2ItemBinding.inflate(LayoutInflater.from(context), this, true)
        }
        binding.cardViewIcon.apply {
            radius = ViewUtil.dp2px(12F).toFloat()
            cardElevation = ViewUtil.dp2px(0F).toFloat()
        }
        binding.cardView.apply {
            setCardBackgroundColor(context.resources.getColor(R.color.v_hex_black_66))
            radius = ViewUtil.dp2px(12F).toFloat()
            cardElevation = ViewUtil.dp2px(0F).toFloat()
        }
        binding.pbLoading.isIndeterminate = true
        binding.pbDownload.isIndeterminate = false
        binding.viewIconBg.setHorizonMargin(ViewUtil.dp2px(3F))
        isClickable = true
        isLongClickable = true
        downloadListener = DownloadStatusListener(this)
        position = -1
        groupIndex = -1
        state = currentState
    }

    /**
     * Every method here first offers its call to PatchProxy.proxy with changeQuickRedirect and
     * returns at once when that reports isSupported, skipping the body below.
     */
    fun bindItem(bean: HomeLauncher2Bean?, position: Int, groupIndex: Int) {
        if (PatchProxy.proxy(arrayOf(bean, position, groupIndex), this, changeQuickRedirect, false, 23562).isSupported) {
            return
        }
        // Must run while downloadModel still holds the previous game, because removal is keyed by
        // that game's bindId; without it the old game's status changes would keep rebinding this
        // view.
        unregisterDownloadListener()
        homeLauncher2Bean = bean
        this.position = position
        this.groupIndex = groupIndex
        // A null bean or missing gameSummaryBean leaves downloadModel null, so currentState falls
        // to the packageInfo checks and no listener is registered.
        downloadModel = bean?.gameSummaryBean?.let { GameModelManager.getInstance().getGameById(it.id) }
        registerDownloadListener()
        bindState()
    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23561).isSupported) {
            return
        }
        super.onAttachedToWindow()
        // Looks the model up again because onDetachedFromWindow cleared it; a view that was never
        // bound keeps a null model and shows the empty state.
        downloadModel = homeLauncher2Bean?.gameSummaryBean?.let { GameModelManager.getInstance().getGameById(it.id) }
        registerDownloadListener()
        bindState()
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23570).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        // Unregisters before clearing downloadModel, since the bindId comes from that model.
        unregisterDownloadListener()
        downloadModel = null
    }

    override fun performLongClick(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23565)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // With long clicks disabled, or no bean bound, the default handling runs and no menu
        // opens.
        if (!HomeLauncher2Config.isLongClickEnabled()) {
            return super.performLongClick()
        } else {
            val bean = homeLauncher2Bean ?: return super.performLongClick()
            // The long click is reported to CardCountCalculator before the menu opens, along with
            // the slot indexes.
            CardCountCalculator.onItemLongClick(bean, position, groupIndex)
            // Recommended games and launcher ads share the recommend menu; top games get their own
            // menu, and all other games get the plain game menu, each anchored on ivIcon. The
            // click is consumed by returning true.
            if (bean.isRecommendGame or bean.isLauncherAd) {
                HomeLauncher2PopWindow.showRecommendMenu(context, binding.ivIcon, bean, position, groupIndex)
            } else if (bean.isTopGame) {
                HomeLauncher2PopWindow.showTopGameMenu(context, binding.ivIcon, bean, position, groupIndex)
            } else {
                HomeLauncher2PopWindow.showGameMenu(context, binding.ivIcon, bean, position, groupIndex)
            }
            return true
        }
    }

    override fun performClick(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23563)
        if (result.isSupported) {
            return result.result as Boolean
        }
        VLog.d("【启动器】_V2", "performClick -> state = $state, homeLauncher2Bean = $homeLauncher2Bean")
        // upgradeState may swap state first, so onClick goes to the swapped holder; the holder
        // acts before super.performClick notifies any OnClickListener.
        upgradeState()
        state.onClick()
        return super.performClick()
    }

    // A ready plugin game with key flag 1 that still shows the update state switches to the game state
    private fun upgradeState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23566).isSupported) {
            return
        }
        // A null bean or package name checks an empty package name with PluginUtils.
        val packageName = homeLauncher2Bean?.packageName ?: ""
        if (!PluginUtils.isPluginReady(packageName)) {
            return
        }
        val gameFlags = homeLauncher2Bean?.gameSummaryBean?.gameFlag?.keyEnum
        val realState = state
        if (gameFlags == 1 && realState is UpdateItemViewHolder) {
            // The new holder is neither bound nor shown here; it only takes this click, and the
            // next bindState builds the holder again from currentState.
            state = homeLauncher2Bean?.let { GameItemViewHolder(binding, position, groupIndex, it) } ?: return
            return
        }
    }

    private fun bindState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23569).isSupported) {
            return
        }
        // Builds a fresh holder from the current bean and model, binds the bean into it, then
        // shows it; it is called from bindItem, onAttachedToWindow and each status callback.
        state = currentState
        state.bind(homeLauncher2Bean)
        enterState()
    }


    // Picks the item state from the bean and the download status of its game
    private val currentState: BaseLauncherItemViewHolder
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23571)
            if (result.isSupported) {
                return result.result as BaseLauncherItemViewHolder
            }
            // The checks run in order: a recommended card wins regardless of download status, then
            // a download model maps its status code to a holder, and only without a model is the
            // installed package checked. A null bean ends at the EmptyItemViewHolder at the
            // bottom.
            homeLauncher2Bean?.run {
                // 如果是卡片
                if (isRecommendGame) {
                    return CardItemViewHolder(binding, position, groupIndex, this)
                }

                val downloadModel = this@HomeLauncher2ItemView.downloadModel
                if (downloadModel != null) {
                    // The download holders get downloadModel.progress; for example status 4 with
                    // progress 37 builds a PausedItemViewHolder with 37. Any code not listed falls
                    // to BindOnlyItemViewHolder.
                    when (downloadModel.status) {
                        -1 -> {
                            return NoTaskItemViewHolder(binding, position, groupIndex, this)
                        }
                        0, 3 -> {
                            return QueuedItemViewHolder(binding, position, groupIndex, this)
                        }
                        1, 8 -> {
                            return PreparingItemViewHolder(binding, position, groupIndex, this, downloadModel.progress)
                        }
                        2 -> {
                            return DownloadingItemViewHolder(binding, position, groupIndex, this, downloadModel.progress)
                        }
                        4, 6 -> {
                            return PausedItemViewHolder(binding, position, groupIndex, this, downloadModel.progress)
                        }
                        5 -> {
                            return DownloadedItemViewHolder(binding, position, groupIndex, this)
                        }
                        11, 12, 17, 18, 19 -> {
                            return InstallItemViewHolder(binding, position, groupIndex, this)
                        }
                        13, 14 -> {
                            return UpdateItemViewHolder(binding, position, groupIndex, this)
                        }
                        21, 22 -> {
                            return VerifyingItemViewHolder(binding, position, groupIndex, this)
                        }
                        23, 24 -> {
                            return LaunchingItemViewHolder(binding, position, groupIndex, this)
                        }
                        31, 33, 34, 35 -> {
                            return NativeStateItemViewHolder(binding, position, groupIndex, this)
                        }
                        // For status 32 an installed package gives InstalledItemViewHolder; with
                        // no package, native mode gives InstallItemViewHolder and any other mode
                        // the empty holder.
                        32 -> {
                            return if (packageInfo == null) {
                                if (downloadModel.isNativeMode) {
                                    InstallItemViewHolder(binding, position, groupIndex, this)
                                } else {
                                    EmptyItemViewHolder(binding, position, groupIndex)
                                }
                            } else {
                                InstalledItemViewHolder(binding, position, groupIndex, this)
                            }
                        }
                        else -> return BindOnlyItemViewHolder(binding, position, groupIndex, this)
                    }
                }

                // Without a download model, no packageInfo means empty, a package marked
                // isNeedUpdate shows the update holder, and any other package shows as installed.
                return if (packageInfo == null) {
                    EmptyItemViewHolder(binding, position, groupIndex)
                } else if (isNeedUpdate) {
                    UpdateItemViewHolder(binding, position, groupIndex, this)
                } else {
                    InstalledItemViewHolder(binding, position, groupIndex, this)
                }
            }
            return EmptyItemViewHolder(binding, position, groupIndex)
        }

    private fun enterState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23568).isSupported) {
            return
        }
        state.show()
    }

    /**
     * Adds nothing when downloadModel is null, so such an item gets no status callbacks until it
     * is bound again with a model.
     */
    private fun registerDownloadListener() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23560).isSupported) {
            return
        }
        downloadModel?.let {
            GameTaskManager.getInstance().addProgressListener(it.bindId, downloadListener)
        }
    }

    private fun unregisterDownloadListener() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23564).isSupported) {
            return
        }
        downloadModel?.let {
            GameTaskManager.getInstance().removeProgressListener(it.bindId, downloadListener)
        }
    }

    /**
     * Holds a strong reference to its view, so it can reach it for as long as GameTaskManager
     * keeps the listener registered.
     */
    private class DownloadStatusListener(private val view: HomeLauncher2ItemView) : GameProgressListener {
        companion object {
            @JvmStatic
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onStatusChange(statusInfo: GameStatusInfo) {
            if (PatchProxy.proxy(arrayOf<Any>(statusInfo), this, changeQuickRedirect, false, 23559).isSupported) {
                return
            }
            VLog.d("【启动器】_V2", "onStatusChange -> statusInfo = $statusInfo")
            val downloadModel = view.downloadModel
            downloadModel?.let {
                // Writes status, progress and game64InstallStatus into the model object the view
                // holds, which currentState reads next.
                it.status = statusInfo.status
                it.progress = statusInfo.progress
                it.game64InstallStatus = statusInfo.game64InstallStatus
            }
            // Rebinds even when downloadModel is null, in which case the holder is chosen from the
            // bean alone.
            view.bindState()
        }
    }

    /**
     * The redirect that each PatchProxy.proxy call in this view receives; null unless set.
     */
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
