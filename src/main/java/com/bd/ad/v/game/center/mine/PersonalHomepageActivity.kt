/*
 * Shows the homepage of the user whose open id arrives in the "TalentInfo" extra, drawing the page
 * from the view model's live data. onCreate wires the click, scroll, refresh and pager listeners
 * to helper objects that hold this activity. It then selects the first tab, sets the header rows
 * and calls loadData. The three bottom tabs and their pinned top copies share one selection that
 * selectTab keeps in step with the indicators, currentPage, tabName and the pager.
 */
package com.bd.ad.v.game.center.mine

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.databinding.ActivityPersonalHomePageBinding
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bd.ad.v.game.center.mine.bean.PersonalInfo
import com.bd.ad.v.game.center.mine.viewModel.PersonalHomepageViewModel

/**
 * A user's personal homepage: the profile header, the review, post and video tabs, and the edit
 * entry when the page is the user's own.
 */
class PersonalHomepageActivity : BaseActivity() {

    /**
     * TAPE_MAIN, TAPE_LIVE and TAPE_VIDEO index TAB_NAMES, so 0 is "review", 1 "post" and 2
     * "video".
     */
    companion object {
        const val TAPE_MAIN = 0
        const val TAPE_LIVE = 1
        const val TAPE_VIDEO = 2
        private val TAB_NAMES = arrayOf("review", "post", "video")

        @JvmStatic
        fun startActivity(context: Context, openId: String, enterMethod: String, from: String) {
            Launcher.startActivity(context, openId, enterMethod, from)
        }

        @JvmStatic
        fun startActivity(context: Context, openId: String, enterMethod: String, from: String, commentId: String) {
            Launcher.startActivity(context, openId, enterMethod, from, commentId)
        }
    }

    val binding: ActivityPersonalHomePageBinding by lazy(BindingInitializer(this))
    val mViewModel: PersonalHomepageViewModel by lazy(ViewModelInitializer(this))

    var userInfo: PersonalInfo? = null
    var tabName: String = TAB_NAMES[TAPE_MAIN]
    var contentId: String = ""
    private var openId: String = ""
    /**
     * Stays -1 until selectTab first accepts a tab, which onCreate does before any data arrives.
     */
    private var currentPage = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        // A missing extra leaves the id empty, and loadData then asks for that empty id.
        openId = intent.getStringExtra("TalentInfo") ?: ""
        contentId = intent.getStringExtra("comment_id") ?: ""

        binding.ivTitleBack.setOnClickListener(FinishClickListener(this))
        binding.btnEditInfo.setOnClickListener(EditClickListener(this))
        binding.ivAvatar.setOnClickListener(AvatarClickListener(this))
        binding.titlesLayout.setOnClickListener(TitleClickListener(this))
        binding.layoutPersonalInfo.setOnClickListener(ProfileClickListener(this))
        binding.networkErrorLayout.root.setOnClickListener(RetryClickListener(this))
        binding.appBarLayout.addOnOffsetChangedListener(OffsetChangedListener(this))
        binding.refreshHeader.setOnHeaderRefreshMovingListener(HeaderMovingListener(this))
        binding.smartRefreshLayout.setOnRefreshListener(RefreshListener(this))
        // The listener gets tabName as it is here, "review"; later reassignments of the field hand
        // it no new string.
        binding.viewPager.addOnPageChangeListener(TabPageChangeListener(this, tabName))
        val tabs = listOf(binding.tvTabReview, binding.tvTabPost, binding.tvTabVideo)
        val topTabs = listOf(binding.tvTabReviewTop, binding.tvTabPostTop, binding.tvTabVideoTop)
        // A bottom tab and its top copy both pass the bottom view, because selectTab looks the
        // page up in the bottom list only.
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener { selectTab(tab, false) }
            topTabs[index].setOnClickListener { selectTab(tab, false) }
        }

        mViewModel.personalInfo.observe(this, PersonalInfoObserver(this))
        mViewModel.loadingState.observe(this, LoadingObserver(this))
        mViewModel.isNetError().observe(this, ErrorObserver(this))
        mViewModel.refreshState.observe(this, RefreshStateObserver(this))
        mViewModel.auditing.observe(this, AuditStateObserver(this))
        mViewModel.contentVisible.observe(this, TabVisibilityObserver(this))

        selectTab(binding.tvTabReview, false)
        initAvatarTitleLayout()
        loadData()
    }

    fun loadData() {
        mViewModel.loadPersonalInfo(openId)
    }

    fun getCurrentPage(): Int = currentPage

    /** Marks [tab] and its pinned copy as selected; a tap also turns the pager to its page. */
    fun selectTab(tab: TextView, fromPager: Boolean) {
        val tabs = listOf(binding.tvTabReview, binding.tvTabPost, binding.tvTabVideo)
        val topTabs = listOf(binding.tvTabReviewTop, binding.tvTabPostTop, binding.tvTabVideoTop)
        val page = tabs.indexOf(tab)
        if (page < 0) return
        currentPage = page
        tabName = TAB_NAMES[page]
        tabs.forEachIndexed { index, view ->
            val selected = index == page
            view.isSelected = selected
            view.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            topTabs[index].isSelected = selected
            topTabs[index].typeface = view.typeface
        }
        // The update is posted so that widths are measured first. For a tab at left 200 and width
        // 120 with a 40-wide indicator, the indicator moves to 240, and the top indicator copies
        // that offset.
        tab.post {
            binding.viewTabIndicator.translationX = tab.left + (tab.width - binding.viewTabIndicator.width) / 2f
            binding.viewTabIndicatorTop.translationX = binding.viewTabIndicator.translationX
        }
        val adapter = binding.viewPager.adapter
        // fromPager true skips turning the pager. With no adapter yet, or a page at or beyond its
        // count, the pager is also left alone.
        if (!fromPager && adapter != null && page < adapter.count) {
            binding.viewPager.currentItem = page
        }
    }

    /** Shows the titles row when the user has titles, and the edit entry on the user's own page. */
    fun initAvatarTitleLayout() {
        val titles = userInfo?.account?.titles
        // On the call from onCreate, userInfo is still null, so the titles row starts hidden.
        binding.titlesLayout.visibility = if (titles.isNullOrEmpty()) View.GONE else View.VISIBLE
        val ownOpenId = UserInfoUtil.getCurUser()?.openId
        // With no logged-in user, the edit button stays hidden even when openId is empty.
        binding.btnEditInfo.visibility = if (ownOpenId != null && ownOpenId == openId) View.VISIBLE else View.GONE
    }

    /** Fades the toolbar in as the header scrolls away; refresh works only with the header fully open. */
    fun onAppBarOffsetChanged(verticalOffset: Int) {
        val range = binding.appBarLayout.totalScrollRange
        // A range of 0 yields 0 rather than dividing by zero. With a range of 300, an offset of
        // -150 gives 0.5, and -300 gives 1, which also shows the divider.
        val fraction = if (range == 0) 0f else (-verticalOffset.toFloat() / range).coerceIn(0f, 1f)
        binding.vToolbarBg.alpha = fraction
        binding.ivToolbarAvatar.alpha = fraction
        binding.tvToolbarNickname.alpha = fraction
        binding.vToolbarDivider.visibility = if (fraction >= 1f) View.VISIBLE else View.GONE
        binding.smartRefreshLayout.isEnabled = verticalOffset == 0
    }

    /** Stretches the top background while the refresh header is pulled down. */
    fun onHeaderMoving(offset: Int, maxDragHeight: Int) {
        // An offset of 100 with a max drag of 400 scales by 1.25. The max is clamped to at least
        // 1, so a zero height cannot divide by zero.
        val scale = 1f + offset.toFloat() / maxDragHeight.coerceAtLeast(1)
        // With the pivot on the top edge, the image grows downward while its top stays in place.
        binding.ivTopBackground.pivotY = 0f
        binding.ivTopBackground.scaleX = scale
        binding.ivTopBackground.scaleY = scale
    }
}
