/*
 * Builds the tab strip for the magic indicator. Each of the three tabs shows a badge-capable title
 * taken from the activity's mTitleArray, and a yellow line marks the selected tab. Tapping a title
 * sets the activity's view pager to that same index, so tabs and pages are tied by position.
 */
package com.bd.ad.v.game.center.talentarea

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import com.bd.ad.v.game.center.message.view.MessageTabTitleView
import com.bd.ad.v.game.center.utils.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class TalentStarVideoTabAdapter(private val activity: TalentStarVideoActivity) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        // The count is fixed at three, so mTitleArray must have entries for indexes 0 to 2.
        return 3
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val badgeTitleView = BadgePagerTitleView(context)
        val titleView: SimplePagerTitleView = MessageTabTitleView(context).apply {
            text = activity.mTitleArray[index]
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            normalColor = Color.parseColor("#802B2318")
            selectedColor = Color.parseColor("#2B2318")
            setOnClickListener {
                activity.mBinding.viewPager.currentItem = index
            }
        }
        badgeTitleView.innerPagerTitleView = titleView
        // A badge on this tab is cleared automatically once the tab is selected.
        badgeTitleView.setAutoCancelBadge(true)
        return badgeTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            setColors(Color.parseColor("#FFD300"))
            roundRadius = DensityUtils.dpToPx(2f).toFloat()
            lineWidth = DensityUtils.dpToPx(20f).toFloat()
            // MODE_EXACTLY makes the line take lineWidth, which is 20dp, instead of the title's
            // width.
            mode = LinePagerIndicator.MODE_EXACTLY
        }
    }
}
