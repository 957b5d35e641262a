/*
 * Starts the talent star video screen and passes processingNum, endNum and upDateTime as string
 * extras. Each extra is stored under a key read from the activity, so the sender and the reader
 * use the same key.
 */
package com.bd.ad.v.game.center.talentarea

import android.content.Context
import android.content.Intent

object TalentStarVideoLauncher {
    /**
     * The keys are fetched from the activity on each access and are not cached here.
     */
    val processingNumKey: String
        get() = TalentStarVideoActivity.getProcessingNumKey()

    val endNumKey: String
        get() = TalentStarVideoActivity.getEndNumKey()

    val updateTimeKey: String
        get() = TalentStarVideoActivity.getUpdateTimeKey()

    @JvmStatic
    fun start(content: Context, processingNum: String, endNum: String, upDateTime: String) =
        content.startActivity(Intent(content, TalentStarVideoActivity::class.java).apply {
            putExtra(processingNumKey, processingNum)
            putExtra(endNumKey, endNum)
            putExtra(updateTimeKey, upDateTime)
        })
}
