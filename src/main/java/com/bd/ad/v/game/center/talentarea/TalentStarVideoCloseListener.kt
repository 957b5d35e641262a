/*
 * Closes the given activity when the attached view is clicked.
 */
package com.bd.ad.v.game.center.talentarea

import android.view.View

class TalentStarVideoCloseListener(private val activity: TalentStarVideoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
