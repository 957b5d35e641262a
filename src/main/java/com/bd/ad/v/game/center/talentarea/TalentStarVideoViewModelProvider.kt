/*
 * Fetches the TalentStarVideoViewModel scoped to the activity, so repeated calls during the
 * activity's lifetime get the same instance.
 */
package com.bd.ad.v.game.center.talentarea

import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.talentarea.viewmodel.TalentStarVideoViewModel

class TalentStarVideoViewModelProvider(
    private val activity: TalentStarVideoActivity
) : () -> TalentStarVideoViewModel {
    override fun invoke(): TalentStarVideoViewModel {
        return ViewModelProvider(activity)[TalentStarVideoViewModel::class.java]
    }
}
