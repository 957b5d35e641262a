/*
 * Routes menu actions for a single game review or reply. showReviewMenu or showReplyMenu stores
 * the target and activity, works out a permission level and opens a ReviewMenuDialog with this
 * handler as its listener. Clicks come back through onMenuItemClick, which copies, reports or
 * passes delete, mute and stick requests to CommunityActionUtil, and logs each choice through
 * trackAction. handleOperationResult then sends the matching request to the
 * GameDetailOperatorViewModel, whose LiveData results observeViewModel turns into list reloads,
 * removal callbacks, EventBus posts or stick flag flips. Every step after a show call acts on
 * whatever that call stored.
 */
package com.bd.ad.v.game.center.gamedetail.logic

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.util.ClipboardUtil
import com.bd.ad.v.game.center.community.detail.logic.actions.CommunityActionUtil
import com.bd.ad.v.game.center.community.detail.model.UserStat
import com.bd.ad.v.game.center.event.game.ReviewBeanModifyEvent
import com.bd.ad.v.game.center.event.game.ReviewBeanStickEvent
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity
import com.bd.ad.v.game.center.gamedetail.ReviewDetailActivity
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel
import com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailOperatorViewModel
import com.bd.ad.v.game.center.gamedetail2.GameDetailActivity2
import com.bd.ad.v.game.center.mine.manager.ReviewHomepageManager
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.view.dialog.ReviewMenuDialog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.greenrobot.eventbus.EventBus

/**
 * tabName is passed unchanged into every event sent by trackAction.
 */
class ReviewActionHandler(private val tabName: String) : ReviewMenuDialog.ActionListener {

    companion object {
        /**
         * Every method's PatchProxy.proxy call receives this field, and the method returns at once
         * when the result isSupported.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * activity, reviewBean and replyBean are overwritten by each show call, and both show calls
     * clear the other bean, so at most one bean is non-null after any show call.
     */
    private var activity: Activity? = null
    private var reviewBean: GameReviewModel.ReviewBean? = null
    private var replyBean: ReviewReplyModel.ReplyBean? = null

    private var operatorViewModel: GameDetailOperatorViewModel? = null

    var gameSummary: GameSummaryBean? = null
    var extraParams: Map<String, String>? = null
    /**
     * Starts null, so permission falls to level 2 or 1 until userStatLiveData delivers a value.
     * The delete path for others' replies also reads it.
     */
    var userStat: UserStat? = null

    /**
     * Only showReviewMenu sets this, so reply events carry the value left by the last review menu,
     * or false if none was shown.
     */
    private var fromList: Boolean = false

    /**
     * Must run before handleOperationResult can act, because that method returns when
     * operatorViewModel is null.
     */
    fun observeViewModel(owner: LifecycleOwner, viewModel: GameDetailOperatorViewModel?) {
        if (PatchProxy.proxy(arrayOf(owner, viewModel), this, changeQuickRedirect, false, 21886).isSupported) return
        operatorViewModel = viewModel
        // Each observer reads activity, reviewBean and replyBean when a value arrives, not at
        // registration, so it sees the target of the most recent show call.
        operatorViewModel?.reviewModifyLiveData()?.observe(owner) {
            if (activity is GameDetailActivity) {
                (activity as GameDetailActivity).reloadReviewList()
            }
            if (activity is ReviewDetailActivity) {
                (activity as ReviewDetailActivity).onReviewRemoved(reviewBean)
            }
            if (activity is GameDetailActivity2) {
                // GameDetailActivity2 is not called directly; it gets the modified review through
                // an EventBus event instead.
                EventBus.getDefault().post(ReviewBeanModifyEvent(true, reviewBean))
            }
        }
        operatorViewModel?.reviewStickLiveData()?.observe(owner) {
            // The flag is flipped locally after the operation reports back, so the next menu
            // passes the new state to setStuck.
            reviewBean?.let {
                it.isIs_stick = !it.isIs_stick
            }
            EventBus.getDefault().post(ReviewBeanStickEvent(reviewBean))
        }
        operatorViewModel?.replyModifyLiveData()?.observe(owner) {
            if (activity is ReviewDetailActivity) {
                (activity as ReviewDetailActivity).onReplyDeletedFromList(replyBean)
            }
        }
        operatorViewModel?.replyStickLiveData()?.observe(owner) {
            replyBean?.let {
                it.isIs_stick = !it.isIs_stick
            }
        }
        operatorViewModel?.needLoginLiveData()?.observe(owner) {
            LoginManager.getInstance().accountLogin(activity, null)
        }
        operatorViewModel?.userStatLiveData()?.observe(owner) {
            // Later show calls use this value for canManage and applyPermissions.
            userStat = it
        }
    }

    /**
     * 显示回复菜单
     * @param activity current activity
     */
    fun showReplyMenu(activity: Activity?, reply: ReviewReplyModel.ReplyBean?) {
        if (PatchProxy.proxy(arrayOf(activity, reply), this, changeQuickRedirect, false, 21889).isSupported) return
        if (activity == null) return
        if (reply == null) return
        val content = reply.content?.text ?: ""
        // A reply whose text is null or empty opens no menu, while showReviewMenu still opens one
        // for empty review text.
        if (TextUtils.isEmpty(content)) return

        // canManage is checked before ownership, so a manager who wrote the reply gets level 3,
        // not 2.
        val permission = when {
            ReviewPermissionHelper.canManage(userStat) -> 3
            ReviewPermissionHelper.isOwn(reply) -> 2
            else -> 1
        }

        this.activity = activity
        replyBean = reply
        // Clearing reviewBean makes onMenuItemClick, trackAction and handleOperationResult treat
        // the target as a reply.
        reviewBean = null
        // Passes false here, where showReviewMenu passes true for the same argument.
        val dialog = ReviewMenuDialog(activity, permission, false)
        dialog.setActionListener(this)
        applyPermissions(dialog, userStat, permission)
        if (permission == 3) {
            dialog.setStuck(replyBean?.isIs_stick ?: false)
        }
        dialog.show()
        dialog.setAuthorAndContent(replyBean?.account?.nickname, content)
    }

    /**
     * 显示评论菜单
     * @param activity current activity
     */
    fun showReviewMenu(activity: Activity?, review: GameReviewModel.ReviewBean?, fromList: Boolean) {
        if (PatchProxy.proxy(arrayOf(activity, review, fromList), this, changeQuickRedirect, false, 21891).isSupported) return
        if (activity == null) return
        if (review == null) return
        val content = review.content?.text ?: ""

        val permission = when {
            ReviewPermissionHelper.canManage(userStat) -> 3
            ReviewPermissionHelper.isOwn(review) -> 2
            else -> 1
        }

        this.activity = activity
        reviewBean = review
        replyBean = null
        // Stored for trackAction, which sends it with every event.
        this.fromList = fromList
        val dialog = ReviewMenuDialog(activity, permission, true)
        dialog.setActionListener(this)
        applyPermissions(dialog, userStat, permission)
        if (permission == 3) {
            dialog.setStuck(reviewBean?.isIs_stick ?: false)
        }
        dialog.show()
        dialog.setAuthorAndContent(reviewBean?.account?.nickname, content)
    }

    /**
     * Real flags reach the dialog only for level 3 with a non-null stat and permission; all other
     * cases turn all five options off. For example, an author at level 2 gets all five flags
     * false.
     */
    private fun applyPermissions(dialog: ReviewMenuDialog, stat: UserStat?, type: Int) {
        if (PatchProxy.proxy(arrayOf(dialog, stat, type), this, changeQuickRedirect, false, 21883).isSupported) return
        if (type != 3) {
            applyPermissionFlags(dialog, false, false, false, false, false)
            return
        }
        if (stat == null) {
            applyPermissionFlags(dialog, false, false, false, false, false)
            return
        }
        val permission = stat.permission
        if (permission == null) {
            applyPermissionFlags(dialog, false, false, false, false, false)
            return
        }
        applyPermissionFlags(
            dialog,
            permission.isBanThreeDay,
            permission.isBanOneDay,
            permission.isBanForever,
            permission.isDelete,
            permission.isStick
        )
    }

    private fun applyPermissionFlags(
        dialog: ReviewMenuDialog,
        banThreeDay: Boolean,
        banOneDay: Boolean,
        banForever: Boolean,
        deletable: Boolean,
        stickable: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf(dialog, banThreeDay, banOneDay, banForever, deletable, stickable),
                this, changeQuickRedirect, false, 21890
            ).isSupported
        ) return
        dialog.setBanThreeDay(banThreeDay)
        dialog.setBanOneDay(banOneDay)
        dialog.setBanForever(banForever)
        dialog.setDeletable(deletable)
        dialog.setStickable(stickable)
    }

    /**
     * Applies to whichever bean the last show call stored; because only one is set, each branch
     * acts on a single target.
     */
    override fun onMenuItemClick(menuId: Int) {
        if (PatchProxy.proxy(arrayOf(menuId), this, changeQuickRedirect, false, 21884).isSupported) return
        when (menuId) {
            // 返回
            -1 -> trackAction("back")
            // 复制
            1 -> {
                copyReviewText()
                trackAction("copy")
            }
            // 举报、投诉
            2 -> {
                reviewBean?.let { ReviewReportHelper.report(activity, it) }
                replyBean?.let { ReviewReportHelper.report(activity, it) }
                trackAction("report")
            }
            // 删除
            3 -> {
                // CommunityActionUtil gets only the activity. The target stays in this handler's
                // fields for handleOperationResult.
                CommunityActionUtil.delete(activity)
                trackAction("delete")
            }
            // 永久禁言
            4 -> {
                CommunityActionUtil.muteForever(activity)
                trackAction("mute_forever")
            }
            // 禁言1天
            5 -> {
                CommunityActionUtil.muteOneDay(activity)
                trackAction("mute_1d")
            }
            // 禁言3天
            6 -> {
                CommunityActionUtil.muteThreeDay(activity)
                trackAction("mute_3d")
            }
            // 置顶
            7 -> {
                // Chooses between unstick and stick from the current flag. The flag itself changes
                // only when reviewStickLiveData or replyStickLiveData delivers a value.
                reviewBean?.let {
                    if (it.isIs_stick)
                        CommunityActionUtil.unstick(activity)
                    else CommunityActionUtil.stick(activity)
                }
                replyBean?.let {
                    if (it.isIs_stick)
                        CommunityActionUtil.unstick(activity)
                    else CommunityActionUtil.stick(activity)
                }
                trackAction("top")
            }
        }
    }

    /**
     * Sends one event for the current target, and only when activity is a GameDetailActivity or a
     * ReviewDetailActivity. Other activity types log nothing.
     */
    private fun trackAction(action: String) {
        if (PatchProxy.proxy(arrayOf(action), this, changeQuickRedirect, false, 21885).isSupported) return
        // Quality level is read only from a review; reply events pass null in its place.
        val quality = reviewBean?.quality_level
        reviewBean?.let {
            val id = it.id.toString()
            when (activity) {
                is GameDetailActivity -> {
                    val gameSummary = (activity as GameDetailActivity).getGameDetail()
                    // The GameDetailActivity review branch also passes comment_id_str and so uses
                    // a longer track overload than the other three branches.
                    ReviewEventTracker.track(UserInfoUtil.getCurUser()?.userId, id, it.comment_id_str, "comment", gameSummary, action, tabName, quality, fromList)
                }

                is ReviewDetailActivity -> {
                    val gid = (activity as ReviewDetailActivity).getGameSummary()
                    ReviewEventTracker.track(UserInfoUtil.getCurUser()?.userId, id, "comment", gid, action, tabName, quality, fromList)
                }
            }
        }
        replyBean?.let {
            val id = it.id.toString()
            when (activity) {
                is GameDetailActivity -> {
                    val gameSummary = (activity as GameDetailActivity).getGameDetail()
                    ReviewEventTracker.track(UserInfoUtil.getCurUser()?.userId, id, "reply", gameSummary, action, tabName, null, fromList)
                }

                is ReviewDetailActivity -> {
                    val gid = (activity as ReviewDetailActivity).getGameSummary()
                    ReviewEventTracker.track(UserInfoUtil.getCurUser()?.userId, id, "reply", gid, action, tabName, null, fromList)
                }
            }
        }
    }

    private fun copyReviewText() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21887).isSupported) return
        // Uses review text when a review is held, otherwise reply text. When neither text is
        // present it copies an empty string and still shows the success toast.
        val text = if (reviewBean == null) replyBean?.content?.text ?: "" else reviewBean?.content?.text ?: ""
        ClipboardUtil.copyText(activity, "GAME_REVIEW_TEXT", text)
        ToastUtils2.show(R.string.copy_suc)
    }

    fun handleOperationResult(actionId: Int, resultCode: Int) {
        if (PatchProxy.proxy(arrayOf(actionId, resultCode), this, changeQuickRedirect, false, 21888).isSupported) return
        // Does nothing unless resultCode equals 273 and observeViewModel has stored a view model.
        if (resultCode != 273 || operatorViewModel == null) return
        when (actionId) {
            1011 -> {
                reviewBean?.let {
                    // operateUser needs the author's sdk_open_id, so a target without an account
                    // or open id is skipped. The 1004 and 1005 branches follow the same pattern
                    // with codes 2 and 3.
                    val openId = it.account?.sdk_open_id
                    if (openId != null) {
                        operatorViewModel?.operateUser(it.game_id, openId, 4)
                    }
                }
                replyBean?.let {
                    val replyOpenId = it.account?.sdk_open_id
                    if (replyOpenId != null) {
                        operatorViewModel?.operateUser(it.game_id, replyOpenId, 4)
                    }
                }
            }

            // 删除评论
            11008 -> {
                reviewBean?.let {
                    // An author deleting their own review goes through deleteOwnReview with
                    // extraParams and gameSummary. Anyone else's review goes through operateReview
                    // with code 1.
                    if (it.isIs_author) {
                        // 这里直接删除的是自己的评论, 走删除自己评论的接口
                        operatorViewModel?.deleteOwnReview(it, extraParams, gameSummary)
                    } else {
                        operatorViewModel?.operateReview(it.game_id, it.id.toString(), 1)
                    }
                    // Runs after either delete path for the review.
                    ReviewHomepageManager.getInstance().setSelectedReview(true, it)
                }
                // 评论回复 - 删除回复
                replyBean?.let {
                    // The author's own reply is deleted by ReviewDetailActivity itself. Under any
                    // other activity this branch does nothing.
                    if (it.isIs_author) {
                        if (activity is ReviewDetailActivity) {
                            (activity as ReviewDetailActivity).deleteOwnReply(it)
                        }
                    } else {
                        // Deleting someone else's reply also needs the isDelete permission from
                        // userStat. The review branch above has no such check.
                        if (userStat?.permission?.isDelete == true) {
                            operatorViewModel?.operateReply(it.game_id, it.id.toString(), 1)
                        }
                    }
                }
            }

            // 1002 and 1003 apply the same shape to both target kinds, with codes 2 and 3
            // respectively.
            1002 -> {
                reviewBean?.let {
                    operatorViewModel?.operateReview(it.game_id, it.id.toString(), 2)
                }
                replyBean?.let {
                    operatorViewModel?.operateReply(it.game_id, it.id.toString(), 2)
                }
            }

            1003 -> {
                reviewBean?.let {
                    operatorViewModel?.operateReview(it.game_id, it.id.toString(), 3)
                }
                replyBean?.let {
                    operatorViewModel?.operateReply(it.game_id, it.id.toString(), 3)
                }
            }

            1004 -> {
                reviewBean?.let {
                    val openId = it.account?.sdk_open_id
                    if (openId != null) {
                        operatorViewModel?.operateUser(it.game_id, openId, 2)
                    }
                }
                replyBean?.let {
                    val replyOpenId = it.account?.sdk_open_id
                    if (replyOpenId != null) {
                        operatorViewModel?.operateUser(it.game_id, replyOpenId, 2)
                    }
                }
            }

            1005 -> {
                reviewBean?.let {
                    val openId = it.account?.sdk_open_id
                    if (openId != null) {
                        operatorViewModel?.operateUser(it.game_id, openId, 3)
                    }
                }
                replyBean?.let {
                    val replyOpenId = it.account?.sdk_open_id
                    if (replyOpenId != null) {
                        operatorViewModel?.operateUser(it.game_id, replyOpenId, 3)
                    }
                }
            }
        }
    }
}
