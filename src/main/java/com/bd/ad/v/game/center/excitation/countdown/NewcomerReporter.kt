/*
 * Builds and sends analytics events for the newcomer level mission screens through EventTracker,
 * with one public method per event name, each turning mission, reward and setting data into a
 * fixed set of event fields. The home-show, reward-show, task-show and home-action reports are
 * wrapped in private Runnable classes and run on the CPU executor named NewcomerMainReport, so
 * those calls return before the event is sent. Every other report builds and sends on the caller's
 * thread. Shared helpers derive total_status from the gift's skuId and two flags, and day_record
 * as 30 minus a day count, taken either from CountDownHelper or from the setting LiveData. The
 * only mutable state is hasShownHome, which limits repeated home entrance shows.
 */
package com.bd.ad.v.game.center.excitation.countdown

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.excitation.model.NewcomerAward
import com.bd.ad.v.game.center.excitation.model.NewcomerMissionModel
import com.bd.ad.v.game.center.excitation.model.NewcomerSettingInfo
import com.bd.ad.v.game.center.frontier.bean.NewComerMissionMsg

object NewcomerReporter {

    /**
     * Set by the first reportEntranceShow call from any source and never reset in this object, so
     * after that call every later call with source "home" returns before sending.
     */
    private var hasShownHome = false

    /**
     * Hands all work to HomeShowReportTask on the executor with no checks here, so a null mission
     * or null rewards reach the task, which falls back to 0 and empty values.
     */
    fun reportHomeShow(mission: NewcomerMissionModel?, rewards: List<NewcomerAward>?, first: Boolean, second: Boolean, from: String, isDouble: Boolean) {
        VThreadExecutor.obtainCPUExecutor("NewcomerMainReport").execute(
            HomeShowReportTask(rewards, mission, second, first, isDouble, from)
        )
    }

    fun reportRewardShow(mission: NewcomerMissionModel?, rewards: List<NewcomerAward>?, first: Boolean, second: Boolean, from: String, isDouble: Boolean) {
        // A null list, or one with zero or one rewards, sends nothing. Only a list of two or more
        // reaches the task, which is the same size rule that sets is_period_reward elsewhere.
        if ((rewards?.size ?: 0) <= 1) {
            return
        }
        VThreadExecutor.obtainCPUExecutor("NewcomerMainReport").execute(
            RewardShowReportTask(mission, second, first, rewards, from, isDouble)
        )
    }

    /**
     * Builds and sends on the calling thread, unlike the show reports. The flags go to
     * getTotalStatus as (second, first), so second fills its failed parameter and first fills its
     * reported parameter.
     */
    fun reportTaskClick(mission: NewcomerMissionModel?, rewards: List<NewcomerAward>?, task: NewcomerAward?, first: Boolean, second: Boolean, action: String, from: String, isDouble: Boolean) {
        val statusCode = getTotalStatus(mission, second, first)
        val currentScore = mission?.point ?: 0L
        // More than one reward marks the event as periodic: two rewards give 1, and one, none or
        // null give 0.
        val isRepeat = (rewards?.size ?: 0) > 1
        val finalName = mission?.gift?.name ?: ""
        val builder = EventTracker.create().startEvent("level_task_click")
            .put("current_score", currentScore)
            .put("total_status", statusCode)
            .put("is_period_reward", if (isRepeat) 1 else 0)
            .put("day_record", getDayRecord())
            .put("final_reward_name", finalName)
            .put("task_id", task?.awardId)
            .put("task_name", task?.awardName)
            .put("action", action)
            .put("from", from)
            .put("is_double_score", if (isDouble) 1 else 0)
        builder.build().send()
    }

    fun reportTaskShow(mission: NewcomerMissionModel?, rewards: List<NewcomerAward>?, tasks: List<NewcomerAward>?, first: Boolean, second: Boolean, from: String, isDouble: Boolean) {
        // An empty or null task list returns before anything is queued.
        if (tasks.isNullOrEmpty()) {
            return
        }
        VThreadExecutor.obtainCPUExecutor("NewcomerMainReport").execute(
            TaskShowReportTask(tasks, mission, second, first, rewards, from, isDouble)
        )
    }

    fun reportRewardClick(mission: NewcomerMissionModel?, reward: NewcomerAward?, result: String, first: Boolean, second: Boolean, from: String, isDouble: Boolean) {
        val statusCode = getTotalStatus(mission, second, first)
        val currentScore = mission?.point ?: 0L
        val finalName = mission?.gift?.name ?: ""
        // Carries the same score, status, day and final-name fields as reportTaskClick but no
        // is_period_reward, plus the reward's id and name and the caller's result string.
        val builder = EventTracker.create().startEvent("level_reward_click")
            .put("current_score", currentScore)
            .put("total_status", statusCode)
            .put("day_record", getDayRecord())
            .put("final_reward_name", finalName)
            .put("reward_id", reward?.awardId)
            .put("reward_name", reward?.awardName)
            .put("result", result)
            .put("from", from)
            .put("is_double_score", if (isDouble) 1 else 0)
        builder.build().send()
    }

    fun reportHomeAction(mission: NewcomerMissionModel?, rewards: List<NewcomerAward>?, action: String, first: Boolean, second: Boolean) {
        // Queues HomeActionReportTask. Unlike reportHomeShow, it carries an action and no from or
        // isDouble value.
        VThreadExecutor.obtainCPUExecutor("NewcomerMainReport").execute(
            HomeActionReportTask(rewards, mission, second, first, action)
        )
    }

    // 0 when the final gift has no id, otherwise 1..4 depending on the two flags
    private fun getTotalStatus(mission: NewcomerMissionModel?, failed: Boolean, reported: Boolean): Int {
        val giftSkuId = mission?.gift?.skuId ?: 0L
        // Worked example: a skuId of 5 with failed false and reported true gives 3, and with both
        // flags true gives 4. A null mission or gift makes the skuId 0, so the status is 0
        // whatever the flags are.
        return if (giftSkuId > 0) {
            if (failed) { if (reported) 4 else 2 } else { if (reported) 3 else 1 }
        } else 0
    }

    /**
     * Returns (done, gain) counts, but only for a list of two or more; a null or single-entry list
     * gives (0, 0). receiveStatus 1 adds to done only, 2 adds to both, and any other value is
     * skipped, so [1, 2, 0] gives (2, 1) and gain never exceeds done.
     */
    private fun countRewards(rewards: List<NewcomerAward>?): Pair<Int, Int> {
        var done = 0
        var gain = 0
        if (rewards != null && rewards.size > 1) {
            rewards.forEach {
                when (it.receiveStatus) {
                    1 -> done++
                    2 -> { done++; gain++ }
                }
            }
        }
        return Pair(done, gain)
    }

    // ---- level_complete_show ----
    fun reportCompleteShow(mission: NewcomerMissionModel?, rewards: List<NewcomerAward>?, status: String) {
        val isRepeat = (rewards?.size ?: 0) > 1
        val finalName = mission?.gift?.name ?: ""
        val currentScore = mission?.point ?: 0L
        // current_score comes from mission.point here, while reportCompleteClick takes it from its
        // score argument. Both complete events also call withDefaults, which among the other
        // events only level_home_action does.
        val builder = EventTracker.create().startEvent("level_complete_show")
            .put("is_period_reward", if (isRepeat) 1 else 0)
            .put("day_record", getDayRecord())
            .put("final_reward_name", finalName)
            .put("status", status)
            .put("current_score", currentScore)
            .withDefaults()
        builder.build().send()
    }

    // ---- level_complete_click ----
    fun reportCompleteClick(mission: NewcomerMissionModel?, rewards: List<NewcomerAward>?, action: String, status: String, score: Long) {
        val isRepeat = (rewards?.size ?: 0) > 1
        val finalName = mission?.gift?.name ?: ""
        // current_score comes from the score argument rather than mission.point, so the caller
        // decides which score is reported.
        val builder = EventTracker.create().startEvent("level_complete_click")
            .put("is_period_reward", if (isRepeat) 1 else 0)
            .put("day_record", getDayRecord())
            .put("final_reward_name", finalName)
            .put("action", action)
            .put("status", status)
            .put("current_score", score)
            .withDefaults()
        builder.build().send()
    }

    private fun getDayRecord(): Int {
        // reportToastShow, reportToastClick and the score-double reports do not use this helper;
        // they compute their own day count from the setting LiveData.
        val days = CountDownHelper.getRemainingDays()
        // For example, 26 remaining days give 4. The result is not clamped, so more than 30
        // remaining days gives a negative value.
        return 30 - days
    }

    // ---- level_ingame_toast_show ----
    fun reportIngameToastShow(msg: NewComerMissionMsg?) {
        val taskId = msg?.extra?.taskId
        val taskName = msg?.extra?.taskName
        // Only the task id, task name and point count are sent; this event has no day, status or
        // double field.
        val builder = EventTracker.create().startEvent("level_ingame_toast_show")
            .put("task_id", taskId)
            .put("task_name", taskName)
            .put("gain_score", msg?.pointNum)
        builder.build().send()
    }

    // ---- level_toast_show ----
    @JvmStatic
    fun reportToastShow(msg: NewComerMissionMsg?, source: String) {
        // Reads the LiveData value at call time. A null setting makes both timestamps 0.
        val setting = NewcomerRemindDialogLogic.newcomerSettingLiveData.value
        val remaining = (setting?.expiredAt ?: 0L) - (setting?.serverStampTime ?: 0L)
        // A positive difference is divided by 86400 with truncation, so 200000 gives 2 and a
        // day_record of 28.
        val days = if (remaining > 0) remaining / 86400 else remaining
        val taskId = msg?.extra?.taskId
        val taskName = msg?.extra?.taskName
        // is_double_score is 1 only when msg.isDouble is exactly true; false or a null msg gives
        // 0.
        val builder = EventTracker.create().startEvent("level_toast_show")
            .put("source", source)
            .put("task_id", taskId)
            .put("task_name", taskName)
            .put("gain_score", msg?.pointNum)
            .put("day_record", 30 - days)
            .put("is_double_score", if (msg?.isDouble == true) 1 else 0)
        builder.build().send()
    }

    // ---- level_toast_click ----
    @JvmStatic
    fun reportToastClick(msg: NewComerMissionMsg?, source: String, action: String) {
        // Derives the same fields as reportToastShow and sends them under the click event name
        // with the action added.
        val setting = NewcomerRemindDialogLogic.newcomerSettingLiveData.value
        val remaining = (setting?.expiredAt ?: 0L) - (setting?.serverStampTime ?: 0L)
        val days = if (remaining > 0) remaining / 86400 else remaining
        val taskId = msg?.extra?.taskId
        val taskName = msg?.extra?.taskName
        val builder = EventTracker.create().startEvent("level_toast_click")
            .put("source", source)
            .put("task_id", taskId)
            .put("task_name", taskName)
            .put("gain_score", msg?.pointNum)
            .put("day_record", 30 - days)
            .put("is_double_score", if (msg?.isDouble == true) 1 else 0)
        builder.build().send()
    }

    /**
     * A live double window outranks unclaimed awards. When doubleAwardExpiredAt is after
     * serverStampTime the result is 2, even if hasUnReceiveAward is true. Otherwise the result is
     * 1 for unclaimed awards, and 0 for none or for a null info.
     */
    private fun getEntranceStatus(info: NewcomerSettingInfo?): Int {
        // return@run leaves only the run block, and that block's value becomes the function
        // result.
        return run {
            if (info == null) return@run 0
            if ((info.doubleAwardExpiredAt - info.serverStampTime) > 0) return@run 2
            return@run if (info.hasUnReceiveAward) 1 else 0
        }
    }

    // ---- level_entrance_show ----
    @JvmStatic
    fun reportEntranceShow(info: NewcomerSettingInfo?, source: String?) {
        // The gate is checked and then set before the active and expiry checks, so an inactive or
        // expired first call still blocks every later home call.
        if (hasShownHome && "home" == source) return
        hasShownHome = true

        val isActive = info?.isActive ?: false
        // Nothing is sent for an inactive setting, or for an expiry at or before serverStampTime.
        if (!isActive) return
        val remaining = (info?.expiredAt ?: 0L) - (info?.serverStampTime ?: 0L)
        if (remaining <= 0) return

        var hasScore = 0
        var hasReward = 0
        // Award types 1, 2 and 5 set is_reward_pending and type 3 sets is_score_pending; other
        // types are ignored. Each flag stays at 1 however many awards match.
        info?.awardTotal?.forEach {
            when (it.awardType) {
                1, 2 -> hasReward = 1
                3 -> hasScore = 1
                5 -> hasReward = 1
            }
        }
        // Statuses 1 and 2 get their own labels; 0 and any other value fall to the third label.
        val text = when (getEntranceStatus(info)) {
            1 -> "待领取"
            2 -> "翻倍"
            else -> "普通"
        }
        // Uses the same comparison as status 2 of getEntranceStatus, so is_double_score is 1
        // exactly when the text is the status-2 label.
        val isDouble = (info?.doubleAwardExpiredAt ?: 0L) - (info?.serverStampTime ?: 0L) > 0
        val builder = EventTracker.create().startEvent("level_entrance_show")
            .put("text", text)
            .put("is_score_pending", hasScore)
            .put("is_reward_pending", hasReward)
            .put("current_score", info?.point)
            .put("is_double_score", if (isDouble) 1 else 0)
            .put("source", source)
        builder.build().send()
    }

    // ---- level_entrance_click ----
    @JvmStatic
    fun reportEntranceClick(info: NewcomerSettingInfo?, source: String?, action: String?) {
        // There is no hasShownHome gate and no active or expiry check here, so every click is
        // sent, with the action added.
        var hasScore = 0
        var hasReward = 0
        info?.awardTotal?.forEach {
            when (it.awardType) {
                1, 2 -> hasReward = 1
                3 -> hasScore = 1
                5 -> hasReward = 1
            }
        }
        val status = getEntranceStatus(info)
        val text = when (status) {
            1 -> "待领取"
            2 -> "翻倍"
            else -> "普通"
        }
        val isDouble = (info?.doubleAwardExpiredAt ?: 0L) - (info?.serverStampTime ?: 0L) > 0
        val builder = EventTracker.create().startEvent("level_entrance_click")
            .put("text", text)
            .put("is_score_pending", hasScore)
            .put("is_reward_pending", hasReward)
            .put("current_score", info?.point)
            .put("is_double_score", if (isDouble) 1 else 0)
            .put("action", action)
            .put("source", source)
        builder.build().send()
    }

    // ---- level_link_entrance_show ----
    @JvmStatic
    fun reportLinkEntranceShow(entranceName: String?) {
        // The entrance name is sent as given, and may be null.
        val builder = EventTracker.create().startEvent("level_link_entrance_show")
            .put("entrance_name", entranceName)
        builder.build().send()
    }

    // ---- level_link_entrance_click ----
    @JvmStatic
    fun reportLinkEntranceClick(entranceName: String?) {
        val builder = EventTracker.create().startEvent("level_link_entrance_click")
            .put("entrance_name", entranceName)
        builder.build().send()
    }

    // ---- level_final_reward_page_show ----
    @JvmStatic
    fun reportFinalRewardPageShow(from: String?, source: String) {
        // from may be null, while source is always non-null by type.
        val builder = EventTracker.create().startEvent("level_final_reward_page_show")
            .put("from", from)
            .put("source", source)
        builder.build().send()
    }

    // ---- level_final_reward_page_click ----
    @JvmStatic
    fun reportFinalRewardClick(from: String?, source: String, action: String) {
        val builder = EventTracker.create().startEvent("level_final_reward_page_click")
            .put("from", from)
            .put("source", source)
            .put("action", action)
        builder.build().send()
    }

    // ---- level_final_reward_page_scroll ----
    @JvmStatic
    fun reportFinalRewardScroll(from: String?, source: String, depth: Int) {
        // depth is sent unchanged; no range is enforced here.
        val builder = EventTracker.create().startEvent("level_final_reward_page_scroll")
            .put("from", from)
            .put("source", source)
            .put("depth", depth)
        builder.build().send()
    }

    // ---- level_score_double_show / click ----
    @JvmStatic
    fun reportScoreDouble(isClick: Boolean, score: Long, mission: NewcomerMissionModel?, failed: Boolean, reported: Boolean) {
        // One method serves both events. isClick only selects the event name, and the fields are
        // the same for both.
        val eventName = if (isClick) "level_score_double_click" else "level_score_double_show"
        val setting = NewcomerRemindDialogLogic.newcomerSettingLiveData.value
        val remaining = (setting?.expiredAt ?: 0L) - (setting?.serverStampTime ?: 0L)
        val days = if (remaining > 0) remaining / 86400 else remaining
        val finalName = mission?.gift?.name ?: ""
        // failed and reported go straight to getTotalStatus in its own parameter order, unlike the
        // mission reports, which pass (second, first).
        val builder = EventTracker.create().startEvent(eventName)
            .put("current_score", score)
            .put("total_status", getTotalStatus(mission, failed, reported))
            .put("day_record", 30 - days)
            .put("final_reward_name", finalName)
        builder.build().send()
    }

    // ---- level_score_double_result ----
    @JvmStatic
    fun reportScoreDoubleResult(score: Long, mission: NewcomerMissionModel?, failed: Boolean, reported: Boolean, isSuccess: Boolean, failReason: String) {
        val setting = NewcomerRemindDialogLogic.newcomerSettingLiveData.value
        val remaining = (setting?.expiredAt ?: 0L) - (setting?.serverStampTime ?: 0L)
        val days = if (remaining > 0) remaining / 86400 else remaining
        val finalName = mission?.gift?.name ?: ""
        // Any false isSuccess sends "fail". failReason is put on the event in both cases.
        val resultStr = if (isSuccess) "success" else "fail"
        val builder = EventTracker.create().startEvent("level_score_double_result")
            .put("result", resultStr)
            .put("fail_reason", failReason)
            .put("current_score", score)
            .put("total_status", getTotalStatus(mission, failed, reported))
            .put("day_record", 30 - days)
            .put("final_reward_name", finalName)
        builder.build().send()
    }

    /**
     * Holds the arguments for level_home_show until the executor runs it. The rewards list is read
     * when run executes, not when the task is queued.
     */
    private class HomeShowReportTask(
        val rewards: List<NewcomerAward>?,
        val mission: NewcomerMissionModel?,
        val second: Boolean,
        val first: Boolean,
        val isDouble: Boolean,
        val from: String
    ) : Runnable {
        override fun run() {
            // countRewards yields (0, 0) for fewer than two rewards, which matches
            // is_period_reward being 0 for those lists.
            val (rewardDone, rewardGain) = countRewards(rewards)
            val totalStatus = getTotalStatus(mission, second, first)
            val currentScore = mission?.point ?: 0L
            val isRepeat = (rewards?.size ?: 0) > 1
            val finalName = mission?.gift?.name ?: ""
            val builder = EventTracker.create().startEvent("level_home_show")
                .put("current_score", currentScore)
                .put("total_status", totalStatus)
                .put("is_period_reward", if (isRepeat) 1 else 0)
                .put("day_record", getDayRecord())
                .put("final_reward_name", finalName)
                .put("reward_done_cnt", rewardDone)
                .put("reward_gain_cnt", rewardGain)
                .put("is_double_score", if (isDouble) 1 else 0)
                .put("from", from)
            builder.build().send()
        }
    }

    private class RewardShowReportTask(
        val mission: NewcomerMissionModel?,
        val second: Boolean,
        val first: Boolean,
        val rewards: List<NewcomerAward>?,
        val from: String,
        val isDouble: Boolean
    ) : Runnable {
        override fun run() {
            // Computed once outside the loop because the status does not depend on the individual
            // reward.
            val totalStatus = getTotalStatus(mission, second, first)
            // Sends one level_reward_show per reward whose receiveStatus is 1. A list with no
            // status-1 rewards sends nothing, even after passing the size check in
            // reportRewardShow.
            rewards?.forEach { reward ->
                if (reward.receiveStatus == 1) {
                    val currentScore = mission?.point ?: 0L
                    val finalName = mission?.gift?.name ?: ""
                    val builder = EventTracker.create().startEvent("level_reward_show")
                        .put("current_score", currentScore)
                        .put("total_status", totalStatus)
                        .put("day_record", getDayRecord())
                        .put("final_reward_name", finalName)
                        .put("reward_id", reward.awardId)
                        .put("reward_name", reward.awardName)
                        .put("from", from)
                        .put("is_double_score", if (isDouble) 1 else 0)
                    builder.build().send()
                }
            }
        }
    }

    private class TaskShowReportTask(
        val tasks: List<NewcomerAward>?,
        val mission: NewcomerMissionModel?,
        val second: Boolean,
        val first: Boolean,
        val rewards: List<NewcomerAward>?,
        val from: String,
        val isDouble: Boolean
    ) : Runnable {
        override fun run() {
            // The nullable field needs this check before forEach, although reportTaskShow already
            // returns early for null or empty lists.
            if (tasks == null) return
            // Each task with receiveStatus 0 or 1 sends its own level_task_show event, and other
            // statuses are skipped. The shared fields are recomputed for every task but give the
            // same values each time.
            tasks.forEach { task ->
                if (task.receiveStatus == 1 || task.receiveStatus == 0) {
                    val totalStatus = getTotalStatus(mission, second, first)
                    val currentScore = mission?.point ?: 0L
                    val isRepeat = (rewards?.size ?: 0) > 1
                    val finalName = mission?.gift?.name ?: ""
                    val builder = EventTracker.create().startEvent("level_task_show")
                        .put("current_score", currentScore)
                        .put("total_status", totalStatus)
                        .put("is_period_reward", if (isRepeat) 1 else 0)
                        .put("day_record", getDayRecord())
                        .put("final_reward_name", finalName)
                        .put("task_id", task.awardId)
                        .put("task_name", task.awardName)
                        .put("from", from)
                        .put("is_double_score", if (isDouble) 1 else 0)
                    builder.build().send()
                }
            }
        }
    }

    private class HomeActionReportTask(
        val rewards: List<NewcomerAward>?,
        val mission: NewcomerMissionModel?,
        val second: Boolean,
        val first: Boolean,
        val action: String
    ) : Runnable {
        override fun run() {
            val (rewardDone, rewardGain) = countRewards(rewards)
            val totalStatus = getTotalStatus(mission, second, first)
            val currentScore = mission?.point ?: 0L
            val isRepeat = (rewards?.size ?: 0) > 1
            val finalName = mission?.gift?.name ?: ""
            // Uses the same counts, status and day fields as HomeShowReportTask, but sends
            // level_home_action with the action and withDefaults instead of from and
            // is_double_score.
            val builder = EventTracker.create().startEvent("level_home_action")
                .put("current_score", currentScore)
                .put("total_status", totalStatus)
                .put("is_period_reward", if (isRepeat) 1 else 0)
                .put("day_record", getDayRecord())
                .put("final_reward_name", finalName)
                .put("reward_done_cnt", rewardDone)
                .put("reward_gain_cnt", rewardGain)
                .put("action", action)
                .withDefaults()
            builder.build().send()
        }
    }
}
