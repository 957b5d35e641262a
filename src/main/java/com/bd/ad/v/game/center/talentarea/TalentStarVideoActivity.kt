/*
 * Shows the talent's star videos in three pager tabs. onCreate hands the counts and update time
 * from the start intent to the view model and builds the tab titles from its counts. It then
 * creates one TalentStarVideoTabFragment per title with that title's index, sets the pager adapter
 * and binds the tab indicator to the pager. The public title and fragment lists are filled before
 * the adapter and navigator, both built from this activity, are created.
 */
package com.bd.ad.v.game.center.talentarea

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.databinding.TalentActivityStarBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The talent's star videos in three tabs: all, processing and ended, with the counts it was
 * started with.
 */
class TalentStarVideoActivity : BaseActivity() {

    lateinit var mBinding: TalentActivityStarBinding
    /**
     * Holds the provider's titles until onCreate replaces them with the titles carrying counts.
     */
    var mTitleArray: List<String> = TalentStarVideoTitleArrayProvider()
    val mFragmentList: ArrayList<TalentStarVideoTabFragment> = TalentStarVideoFragmentListProvider()
    private val viewModel by lazy(TalentStarVideoViewModelProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TalentActivityStarBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // start passes 0 or an empty string in place of null values; an intent built elsewhere may
        // still leave an extra null.
        viewModel.setData(
            intent.getStringExtra(getProcessingNumKey()),
            intent.getStringExtra(getEndNumKey()),
            intent.getStringExtra(getUpdateTimeKey())
        )
        // The titles read all, processing and ended, each with its count from the view model; for
        // example, a count of 3 gives 全部(3).
        mTitleArray = listOf(
            "全部(${viewModel.countOf(0)})",
            "进行中(${viewModel.countOf(1)})",
            "已结束(${viewModel.countOf(2)})"
        )
        // Creates one tab fragment per title, with the title's index as its tab index, so tab i
        // shows state i.
        for (i in mTitleArray.indices) {
            mFragmentList.add(TalentStarVideoTabFragment.newInstance(i))
        }
        mBinding.ivBack.setOnClickListener(TalentStarVideoCloseListener(this))
        // The update time text follows the view model while this activity is at least started.
        viewModel.updateTime.observe(this) { mBinding.tvUpdateTime.text = it }
        mBinding.viewPager.adapter = TalentStarVideoPagerAdapter(
            this, supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        mBinding.magicIndicator.navigator = TalentStarVideoCommonNavigatorFactory(this)()
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    /** Builds the tab bar: three titles sharing the bar width. */
    fun initCommonNavigator(): CommonNavigator {
        // Adjust mode spreads the titles across the bar width instead of letting them scroll.
        val navigator = CommonNavigator(this)
        navigator.setAdjustMode(true)
        navigator.adapter = TalentStarVideoTabAdapter(this)
        return navigator
    }

    companion object {
        @JvmStatic
        fun getProcessingNumKey() = "processing_num"

        @JvmStatic
        fun getEndNumKey() = "end_num"

        @JvmStatic
        fun getUpdateTimeKey() = "update_time"

        @JvmStatic
        fun start(context: Context?, processingNum: String?, endNum: String?, updateTime: String?) {
            // A null context starts nothing; null counts become 0 and a null update time becomes
            // empty.
            if (context == null) return
            TalentStarVideoLauncher.start(context, processingNum ?: "0", endNum ?: "0", updateTime ?: "")
        }
    }
}
