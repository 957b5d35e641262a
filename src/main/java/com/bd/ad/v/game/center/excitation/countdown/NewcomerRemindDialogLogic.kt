/*
 * Decides whether to show newcomer reward reminders and first-guide dialogs, and publishes
 * newcomer benefit state through newcomerSettingLiveData. requestNewcomerSetting starts the chain:
 * NewcomerSettingCallback may call requestUnReceivedReward and dispatchFirstGuideDialog, and
 * NewcomerRewardCallback then updates the LiveData and picks a reminder. The callbacks reach this
 * object's private methods through the public dispatch wrappers and getRemindTarget. Persistent
 * flags and counters live in the "newcomer_repo" Keva repository, and every threshold comes from
 * getRemindDialogConfig(), falling back to 0. markEnterMain must have run before any reward
 * reminder can pass canShowRemind, and once it has run, first-guide dialogs stop.
 */
package com.bd.ad.v.game.center.excitation.countdown

import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.api.ExcitationApi
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.game.center.common.statistic.LaunchOptFlags
import com.bd.ad.v.game.center.excitation.FrequencyControl
import com.bd.ad.v.game.center.excitation.IExcitationSettings
import com.bd.ad.v.game.center.excitation.dialog.ExcitationFirstGuideDialog
import com.bd.ad.v.game.center.excitation.dialog.GiftReceiveReminderDialog
import com.bd.ad.v.game.center.excitation.model.AwardBean
import com.bd.ad.v.game.center.excitation.model.NewcomerSettingInfo
import com.bd.ad.v.game.center.excitation.model.NewcomerSettingModel
import com.bd.ad.v.game.center.excitation.model.UnReceivedRewardModel
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.callback.LoginListener
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.privacy.PrivacyManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.keva.Keva
import com.bytedance.news.common.settings.f

/**
 * 新人回馈弹窗控制逻辑
 */
object NewcomerRemindDialogLogic {

    /** 新人权益全局数据 */
    @JvmField
    val newcomerSettingLiveData = MutableLiveData<NewcomerSettingInfo>()

    /** 首次引导弹窗：展示总次数键 */
    private const val KEY_FIRST_GUIDE_TOTAL = "key_newcomer_first_guide_total"

    /** 首次引导弹窗：每日冷启频次键 */
    private const val KEY_FIRST_GUIDE_COLD_START_FREQ = "key_newcomer_first_guide_cold_start_freq"
    /** 首次引导弹窗：每日从游戏返回首页频次键 */
    private const val KEY_FIRST_GUIDE_BACK_MAIN_FREQ = "key_newcomer_first_guide_back_main_freq"

    /** 是否进入过活动页 */
    private const val KEY_NEWCOMER_ENTER_MAIN = "key_newcomer_enter_main"
    /** 首次冷启动 */
    private const val KEY_FIRST_COLD_START = "key_newcomer_first_cold_start"

    /** 冷启、回到首页 */
    private const val KEY_NEWCOMER_REMIND_COLD_START = "key_newcomer_remind_cold_start"
    /**
     * FrequencyControl key for reward reminders on return to the home page (remindType 1); the key
     * above it is the cold-start counterpart (remindType 0).
     */
    private const val KEY_NEWCOMER_REMIND_BACK_MAIN = "key_newcomer_remind_back_main"

    /**
     * Passed to every PatchProxy.proxy call made by this object's own methods; the login listener
     * uses its own field instead.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /** 登录成功回调 */
    private val loginListener: LoginListener = object : LoginListener {

        private var changeQuickRedirect: ChangeQuickRedirect? = null

        // The -1 remindType refreshes data without showing any dialog: NewcomerSettingCallback
        // skips the first guide for negative types, and canShowRemind returns false for anything
        // but 0 or 1.
        override fun onGuestLoginSuc(user: User, type: Int) {
            if (PatchProxy.proxy(arrayOf(user, type), this, changeQuickRedirect, false, 19000).isSupported) return
            // The refetch is skipped only when both conditions hold: the primary launch-opt flag
            // is on and the login type is 1. Any other type refetches.
            if (LaunchOptFlags.isLaunchOptPrimary() && type == 1) return
            //登录成功重新拉取权益
            requestNewcomerSetting(-1)
        }

        // Follows the same skip rule and the same -1 refetch as guest login.
        override fun onAccountLoginSuc(user: User, type: Int) {
            if (PatchProxy.proxy(arrayOf(user, type), this, changeQuickRedirect, false, 19001).isSupported) return
            if (LaunchOptFlags.isLaunchOptPrimary() && type == 1) return
            //登录成功重新拉取权益
            requestNewcomerSetting(-1)
        }
    }

    /**
     * Runs once, when the object is first accessed, so the listener is registered on first use of
     * anything here; the shown code never removes it.
     */
    init {
        //添加登录状态的监听
        LoginManager.getInstance().addLoginListener(loginListener)
    }

    /**
     * Public static wrapper that lets NewcomerRewardCallback reach the private
     * calculateRemindTarget; every shown call site passes this object itself as logic.
     */
    @JvmStatic
    fun getRemindTarget(logic: NewcomerRemindDialogLogic, list: List<AwardBean>?): Pair<Int, Int> {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // computed pair; the other wrappers follow the same pattern.
        val result = PatchProxy.proxy(arrayOf(logic, list), null, changeQuickRedirect, true, 19002)
        if (result.isSupported) return result.result as Pair<Int, Int>
        return logic.calculateRemindTarget(list)
    }

    /**
     * Forwards to the private showFirstGuideDialog for NewcomerSettingCallback.
     */
    @JvmStatic
    fun dispatchFirstGuideDialog(logic: NewcomerRemindDialogLogic, remindType: Int, model: NewcomerSettingModel?) {
        if (PatchProxy.proxy(arrayOf(logic, remindType, model), null, changeQuickRedirect, true, 19021).isSupported) return
        logic.showFirstGuideDialog(remindType, model)
    }

    /**
     * Forwards to the private updateSettingInfo for NewcomerRewardCallback.
     */
    @JvmStatic
    fun dispatchUpdateSettingInfo(
        logic: NewcomerRemindDialogLogic,
        model: NewcomerSettingModel?,
        timestamp: Long,
        it: WrapperResponseModel<UnReceivedRewardModel>
    ) {
        if (PatchProxy.proxy(arrayOf(logic, model, timestamp, it), null, changeQuickRedirect, true, 19017).isSupported) return
        logic.updateSettingInfo(model, timestamp, it)
    }

    @JvmStatic
    fun dispatchCanShowRemind(logic: NewcomerRemindDialogLogic, remindType: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf(logic, remindType), null, changeQuickRedirect, true, 19018)
        if (result.isSupported) return result.result as Boolean
        return logic.canShowRemind(remindType)
    }

    @JvmStatic
    fun dispatchCheckRemindCondition(logic: NewcomerRemindDialogLogic, source: Int, type: Int, amount: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf(logic, source, type, amount), null, changeQuickRedirect, true, 19008)
        if (result.isSupported) return result.result as Boolean
        return logic.checkRemindCondition(source, type, amount)
    }

    /**
     * 拉取新人活动设置
     */
    fun requestNewcomerSetting(remindType: Int) {
        // The response goes to NewcomerSettingCallback, which carries remindType forward so later
        // steps know which trigger started the chain.
        if (PatchProxy.proxy(arrayOf(remindType), this, changeQuickRedirect, false, 19003).isSupported) return
        VHttpUtils.create(ExcitationApi::class.java).getNewcomerSetting()
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(
                NewcomerSettingCallback(
                    remindType
                )
            )
    }

    /**
     * 拉取待领取奖励
     */
    fun requestUnReceivedReward(
        remindType: Int,
        model: NewcomerSettingModel?,
        timestamp: Long
    ) {
        if (PatchProxy.proxy(arrayOf(remindType, model, timestamp), this, changeQuickRedirect, false, 19007).isSupported) return

        // The result goes to NewcomerRewardCallback, which keeps model and timestamp so it can
        // rebuild NewcomerSettingInfo before deciding on a reminder.
        val unReceivedReward = VHttpUtils.create(ExcitationApi::class.java)
            .getUnReceivedReward()
        unReceivedReward
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(
                NewcomerRewardCallback(
                    model,
                    timestamp,
                    remindType
                )
            )
    }

    /**
     * 检查是否满足弹窗触发条件
     *
     * @return true: 满足条件，false: 不满足条件
     */
    private fun checkRemindCondition(source: Int, type: Int, amount: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf(source, type, amount), this, changeQuickRedirect, false, 19012)
        if (result.isSupported) return result.result as Boolean

        // 中奖信息 1 优惠券 2 真实游戏币 3 虚拟积分 4 谢谢参与
        if (type != 3) return false

        // Only integral results (type 3) get this far. Source 0 is compared with
        // cold_start_min_integral, source 1 with back_main_min_integral, and any other source
        // passes with no minimum. For example, source 0 with amount 50 and a minimum of 100 gives
        // false, while source -1 from a login refetch gives true.
        if (source == 0) {
            if (type == 3 && amount < getColdStartMinIntegral()) {
                //冷启动积分小于设置值，拦截
                return false
            }
        } else if (source == 1) {
            if (type == 3 && amount < getBackMainMinIntegral()) {
                //回到首页积分小于设置值，拦截
                return false
            }
        }

        return true
    }

    /**
     * 是否允许展示奖励
     */
    private fun canShowRemind(remindType: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf(remindType), this, changeQuickRedirect, false, 19013)
        if (result.isSupported) return result.result as Boolean

        //活动页没进入过，返回
        val isEnterMain = Keva.getRepo("newcomer_repo").getBoolean(KEY_NEWCOMER_ENTER_MAIN, false)
        // Set only by markEnterMain; until it is set, no reward reminder shows for any type.
        if (!isEnterMain) {
            return false
        }

        // Unknown types, including the -1 used after login, return false; a missing frequency
        // config passes 0 to FrequencyControl.
        return when (remindType) {
            0 -> {
                FrequencyControl.allowShow(KEY_NEWCOMER_REMIND_COLD_START, getColdStartFrequency())
            }
            1 -> {
                FrequencyControl.allowShow(KEY_NEWCOMER_REMIND_BACK_MAIN, getBackMainFrequency())
            }
            else -> false
        }
    }

    /**
     * 根据奖品信息判断提醒内容
     */
    private fun calculateRemindTarget(list: List<AwardBean>?): Pair<Int, Int> {
        val result = PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 19009)
        if (result.isSupported) return result.result as Pair<Int, Int>

        // A null or empty award list gives (0, 0), which NewcomerRewardCallback treats as no
        // reward.
        if (list.isNullOrEmpty()) return Pair(0, 0)

        // Entries are scanned in order. Coupon (1) and cash (2) each add to totalReward and
        // overwrite the target; integral (3) takes over at once and stops the loop; thank-you (4)
        // sets type 4 but keeps the last num. Any other awardType is ignored.
        var targetType = 0
        var targetNum = 0
        var isIntegral = false
        var isThankYou = false
        var totalReward = 0
        for (award in list) {
            //优惠券
            if (award.awardType == 1) {
                totalReward ++
                targetType = 1
                targetNum = award.num
            }

            //现金
            if (award.awardType == 2) {
                totalReward ++
                targetType = 2
                targetNum = award.num
            }

            //积分
            if (award.awardType == 3) {
                targetType = 3
                targetNum = award.num
                isIntegral = true
                // Stopping here keeps later entries from overriding the integral: [coupon 2,
                // integral 30, cash 5] returns (3, 30).
                break
            }

            //谢谢参与
            if (award.awardType == 4) {
                targetType = 4
                // targetNum is left as it was, so [coupon 2, thank-you] returns (4, 2).
                isThankYou = true
            }
        }

        //有积分，直接返回积分
        if (isIntegral) {
            return Pair(targetType, targetNum)
        }

        //有谢谢参与选项，直接返回
        if (isThankYou) {
            // This returns the last type set, which need not be 4: [thank-you, coupon 2] gives (1,
            // 2).
            return Pair(targetType, targetNum)
        }

        //其他类型，两种以上
        if (totalReward > 1) {
            // Type 5 marks two or more coupon or cash entries, with num taken from the last one:
            // [coupon 2, cash 10] gives (5, 10).
            targetType = 5
            return Pair(targetType, targetNum)
        }

        //其他类型，一种以上
        if (totalReward > 0) {
            // Exactly one coupon or cash entry is returned unchanged.
            return Pair(targetType, targetNum)
        }

        //出错了
        return Pair(0, 0)
    }

    /** 获取每日冷启动展示频次 */
    private fun getColdStartFrequency(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19015)
        if (result.isSupported) return result.result as Int

        val excitationSettings = f.a(IExcitationSettings::class.java);
        // The result is 0 when the config object is null (through ?:) or lacks the key (through
        // the optInt default).
        return excitationSettings.getRemindDialogConfig()?.optInt("frequency_cold_start", 0) ?: 0
    }

    /** 获取每日从游戏返回首页展示频次 */
    private fun getBackMainFrequency(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19019)
        if (result.isSupported) return result.result as Int

        val excitationSettings = f.a(IExcitationSettings::class.java);
        return excitationSettings.getRemindDialogConfig()?.optInt("frequency_back_main", 0) ?: 0
    }

    /** 获取冷启动积分展示最小值 */
    private fun getColdStartMinIntegral(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19006)
        if (result.isSupported) return result.result as Int

        val excitationSettings = f.a(IExcitationSettings::class.java);
        // The minimum is used by checkRemindCondition for source 0; the unset value 0 lets any
        // non-negative amount through.
        return excitationSettings.getRemindDialogConfig()?.optInt("cold_start_min_integral", 0) ?: 0
    }

    /** 获取从游戏返回首页积分展示最小值 */
    private fun getBackMainMinIntegral(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19011)
        if (result.isSupported) return result.result as Int

        val excitationSettings = f.a(IExcitationSettings::class.java);
        // The minimum is used by checkRemindCondition for source 1, with the same 0 fallback.
        return excitationSettings.getRemindDialogConfig()?.optInt("back_main_min_integral", 0) ?: 0
    }

    /** 更新新人权益全局数据 */
    private fun updateSettingInfo(
        model: NewcomerSettingModel?,
        timestamp: Long,
        it: WrapperResponseModel<UnReceivedRewardModel>
    ) {
        if (PatchProxy.proxy(arrayOf(model, timestamp, it), this, changeQuickRedirect, false, 19014).isSupported) return

        // Missing model fields fall back to 0, so a null model yields zero expiry times.
        val expiredAt = model?.expiredAt ?: 0L
        val doubleAwardExpiredAt = model?.doubleAwardExpiredAt ?: 0L
        // True only when awardTotal is a non-empty list; null data counts as no tasks.
        val hasUnFinishedTasks = !it.data?.awardTotal.isNullOrEmpty()
        val point = (it.data?.point ?: 0).toLong()

        // The first argument is true here, whereas the callbacks publish the no-argument
        // NewcomerSettingInfo() for inactive, expired or failed cases.
        val newcomerSettingInfo = NewcomerSettingInfo(
            true,
            expiredAt,
            doubleAwardExpiredAt,
            timestamp,
            hasUnFinishedTasks,
            point,
            it.data?.awardTotal
        )


        // Assigning value calls LiveData.setValue, which must run on the main thread; observers
        // receive this new instance.
        newcomerSettingLiveData.value = newcomerSettingInfo
    }

    /**
     * 进入首页
     */
    fun markEnterMain() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19010).isSupported) return

        // Stores the flag that canShowRemind requires and that stops showFirstGuideDialog from
        // then on.
        Keva.getRepo("newcomer_repo")
            .storeBoolean(KEY_NEWCOMER_ENTER_MAIN, true)
    }

    /**
     * 根据类型分发展示首次引导弹窗
     */
    private fun showFirstGuideDialog(remindType: Int, model: NewcomerSettingModel?) {
        if (PatchProxy.proxy(arrayOf(remindType, model), this, changeQuickRedirect, false, 19005).isSupported) return

        // The checks run in a fixed order, and each failing check returns before the total counter
        // is written.
        val repo = Keva.getRepo("newcomer_repo")

        // 首次冷启动：只做标记，不弹窗
        if (repo.getBoolean(KEY_FIRST_COLD_START, true) && PrivacyManager.isFirstLaunch()) {
            // The flag is cleared, so only the first call is skipped; later calls fall through to
            // the other checks even if isFirstLaunch() still returns true.
            repo.storeBoolean(KEY_FIRST_COLD_START, false)
            VLog.d("NewcomerRemindDialogLogic",
                    "showFirstGuideDialog failed \u9996\u6b21\u542f\u52a8")
            return
        }

        // 进入过活动页，不再展示
        if (repo.getBoolean(KEY_NEWCOMER_ENTER_MAIN, false)) {
            VLog.d("NewcomerRemindDialogLogic",
                    "showFirstGuideDialog failed \u8fdb\u5165\u8fc7\u6d3b\u52a8\u9875")
            return
        }

        // Each type has its own daily cap through FrequencyControl; a remindType other than 0 or 1
        // skips both caps and meets only the total cap.
        if (remindType == 0
            && !FrequencyControl.allowShow(KEY_FIRST_GUIDE_COLD_START_FREQ, getColdStartFirstGuideFrequency())
        ) {
            VLog.d("NewcomerRemindDialogLogic",
                    "showFirstGuideDialog failed 超过每日冷启频次")
            return
        }
        if (remindType == 1
            && !FrequencyControl.allowShow(KEY_FIRST_GUIDE_BACK_MAIN_FREQ, getBackMainFirstGuideFrequency())
        ) {
            VLog.d("NewcomerRemindDialogLogic",
                    "showFirstGuideDialog failed 超过每日从游戏返回首页频次")
            return
        }

        // 首次引导总量：最终命中并实际展示时，才自增
        val total = repo.getInt(KEY_FIRST_GUIDE_TOTAL, 0)
        // With total_first_guide_dialog set to 3 and a stored total of 2, the check passes and 3
        // is stored; the next call is blocked. An unset config gives 0, so the guide never shows.
        if (total >= getTotalFirstGuideDialog()) {
            VLog.d("NewcomerRemindDialogLogic",
                    "showFirstGuideDialog failed 超过展示总次数")
            return
        }
        // 记录本次展示
        repo.storeInt(KEY_FIRST_GUIDE_TOTAL, total + 1)

        // 根据配置弹出弹窗
        when (model?.popupStyle) {
            // Style 1 reuses the reward reminder dialog with type 6, no amount, name or points,
            // and the same final true that the reward callback passes for cold start. Style 2
            // shows the dedicated guide dialog. A null or any other style matches no branch and
            // shows nothing.
            1 -> {
                GiftReceiveReminderDialog.show(
                    6,
                    0, "", 0, true
                )
            }
            2 -> {
                ExcitationFirstGuideDialog.show()
            }
        }
    }

    /** 获取首次引导弹窗展示总次数 */
    private fun getTotalFirstGuideDialog(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19004)
        if (result.isSupported) return result.result as Int

        val excitationSettings = f.a(IExcitationSettings::class.java);
        // This is the cap on first-guide dialogs, checked against the stored KEY_FIRST_GUIDE_TOTAL
        // count, which nothing in this object resets.
        return excitationSettings.getRemindDialogConfig()?.optInt("total_first_guide_dialog", 0) ?: 0
    }

    /** 获取每日冷启动首次引导展示频次 */
    private fun getColdStartFirstGuideFrequency(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19020)
        if (result.isSupported) return result.result as Int

        val excitationSettings = f.a(IExcitationSettings::class.java);
        // This is the daily cap given to FrequencyControl for cold-start first guides; it is 0
        // when unset.
        return excitationSettings.getRemindDialogConfig()?.optInt("frequency_cold_start_first_guide", 0) ?: 0
    }

    /** 获取每日从游戏返回首页首次引导展示频次 */
    private fun getBackMainFirstGuideFrequency(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 19016)
        if (result.isSupported) return result.result as Int

        val excitationSettings = f.a(IExcitationSettings::class.java);
        // This is the daily cap given to FrequencyControl for first guides on return to the home
        // page; it is 0 when unset.
        return excitationSettings.getRemindDialogConfig()?.optInt("frequency_back_main_first_guide", 0) ?: 0
    }
}
