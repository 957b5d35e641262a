package com.bd.ad.v.game.center.video.model

import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel
import com.google.gson.annotations.SerializedName

/**
 * What the account center shows about an author.
 */
class TalentInfo {
    @SerializedName("author")
    var author: ReviewReplyModel.ReplyBean.AccountBean? = null

    @SerializedName("account_stat")
    var accountStat: AccountStatBean? = null
}
