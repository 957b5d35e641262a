/*
 * Shows a fixed row of five icon slots in the search suggestion list. The first slots hold ad
 * creatives and the later slots hold substitute games. The secondary constructor copies both lists
 * and records how many ads there are. Binding then uses each position to choose between the ad
 * render path and the game-detail click path. Every slot uses the same layout and holder type.
 */
package com.bd.ad.v.game.center.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.ad.search_recommend.SearchSugAdBean
import com.bd.ad.v.game.center.ad.search_recommend.SearchSugAdManager
import com.bd.ad.v.game.center.ad.search_recommend.render.SearchRecommendAdRender
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.gamedetail.GameDetailStarter
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.search.SearchActivity
import com.bd.ad.v.game.center.utils.BindingAdapter

class SearchSugIconAdAdapter(
    private val mSearchActivity: SearchActivity,
    private val cPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Builds a ready adapter from caller lists. The elements are copied into this adapter's own
     * lists, so later changes to the caller's lists do not reach it. adCount is fixed here to the
     * number of ads.
     */
    constructor(
        iconAdList: List<SearchSugAdBean>,
        substituteGameList: List<GameSummaryBean>,
        searchActivity: SearchActivity,
        cPosition: Int
    ) : this(searchActivity, cPosition) {
        this.iconAdList.clear()
        this.substituteGameList.clear()
        this.iconAdList.addAll(iconAdList)
        this.substituteGameList.addAll(substituteGameList)
        adCount = this.iconAdList.size;
    }

    private val iconAdList: MutableList<SearchSugAdBean> = mutableListOf()

    private val substituteGameList: MutableList<GameSummaryBean> = mutableListOf()

    /**
     * Slots 0 until adCount show ads. Only the secondary constructor sets this, so an adapter made
     * with the primary constructor sends every slot down the substitute path.
     */
    private var adCount = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns an IconAdViewHolder.
        bindIconAdViewHolder(holder as IconAdViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createIconAdViewHolder(parent, viewType)
    }

    fun createIconAdViewHolder(parent: ViewGroup, viewType: Int) : IconAdViewHolder {
        return IconAdViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_sug_search_ad_icon,
                parent,
                false
            )
        )
    }

    fun bindIconAdViewHolder(holder: IconAdViewHolder, position: Int) {
        val binding = holder.binding
        // With no binding, nothing is bound to the slot.
        if (binding != null) {
            // Positions beyond the loaded ads fall back to substitute games
            if (position >= adCount) {
                // For example, with 3 ads, position 4 maps to substitute index 1.
                val substituteGameIndex = position - adCount
                // A position with neither an ad nor a substitute gets no data bound.
                if (substituteGameIndex < substituteGameList.size) {
                    val gameInfo = substituteGameList[substituteGameIndex]
                    BindingAdapter.loadImage(binding.ivAdIcon, gameInfo.icon.url)
                    binding.tvAdName.text = gameInfo.name
                    binding.ttNativeAdView.setOnClickListener {
                        GameDetailStarter.startGameDetailById(
                            mSearchActivity,
                            gameInfo.id,
                            gameInfo.name,
                            GameShowScene.SEARCH_IMAGINE
                        )
                    }
                }
                // This runs on every bind of a non-ad slot, whether or not a substitute was found.
                SearchSugAdManager.reportFail("缓存池广告数量不足")
            } else {
                val adCreative = iconAdList[position]
                val adViewAction = AdViewAction(
                    binding.ttNativeAdView,
                    binding.adViewParent,
                    binding.ttMediaView,
                    null,
                    binding.adCover,
                    binding.adClickLayout,
                    binding.tvAdName,
                    binding.ivAdIcon,
                    binding.ivAdLogo,
                    binding.tvAdLogo,
                    binding.tvAdSource,
                    binding.adClickButton,
                    null
                )
                adViewAction.isNeedVideoAndCover = false
                adViewAction.logoLight = false
                val adInfoModel = adCreative.adPlatformModel
                // The extra info comes from this row's cPosition and is written into the shared ad
                // model on each bind.
                adInfoModel.extraInfo = mSearchActivity.buildAdExtraInfo(cPosition)
                adInfoModel.source = "search_imagine"
                // Only the icon view is registered to open the ad detail.
                adViewAction.clickToAdDetailViews = mutableListOf(binding.ivAdIcon)
                SearchRecommendAdRender(adViewAction).bind(adInfoModel)
            }
        }
    }

    override fun getItemCount(): Int {
        // The count is always 5, whatever the sizes of the ad and substitute lists.
        return 5
    }
}
