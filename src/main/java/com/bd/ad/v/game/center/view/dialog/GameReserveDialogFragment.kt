/*
 * Shows a dialog after a game has been reserved, and picks its buttons and tips text from the
 * alert type that WxReserveManager returns. showDialog puts the game summary into the fragment
 * arguments and enqueues the fragment with AppDialogManager, which later calls onDismiss2 to
 * either show it or skip it. onCreate reads the summary back, and setupViews builds the layout
 * from it. Every click listener goes through onViewClicked, which sends a tracking event, may open
 * another screen, and usually dismisses. The fragment stays registered on EventBus from onCreate
 * until onDismiss, and onDismiss also calls notifyDismissed.
 */
package com.bd.ad.v.game.center.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.bd.ad.v.game.center.common.base.BaseDialogFragment
import com.bd.ad.v.game.center.common.dialog.AppDialogManager
import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bd.ad.v.game.center.common.dialog.DialogItem
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.databinding.DialogGameReserveBinding
import com.bd.ad.v.game.center.event.dialog.GameReserveDialogEvent
import com.bd.ad.v.game.center.gamedetail.GameDetailStarter
import com.bd.ad.v.game.center.model.ReserveGameSummeryBean
import com.bd.ad.v.game.center.reservation.GameWxReserveRetainDialog
import com.bd.ad.v.game.center.reservation.ReservationEvents
import com.bd.ad.v.game.center.reservation.WxReserveManager
import com.bd.ad.v.game.center.reservation.WxReserveSettingActivity
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.utils.ReserveDialogFlags
import com.bd.ad.v.game.center.view.dialog.activity.ReserveOnlineRemindActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A queued dialog item whose layout and click behaviour depend on reserveState, which setupViews
 * computes once per view creation.
 */
class GameReserveDialogFragment : BaseDialogFragment(), DialogItem {
    private lateinit var binding: DialogGameReserveBinding
    /**
     * Cached from the arguments in onCreate. If it is null, the fragment dismisses itself before
     * any view or EventBus setup.
     */
    private var reserveGameSummary: ReserveGameSummeryBean? = null
    /**
     * These values are derived in setupViews and reused by every tracking call and by the WeChat
     * setting launch.
     */
    private var hasWeChatConfig: Boolean = false
    private var smsAlert: Boolean = false
    private var wechatNickname: String = ""
    private var tipsText: String = ""
    /**
     * Stays -1 until setupViews assigns it. onViewClicked compares it against 1 and 4 to choose
     * between branches.
     */
    private var reserveState = -1

    companion object {
        // Hotfix redirect hooks
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        @JvmField
        var companionPatchRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun showDialog(gameSummary: ReserveGameSummeryBean?) {
            // Every method opens with this hook: when PatchProxy reports the call as supported,
            // the patched result replaces the body.
            if (PatchProxy.proxy(arrayOf(gameSummary), this, companionPatchRedirect, false, 33027).isSupported) {
                return
            }
            // The flag is set as soon as the dialog is queued, which is before it is actually
            // displayed.
            ReserveDialogFlags.hasShown = true
            val gameReserveDialogFragment = GameReserveDialogFragment()
            val bundle = Bundle()
            // The "game_info" key must match the one the reserveGame getter reads.
            bundle.putParcelable("game_info", gameSummary)
            gameReserveDialogFragment.arguments = bundle
            // The fragment is only enqueued here; it becomes visible when the manager calls
            // onDismiss2.
            AppDialogManager.instance.enqueue(gameReserveDialogFragment)
        }
    }

    override fun getDialogWidth(windowWidth: Int): Int {
        val result = PatchProxy.proxy(arrayOf(windowWidth), this, patchRedirect, false, 33045)
        if (result.isSupported) return result.result as Int

        // The width is fixed at 300dp converted to pixels, so windowWidth is ignored.
        return DensityUtils.dpToPx(300f)
    }

    /**
     * Returns null when the fragment has no arguments or when the "game_info" entry is absent.
     */
    private val reserveGame: ReserveGameSummeryBean?
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 33048)
            if (result.isSupported) return result.result as ReserveGameSummeryBean?

            val arguments = arguments
            return if (arguments != null) {
                arguments.getParcelable<ReserveGameSummeryBean>("game_info")
            } else null
        }

    /**
     * Returns true only when the host exists and its fragment manager is present, has not saved
     * state and is not destroyed. A null host gives false.
     */
    override fun onBackPressed(currentSize: Int, host: DialogHost?): Boolean {
        val result = PatchProxy.proxy(arrayOf(currentSize, host), this, patchRedirect, false, 33043)
        if (result.isSupported) return result.result as Boolean

        if (host == null) {
            return false
        }
        val fragmentManager = host.dialogFragmentManager
        return fragmentManager != null && !fragmentManager.isStateSaved && !fragmentManager.isDestroyed
    }

    /**
     * Called by the dialog manager to display this item. If no usable fragment manager is
     * available, nothing is shown and notifyDismissed is called straight away.
     */
    override fun onDismiss2(currentSize: Int, host: DialogHost?) {
        if (PatchProxy.proxy(arrayOf(currentSize, host), this, patchRedirect, false, 33039).isSupported) {
            return
        }
        val fragmentManager = host?.dialogFragmentManager
        if (fragmentManager == null || fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
            notifyDismissed()
        } else {
            // Shown without a tag through the host's fragment manager.
            show(fragmentManager, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, patchRedirect, false, 33040).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // The summary must be read before registering. On null, the method returns early, so the
        // fragment never subscribes.
        reserveGameSummary = reserveGame
        if (reserveGameSummary == null) {
            dismiss()
            return
        }
        // This registration is paired with the unregister call in onDismiss.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, patchRedirect, false, 33044)
        if (result.isSupported) return result.result as View

        // Assigns the lateinit binding. setupViews runs later, in onViewCreated, and depends on
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_game_reserve, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, patchRedirect, false, 33042).isSupported) {
            return
        }
        setupViews()
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 33050).isSupported) {
            return
        }
        super.onResume()
        // The show scene is set again on every resume, including when the user returns from a
        // screen this dialog opened.
        EventContext.setShowScene(GameShowScene.ADGAME_RESERVE_SET_DIALOG.value)
    }

    private fun setupViews() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 33038).isSupported) {
            return
        }

        binding.dialogTvTitle.text = "预约成功"
        val summeryBean = reserveGameSummary
        val weChatConfig = summeryBean?.wechat_config
        // hasWeChatConfig is true whenever the summary carries a wechat_config. A missing nickname
        // falls back to an empty string.
        hasWeChatConfig = weChatConfig != null

        // smsAlert is true only when sms_alert equals 1. A null mobile_alter gives false.
        smsAlert = summeryBean?.mobile_alter?.sms_alert == 1
        wechatNickname = weChatConfig?.wechat_nickname ?: ""
        if (summeryBean != null) {
            // Only 1, 2, 3, 4 and 6 have their own branches. Any other returned value, such as 5,
            // takes the else branch.
            reserveState = WxReserveManager.getInstance().getMobileAlertType(summeryBean.mobile_alter,
                summeryBean.isFirst_set_alter, hasWeChatConfig)
            // Alert type as returned by WxReserveManager
            when (reserveState) {
                // State 1 leaves the cancel and SMS buttons at their layout visibility, relabels
                // cancel, and wires both. The commit button is not wired in this state.
                1 -> {
                    tipsText = "设置短信提醒，游戏上线后免费通知"
                    binding.dialogBtnCancel.setOnClickListener {
                        onViewClicked(it)
                    }
                    binding.dialogBtnCancel.text = "立即查看"
                    binding.dialogBtnSetSmsRemind.setOnClickListener {
                        onViewClicked(it)
                    }
                }
                // States 3 and 2 build the same layout, a commit button plus the tvSetWxRemind
                // link, and differ only in the tips text.
                3 -> {
                    tipsText = "游戏上线后，将通过消息中心通知你"
                    binding.dialogBtnCancel.visibility = View.GONE
                    binding.dialogBtnSetSmsRemind.visibility = View.GONE
                    binding.dialogBtnCommit.visibility = View.VISIBLE
                    binding.tvSetWxRemind.visibility = View.VISIBLE
                    binding.dialogBtnCommit.setOnClickListener {
                        onViewClicked(it)
                    }
                }
                2 -> {
                    tipsText = "游戏上线后，将通过短信通知你"

                    binding.dialogBtnCancel.visibility = View.GONE
                    binding.dialogBtnSetSmsRemind.visibility = View.GONE
                    binding.dialogBtnCommit.visibility = View.VISIBLE
                    binding.tvSetWxRemind.visibility = View.VISIBLE
                    binding.dialogBtnCommit.setOnClickListener {
                        onViewClicked(it)
                    }
                }
                // State 4 relabels tvSetWxRemind. onViewClicked then sends that link to the SMS
                // remind screen instead of the WeChat setting screen.
                4 -> {
                    tipsText = "游戏上线后，将通过微信通知你"

                    binding.dialogBtnCancel.visibility = View.GONE
                    binding.dialogBtnSetSmsRemind.visibility = View.GONE
                    binding.dialogBtnCommit.visibility = View.VISIBLE
                    binding.tvSetWxRemind.visibility = View.VISIBLE
                    binding.dialogBtnCommit.setOnClickListener {
                        onViewClicked(it)
                    }
                    binding.tvSetWxRemind.text = "设置短信提醒"
                }
                // State 6 is the only branch that hides tvSetWxRemind, so only the commit button
                // stays active.
                6 -> {
                    tipsText = "游戏上线后，将通过微信通知你"

                    binding.dialogBtnCancel.visibility = View.GONE
                    binding.dialogBtnSetSmsRemind.visibility = View.GONE
                    binding.tvSetWxRemind.visibility = View.GONE
                    binding.dialogBtnCommit.visibility = View.VISIBLE
                    binding.dialogBtnCommit.setOnClickListener {
                        onViewClicked(it)
                    }
                }
                else -> {
                    // The fallback branch leaves tvSetWxRemind at its layout visibility while the
                    // link's listener is still attached below.
                    tipsText = "游戏上线后，将通过短信和微信通知你"

                    binding.dialogBtnCancel.visibility = View.GONE
                    binding.dialogBtnSetSmsRemind.visibility = View.GONE
                    binding.dialogBtnCommit.visibility = View.VISIBLE
                    binding.dialogBtnCommit.setOnClickListener {
                        onViewClicked(it)
                    }
                }
            }
            // The show event is sent once per setupViews call, after the branch has fixed the
            // flags it reports.
            reportPopupShow(hasWeChatConfig, smsAlert)

            binding.dialogIvClose.visibility = View.VISIBLE
            binding.dialogIvClose.setOnClickListener {
                onViewClicked(it)
            }
            binding.dialogTvTips.text = tipsText
            // This listener is attached in every state, even when the branch has hidden the link.
            binding.tvSetWxRemind.setOnClickListener {
                onViewClicked(it)
            }
            // The name and icon come from the summary's game, which is read here without a null
            // check.
            val gameBean = summeryBean.game
            binding.dialogTvGameName.text = gameBean.name
            ImageLoader.load(binding.dialogIvGameIcon, gameBean.icon.url)
        }
    }

    /**
     * Sends the popup show event with the game's id, name and package, along with the SMS and
     * WeChat flags turned into strings by ReservationEvents.
     */
    private fun reportPopupShow(isWechat: Boolean, isSms: Boolean) {
        if (PatchProxy.proxy(arrayOf(isWechat, isSms), this, patchRedirect, false, 33051).isSupported) {
            return
        }
        EventTracker.builder()
            .event("adgame_reserve_set_popup_show")
            .put("game_id", reserveGameSummary?.game?.id)
            .put("game_name", reserveGameSummary?.game?.name)
            .put("pkg_name", reserveGameSummary?.game?.packageName)
            .put("is_message", ReservationEvents.booleanToString(isSms))
            .put("is_wechat", ReservationEvents.booleanToString(isWechat))
            .put("popup_title", "预约成功")
            .build().send()
    }

    /**
     * Sends the same fields as the show event plus an action, which onViewClicked sets to
     * "detailpage", "phone", "close" or "wechat".
     */
    private fun reportPopupClick(action: String, isWechat: Boolean, isSms: Boolean) {
        if (PatchProxy.proxy(arrayOf(action, isWechat, isSms), this, patchRedirect, false, 33046).isSupported) {
            return
        }
        EventTracker.builder()
            .event("adgame_reserve_set_popup_click")
            .put("game_id", reserveGameSummary?.game?.id)
            .put("game_name", reserveGameSummary?.game?.name)
            .put("pkg_name", reserveGameSummary?.game?.packageName)
            .put("is_message", ReservationEvents.booleanToString(isSms))
            .put("is_wechat", ReservationEvents.booleanToString(isWechat))
            .put("popup_title", "预约成功")
            .put("action", action).build().send()
    }

    private fun onViewClicked(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 33049).isSupported) {
            return
        }
        // The click is dispatched by view id, so all wired views share this single handler.
        val id = view.id
        if (id == R.id.dialog_btn_cancel) {
            // Only state 1 uses cancel to open the game detail page. The game id falls back to 0
            // when it is missing. In every state, cancel dismisses.
            if (reserveState == 1) {
                reportPopupClick("detailpage", hasWeChatConfig, smsAlert)
                context?.run {
                    GameDetailStarter.startGameDetailById(this, reserveGameSummary?.game?.id ?: 0, reserveGameSummary?.game?.name, GameShowScene.DIALOG_RESERVE)
                }
            }

            dismiss()

        } else if (id == R.id.dialog_btn_set_sms_remind) {
            reportPopupClick("phone", hasWeChatConfig, smsAlert)
            // The remind screen opens only when both the context and the game are present. The
            // dialog is dismissed either way.
            context?.let { ctx ->
                reserveGameSummary?.game?.let { game ->
                    ReserveOnlineRemindActivity.launch(ctx, game)
                }
            }

            dismiss()

        } else if (id == R.id.dialog_iv_close) {
            reportPopupClick("close", hasWeChatConfig, smsAlert)
            // In state 1, if the manager allows a retain popup and the retain dialog reports that
            // it showed, this dialog stays open. Any false in this short-circuit chain dismisses
            // it. For example, state 2 dismisses at once.
            if (reserveState == 1
                && WxReserveManager.getInstance().tryShowRetainPopup()
                && GameWxReserveRetainDialog.show(reserveGameSummary?.game, false)) {
            } else {
                dismiss()
            }
        } else if (id == R.id.dialog_btn_commit) {
            // Commit always reports "detailpage", opens the detail page with id 0 when the game is
            // missing, and dismisses.
            reportPopupClick("detailpage", hasWeChatConfig, smsAlert)
            context?.run {
                GameDetailStarter.startGameDetailById(this, reserveGameSummary?.game?.id ?: 0, reserveGameSummary?.game?.name, GameShowScene.DIALOG_RESERVE)
            }
            dismiss()

        } else if (id == R.id.tv_set_wx_remind) {
            // In state 4 the link opens the SMS remind screen and does not dismiss. Every other
            // state opens WeChat setting with source "popup" and then dismisses.
            if (reserveState == 4) {
                reportPopupClick("phone", hasWeChatConfig, smsAlert)
                context?.let { ctx ->
                    reserveGameSummary?.game?.let { game ->
                        ReserveOnlineRemindActivity.launch(ctx, game)
                    }
                }
            } else {
                reportPopupClick("wechat", hasWeChatConfig, smsAlert)
                // This launch needs an activity, not just a context, and is skipped when the
                // fragment is detached.
                activity?.let {
                    WxReserveSettingActivity.start(it, hasWeChatConfig, wechatNickname, "popup")
                }
                dismiss()
            }
        }
    }

    /**
     * EventBus subscriber that dismisses only when the event's closeDialog flag is true.
     */
    @Subscribe
    public fun closeDialog(event: GameReserveDialogEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, patchRedirect, false, 33047).isSupported) {
            return
        }
        if (event.closeDialog) {
            dismiss()
        }
    }

    /**
     * Every dismiss path ends here: the fragment unregisters from EventBus and then informs the
     * dialog manager through notifyDismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (PatchProxy.proxy(arrayOf(dialog), this, patchRedirect, false, 33052).isSupported) {
            return
        }
        super.onDismiss(dialog)
        EventBus.getDefault().unregister(this)

        notifyDismissed()
    }

    /**
     * Fixed DialogItem values: priority 300, plus the category and name strings returned below.
     */
    override fun getPriority() = 300

    override fun getCategory(): String = "undertake"

    override fun getName() = "app_launch"
}
