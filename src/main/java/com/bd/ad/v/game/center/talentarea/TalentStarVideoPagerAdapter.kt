/*
 * Feeds the view pager straight from the activity's mFragmentList, so the page count and the pages
 * follow that list's current contents.
 */
package com.bd.ad.v.game.center.talentarea

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TalentStarVideoPagerAdapter(private val activity: TalentStarVideoActivity, fm: FragmentManager, behavior: Int)
    : FragmentStatePagerAdapter(fm, behavior) {

    override fun getCount() = activity.mFragmentList.size

    override fun getItem(position: Int) = activity.mFragmentList[position]
}
