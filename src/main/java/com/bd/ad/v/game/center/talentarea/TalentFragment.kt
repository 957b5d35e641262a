/*
 * Hosts a four-page pager under a search entrance and a row of four tab views, and keeps the
 * highlighted tab and the visible page in step. The child fragment list is built once per
 * instance. The pager adapter, the reporting bindings and the event handler therefore all index
 * the same objects in the same order. onCreateView builds the views and wires up tabs and
 * reporting. onViewCreated starts observing the search word and registers for EventBus events,
 * which onDestroyView unregisters. Both tab clicks and received TabClickEvent objects move the
 * pager and report a label for the chosen tab.
 */
package com.bd.ad.v.game.center.talentarea

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.BaseMainFragment
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.utils.StatusBarUtils
import com.bd.ad.v.game.center.common.base.BaseFragment
import com.bd.ad.v.game.center.common.dialog.AppSceneManager
import com.bd.ad.v.game.center.databinding.FragmentTalentBinding
import com.bd.ad.v.game.center.ext.reduceDragSensitivity
import com.bd.ad.v.game.center.ext.safeRegister
import com.bd.ad.v.game.center.ext.safeUnregister
import com.bd.ad.v.game.center.search.SearchActivity
import com.bd.ad.v.game.center.search.view.SearchEntranceView
import com.bd.ad.v.game.center.talentarea.viewmodel.TalentViewModel
import com.bd.ad.v.game.center.talentarea.widgets.TalentTabView
import com.bd.ad.v.game.center.utils.SearchUtils
import com.bd.ad.v.game.center.widget.TabPageSync
import com.bd.ad.v.game.center.tabstats.TabTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TalentFragment: BaseMainFragment() {
    /**
     * Created on first access and scoped to this fragment's own viewModelStore, so the ViewModel
     * lives as long as the fragment rather than the activity.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory()).get(TalentViewModel::class.java)
    }
    private val viewModel get() = viewModelLazy.value

    /**
     * Built in the field initializer, so these instances exist before any view and keep a fixed
     * order: featured, ranking 0, ranking 1, inspiration. Tab index i always refers to
     * fragments[i].
     */
    private val fragments: List<BaseFragment> = createFragments()
    private lateinit var binding: FragmentTalentBinding

    private fun createFragments(): List<BaseFragment> = listOf(
        FeaturedFragment(),

        TalentGameRankingFragment.newInstance(0),  //热度
        TalentGameRankingFragment.newInstance(1),  //最新

        TalentInspirationFragment()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned here before initView, which reads it on every line.
        binding = FragmentTalentBinding.inflate(inflater, container, false).also {
            StatusBarUtils.fitStatusBar(it.getRoot())
        }
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSearchWord()

        // Registered once the view exists and paired with the unregister in onDestroyView, so
        // events only arrive while binding is usable.
        EventBus.getDefault().safeRegister(this)
    }

    private fun observeSearchWord() {
        viewModel.searchWord.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(searchWord: String?) {
                // Null or empty words are dropped, so the entrance keeps showing the last
                // non-empty word.
                if (TextUtils.isEmpty(searchWord)) {
                    return
                }
                binding.searchEntranceView.setSearchWord(searchWord)
            }
        })
    }

    private fun initView() {
        binding.searchEntranceView.setSearchEntranceBackground(R.drawable.v_drawable_search_header)
        binding.searchEntranceView.setDataChangeListener(object : SearchEntranceView.DataChangeListener {
            override fun onDataChange(isEmpty: Boolean) {
                // Forwards whether the entrance has data to the ViewModel.
                viewModel.onSearchDataChange(isEmpty)
            }
        })

        binding.searchEntranceView.setOnClickListener {
            SearchActivity.launch(requireActivity(), GameShowScene.TALENT_PAGE, SearchUtils.searchPrefix)
        }
        // The limit equals the page count (4), so each page stays alive once created and is not
        // rebuilt when swiping back.
        binding.vpFragments.offscreenPageLimit = fragments.size
        binding.vpFragments.reduceDragSensitivity()
        binding.vpFragments.adapter = TalentPagerAdapter(childFragmentManager, lifecycle, fragments)

        initTabLayout()

        bindFragments(fragments)
    }

    private fun initTabLayout() {
        setTabTexts()
        TabPageSync(binding.stTab, binding.vpFragments) { _, index ->
            selectTab(index)
        }.attach()
        // Starts on the featured page by highlighting tab 0 and showing pager item 0.
        selectTab(0)
    }

    private fun bindFragments(fragments: List<BaseFragment>) {
        val vpTalent = binding.vpFragments
        TalentReporter.bindPageSelected(vpTalent, fragments)
        TalentReporter.bindFragmentVisibility(this, vpTalent, fragments)
        TalentReporter.bindPageScrolled(vpTalent, fragments)

        // Reporting runs before selectTab, so getPageSourceOf names the page being left. For
        // example, clicking tab 2 while on tab 0 reports the featured page's name as the source.
        binding.stTab.setOnTabClickListener {
            when(it){
                0 -> {
                    //精选
                    TalentReporter.reportTabClick(getPageSourceOf(fragments), "selected")
                }
                1 -> {
                    //推荐
                    TalentReporter.reportTabClick(getPageSourceOf(fragments), "recommend")
                }
                2 -> {
                    //最新
                    TalentReporter.reportTabClick(getPageSourceOf(fragments), "new")
                }
                3 -> {
                    //灵感
                    TalentReporter.reportTabClick(getPageSourceOf(fragments),fragments[3].getPageName())
                }
            }

            selectTab(it)
        }
    }

    /**
     * Reads the pager's current item, so the result depends on when it is called relative to
     * selectTab.
     */
    private fun getPageSourceOf(fragments: List<BaseFragment>): String {
        val vpTalent = binding.vpFragments
        return fragments[vpTalent.currentItem].getPageName()
    }

    private fun getPageSourceAt(position: Int): String {
        return fragments[position].getPageName()
    }

    private fun setTabTexts() {
        binding.tabFeatured.text = getString(R.string.featured)
        binding.tabHotRecommend.text = getString(R.string.hot_recommend)
        binding.tabNewRecommend.text = getString(R.string.new_recommend)
        binding.tabInspiration.text = getString(R.string.talent_inspiration)
    }

    private fun selectTab(position: Int) {

        // The order of this list must match fragments. Exactly the tab at position is selected and
        // the other three are deselected.
        listOf(
            binding.tabFeatured,
            binding.tabHotRecommend,
            binding.tabNewRecommend,
            binding.tabInspiration
        ).forEachIndexed { index, view ->
            val tabView = view as TalentTabView
            if (position == index) {
                tabView.select()
            } else {
                tabView.deselect()
            }
        }

        binding.vpFragments.currentItem = position
    }

    override fun onPositionSelected(position: Int) {
        super.onPositionSelected(position)

        // Outer positions 2 to 4 map to pager items 1 to 3; for example, position 3 shows item 2.
        // Any other position leaves the page unchanged.
        if (position in 2..4) {
            binding.vpFragments.setCurrentItem(position - 1, true)
        }
    }

    fun getSelectedPageSource(): String {
        val child = binding.vpFragments.currentItem
        return getPageSourceAt(child)
    }

    override fun onPageResume() {
        super.onPageResume()

        AppSceneManager
            .instance
            .switchScene(6, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().safeUnregister(this)
    }

    /**
     * Runs on the main thread because it touches views and child fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveClickEvent(event: TabClickEvent) {
        binding.vpFragments.currentItem = event.tabIndex

        when (event.tabIndex) {
            0 -> {
                // The featured page handles subIndex itself by switching its own sub-tab.
                with(fragments[event.tabIndex] as FeaturedFragment) {
                    selectSubTab(event.subIndex)
                }
            }
            1 -> {
                TalentReporter.reportTabEvent("recommend")
            }
            2 -> {
                TalentReporter.reportTabEvent("new")
            }
            3 -> {
                //灵感
                val recommend = (fragments[0] as FeaturedFragment).rewardType

                with(fragments[event.tabIndex] as TalentInspirationFragment) {
                    switchRewardType(recommend)
                }

                when (recommend) {
                    0 -> {
                        TalentReporter.reportTabEvent("video_reward")
                    }
                    1 -> {
                        TalentReporter.reportTabEvent("game_reward")
                    }
                }
            }
        }
    }

    override fun onResume() {
        // Reports the tab for the current pager item before super.onResume runs.
        TabTracker.onTabShown(getPageSourceOf(fragments))
        super.onResume()
    }

    companion object
}
