/*
 * Forwards every call to one ReviewActionHandler built from the tab name. The report parameters
 * and user stat set here live on that handler, and they are what its menus see. init ties the
 * handler to a lifecycle owner and the operator view model.
 */
package com.bd.ad.v.game.center.gamedetail.logic

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.bd.ad.v.game.center.community.detail.model.UserStat
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel
import com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailOperatorViewModel

/**
 * The operation menus of the review detail screen (its review and its replies), run by a
 * [ReviewActionHandler] that carries the screen's reports and the user's permissions.
 */
class ReplyLogicHelper(tabName: String) {

    private val actionHandler = ReviewActionHandler(tabName)

    fun setReports(reports: Map<String, String>?) {
        actionHandler.extraParams = reports
    }

    fun setUserStat(userStat: UserStat?) {
        actionHandler.userStat = userStat
    }

    fun getUserStat(): UserStat? = actionHandler.userStat

    fun init(owner: LifecycleOwner, viewModel: GameDetailOperatorViewModel?) {
        actionHandler.observeViewModel(owner, viewModel)
    }

    fun showReplyOperation(activity: Activity, reply: ReviewReplyModel.ReplyBean?) {
        actionHandler.showReplyMenu(activity, reply)
    }

    fun showReviewOperation(activity: Activity, review: GameReviewModel.ReviewBean?) {
        // Reviews shown through this helper always pass false as the handler's third argument.
        actionHandler.showReviewMenu(activity, review, false)
    }

    /**
     * Only the request and result codes reach the handler; no result intent is passed on.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        actionHandler.handleOperationResult(requestCode, resultCode)
    }
}
